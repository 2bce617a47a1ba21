/*
 * Holds typed references to the views of the diet-advice card layout, so callers read fields
 * instead of searching by id. Both inflate overloads end in bind, which looks up each required
 * child by id in a fixed order, casts the root to CardView and passes everything to the private
 * constructor. The root is stored twice: as the private rootView returned by getRoot, and as the
 * public layoutDietAdvice. If any child is missing, bind throws, so a binding object exists only
 * once every field is filled.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.androidkun.xtablayout.XTabLayoutEx;
import com.bigman.wmzx.customcardview.library.CardView;
import com.fenlazo.bicycle.widget.HomeDietAdviceFoodChart;
import com.fenlazo.support.widget.LorlavexNumTextView;

import lorlavex.yesoulmobile.R;

/**
 * 文件说明: 首页饮食建议
 */
public final class LayoutMainDietAdviceBinding implements ViewBinding {

    @NonNull
    public final LinearLayout btnDietAdviceRefresh;
    @NonNull
    public final HomeDietAdviceFoodChart chartDietAdvice;

    /**
     * Private and exposed only through getRoot. It is the same CardView instance as
     * layoutDietAdvice, because bind passes the cast root for both.
     */
    @NonNull
    private final CardView rootView;

    /**
     * Not found by id. bind fills it by casting the root view, so it names the root rather than a
     * child.
     */
    @NonNull
    public final CardView layoutDietAdvice;

    @NonNull
    public final RecyclerView rvDietAdvice;

    @NonNull
    public final XTabLayoutEx tabLayoutDiet;

    @NonNull
    public final TextView tvDietCarbohydratePercent;

    @NonNull
    public final TextView tvDietCarbohydrateWeight;

    @NonNull
    public final LorlavexNumTextView tvDietDailyCalorie;

    @NonNull
    public final TextView tvDietFatPercent;

    @NonNull
    public final TextView tvDietFatWeight;

    @NonNull
    public final TextView tvDietProteinPercent;

    @NonNull
    public final TextView tvDietProteinWeight;

    /**
     * Private so that bind is the only way to build an instance. Every argument has therefore
     * already passed its null check.
     */
    private LayoutMainDietAdviceBinding(@NonNull CardView rootView,
            @NonNull LinearLayout btnDietAdviceRefresh,
            @NonNull HomeDietAdviceFoodChart chartDietAdvice,
            @NonNull CardView layoutDietAdvice,
            @NonNull RecyclerView rvDietAdvice, @NonNull XTabLayoutEx tabLayoutDiet,
            @NonNull TextView tvDietCarbohydratePercent,
            @NonNull TextView tvDietCarbohydrateWeight,
            @NonNull LorlavexNumTextView tvDietDailyCalorie, @NonNull TextView tvDietFatPercent,
            @NonNull TextView tvDietFatWeight, @NonNull TextView tvDietProteinPercent,
            @NonNull TextView tvDietProteinWeight) {
        this.rootView = rootView;
        this.btnDietAdviceRefresh = btnDietAdviceRefresh;
        this.chartDietAdvice = chartDietAdvice;
        this.layoutDietAdvice = layoutDietAdvice;
        this.rvDietAdvice = rvDietAdvice;
        this.tabLayoutDiet = tabLayoutDiet;
        this.tvDietCarbohydratePercent = tvDietCarbohydratePercent;
        this.tvDietCarbohydrateWeight = tvDietCarbohydrateWeight;
        this.tvDietDailyCalorie = tvDietDailyCalorie;
        this.tvDietFatPercent = tvDietFatPercent;
        this.tvDietFatWeight = tvDietFatWeight;
        this.tvDietProteinPercent = tvDietProteinPercent;
        this.tvDietProteinWeight = tvDietProteinWeight;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout parameters from a container and is not
     * attached anywhere; the caller must add getRoot() itself.
     */
    @NonNull
    public static LayoutMainDietAdviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMainDietAdviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so LayoutInflater can build layout parameters for the root.
        // Attach is always false here and is done below by addView, so bind receives the inflated
        // root and not the parent.
        View root = inflater.inflate(R.layout.layout_main_diet_advice, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMainDietAdviceBinding bind(@NonNull View rootView) {
        // Each step assigns id before its null check, so after a break id names the first missing
        // view. A new lookup must also set id first, or the message would name the wrong view.
        int id;
        missingId:
        {
            id = R.id.btnDietAdviceRefresh;
            // findChildViewById searches the root's descendants and infers the target type from
            // the variable. A view with this id but of another class fails with ClassCastException
            // rather than returning null.
            LinearLayout btnDietAdviceRefresh = ViewBindings.findChildViewById(rootView, id);
            if (btnDietAdviceRefresh == null) {
                break missingId;
            }

            id = R.id.chartDietAdvice;
            HomeDietAdviceFoodChart chartDietAdvice = ViewBindings.findChildViewById(rootView, id);
            if (chartDietAdvice == null) {
                break missingId;
            }

            // Reached only after the first two lookups succeed. A missing refresh button or chart
            // is therefore reported before a wrong root type could throw ClassCastException here.
            CardView layoutDietAdvice = (CardView) rootView;

            id = R.id.rvDietAdvice;
            RecyclerView rvDietAdvice = ViewBindings.findChildViewById(rootView, id);
            if (rvDietAdvice == null) {
                break missingId;
            }

            id = R.id.tabLayoutDiet;
            XTabLayoutEx tabLayoutDiet = ViewBindings.findChildViewById(rootView, id);
            if (tabLayoutDiet == null) {
                break missingId;
            }

            id = R.id.tvDietCarbohydratePercent;
            TextView tvDietCarbohydratePercent = ViewBindings.findChildViewById(rootView, id);
            if (tvDietCarbohydratePercent == null) {
                break missingId;
            }

            id = R.id.tvDietCarbohydrateWeight;
            TextView tvDietCarbohydrateWeight = ViewBindings.findChildViewById(rootView, id);
            if (tvDietCarbohydrateWeight == null) {
                break missingId;
            }

            id = R.id.tvDietDailyCalorie;
            LorlavexNumTextView tvDietDailyCalorie = ViewBindings.findChildViewById(rootView, id);
            if (tvDietDailyCalorie == null) {
                break missingId;
            }

            id = R.id.tvDietFatPercent;
            TextView tvDietFatPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvDietFatPercent == null) {
                break missingId;
            }

            id = R.id.tvDietFatWeight;
            TextView tvDietFatWeight = ViewBindings.findChildViewById(rootView, id);
            if (tvDietFatWeight == null) {
                break missingId;
            }

            id = R.id.tvDietProteinPercent;
            TextView tvDietProteinPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvDietProteinPercent == null) {
                break missingId;
            }

            id = R.id.tvDietProteinWeight;
            TextView tvDietProteinWeight = ViewBindings.findChildViewById(rootView, id);
            if (tvDietProteinWeight == null) {
                break missingId;
            }

            return new LayoutMainDietAdviceBinding((CardView) rootView, btnDietAdviceRefresh,
                    chartDietAdvice, layoutDietAdvice, rvDietAdvice, tabLayoutDiet,
                    tvDietCarbohydratePercent, tvDietCarbohydrateWeight, tvDietDailyCalorie,
                    tvDietFatPercent, tvDietFatWeight, tvDietProteinPercent, tvDietProteinWeight);
        }
        // Example: if every view up to tvDietFatWeight is found but tvDietProteinPercent is not,
        // id still holds R.id.tvDietProteinPercent. getResourceName then gives a name of the form
        // package:id/tvDietProteinPercent, which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of bind and inflate never get a partly
        // filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
