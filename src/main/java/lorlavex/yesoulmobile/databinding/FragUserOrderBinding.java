/*
 * Binds the frag_user_order layout, whose root is a SmartRefreshLayout wrapping a RecyclerView, to
 * typed fields. inflate builds the tree, attaches it on request, and calls bind. bind needs only
 * rvOrder to be found and reuses the root as smartRefreshLayout.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import lorlavex.yesoulmobile.R;

public final class FragUserOrderBinding implements ViewBinding {
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final RecyclerView rvOrder;

    /**
     * The same object as rootView, because bind casts the root rather than searching for it by id.
     */
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    private FragUserOrderBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull RecyclerView rvOrder, @NonNull SmartRefreshLayout smartRefreshLayout) {
        this.rootView = rootView;
        this.rvOrder = rvOrder;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragUserOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragUserOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by the addView below rather than by the inflater, so attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.frag_user_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragUserOrderBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.rvOrder;
            RecyclerView rvOrder = ViewBindings.findChildViewById(rootView, id);
            if (rvOrder == null) {
                break missingId;
            }

            // A root that is not a SmartRefreshLayout fails here with ClassCastException, after
            // rvOrder has already been found.
            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

            return new FragUserOrderBinding((SmartRefreshLayout) rootView, rvOrder,
                    smartRefreshLayout);
        }
        // rvOrder is the only id looked up, so this message can only name id/rvOrder.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
