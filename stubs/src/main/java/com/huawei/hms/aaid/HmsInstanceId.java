// Stand-in for Huawei HMS's instance id (com.huawei.hms is not served; a push service): there is no HMS Core on this host, so no token.
package com.huawei.hms.aaid;

import android.content.Context;

public class HmsInstanceId {
    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken() {
        throw new IllegalStateException("HMS Core is not available on this device");
    }

    public String getToken(String appId, String scope) {
        throw new IllegalStateException("HMS Core is not available on this device");
    }
}
