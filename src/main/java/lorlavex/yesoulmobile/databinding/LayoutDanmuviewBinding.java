/*
 * Binds layout_danmuview, whose entire layout is one DanmakuView from the master.flame.danmaku
 * library. bind checks the root for null, casts it, and exposes it both as danmakuView and through
 * getRoot. As in the sibling bindings, both inflate overloads end in bind after optionally
 * attaching the view to a parent.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import master.flame.danmaku.ui.widget.DanmakuView;

import lorlavex.yesoulmobile.R;

public final class LayoutDanmuviewBinding implements ViewBinding {
    @NonNull
    public final DanmakuView danmakuView;
    @NonNull
    private final DanmakuView rootView;

    private LayoutDanmuviewBinding(@NonNull DanmakuView rootView, @NonNull DanmakuView danmakuView) {
        this.rootView = rootView;
        // Both fields refer to the same DanmakuView, because the root is the only view bound.
        this.danmakuView = danmakuView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public DanmakuView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutDanmuviewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutDanmuviewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated without attaching, so bind receives the DanmakuView itself. A true
        // attachToParent needs a non-null viewGroup for the addView below.
        View inflate = layoutInflater.inflate(R.layout.layout_danmuview, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LayoutDanmuviewBinding bind(@NonNull View view) {
        // A null view throws NullPointerException with the message "rootView"; a root of another
        // class throws ClassCastException at the cast.
        Objects.requireNonNull(view, "rootView");
        DanmakuView danmakuView = (DanmakuView) view;
        return new LayoutDanmuviewBinding(danmakuView, danmakuView);
    }
}
