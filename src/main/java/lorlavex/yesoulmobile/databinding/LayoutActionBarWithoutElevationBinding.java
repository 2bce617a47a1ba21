/*
 * Binds layout_action_bar_without_elevation, a RelativeLayout bar with a back image, a text
 * button, an image button and a title. The flow is the same as in the other bar bindings: inflate
 * without attaching, optionally add to a parent, then bind, which verifies every child before
 * building the holder. Unlike the other bar bindings, it has no layoutActionBar field, so the bar
 * root is reachable only through getRoot.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorlavex.yesoulmobile.R;

public final class LayoutActionBarWithoutElevationBinding implements ViewBinding {
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final Button btnRight;
    @NonNull
    public final ImageButton ibtnRight;
    /**
     * The only reference to the bar root, returned by getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvTitle;

    private LayoutActionBarWithoutElevationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack, @NonNull Button btnRight, @NonNull ImageButton ibtnRight, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnRight = btnRight;
        this.ibtnRight = ibtnRight;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutActionBarWithoutElevationBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root's layout_* attributes cannot be turned into layout params until
        // the view is attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutActionBarWithoutElevationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater does not attach, so bind receives the bar root. When attachToParent is
        // true, viewGroup must be non-null, or addView throws NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.layout_action_bar_without_elevation, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LayoutActionBarWithoutElevationBinding bind(@NonNull View view) {
        // i records the ID of the child being sought, and a null result leaves it pointing at that
        // child. For example, a layout lacking btnRight fails with i equal to R.id.btnRight.
        int i = R.id.btnBack;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.btnBack);
        if (imageView != null) {
            i = R.id.btnRight;
            Button button = (Button) ViewBindings.findChildViewById(view, R.id.btnRight);
            if (button != null) {
                i = R.id.ibtnRight;
                ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.ibtnRight);
                if (imageButton != null) {
                    i = R.id.tvTitle;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                    if (textView != null) {
                        // The root is cast only here, after all four children are found. A root
                        // that is not a RelativeLayout therefore throws ClassCastException only
                        // when every child is present.
                        return new LayoutActionBarWithoutElevationBinding((RelativeLayout) view, imageView, button, imageButton, textView);
                    }
                }
            }
        }
        // Reached when any of the four lookups returns null; the message names that view's
        // resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
