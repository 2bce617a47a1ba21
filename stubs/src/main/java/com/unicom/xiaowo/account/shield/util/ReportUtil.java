// Stand-in for the carrier one-key login SDK (com.unicom.xiaowo.account.shield: missing from the first commit and not served; a sign-in service): its result reporter; with no report server it logs.
package com.unicom.xiaowo.account.shield.util;

public class ReportUtil {
    public static void report(String code, String message) {
        AuthLogger.log("report " + code + ": " + message);
    }
}
