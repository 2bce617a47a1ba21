/*
 * Wraps the toast_fl_and_wristball_saveprogress layout and its single required TextView, tvToast.
 * Both inflate methods inflate the layout detached, optionally add it to parent, and pass the root
 * to bind. bind looks up tvToast and either builds the binding or throws an exception that names
 * the missing id.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorlavex.yesoulmobile.R;

public final class ToastFlAndWristballSaveprogressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    
    /**
     * Non-null in every instance, because the constructor is reached only after bind has found
     * this view.
     */
    @NonNull
    public final TextView tvToast;
    
    private ToastFlAndWristballSaveprogressBinding(@NonNull LinearLayout rootView,
        @NonNull TextView tvToast) {
        this.rootView = rootView;
        this.tvToast = tvToast;
    }
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static ToastFlAndWristballSaveprogressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ToastFlAndWristballSaveprogressBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the inflated root rather than parent, which is
        // the view bind must get.
        View root = inflater.inflate(R.layout.toast_fl_and_wristball_saveprogress, parent, false);
        // attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ToastFlAndWristballSaveprogressBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the missing view.
        int id;
        // With one lookup, the only break is tvToast missing; id is then R.id.tvToast and the
        // message carries that name.
        missingId: {
            id = R.id.tvToast;
            // A view under this id that is not a TextView throws ClassCastException here rather
            // than taking the missing-view path.
            TextView tvToast = ViewBindings.findChildViewById(rootView, id);
            if (tvToast == null) {
                break missingId;
            }
    
            // The root must itself be a LinearLayout for this cast, or bind throws after finding
            // tvToast.
            return new ToastFlAndWristballSaveprogressBinding((LinearLayout) rootView, tvToast);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
