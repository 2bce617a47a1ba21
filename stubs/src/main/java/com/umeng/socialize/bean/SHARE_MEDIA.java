// Stand-in for the Umeng share SDK (com.umeng.socialize is not served; a share and sign-in service): the share platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm"), WEIXIN_CIRCLE("com.tencent.mm"), SINA("com.sina.weibo"), QQ("com.tencent.mobileqq"), MORE(null);

    private final String appPackage;

    SHARE_MEDIA(String appPackage) {
        this.appPackage = appPackage;
    }

    /** The app that carries shares to this platform, or null when none is needed. */
    public String getAppPackage() {
        return appPackage;
    }
}
