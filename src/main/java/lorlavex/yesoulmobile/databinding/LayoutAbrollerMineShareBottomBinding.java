/*
 * Wraps layout_abroller_mine_share_bottom, whose root is a RelativeLayout with no child views
 * bound. bind therefore only null-checks and casts the root, then exposes it twice: as
 * layoutBottom and through getRoot. The inflate overloads feed into bind in the same way as the
 * other bindings here.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import lorlavex.yesoulmobile.R;

public final class LayoutAbrollerMineShareBottomBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout layoutBottom;
    @NonNull
    private final RelativeLayout rootView;

    private LayoutAbrollerMineShareBottomBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layoutBottom) {
        this.rootView = rootView;
        // layoutBottom and rootView are the same object, so a change made through either field
        // affects the one view.
        this.layoutBottom = layoutBottom;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutAbrollerMineShareBottomBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutAbrollerMineShareBottomBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing false lets viewGroup supply layout params without attaching the view. The
        // addView below does the attaching, and it needs a non-null viewGroup whenever
        // attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.layout_abroller_mine_share_bottom, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LayoutAbrollerMineShareBottomBinding bind(@NonNull View view) {
        // A null view throws NullPointerException with the message "rootView". No child lookup
        // follows, because the root itself is the only view that gets bound.
        Objects.requireNonNull(view, "rootView");
        RelativeLayout relativeLayout = (RelativeLayout) view;
        return new LayoutAbrollerMineShareBottomBinding(relativeLayout, relativeLayout);
    }
}
