// Stand-in for the carrier one-key login SDK (com.unicom.xiaowo.account.shield: missing from the first commit and not served; a sign-in service): resource lookup by name.
package com.unicom.xiaowo.account.shield.resource;

import android.content.Context;

public class ResourceUtil {
    public static int getAnimId(Context context, String name) {
        return context.getResources().getIdentifier(name, "anim", context.getPackageName());
    }
}
