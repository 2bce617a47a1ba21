// Stand-in for the carrier one-key login SDK (com.unicom.xiaowo.account.shield: missing from the first commit and not served; a sign-in service): the login page's look.
package com.unicom.xiaowo.account.shield;

public class LoginThemeConfig {
    private final String authPageActIn;
    private final String activityOut;

    private LoginThemeConfig(Builder builder) {
        authPageActIn = builder.authPageActIn;
        activityOut = builder.activityOut;
    }

    public String getAuthPageActIn() {
        return authPageActIn;
    }

    public String getActivityOut() {
        return activityOut;
    }

    public static class Builder {
        private String authPageActIn;
        private String activityOut;

        public Builder setAuthPageActIn(String authPageActIn, String activityOut) {
            this.authPageActIn = authPageActIn;
            this.activityOut = activityOut;
            return this;
        }

        public LoginThemeConfig build() {
            return new LoginThemeConfig(this);
        }
    }
}
