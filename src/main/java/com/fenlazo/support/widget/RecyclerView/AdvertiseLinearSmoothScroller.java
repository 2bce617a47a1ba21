/*
 * Smooth scroller that puts the target view's start on the list's start and sets scroll time per
 * pixel from the target width.
 */
package com.fenlazo.support.widget.RecyclerView;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

class AdvertiseLinearSmoothScroller extends LinearSmoothScroller {
    private boolean isFirstToPosition;
    private float targetWidth;

    public AdvertiseLinearSmoothScroller(Context context,boolean isFirstToPosition,float targetWidth){
        super(context);
        this.isFirstToPosition = isFirstToPosition;
        this.targetWidth = targetWidth;
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Example: targetWidth 330 gives 0.1 milliseconds per pixel.
        if(!isFirstToPosition)
            return 0;
        try {
            return (33/targetWidth);
        }catch (Exception e){
            return 0;
        }
    }

    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Ignores snapPreference: viewStart 120 with boxStart 0 gives -120.
            return (boxStart-viewStart);
    }
}
