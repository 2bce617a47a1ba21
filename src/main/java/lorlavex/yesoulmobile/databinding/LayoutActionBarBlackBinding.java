/*
 * Binds layout_action_bar_black, a RelativeLayout bar with a back image, a text button, an image
 * button and a title. Inflation always ends in bind, which resolves the children one after another
 * and refuses to build a holder unless all four are present. The resulting holder exposes each
 * child as a final field and uses the root both as layoutActionBar and as the view returned by
 * getRoot.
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

public final class LayoutActionBarBlackBinding implements ViewBinding {
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final Button btnRight;
    @NonNull
    public final ImageButton ibtnRight;
    /**
     * Holds the same RelativeLayout as rootView, so callers may style the bar through either
     * reference.
     */
    @NonNull
    public final RelativeLayout layoutActionBar;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvTitle;

    private LayoutActionBarBlackBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack, @NonNull Button btnRight, @NonNull ImageButton ibtnRight, @NonNull RelativeLayout layoutActionBar, @NonNull TextView tvTitle) {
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
    public static LayoutActionBarBlackBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the inflater cannot produce layout params for the root, and its
        // layout_* attributes apply only once it is added to a container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutActionBarBlackBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is told not to attach, so bind works on the bar root itself. The explicit
        // addView below then requires viewGroup to be non-null when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.layout_action_bar_black, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LayoutActionBarBlackBinding bind(@NonNull View view) {
        // Before each lookup, i is set to that lookup's ID so the throw can name the failing view.
        // For instance, a layout with no btnBack fails on the very first check, with i still
        // R.id.btnBack.
        int i = R.id.btnBack;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.btnBack);
        if (imageView != null) {
            i = R.id.btnRight;
            Button button = (Button) ViewBindings.findChildViewById(view, R.id.btnRight);
            if (button != null) {
                i = R.id.ibtnRight;
                ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.ibtnRight);
                if (imageButton != null) {
                    // The bar root doubles as layoutActionBar, so it is only cast and not searched
                    // for. A root of any other view type throws ClassCastException here, after
                    // three successful lookups.
                    RelativeLayout relativeLayout = (RelativeLayout) view;
                    i = R.id.tvTitle;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                    if (textView != null) {
                        return new LayoutActionBarBlackBinding(relativeLayout, imageView, button, imageButton, relativeLayout, textView);
                    }
                }
            }
        }
        // Only a null from one of the four lookups leads here; the thrown message includes the
        // resource name of the ID still held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
