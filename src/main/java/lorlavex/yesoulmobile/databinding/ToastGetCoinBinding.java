/*
 * Wraps the toast_get_coin layout and its one required TextView, tvGetCoin. Whether it comes from
 * inflating or from an existing tree, the root goes through bind. bind finds that child and
 * returns a binding, or throws an exception that names the missing id.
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

public final class ToastGetCoinBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    
    /**
     * Always set, since bind calls the constructor only after this lookup succeeds.
     */
    @NonNull
    public final TextView tvGetCoin;
    
    private ToastGetCoinBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGetCoin) {
        this.rootView = rootView;
        this.tvGetCoin = tvGetCoin;
    }
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static ToastGetCoinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ToastGetCoinBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that the inflated root, not parent, is returned and then bound;
        // parent only provides LayoutParams.
        View root = inflater.inflate(R.layout.toast_get_coin, parent, false);
        // Requires a non-null parent when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ToastGetCoinBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the missing view.
        int id;
        // If tvGetCoin is absent, id is left at R.id.tvGetCoin, so the exception after the block
        // names that view.
        missingId: {
            id = R.id.tvGetCoin;
            TextView tvGetCoin = ViewBindings.findChildViewById(rootView, id);
            if (tvGetCoin == null) {
                break missingId;
            }
    
            // The cast needs a LinearLayout root; another root type throws ClassCastException even
            // when tvGetCoin was found.
            return new ToastGetCoinBinding((LinearLayout) rootView, tvGetCoin);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
