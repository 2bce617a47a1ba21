/*
 * Base ViewPager transformer that first runs an optional inner transformer and then the subclass's
 * pageTransform on the same view and position. When both set the same property, the subclass's
 * value wins.
 */
package com.fenlazo.support.widget.ViewPager.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * =============================================
 * 描述: 基础的变换，先执行内部的 PageTransformer 再执行自身的变换
 * =============================================
 */
public abstract class BasePageTransformer implements ViewPager.PageTransformer {

    public static final float DEFAULT_CENTER = 0.5f;
    protected ViewPager.PageTransformer mPageTransformer = NonPageTransformer.INSTANCE;

    public BasePageTransformer(){}

    @Override
    public void transformPage(View view, float position) {
        // A null inner transformer is skipped, and only the subclass's effect is applied.
        if (mPageTransformer != null) {
            mPageTransformer.transformPage(view, position);
        }
        pageTransform(view, position);
    }

    protected abstract void pageTransform(View view, float position);

}
