package com.fenlazo.support.widget.RecyclerView;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager whose smooth scroll brings the target item to the start edge. While
 * targetPxWidth is unset (0) the scroll jumps at once; once set, the scroll speed is scaled so
 * that crossing that width takes about 33 ms.
 */
public class AdvertiseLinearLayoutManager extends LinearLayoutManager {
    private final Context context;
    private int targetPxWidth;

    public AdvertiseLinearLayoutManager(Context context) {
        super(context);
        this.context = context;
    }

    public AdvertiseLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.context = context;
    }

    public int getTargetPxWidth() {
        return targetPxWidth;
    }

    public void setTargetPxWidth(int targetPxWidth) {
        this.targetPxWidth = targetPxWidth;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        AdvertiseLinearSmoothScroller scroller = new AdvertiseLinearSmoothScroller(context, targetPxWidth > 0, targetPxWidth);
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
