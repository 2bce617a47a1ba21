// Stand-in for the unserved com.flyco.tablayout library: the tab selection callback of SlidingTabLayout.
package com.flyco.tablayout.listener;

/** Told the position of a tab that becomes selected, or that is tapped again while selected. */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
