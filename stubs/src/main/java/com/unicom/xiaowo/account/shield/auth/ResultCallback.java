// Stand-in for the carrier one-key login SDK (com.unicom.xiaowo.account.shield: missing from the first commit and not served; a sign-in service): an internal step's result.
package com.unicom.xiaowo.account.shield.auth;

public interface ResultCallback {
    void onResult(String result);
}
