/*
 * Binds layout_action_bar_transparent, a RelativeLayout bar with a back image, a text button, an
 * image button and a title text. Both inflate overloads lead to bind, which walks the required
 * children in order and throws at the first one missing. When all are present it returns a holder
 * whose fields are fixed. The root appears twice, as layoutActionBar and through getRoot.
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

public final class LayoutActionBarTransparentBinding implements ViewBinding {
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final Button btnRight;
    @NonNull
    public final ImageButton ibtnRight;
    /**
     * The same instance as rootView; bind never searches for it as a child.
     */
    @NonNull
    public final RelativeLayout layoutActionBar;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvTitle;

    private LayoutActionBarTransparentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack, @NonNull Button btnRight, @NonNull ImageButton ibtnRight, @NonNull RelativeLayout layoutActionBar, @NonNull TextView tvTitle) {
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
    public static LayoutActionBarTransparentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // The root is inflated with no parent, so its layout_* attributes produce no params until
        // it is added to a container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutActionBarTransparentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing false keeps the inflater from attaching and returning the parent. The manual
        // addView that follows requires a non-null viewGroup whenever attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.layout_action_bar_transparent, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LayoutActionBarTransparentBinding bind(@NonNull View view) {
        // i is updated before each lookup so that the exception can say which view is absent. For
        // example, if only ibtnRight and tvTitle are missing, the chain stops at ibtnRight and the
        // message names that ID.
        int i = R.id.btnBack;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.btnBack);
        if (imageView != null) {
            i = R.id.btnRight;
            Button button = (Button) ViewBindings.findChildViewById(view, R.id.btnRight);
            if (button != null) {
                i = R.id.ibtnRight;
                ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.ibtnRight);
                if (imageButton != null) {
                    // The root serves as layoutActionBar, so it is cast rather than looked up. A
                    // root that is not a RelativeLayout throws ClassCastException here, after
                    // three children have been found.
                    RelativeLayout relativeLayout = (RelativeLayout) view;
                    i = R.id.tvTitle;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                    if (textView != null) {
                        return new LayoutActionBarTransparentBinding(relativeLayout, imageView, button, imageButton, relativeLayout, textView);
                    }
                }
            }
        }
        // Reached only on a failed child lookup; the message reports the resource name of the ID
        // held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
