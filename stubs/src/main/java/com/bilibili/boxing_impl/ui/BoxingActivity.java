// Stand-in for the unserved com.bilibili.boxing_impl picker screen: the activity that shows the picker fragment.
package com.bilibili.boxing_impl.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * Shows a {@link BoxingViewFragment} for the config that Boxing started it with; the fragment
 * finishes this activity with the picked media as its result.
 */
public class BoxingActivity extends FragmentActivity {
    private static final String TAG = "boxing";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportFragmentManager().findFragmentByTag(TAG) == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new BoxingViewFragment(), TAG).commit();
        }
    }
}
