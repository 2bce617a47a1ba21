/*
 * Binds the rank layout: a RelativeLayout root with one required FrameLayout child, flRank. bind
 * looks up flRank by id and throws, naming it, if it is absent; otherwise it casts the root and
 * builds the binding. inflate creates the view and then calls bind.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorlavex.yesoulmobile.R;

/**
 * 文件说明: 排行榜
 */
public final class LayoutRankFragmentBinding implements ViewBinding {

    @NonNull
    public final FrameLayout flRank;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout layoutRankFragment;

    /**
     * The same root object arrives both as rootView and as layoutRankFragment.
     */
    private LayoutRankFragmentBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flRank,
            @NonNull RelativeLayout layoutRankFragment) {
        this.rootView = rootView;
        this.flRank = flRank;
        this.layoutRankFragment = layoutRankFragment;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRankFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRankFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false in this call, and addView below does the attaching, so the value
        // passed to bind is the new root. With attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.layout_rank_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRankFragmentBinding bind(@NonNull View rootView) {
        // With a single lookup, id can only hold R.id.flRank when the exception is built.
        int id;
        missingId:
        {
            id = R.id.flRank;
            FrameLayout flRank = ViewBindings.findChildViewById(rootView, id);
            if (flRank == null) {
                break missingId;
            }

            // Reached only when flRank exists. A root that is not a RelativeLayout then throws
            // ClassCastException.
            RelativeLayout layoutRankFragment = (RelativeLayout) rootView;

            return new LayoutRankFragmentBinding((RelativeLayout) rootView, flRank,
                    layoutRankFragment);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
