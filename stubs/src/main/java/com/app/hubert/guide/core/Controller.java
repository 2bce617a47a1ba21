// Stand-in for the unserved com.app.hubert (NewbieGuide) library: shows the guide pages over an activity.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

/**
 * Lays a dimmed layer over the activity's content with holes at the page's highlighted views, and
 * the page's layout on top. A guide whose label was already shown is skipped unless alwaysShow;
 * remove() takes the layer away and remembers the label.
 */
public class Controller {
    private static final String PREFS = "NewbieGuide";
    private final Builder builder;
    private GuideLayer layer;
    private int current = -1;

    Controller(Builder builder) {
        this.builder = builder;
    }

    private SharedPreferences prefs() {
        return builder.activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Shows the first page, unless the guide was shown before and is not always shown. */
    public void show() {
        if (builder.pages.isEmpty() || (!builder.alwaysShow && prefs().getBoolean(builder.label, false))) {
            return;
        }
        showPage(0);
    }

    /** Shows the page at position; past the last page the guide is removed. */
    public void showPage(int position) {
        if (position < 0 || position >= builder.pages.size()) {
            remove();
            return;
        }
        ViewGroup content = builder.activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        if (layer == null) {
            layer = new GuideLayer(builder.activity);
            content.addView(layer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        current = position;
        final GuidePage page = builder.pages.get(position);
        layer.page = page;
        layer.removeAllViews();
        if (page.getLayoutRes() != 0) {
            View view = LayoutInflater.from(builder.activity).inflate(page.getLayoutRes(), layer, false);
            layer.addView(view);
            if (page.getOnLayoutInflatedListener() != null) {
                page.getOnLayoutInflatedListener().onLayoutInflated(view, this);
            }
        }
        layer.setOnClickListener(page.isEverywhereCancelable() ? (View.OnClickListener) v -> showPage(current + 1) : null);
        layer.setClickable(true);
        layer.invalidate();
    }

    /** Takes the guide away and remembers that it was shown. */
    public void remove() {
        if (layer != null && layer.getParent() instanceof ViewGroup) {
            ((ViewGroup) layer.getParent()).removeView(layer);
        }
        layer = null;
        current = -1;
        prefs().edit().putBoolean(builder.label, true).apply();
    }

    /** The dimmed layer with holes at the highlighted views. */
    private static class GuideLayer extends FrameLayout {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final Rect rect = new Rect();
        GuidePage page;

        GuideLayer(Activity activity) {
            super(activity);
            setWillNotDraw(false);
            paint.setColor(0xB2000000);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (page != null) {
                int[] own = new int[2];
                getLocationInWindow(own);
                for (View v : page.getHighLights()) {
                    int[] at = new int[2];
                    v.getLocationInWindow(at);
                    rect.set(at[0] - own[0], at[1] - own[1], at[0] - own[0] + v.getWidth(), at[1] - own[1] + v.getHeight());
                    if (!rect.isEmpty()) {
                        path.addRect(rect.left, rect.top, rect.right, rect.bottom, Path.Direction.CW);
                    }
                }
            }
            canvas.drawPath(path, paint);
        }
    }
}
