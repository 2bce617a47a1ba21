// Stand-in for the unserved com.web.library (mall web view SDK): holds the SDK host and the app ticket.
package com.web.library.groups.webviewsdk.core;

/** The SDK settings: the host set at start and the app ticket handed in after sign-in. */
public final class WebViewSdk {
    private static final WebViewSdk INSTANCE = new WebViewSdk();
    private String host;
    private String appTicket;

    private WebViewSdk() {
    }

    public static WebViewSdk getInstance() {
        return INSTANCE;
    }

    public void init(String host) {
        this.host = host;
    }

    public void setAppTicket(String appTicket) {
        this.appTicket = appTicket;
    }
}
