/*
 * Scales ViewPager pages between 0.7 and 1.0 by their distance from the centred position, with a
 * small horizontal nudge toward the centre.
 */
package com.fenlazo.bicycle.dialog;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.7f;
    private static final float MAX_SCALE = 1.0f;

    @Override
    public void transformPage(View view, float position) {
        if (position < -1) {
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
        } else if (position <= 1) {
            // Linear in distance: at position 0.5 the scale is 0.5 * 0.3 + 0.7 = 0.85, at 0 it is
            // 1.0 and at ±1 it is 0.7.
            float scale = (float) ((1 - Math.abs(position)) * (MAX_SCALE - MIN_SCALE) + MIN_SCALE);
            view.setScaleX(scale);
            if (position > 0) {
                view.setTranslationX(-scale * 2);
            } else if (position < 0) {
                view.setTranslationX(scale * 2);
            }
            view.setScaleY(scale);
        } else { // (1,+Infinity]
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
        }
    }
}
