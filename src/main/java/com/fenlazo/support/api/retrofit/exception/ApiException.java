/*
 * Checked exception that carries a string error code and a message for API failures. It can be
 * built from literal values, from an int code or from a server response. When it is built from a
 * response whose code is the expired-timestamp code, it also pushes that response's server time
 * into LorlavexSystem.
 */
package com.fenlazo.support.api.retrofit.exception;

import android.text.TextUtils;

import com.fenlazo.support.api.retrofit.response.ApiBaseResponse;
import com.fenlazo.support.utils.LorlavexSystem;

public class ApiException extends Exception {

    public static final String CODE_ERROR_AES_ENCRYPT = "auth.encryption_fai";//加密失败
    public static final String CODE_ERROR_AES_DECRYPT = "auth.decryption_fail";//解密失败
    public static final String CODE_ERROR_TIMESTAMP_HAS_EXIPRED = "auth.timestamp_has_exipred";//时间戳已过期

    private String code = "";
    private String msg = "";


    public ApiException(String code, String msg) {
        // The message is also passed to super, so getMessage() and getMsg() return the same text.
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public ApiException(int erroeCode, String msg) {
        // The int code is stored as its decimal string, so 1005 becomes "1005".
        this("" + erroeCode, msg);

    }

    public ApiException(ApiBaseResponse reponse) {
        this(reponse.getCode(), reponse.getMsg());

        if (TextUtils.equals(reponse.getCode(), CODE_ERROR_TIMESTAMP_HAS_EXIPRED)) {
            long serverTimeMill = reponse.getReponseTime();
            // A non-positive response time is skipped and the stored server time is left
            // unchanged.
            if (serverTimeMill > 0) {
                LorlavexSystem.setCurrentServerTimeMillis(serverTimeMill);
            }
        }

    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
