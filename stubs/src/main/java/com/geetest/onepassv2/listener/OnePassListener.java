// Stand-in for the GeeTest one-key login SDK (com.geetest is not served; a sign-in service): the carrier gateway cannot be reached here, so every request answers that one-key login is unavailable.
package com.geetest.onepassv2.listener;

import org.json.JSONObject;

public interface OnePassListener {
    void onTokenSuccess(JSONObject jsonObject);

    void onTokenFail(JSONObject jsonObject);
}
