/*
 * Near-identity transformer that only sets each page's horizontal scale to 0.999. It is shared as
 * the single INSTANCE and is the default inner transformer of BasePageTransformer.
 */
package com.fenlazo.support.widget.ViewPager.transformer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * =============================================
 * 描述: 几乎不做变换的 PageTransformer，仅将页面的 X 缩放设为 0.999
 * =============================================
 */
public class NonPageTransformer implements ViewPager.PageTransformer {

 	public final static ViewPager.PageTransformer INSTANCE = new NonPageTransformer();

    @Override
    public void transformPage(@NonNull View view, float position) {
        view.setScaleX(0.999f);
    }
}
