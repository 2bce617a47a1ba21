// Stand-in for the carrier one-key login SDK (com.unicom.xiaowo.account.shield: missing from the first commit and not served; a sign-in service): turns results into the JSON text its listener reads.
package com.unicom.xiaowo.account.shield.auth;

import com.unicom.xiaowo.account.shield.ResultListener;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultNotifier {
    public static final String CODE_SUCCESS = "0";
    public static final String CODE_FAILURE = "1";

    private final ResultListener listener;

    public ResultNotifier(ResultListener listener) {
        this.listener = listener;
    }

    /** Passes a ready JSON text on as it is. */
    public void onResult(String result) {
        if (listener != null) {
            listener.onResult(result);
        }
    }

    public void onSuccess(String message, String data) {
        send(CODE_SUCCESS, message, data, null);
    }

    public void onFailure(String message) {
        send(CODE_FAILURE, message, null, null);
    }

    public void onFailure(String message, String errorCode) {
        send(CODE_FAILURE, message, null, errorCode);
    }

    private void send(String code, String message, String data, String errorCode) {
        JSONObject json = new JSONObject();
        try {
            json.put("resultCode", code);
            json.put("resultMsg", message);
            if (data != null) {
                json.put("resultData", data);
            }
            if (errorCode != null) {
                json.put("errorCode", errorCode);
            }
        } catch (JSONException ignored) {
        }
        onResult(json.toString());
    }
}
