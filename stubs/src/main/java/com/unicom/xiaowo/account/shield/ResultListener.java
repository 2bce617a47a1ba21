// Stand-in for the carrier one-key login SDK (com.unicom.xiaowo.account.shield: missing from the first commit and not served; a sign-in service): the result listener.
package com.unicom.xiaowo.account.shield;

public interface ResultListener {
    /** A JSON text: resultCode ("0" is success), resultMsg and resultData. */
    void onResult(String result);
}
