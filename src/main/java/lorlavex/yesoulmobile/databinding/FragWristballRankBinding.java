/*
 * Wraps a layout whose binding exposes only its root `ConstraintLayout`, with no child views to
 * look up. `inflate` builds the tree and `bind` casts the root into the holder.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import lorlavex.yesoulmobile.R;

public final class FragWristballRankBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private FragWristballRankBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragWristballRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragWristballRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses false so the inflated root, not the parent, is returned. Attaching is done by hand
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.frag_wristball_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragWristballRankBinding bind(@NonNull View rootView) {
        // With no children to find, this null check is the only validation before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws a ClassCastException if the root view is not a `ConstraintLayout`.
        return new FragWristballRankBinding((ConstraintLayout) rootView);
    }
}
