/*
 * Binds the activity_refresh_recycler_black layout. It exposes the same two views as
 * ActivityRefreshRecyclerBinding, rvContent and a SmartRefreshLayout under a LinearLayout root,
 * but inflates from a different layout resource. Both inflate overloads end in bind, which checks
 * both children before building the binding.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import lorlavex.yesoulmobile.R;

public final class ActivityRefreshRecyclerBlackBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same ID as in ActivityRefreshRecyclerBinding. Which layout's view is bound depends only on
     * which binding class's inflate or bind is called.
     */
    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    private ActivityRefreshRecyclerBlackBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvContent,
            @NonNull SmartRefreshLayout smartRefreshLayout) {
        this.rootView = rootView;
        this.rvContent = rvContent;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRefreshRecyclerBlackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRefreshRecyclerBlackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Only the resource differs from the other refresh binding. Attachment is again done by
        // addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_refresh_recycler_black, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRefreshRecyclerBlackBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its ID for the error below.
        int id;
        // Lookup order is rvContent, then smartRefreshLayout. The first one missing is the one
        // reported.
        missingId: {
            id = R.id.rvContent;
            RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
            if (rvContent == null) {
                break missingId;
            }

            id = R.id.smartRefreshLayout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityRefreshRecyclerBlackBinding((LinearLayout) rootView, rvContent, smartRefreshLayout);
        }
        // Converts the failed ID to its full resource name so the message identifies the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
