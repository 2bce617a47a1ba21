// Stand-in for the carrier one-key login SDK (com.unicom.xiaowo.account.shield: missing from the first commit and not served; a sign-in service): the prefetched number, its token and the credentials, kept for the session.
package com.unicom.xiaowo.account.shield.util;

public class LoginCache {
    private static String operator;
    private static String number;
    private static int expires;
    private static long fetchTime;
    private static String accessToken;
    private static String msgId;
    private static String authCode;
    private static String oneLoginAppId;
    private static String oneLoginAppKey;
    private static String onePassAppId;
    private static String onePassAppKey;

    public static String getOperator() { return operator; }
    public static void setOperator(String value) { operator = value; }
    public static String getNumber() { return number; }
    public static void setNumber(String value) { number = value; }
    public static int getExpires() { return expires; }
    public static void setExpires(int value) { expires = value; }
    public static long getFetchTime() { return fetchTime; }
    public static void setFetchTime(long value) { fetchTime = value; }
    public static String getAccessToken() { return accessToken; }
    public static void setAccessToken(String value) { accessToken = value; }
    public static String getMsgId() { return msgId; }
    public static void setMsgId(String value) { msgId = value; }
    public static String getAuthCode() { return authCode; }
    public static void setAuthCode(String value) { authCode = value; }
    public static void setOneLoginAppId(String value) { oneLoginAppId = value; }
    public static void setOneLoginAppKey(String value) { oneLoginAppKey = value; }
    public static void setOnePassAppId(String value) { onePassAppId = value; }
    public static void setOnePassAppKey(String value) { onePassAppKey = value; }

    /** The client id sent when asking for the OneLogin app id: the app id it was set up with. */
    public static String getOneLoginClientId() { return oneLoginAppId; }

    public static String getOnePassClientId() { return onePassAppId; }

    public static String getSuccessMessage() { return "取号成功"; }

    public static String getParseErrorCode() { return "-1"; }

    /** A number was prefetched and a token obtained for it. */
    public static boolean isPreGetNumberDone() {
        return number != null && !number.isEmpty() && fetchTime > 0;
    }

    /** The prefetched number's expiry (seconds from its fetch) has passed. */
    public static boolean isExpired() {
        return System.currentTimeMillis() - fetchTime > expires * 1000L;
    }
}
