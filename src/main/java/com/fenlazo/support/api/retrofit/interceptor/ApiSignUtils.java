/*
 * Builds a request signature string: a prefix, five key=value pairs in fixed order and a salt are
 * concatenated, the whole string is reversed, hashed with MD5Utils.encryptionMD5, and the
 * resulting digest string is reversed again before being returned.
 */
package com.fenlazo.support.api.retrofit.interceptor;

import com.fenlazo.support.utils.MD5Utils;

class ApiSignUtils {
    public static String getSignStr(String sign,String salt, String token, long timeMillis, String nonce, String version, String deviceType) {
        StringBuilder sb = new StringBuilder();
        // The field order and the "&" separators are part of the signature, so reordering any pair
        // changes every result.
        sb.append(sign)
                .append("nonce").append("=").append(nullSafe(nonce)).append("&")
                .append("deviceType").append("=").append(nullSafe(deviceType)).append("&")
                .append("timeMillis").append("=").append(timeMillis).append("&")
                .append("version").append("=").append(nullSafe(version)).append("&")
                .append("token").append("=").append(nullSafe(token)).append("&")
                .append(salt);

        String md5 = MD5Utils.encryptionMD5(sb.reverse().toString());

        StringBuilder sign2Builder = new StringBuilder(md5);
        return sign2Builder.reverse().toString();
    }

    /**
     * Maps null to "", so an absent token still contributes "token=&" rather than "token=null&".
     */
    public static String nullSafe(String str) {
        return null == str ? "" : str;
    }
}
