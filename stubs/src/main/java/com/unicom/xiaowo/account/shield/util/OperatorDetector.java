// Stand-in for the carrier one-key login SDK (com.unicom.xiaowo.account.shield: missing from the first commit and not served; a sign-in service): tells the SIM's carrier.
package com.unicom.xiaowo.account.shield.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public class OperatorDetector {
    /** "CM", "CU" or "CT" by the SIM operator code; null with no known SIM. */
    public static String getOperator(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String code = manager == null ? null : manager.getSimOperator();
        if (code == null || code.isEmpty()) {
            return null;
        }
        switch (code) {
            case "46000": case "46002": case "46004": case "46007": case "46008":
                return "CM";
            case "46001": case "46006": case "46009":
                return "CU";
            case "46003": case "46005": case "46011":
                return "CT";
            default:
                return null;
        }
    }
}
