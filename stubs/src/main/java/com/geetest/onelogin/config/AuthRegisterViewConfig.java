// Stand-in for the GeeTest one-key login SDK (com.geetest is not served; a sign-in service): the carrier gateway cannot be reached here, so every request answers that one-key login is unavailable.
package com.geetest.onelogin.config;

import android.view.View;

/** A view the app adds to the login page. */
public class AuthRegisterViewConfig {
    private final View view;

    public AuthRegisterViewConfig(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
