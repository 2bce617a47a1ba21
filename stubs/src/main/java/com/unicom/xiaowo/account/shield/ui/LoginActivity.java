// Stand-in for the carrier one-key login SDK (com.unicom.xiaowo.account.shield: missing from the first commit and not served; a sign-in service): its login page: with no prefetched number it has nothing to offer, and closes reporting that.
package com.unicom.xiaowo.account.shield.ui;

import android.app.Activity;
import android.os.Bundle;

import com.unicom.xiaowo.account.shield.auth.AuthConfig;
import com.unicom.xiaowo.account.shield.util.LoginCache;

public class LoginActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!LoginCache.isPreGetNumberDone() && AuthConfig.getInstance().getCallback() != null) {
            AuthConfig.getInstance().getCallback().onFailure("one-key login is unavailable");
        }
        finish();
    }
}
