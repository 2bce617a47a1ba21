/*
 * Binds the views of the frag_sport_category layout to typed final fields. inflate builds the tree
 * from R.layout.frag_sport_category, attaches it to the parent only when asked, then calls bind.
 * bind looks up four children by id below the root, takes the root FrameLayout itself as
 * layoutContent and only then builds the holder. If any id is absent it throws a
 * NullPointerException naming that id instead of returning a partial binding.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import lorlavex.yesoulmobile.R;

public final class FragSportCategoryBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RoundLinearLayout btnScreen;

    /**
     * The root FrameLayout itself, the same instance returned by getRoot.
     */
    @NonNull
    public final FrameLayout layoutContent;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final RoundTextView tvScreenNum;

    private FragSportCategoryBinding(@NonNull FrameLayout rootView,
            @NonNull RoundLinearLayout btnScreen, @NonNull FrameLayout layoutContent,
            @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout smartRefreshLayout,
            @NonNull RoundTextView tvScreenNum) {
        this.rootView = rootView;
        this.btnScreen = btnScreen;
        this.layoutContent = layoutContent;
        this.rvList = rvList;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tvScreenNum = tvScreenNum;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragSportCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent leaves the root unattached and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragSportCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the manual addView does, so attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.frag_sport_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragSportCategoryBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in field order and stop at the first miss. The FrameLayout cast of the root
        // comes after btnScreen is found, so a root of another type fails with ClassCastException
        // only once btnScreen exists.
        missingId: {
            id = R.id.btnScreen;
            RoundLinearLayout btnScreen = ViewBindings.findChildViewById(rootView, id);
            if (btnScreen == null) {
                break missingId;
            }

            FrameLayout layoutContent = (FrameLayout) rootView;

            id = R.id.rvList;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.smartRefreshLayout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tvScreenNum;
            RoundTextView tvScreenNum = ViewBindings.findChildViewById(rootView, id);
            if (tvScreenNum == null) {
                break missingId;
            }

            return new FragSportCategoryBinding((FrameLayout) rootView, btnScreen, layoutContent,
                    rvList, smartRefreshLayout, tvScreenNum);
        }
        // id holds the lookup that broke out. For example, if btnScreen and rvList are found but
        // smartRefreshLayout is not, the message names id/smartRefreshLayout and tvScreenNum is
        // never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
