/*
 * Fades ViewPager pages by their offset from the center. The centered page is fully opaque, pages
 * next to it fade in a straight line down to a minimum alpha, and pages more than one page away
 * stay at that minimum. Every constructor ends in the two-argument one, which sets the minimum and
 * the inner transformer that the base class runs before pageTransform.
 */
package com.fenlazo.support.widget.ViewPager.transformer;

import android.view.View;

import androidx.annotation.FloatRange;
import androidx.viewpager.widget.ViewPager;

/**
 * =============================================
 * 描述:透明度的变换
 * =============================================
 */
public class AlphaPageTransformer extends BasePageTransformer {

    private float mMinAlpha = 0.5f;
    private static final float DEFAULT_MIN_ALPHA = 0.5f;

    public AlphaPageTransformer() {
        this(DEFAULT_MIN_ALPHA);
    }

    public AlphaPageTransformer(@FloatRange(from = 0, to = 1) float minAlpha) {
        this(minAlpha, NonPageTransformer.INSTANCE);
    }

    public AlphaPageTransformer(ViewPager.PageTransformer pageTransformer) {
        this(DEFAULT_MIN_ALPHA, pageTransformer);
    }

    public AlphaPageTransformer(@FloatRange(from = 0, to = 1) float minAlpha, ViewPager.PageTransformer pageTransformer) {
        mMinAlpha = minAlpha;
        // The inner transformer runs first, so the alpha set below replaces any alpha it applied
        // to the same view.
        mPageTransformer = pageTransformer;
    }

    @Override
    public void pageTransform(View view, float position) {
        if (position < -1f) { // [-Infinity,-1)
            // 页面滑出屏幕左边
            view.setAlpha(mMinAlpha);
        } else if (position <= 1f) { // [-1,1]
            // 处理左边页面和中间页面
            if (position < 0) { //[-1,0)
                // 页面1 -> 页面2 过程
                float factor = mMinAlpha + (1 - mMinAlpha) * (1 + position);
                view.setAlpha(factor);
            } else { //[0,1]
                // 处理右边页面
                // 页面2 -> 页面3 过程，中间页面滑向左边页面的过程
                float factor = mMinAlpha + (1 - mMinAlpha) * (1 - position);
                view.setAlpha(factor);
            }
        } else { // (1,+Infinity]
            // 页面滑出屏幕右边
            view.setAlpha(mMinAlpha);
        }

    }
}
