// Stand-in for the carrier one-key login SDK (com.unicom.xiaowo.account.shield: missing from the first commit and not served; a sign-in service): the app ids it stores.
package com.unicom.xiaowo.account.shield.util;

import android.content.Context;
import android.content.SharedPreferences;

public class CarrierPrefs {
    private static final String FILE = "uni_account_shield";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String getOneLoginAppId(Context context) {
        return prefs(context).getString("one_login_app_id", "");
    }

    public static void saveOneLoginAppId(Context context, String appId) {
        prefs(context).edit().putString("one_login_app_id", appId).apply();
    }

    public static String getOnePassAppId(Context context) {
        return prefs(context).getString("one_pass_app_id", "");
    }

    public static void saveOnePassAppId(Context context, String appId) {
        prefs(context).edit().putString("one_pass_app_id", appId).apply();
    }
}
