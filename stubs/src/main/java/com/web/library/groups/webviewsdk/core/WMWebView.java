// Stand-in for the unserved com.web.library (mall web view SDK): its WebView.
package com.web.library.groups.webviewsdk.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/** A WebView with JavaScript and DOM storage on (the SDK's own page protocol is not reproduced). */
public class WMWebView extends WebView {
    @SuppressLint("SetJavaScriptEnabled")
    public WMWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }

    public WMWebView(Context context) {
        this(context, null);
    }
}
