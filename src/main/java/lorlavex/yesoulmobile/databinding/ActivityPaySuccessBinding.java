/*
 * Binds the activity_pay_success layout: a LinearLayout root with two required children,
 * btnPaySuccess and payClose. Both inflate overloads end in bind. bind looks each child up, checks
 * it, and only then builds the binding.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.LorlavexButton;

import lorlavex.yesoulmobile.R;

public final class ActivityPaySuccessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LorlavexButton btnPaySuccess;

    @NonNull
    public final ImageView payClose;

    private ActivityPaySuccessBinding(@NonNull LinearLayout rootView, @NonNull LorlavexButton btnPaySuccess,
            @NonNull ImageView payClose) {
        this.rootView = rootView;
        this.btnPaySuccess = btnPaySuccess;
        this.payClose = payClose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach even when a parent is given, so the root is added at
        // most once, by the addView below. attachToParent true with a null parent throws at that
        // call.
        View root = inflater.inflate(R.layout.activity_pay_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPaySuccessBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its ID for the error below.
        int id;
        // Lookups run in the order written. When both children are missing, the error names
        // btnPaySuccess.
        missingId: {
            id = R.id.btnPaySuccess;
            LorlavexButton btnPaySuccess = ViewBindings.findChildViewById(rootView, id);
            if (btnPaySuccess == null) {
                break missingId;
            }

            id = R.id.payClose;
            ImageView payClose = ViewBindings.findChildViewById(rootView, id);
            if (payClose == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a LinearLayout; any other root type
            // throws ClassCastException here.
            return new ActivityPaySuccessBinding((LinearLayout) rootView, btnPaySuccess, payClose);
        }
        // id still holds the ID whose lookup failed, and getResourceName turns it into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
