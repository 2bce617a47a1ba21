// Stand-in for the carrier one-key login SDK (com.unicom.xiaowo.account.shield: missing from the first commit and not served; a sign-in service): the HTTP answer listener.
package com.unicom.xiaowo.account.shield.net;

public interface HttpCallback {
    void onResponse(int httpCode, String responseBody);
}
