/*
 * Binds layout_action_bar_black_without_elevation: a RelativeLayout bar whose back image, text
 * button, image button and title are exposed as final fields. Either inflate overload produces a
 * detached view, optionally adds it to a parent, and then hands it to bind. bind checks each
 * required child in a fixed order and builds the holder only when all are present. The root is
 * reachable both as layoutActionBar and through getRoot, and both are the same view.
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

public final class LayoutActionBarBlackWithoutElevationBinding implements ViewBinding {
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final Button btnRight;
    @NonNull
    public final ImageButton ibtnRight;
    /**
     * Set from the same cast root as rootView, so it is never a separate child of the bar.
     */
    @NonNull
    public final RelativeLayout layoutActionBar;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvTitle;

    private LayoutActionBarBlackWithoutElevationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack, @NonNull Button btnRight, @NonNull ImageButton ibtnRight, @NonNull RelativeLayout layoutActionBar, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnRight = btnRight;
        this.ibtnRight = ibtnRight;
        this.layoutActionBar = layoutActionBar;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutActionBarBlackWithoutElevationBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Without a parent container, the root's layout_* attributes cannot become layout params
        // until the view is attached elsewhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutActionBarBlackWithoutElevationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is never forwarded to the inflater, which keeps the returned view the bar
        // root that bind expects. Attaching happens below, and it throws NullPointerException if
        // viewGroup is null.
        View inflate = layoutInflater.inflate(R.layout.layout_action_bar_black_without_elevation, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LayoutActionBarBlackWithoutElevationBinding bind(@NonNull View view) {
        // i follows the lookup order of btnBack, btnRight, ibtnRight and tvTitle. When a child is
        // absent, i still holds its ID; for example, a missing tvTitle leaves i as R.id.tvTitle
        // for the message.
        int i = R.id.btnBack;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.btnBack);
        if (imageView != null) {
            i = R.id.btnRight;
            Button button = (Button) ViewBindings.findChildViewById(view, R.id.btnRight);
            if (button != null) {
                i = R.id.ibtnRight;
                ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.ibtnRight);
                if (imageButton != null) {
                    // No child lookup is needed for the bar itself, because the root is the bar.
                    // The cast runs only once the first three children are found, and it throws
                    // ClassCastException for a root that is not a RelativeLayout.
                    RelativeLayout relativeLayout = (RelativeLayout) view;
                    i = R.id.tvTitle;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                    if (textView != null) {
                        return new LayoutActionBarBlackWithoutElevationBinding(relativeLayout, imageView, button, imageButton, relativeLayout, textView);
                    }
                }
            }
        }
        // Any null from the lookup chain ends here; the message reports the resource name of the
        // view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
