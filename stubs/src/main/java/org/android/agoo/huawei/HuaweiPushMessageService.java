// Stand-in for Umeng push's Huawei service (org.android.agoo.huawei is not served; a push service).
package org.android.agoo.huawei;

import com.huawei.hms.push.HmsMessageService;

public class HuaweiPushMessageService extends HmsMessageService {
}
