/*
 * Wraps the toast_add_thumbs_up_success layout, whose binding exposes only its LinearLayout root:
 * inflate builds the tree, and bind only checks and casts the root without looking up any
 * children.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import lorlavex.yesoulmobile.R;

public final class ToastAddThumbsUpSuccessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    
    private ToastAddThumbsUpSuccessBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static ToastAddThumbsUpSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ToastAddThumbsUpSuccessBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that the call returns the layout's own root; parent, if given, only
        // supplies LayoutParams.
        View root = inflater.inflate(R.layout.toast_add_thumbs_up_success, parent, false);
        // A true attachToParent with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ToastAddThumbsUpSuccessBinding bind(@NonNull View rootView) {
        // A run-time check despite @NonNull, since the annotation is not enforced; a null root
        // fails here, before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
    
        // Nothing inside the root is looked up, so any LinearLayout passes and any other view type
        // throws ClassCastException.
        return new ToastAddThumbsUpSuccessBinding((LinearLayout) rootView);
    }
}
