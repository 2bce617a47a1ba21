/*
 * Binds layout_action_bar, a RelativeLayout bar holding a back image, a text button, an image
 * button and a title text. Callers either inflate the layout or bind a view that already exists.
 * bind looks up each child in a fixed order and stops at the first one missing, reporting it by
 * resource name; otherwise it builds a holder with fixed fields. The root is exposed both as
 * layoutActionBar and through getRoot.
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

public final class LayoutActionBarBinding implements ViewBinding {
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final Button btnRight;
    @NonNull
    public final ImageButton ibtnRight;
    /**
     * Same object as rootView, because bind passes the cast root for both constructor arguments.
     */
    @NonNull
    public final RelativeLayout layoutActionBar;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvTitle;

    private LayoutActionBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack, @NonNull Button btnRight, @NonNull ImageButton ibtnRight, @NonNull RelativeLayout layoutActionBar, @NonNull TextView tvTitle) {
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
    public static LayoutActionBarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflating without a parent leaves the root's layout_* attributes without params until it
        // is placed in a container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutActionBarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater never attaches the view, so bind always gets the bar's own root. Passing
        // attachToParent true with a null viewGroup throws NullPointerException at addView.
        View inflate = layoutInflater.inflate(R.layout.layout_action_bar, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LayoutActionBarBinding bind(@NonNull View view) {
        // i tracks the ID being searched so that the error below names the first child not found.
        // For example, if btnBack and btnRight are found but ibtnRight is missing, i is left at
        // R.id.ibtnRight.
        int i = R.id.btnBack;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.btnBack);
        if (imageView != null) {
            i = R.id.btnRight;
            Button button = (Button) ViewBindings.findChildViewById(view, R.id.btnRight);
            if (button != null) {
                i = R.id.ibtnRight;
                ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.ibtnRight);
                if (imageButton != null) {
                    // The root needs no lookup because it is itself layoutActionBar. This cast
                    // runs only after the first three children are found, and it throws
                    // ClassCastException if the view is not a RelativeLayout.
                    RelativeLayout relativeLayout = (RelativeLayout) view;
                    i = R.id.tvTitle;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                    if (textView != null) {
                        return new LayoutActionBarBinding(relativeLayout, imageView, button, imageButton, relativeLayout, textView);
                    }
                }
            }
        }
        // Reached only if one of the four child lookups returned null; the message carries the
        // full resource name of that ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
