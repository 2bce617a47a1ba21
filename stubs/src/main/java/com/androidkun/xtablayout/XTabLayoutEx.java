// Stand-in for the unserved com.androidkun.xtablayout library: the "Ex" tab layout, an XTabLayout with its own Tab and listener types.
package com.androidkun.xtablayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The same tab row as {@link XTabLayout}; its tabs and listener are typed as XTabLayoutEx's own.
 */
public class XTabLayoutEx extends XTabLayout {

    /** Receives tab selection changes with XTabLayoutEx tabs. */
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /** A tab of an XTabLayoutEx. */
    public static class Tab extends XTabLayout.Tab {
        @Override
        public Tab setText(CharSequence text) {
            super.setText(text);
            return this;
        }

        @Override
        public Tab setText(int resId) {
            super.setText(resId);
            return this;
        }
    }

    public XTabLayoutEx(Context context) {
        this(context, null);
    }

    public XTabLayoutEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected XTabLayout.Tab createTab() {
        return new Tab();
    }

    @Override
    public Tab newTab() {
        return (Tab) super.newTab();
    }

    @Override
    public Tab getTabAt(int index) {
        return (Tab) super.getTabAt(index);
    }

    public void setOnTabSelectedListener(final OnTabSelectedListener listener) {
        super.setOnTabSelectedListener(listener == null ? null : new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                listener.onTabSelected((Tab) tab);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
                listener.onTabUnselected((Tab) tab);
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
                listener.onTabReselected((Tab) tab);
            }
        });
    }
}
