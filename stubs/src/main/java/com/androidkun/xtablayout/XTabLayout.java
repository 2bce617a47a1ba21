// Stand-in for the unserved com.androidkun.xtablayout library: a scrollable row of text tabs with a selection indicator.
package com.androidkun.xtablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import lorlavex.yesoulmobile.R;

/**
 * Lays out one TextView per tab (sharing the width equally when they fit, scrolling otherwise),
 * colours the selected title and draws an indicator bar under it. Selection reaches the listener
 * and, after {@link #setupWithViewPager}, the pager, and page changes select the matching tab.
 */
public class XTabLayout extends HorizontalScrollView {

    /** Receives tab selection changes. */
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /** One tab: a title and its position in the row. */
    public static class Tab {
        XTabLayout parent;
        TextView view;
        CharSequence text;
        int position = -1;

        public Tab setText(CharSequence text) {
            this.text = text;
            if (view != null) {
                view.setText(text);
            }
            return this;
        }

        public Tab setText(int resId) {
            return setText(parent.getResources().getText(resId));
        }

        public CharSequence getText() {
            return text;
        }

        public int getPosition() {
            return position;
        }

        public boolean isSelected() {
            return parent != null && parent.getSelectedTabPosition() == position;
        }

        public void select() {
            // A tab with no parent layout does nothing here when selected; the library's tab
            // layout throws an IllegalArgumentException for a tab that is not attached to a
            // layout.
            if (parent != null) {
                parent.selectTab(this, true);
            }
        }
    }

    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<>();
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;
    private final int indicatorWidth;
    private final int textColor;
    private final int selectedTextColor;
    private final float textSize;
    private final float selectedTextSize;
    private final boolean scrollable;
    private final int tabPadding;
    private Tab selected;
    private OnTabSelectedListener listener;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageListener;

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        setWillNotDraw(false);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.XTabLayout);
        indicatorPaint.setColor(ta.getColor(R.styleable.XTabLayout_xTabIndicatorColor, 0xFFF82427));
        indicatorHeight = ta.getDimensionPixelSize(R.styleable.XTabLayout_xTabIndicatorHeight, Math.round(2 * density));
        indicatorWidth = ta.getDimensionPixelSize(R.styleable.XTabLayout_xTabIndicatorWidth, 0);
        textColor = ta.getColor(R.styleable.XTabLayout_xTabTextColor, 0xFF888888);
        selectedTextColor = ta.getColor(R.styleable.XTabLayout_xTabSelectedTextColor, 0xFF000000);
        textSize = ta.getDimension(R.styleable.XTabLayout_xTabTextSize, 14 * context.getResources().getDisplayMetrics().scaledDensity);
        selectedTextSize = ta.getDimension(R.styleable.XTabLayout_xTabSelectedTextSize, textSize);
        scrollable = ta.getInt(R.styleable.XTabLayout_xTabMode, 0) == 1;
        tabPadding = ta.getDimensionPixelSize(R.styleable.XTabLayout_xTabPadding, Math.round(12 * density));
        ta.recycle();
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Creates the tab object that {@link #newTab()} hands out. */
    protected Tab createTab() {
        return new Tab();
    }

    public Tab newTab() {
        Tab tab = createTab();
        tab.parent = this;
        return tab;
    }

    public void addTab(Tab tab) {
        addTab(tab, tabs.isEmpty());
    }

    public void addTab(final Tab tab, boolean setSelected) {
        // The tab is taken over whatever layout created it, with no check; the library's addTab
        // throws an IllegalArgumentException for a tab that belongs to a different tab layout.
        tab.parent = this;
        tab.position = tabs.size();
        tabs.add(tab);
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setMaxLines(1);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setPadding(tabPadding, 0, tabPadding, 0);
        view.setText(tab.text);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(tab, true);
            }
        });
        tab.view = view;
        LinearLayout.LayoutParams lp = scrollable
                ? new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT)
                : new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
        strip.addView(view, lp);
        styleTab(tab);
        if (setSelected) {
            selectTab(tab, true);
        }
    }

    public void removeAllTabs() {
        for (Tab tab : tabs) {
            tab.position = -1;
            tab.view = null;
        }
        tabs.clear();
        strip.removeAllViews();
        selected = null;
        invalidate();
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public int getTabCount() {
        return tabs.size();
    }

    public int getSelectedTabPosition() {
        return selected != null ? selected.position : -1;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /** Makes one tab per page of the pager's adapter, titled by getPageTitle, and keeps both in step. */
    public void setupWithViewPager(final ViewPager pager) {
        if (viewPager != null && pageListener != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        if (pager == null) {
            return;
        }
        PagerAdapter adapter = pager.getAdapter();
        removeAllTabs();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                addTab(newTab().setText(adapter.getPageTitle(i)), i == pager.getCurrentItem());
            }
        }
        pageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Tab tab = getTabAt(position);
                if (tab != null && tab != selected) {
                    selectTab(tab, false);
                }
            }
        };
        pager.addOnPageChangeListener(pageListener);
    }

    void selectTab(Tab tab, boolean movePager) {
        Tab old = selected;
        if (old == tab) {
            if (listener != null) {
                listener.onTabReselected(tab);
            }
            return;
        }
        selected = tab;
        if (old != null) {
            styleTab(old);
            if (listener != null) {
                listener.onTabUnselected(old);
            }
        }
        styleTab(tab);
        if (movePager && viewPager != null && viewPager.getCurrentItem() != tab.position) {
            viewPager.setCurrentItem(tab.position);
        }
        if (tab.view != null) {
            smoothScrollTo(Math.max(0, tab.view.getLeft() - (getWidth() - tab.view.getWidth()) / 2), 0);
        }
        invalidate();
        if (listener != null) {
            listener.onTabSelected(tab);
        }
    }

    private void styleTab(Tab tab) {
        if (tab.view == null) {
            return;
        }
        boolean isSelected = tab == selected;
        tab.view.setTextColor(isSelected ? selectedTextColor : textColor);
        tab.view.setTextSize(TypedValue.COMPLEX_UNIT_PX, isSelected ? selectedTextSize : textSize);
        tab.view.setTypeface(isSelected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (selected == null || selected.view == null || indicatorHeight <= 0) {
            return;
        }
        View v = selected.view;
        float width = indicatorWidth > 0 ? indicatorWidth : v.getWidth() - 2f * tabPadding;
        float center = v.getLeft() + v.getWidth() / 2f;
        float bottom = getHeight() - getPaddingBottom();
        canvas.drawRect(center - width / 2f, bottom - indicatorHeight, center + width / 2f, bottom, indicatorPaint);
    }
}
