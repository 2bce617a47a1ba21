// Stand-in for Umeng push's Xiaomi receiver (org.android.agoo.xiaomi is not served; a push service).
package org.android.agoo.xiaomi;

import com.xiaomi.mipush.sdk.PushMessageReceiver;

public class MiPushBroadcastReceiver extends PushMessageReceiver {
}
