// Stand-in for the unserved com.app.hubert (NewbieGuide) library: told when a guide page's layout is shown.
package com.app.hubert.guide.listener;

import android.view.View;

import com.app.hubert.guide.core.Controller;

/** Gets the inflated page layout and the controller that moves between pages. */
public interface OnLayoutInflatedListener {
    void onLayoutInflated(View view, Controller controller);
}
