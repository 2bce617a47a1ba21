/*
 * Binds the frag_sport_plan layout, a RelativeLayout root holding many children, to typed final
 * fields. The inflate overloads inflate the layout detached, optionally add it to a parent, and
 * hand the root to bind. bind checks sixteen ids in a fixed order and wraps the two included
 * sub-layouts in their own binding objects. It builds the holder only when every id resolves;
 * otherwise it throws a NullPointerException naming the first id that was missing. Callers then
 * reach nested views of the includes through layoutDefattingPlanInclude and
 * layoutDietAdviceInclude.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenlazo.bicycle.widget.PlanSuccessCalendarView;
import com.fenlazo.support.widget.AppImageView;
import com.fenlazo.support.widget.LorlavexScrollView;

import lorlavex.yesoulmobile.R;

public final class FragSportPlanBinding implements ViewBinding {
    /**
     * Returned by getRoot; no public field refers to this root view.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RoundTextView btnMakePlan;

    @NonNull
    public final RoundTextView btnResetNewPlan;

    @NonNull
    public final AppImageView ivFloatAd;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final RoundFrameLayout layoutCalendar;

    /**
     * Holds a binding object for the included layout, not the raw View, so the include's own
     * children are reached through that binding's fields.
     */
    @NonNull
    public final LayoutMainDefattingPlanBinding layoutDefattingPlanInclude;

    @NonNull
    public final ConstraintLayout layoutDefattingSuccess;

    /**
     * Also a nested binding rather than a View, built by LayoutMainDietAdviceBinding.bind on the
     * included root.
     */
    @NonNull
    public final LayoutMainDietAdviceBinding layoutDietAdviceInclude;

    @NonNull
    public final ConstraintLayout layoutNoPlan;

    @NonNull
    public final ConstraintLayout layoutPlanSuccessTop;

    @NonNull
    public final RecyclerView rvNoPlan;

    @NonNull
    public final SmartRefreshLayout smartRefreshAllLayout;

    @NonNull
    public final PlanSuccessCalendarView sportCalendarView;

    @NonNull
    public final LorlavexScrollView svContent;

    @NonNull
    public final TextView textView10;

    @NonNull
    public final TextView tvPlanDoneResult;

    /**
     * Private and called only from bind, after every lookup has passed, so each field of a built
     * instance refers to a found view or nested binding.
     */
    private FragSportPlanBinding(@NonNull RelativeLayout rootView,
            @NonNull RoundTextView btnMakePlan, @NonNull RoundTextView btnResetNewPlan,
            @NonNull AppImageView ivFloatAd, @NonNull ImageView ivTop,
            @NonNull RoundFrameLayout layoutCalendar,
            @NonNull LayoutMainDefattingPlanBinding layoutDefattingPlanInclude,
            @NonNull ConstraintLayout layoutDefattingSuccess,
            @NonNull LayoutMainDietAdviceBinding layoutDietAdviceInclude,
            @NonNull ConstraintLayout layoutNoPlan, @NonNull ConstraintLayout layoutPlanSuccessTop,
            @NonNull RecyclerView rvNoPlan, @NonNull SmartRefreshLayout smartRefreshAllLayout,
            @NonNull PlanSuccessCalendarView sportCalendarView, @NonNull LorlavexScrollView svContent,
            @NonNull TextView textView10, @NonNull TextView tvPlanDoneResult) {
        this.rootView = rootView;
        this.btnMakePlan = btnMakePlan;
        this.btnResetNewPlan = btnResetNewPlan;
        this.ivFloatAd = ivFloatAd;
        this.ivTop = ivTop;
        this.layoutCalendar = layoutCalendar;
        this.layoutDefattingPlanInclude = layoutDefattingPlanInclude;
        this.layoutDefattingSuccess = layoutDefattingSuccess;
        this.layoutDietAdviceInclude = layoutDietAdviceInclude;
        this.layoutNoPlan = layoutNoPlan;
        this.layoutPlanSuccessTop = layoutPlanSuccessTop;
        this.rvNoPlan = rvNoPlan;
        this.smartRefreshAllLayout = smartRefreshAllLayout;
        this.sportCalendarView = sportCalendarView;
        this.svContent = svContent;
        this.textView10 = textView10;
        this.tvPlanDoneResult = tvPlanDoneResult;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragSportPlanBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is not attached and gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragSportPlanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation itself never attaches; addView does it afterwards, so attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.frag_sport_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragSportPlanBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores its id in id before searching, so when a null check breaks out, the
        // failing id is still available for the message. The sixteen lookups run in field order
        // and stop at the first miss.
        missingId: {
            id = R.id.btnMakePlan;
            RoundTextView btnMakePlan = ViewBindings.findChildViewById(rootView, id);
            if (btnMakePlan == null) {
                break missingId;
            }

            id = R.id.btnResetNewPlan;
            RoundTextView btnResetNewPlan = ViewBindings.findChildViewById(rootView, id);
            if (btnResetNewPlan == null) {
                break missingId;
            }

            id = R.id.ivFloatAd;
            AppImageView ivFloatAd = ViewBindings.findChildViewById(rootView, id);
            if (ivFloatAd == null) {
                break missingId;
            }

            id = R.id.ivTop;
            ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.layoutCalendar;
            RoundFrameLayout layoutCalendar = ViewBindings.findChildViewById(rootView, id);
            if (layoutCalendar == null) {
                break missingId;
            }

            id = R.id.layoutDefattingPlanInclude;
            // Fetched as a plain View because here it is only checked for presence; typed access
            // to its children comes from the nested binding built next.
            View layoutDefattingPlanInclude = ViewBindings.findChildViewById(rootView, id);
            if (layoutDefattingPlanInclude == null) {
                break missingId;
            }
            // The included layout's bind runs at this point, before the later ids are checked, so
            // it runs even when a later lookup here then fails.
            LayoutMainDefattingPlanBinding binding_layoutDefattingPlanInclude = LayoutMainDefattingPlanBinding.bind(layoutDefattingPlanInclude);

            id = R.id.layoutDefattingSuccess;
            ConstraintLayout layoutDefattingSuccess = ViewBindings.findChildViewById(rootView, id);
            if (layoutDefattingSuccess == null) {
                break missingId;
            }

            id = R.id.layoutDietAdviceInclude;
            View layoutDietAdviceInclude = ViewBindings.findChildViewById(rootView, id);
            if (layoutDietAdviceInclude == null) {
                break missingId;
            }
            // Same pattern as the first include: the found root is turned into its own binding
            // before layoutNoPlan is searched.
            LayoutMainDietAdviceBinding binding_layoutDietAdviceInclude = LayoutMainDietAdviceBinding.bind(layoutDietAdviceInclude);

            id = R.id.layoutNoPlan;
            ConstraintLayout layoutNoPlan = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoPlan == null) {
                break missingId;
            }

            id = R.id.layoutPlanSuccessTop;
            ConstraintLayout layoutPlanSuccessTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutPlanSuccessTop == null) {
                break missingId;
            }

            id = R.id.rvNoPlan;
            RecyclerView rvNoPlan = ViewBindings.findChildViewById(rootView, id);
            if (rvNoPlan == null) {
                break missingId;
            }

            id = R.id.smartRefreshAllLayout;
            SmartRefreshLayout smartRefreshAllLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshAllLayout == null) {
                break missingId;
            }

            id = R.id.sportCalendarView;
            PlanSuccessCalendarView sportCalendarView = ViewBindings.findChildViewById(rootView, id);
            if (sportCalendarView == null) {
                break missingId;
            }

            id = R.id.svContent;
            LorlavexScrollView svContent = ViewBindings.findChildViewById(rootView, id);
            if (svContent == null) {
                break missingId;
            }

            id = R.id.textView10;
            TextView textView10 = ViewBindings.findChildViewById(rootView, id);
            if (textView10 == null) {
                break missingId;
            }

            id = R.id.tvPlanDoneResult;
            TextView tvPlanDoneResult = ViewBindings.findChildViewById(rootView, id);
            if (tvPlanDoneResult == null) {
                break missingId;
            }

            // The RelativeLayout cast of the root happens only here, after all lookups pass, so a
            // root of another type fails with ClassCastException rather than the missing-id
            // message.
            return new FragSportPlanBinding((RelativeLayout) rootView, btnMakePlan, btnResetNewPlan,
                    ivFloatAd, ivTop, layoutCalendar, binding_layoutDefattingPlanInclude,
                    layoutDefattingSuccess, binding_layoutDietAdviceInclude, layoutNoPlan,
                    layoutPlanSuccessTop, rvNoPlan, smartRefreshAllLayout, sportCalendarView,
                    svContent, textView10, tvPlanDoneResult);
        }
        // For example, if every view through layoutCalendar is found but
        // layoutDefattingPlanInclude is not, id holds R.id.layoutDefattingPlanInclude, and
        // getResourceName turns it into the full name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
