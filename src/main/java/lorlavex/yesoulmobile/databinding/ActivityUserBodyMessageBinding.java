/*
 * Ties the views of the activity_user_body_message layout to typed fields, so callers reach each
 * widget without their own findViewById calls. A caller either inflates the layout through one of
 * the inflate methods or passes an already inflated tree to bind. Both paths end in bind, which
 * looks up every required id below the root and hands the results to the private constructor. The
 * resulting object holds only final references, so its fields never change after construction. If
 * any required view cannot be found, no object is built and bind throws instead, naming the
 * missing id.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenlazo.bicycle.widget.UserbodyDashBoardView;
import com.fenlazo.support.widget.AppImageView;
import com.fenlazo.support.widget.CircleImageView;
import com.fenlazo.support.widget.LorlavexNumTextView;
import com.fenlazo.support.widget.LorlavexScrollView;

import lorlavex.yesoulmobile.R;

public final class ActivityUserBodyMessageBinding implements ViewBinding {
    /**
     * Each public field holds the view whose id matches its name, except tvUpdateBmi, which bind
     * reads from the id tv_update_bmi; the declared type must match the widget class used in the
     * layout, or the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final RoundTextView bmiContent;
    @NonNull
    public final RoundTextView btnMeasure;
    @NonNull
    public final RelativeLayout btnQrcode;
    @NonNull
    public final RoundTextView fatContent;
    @NonNull
    public final FrameLayout flShareTop;
    @NonNull
    public final ImageView icBack;
    @NonNull
    public final ImageView icBmi;
    @NonNull
    public final ImageView icDat;
    @NonNull
    public final ImageView icFatRate;
    @NonNull
    public final ImageView icMuscleRate;
    @NonNull
    public final ImageView icWeightUp;
    @NonNull
    public final CircleImageView ivAvatar;
    @NonNull
    public final ImageView ivFatUnit;
    @NonNull
    public final AppImageView ivFloatAd;
    @NonNull
    public final ImageView ivLogoTop;
    @NonNull
    public final ImageView ivMuscleUnit;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final TextView labelBmi;
    @NonNull
    public final TextView labelFatRate;
    @NonNull
    public final TextView labelMuscleRate;
    @NonNull
    public final FrameLayout layoutActionBar;
    @NonNull
    public final View line1;
    @NonNull
    public final View line2;
    @NonNull
    public final RoundTextView muscleContent;
    @NonNull
    public final LinearLayout rl1Ll1;
    @NonNull
    public final RelativeLayout rlBfr;
    @NonNull
    public final RelativeLayout rlBmi;
    @NonNull
    public final RelativeLayout rlMuscal;
    @NonNull
    public final RelativeLayout rlSharedBottom;
    @NonNull
    public final RoundRelativeLayout rvBuyTips;
    @NonNull
    public final RecyclerView rvUserbody;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final LorlavexScrollView svContent;
    @NonNull
    public final LorlavexNumTextView tvBmi;
    @NonNull
    public final TextView tvDat;
    @NonNull
    public final TextView tvDatDetail;
    @NonNull
    public final LorlavexNumTextView tvDiffWeight;
    @NonNull
    public final LorlavexNumTextView tvFatRate;
    @NonNull
    public final LorlavexNumTextView tvMuscleRate;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final LorlavexNumTextView tvUpdateBmi;
    @NonNull
    public final LorlavexNumTextView tvUpdateFatRate;
    @NonNull
    public final LorlavexNumTextView tvUpdateMuscleRate;
    @NonNull
    public final TextView tvUsername;
    @NonNull
    public final LorlavexNumTextView tvWeight;
    @NonNull
    public final UserbodyDashBoardView userDashBoardView;
    /**
     * Exposed only through getRoot; bind fills it with the same view it searched, cast to
     * RelativeLayout, so the layout's top element has to be a RelativeLayout or a subclass of it.
     */
    private final RelativeLayout rootView;

    /**
     * Takes the root plus one argument per field in declaration order; the list is positional and
     * many neighbours share a type, so swapping two ImageView or TextView arguments would still
     * compile and bind the wrong widgets.
     */
    private ActivityUserBodyMessageBinding(@NonNull RelativeLayout rootView, @NonNull RoundTextView bmiContent,
                                           @NonNull RoundTextView btnMeasure, @NonNull RelativeLayout btnQrcode,
                                           @NonNull RoundTextView fatContent, @NonNull FrameLayout flShareTop,
                                           @NonNull ImageView icBack, @NonNull ImageView icBmi,
                                           @NonNull ImageView icDat, @NonNull ImageView icFatRate,
                                           @NonNull ImageView icMuscleRate, @NonNull ImageView icWeightUp,
                                           @NonNull CircleImageView ivAvatar, @NonNull ImageView ivFatUnit,
                                           @NonNull AppImageView ivFloatAd, @NonNull ImageView ivLogoTop,
                                           @NonNull ImageView ivMuscleUnit, @NonNull ImageView ivShare,
                                           @NonNull TextView labelBmi, @NonNull TextView labelFatRate,
                                           @NonNull TextView labelMuscleRate, @NonNull FrameLayout layoutActionBar,
                                           @NonNull View line1, @NonNull View line2,
                                           @NonNull RoundTextView muscleContent, @NonNull LinearLayout rl1Ll1,
                                           @NonNull RelativeLayout rlBfr, @NonNull RelativeLayout rlBmi,
                                           @NonNull RelativeLayout rlMuscal, @NonNull RelativeLayout rlSharedBottom,
                                           @NonNull RoundRelativeLayout rvBuyTips, @NonNull RecyclerView rvUserbody,
                                           @NonNull SmartRefreshLayout smartRefreshLayout,
                                           @NonNull LorlavexScrollView svContent, @NonNull LorlavexNumTextView tvBmi,
                                           @NonNull TextView tvDat, @NonNull TextView tvDatDetail,
                                           @NonNull LorlavexNumTextView tvDiffWeight, @NonNull LorlavexNumTextView tvFatRate,
                                           @NonNull LorlavexNumTextView tvMuscleRate, @NonNull TextView tvTips,
                                           @NonNull TextView tvTitle, @NonNull LorlavexNumTextView tvUpdateBmi,
                                           @NonNull LorlavexNumTextView tvUpdateFatRate,
                                           @NonNull LorlavexNumTextView tvUpdateMuscleRate, @NonNull TextView tvUsername,
                                           @NonNull LorlavexNumTextView tvWeight,
                                           @NonNull UserbodyDashBoardView userDashBoardView) {
        // Plain assignments with no checks; non-nullness rests on bind having rejected every null
        // lookup before this call.
        this.rootView = rootView;
        this.bmiContent = bmiContent;
        this.btnMeasure = btnMeasure;
        this.btnQrcode = btnQrcode;
        this.fatContent = fatContent;
        this.flShareTop = flShareTop;
        this.icBack = icBack;
        this.icBmi = icBmi;
        this.icDat = icDat;
        this.icFatRate = icFatRate;
        this.icMuscleRate = icMuscleRate;
        this.icWeightUp = icWeightUp;
        this.ivAvatar = ivAvatar;
        this.ivFatUnit = ivFatUnit;
        this.ivFloatAd = ivFloatAd;
        this.ivLogoTop = ivLogoTop;
        this.ivMuscleUnit = ivMuscleUnit;
        this.ivShare = ivShare;
        this.labelBmi = labelBmi;
        this.labelFatRate = labelFatRate;
        this.labelMuscleRate = labelMuscleRate;
        this.layoutActionBar = layoutActionBar;
        this.line1 = line1;
        this.line2 = line2;
        this.muscleContent = muscleContent;
        this.rl1Ll1 = rl1Ll1;
        this.rlBfr = rlBfr;
        this.rlBmi = rlBmi;
        this.rlMuscal = rlMuscal;
        this.rlSharedBottom = rlSharedBottom;
        this.rvBuyTips = rvBuyTips;
        this.rvUserbody = rvUserbody;
        this.smartRefreshLayout = smartRefreshLayout;
        this.svContent = svContent;
        this.tvBmi = tvBmi;
        this.tvDat = tvDat;
        this.tvDatDetail = tvDatDetail;
        this.tvDiffWeight = tvDiffWeight;
        this.tvFatRate = tvFatRate;
        this.tvMuscleRate = tvMuscleRate;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
        this.tvUpdateBmi = tvUpdateBmi;
        this.tvUpdateFatRate = tvUpdateFatRate;
        this.tvUpdateMuscleRate = tvUpdateMuscleRate;
        this.tvUsername = tvUsername;
        this.tvWeight = tvWeight;
        this.userDashBoardView = userDashBoardView;
    }

    /**
     * Narrows the return type from View to RelativeLayout, so a caller can use the root's
     * RelativeLayout API without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout parameters from a
     * container and the caller must place the returned root itself.
     */
    @NonNull
    public static ActivityUserBodyMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true, because the attach
     * step calls parent.addView directly.
     */
    @NonNull
    public static ActivityUserBodyMessageBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false for attachment even when the caller asked to attach, so that inflate
        // returns the layout's own root rather than the parent; a non-null parent still supplies
        // layout parameters for that root.
        View root = inflater.inflate(R.layout.activity_user_body_message, parent, false);
        // Attaching by hand after inflation gives the same tree as letting the inflater attach,
        // while root stays the inflated layout that bind needs to search.
        if (attachToParent) {
            parent.addView(root);
        }
        // Delegates to bind, so an inflated layout lacking any required id fails here with the
        // same exception as a direct bind call; when attachToParent was true, the root has already
        // been added to parent by then.
        return bind(root);
    }

    /**
     * rootView must be the top view of this layout, not a child of it: lookups search only below
     * rootView, and the final cast needs rootView itself to be a RelativeLayout.
     */
    @NonNull
    public static ActivityUserBodyMessageBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first one missing leaves the block with its id set.
        int id;
        // The labelled block acts as a single failure exit: success leaves through the return at
        // its end, and any break skips that return and lands on the error path below, with id
        // still holding the view that was not found.
        missingId:
        {
            // The id is stored before each lookup, never after, so that at a break id names
            // exactly the view that failed; for example, if btnQrcode is absent, the first two
            // lookups succeed, id becomes R.id.btnQrcode, the third lookup returns null and the
            // block is left with that value.
            id = R.id.bmiContent;
            // ViewBindings.findChildViewById searches the children of rootView in turn and returns
            // the first view with this id, or null; its generic result is assigned to the declared
            // type, so a different widget class under this id throws ClassCastException here
            // rather than breaking out.
            RoundTextView bmiContent = ViewBindings.findChildViewById(rootView, id);
            // A null result means the id is absent from this view tree; since every lookup has
            // this check, the sequence stops at the first absent view and later ids are never
            // searched.
            if (bmiContent == null) {
                break missingId;
            }

            id = R.id.btnMeasure;
            RoundTextView btnMeasure = ViewBindings.findChildViewById(rootView, id);
            if (btnMeasure == null) {
                break missingId;
            }

            id = R.id.btnQrcode;
            RelativeLayout btnQrcode = ViewBindings.findChildViewById(rootView, id);
            if (btnQrcode == null) {
                break missingId;
            }

            id = R.id.fatContent;
            RoundTextView fatContent = ViewBindings.findChildViewById(rootView, id);
            if (fatContent == null) {
                break missingId;
            }

            id = R.id.flShareTop;
            FrameLayout flShareTop = ViewBindings.findChildViewById(rootView, id);
            if (flShareTop == null) {
                break missingId;
            }

            id = R.id.icBack;
            ImageView icBack = ViewBindings.findChildViewById(rootView, id);
            if (icBack == null) {
                break missingId;
            }

            id = R.id.icBmi;
            ImageView icBmi = ViewBindings.findChildViewById(rootView, id);
            if (icBmi == null) {
                break missingId;
            }

            id = R.id.icDat;
            ImageView icDat = ViewBindings.findChildViewById(rootView, id);
            if (icDat == null) {
                break missingId;
            }

            id = R.id.icFatRate;
            ImageView icFatRate = ViewBindings.findChildViewById(rootView, id);
            if (icFatRate == null) {
                break missingId;
            }

            id = R.id.icMuscleRate;
            ImageView icMuscleRate = ViewBindings.findChildViewById(rootView, id);
            if (icMuscleRate == null) {
                break missingId;
            }

            id = R.id.icWeightUp;
            ImageView icWeightUp = ViewBindings.findChildViewById(rootView, id);
            if (icWeightUp == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivFatUnit;
            ImageView ivFatUnit = ViewBindings.findChildViewById(rootView, id);
            if (ivFatUnit == null) {
                break missingId;
            }

            id = R.id.ivFloatAd;
            AppImageView ivFloatAd = ViewBindings.findChildViewById(rootView, id);
            if (ivFloatAd == null) {
                break missingId;
            }

            id = R.id.ivLogoTop;
            ImageView ivLogoTop = ViewBindings.findChildViewById(rootView, id);
            if (ivLogoTop == null) {
                break missingId;
            }

            id = R.id.ivMuscleUnit;
            ImageView ivMuscleUnit = ViewBindings.findChildViewById(rootView, id);
            if (ivMuscleUnit == null) {
                break missingId;
            }

            id = R.id.ivShare;
            ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.labelBmi;
            TextView labelBmi = ViewBindings.findChildViewById(rootView, id);
            if (labelBmi == null) {
                break missingId;
            }

            id = R.id.labelFatRate;
            TextView labelFatRate = ViewBindings.findChildViewById(rootView, id);
            if (labelFatRate == null) {
                break missingId;
            }

            id = R.id.labelMuscleRate;
            TextView labelMuscleRate = ViewBindings.findChildViewById(rootView, id);
            if (labelMuscleRate == null) {
                break missingId;
            }

            id = R.id.layoutActionBar;
            FrameLayout layoutActionBar = ViewBindings.findChildViewById(rootView, id);
            if (layoutActionBar == null) {
                break missingId;
            }

            // line1 and line2 are typed as plain View, so any widget class in the layout satisfies
            // these two lookups.
            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.muscleContent;
            RoundTextView muscleContent = ViewBindings.findChildViewById(rootView, id);
            if (muscleContent == null) {
                break missingId;
            }

            id = R.id.rl1Ll1;
            LinearLayout rl1Ll1 = ViewBindings.findChildViewById(rootView, id);
            if (rl1Ll1 == null) {
                break missingId;
            }

            id = R.id.rlBfr;
            RelativeLayout rlBfr = ViewBindings.findChildViewById(rootView, id);
            if (rlBfr == null) {
                break missingId;
            }

            id = R.id.rlBmi;
            RelativeLayout rlBmi = ViewBindings.findChildViewById(rootView, id);
            if (rlBmi == null) {
                break missingId;
            }

            id = R.id.rlMuscal;
            RelativeLayout rlMuscal = ViewBindings.findChildViewById(rootView, id);
            if (rlMuscal == null) {
                break missingId;
            }

            id = R.id.rlSharedBottom;
            RelativeLayout rlSharedBottom = ViewBindings.findChildViewById(rootView, id);
            if (rlSharedBottom == null) {
                break missingId;
            }

            id = R.id.rvBuyTips;
            RoundRelativeLayout rvBuyTips = ViewBindings.findChildViewById(rootView, id);
            if (rvBuyTips == null) {
                break missingId;
            }

            // The list, refresh layout and scroll view are only located here; no adapter, listener
            // or layout manager is set, so the caller has to configure them after binding.
            id = R.id.rvUserbody;
            RecyclerView rvUserbody = ViewBindings.findChildViewById(rootView, id);
            if (rvUserbody == null) {
                break missingId;
            }

            id = R.id.smartRefreshLayout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.svContent;
            LorlavexScrollView svContent = ViewBindings.findChildViewById(rootView, id);
            if (svContent == null) {
                break missingId;
            }

            id = R.id.tvBmi;
            LorlavexNumTextView tvBmi = ViewBindings.findChildViewById(rootView, id);
            if (tvBmi == null) {
                break missingId;
            }

            id = R.id.tvDat;
            TextView tvDat = ViewBindings.findChildViewById(rootView, id);
            if (tvDat == null) {
                break missingId;
            }

            id = R.id.tvDatDetail;
            TextView tvDatDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDatDetail == null) {
                break missingId;
            }

            id = R.id.tvDiffWeight;
            LorlavexNumTextView tvDiffWeight = ViewBindings.findChildViewById(rootView, id);
            if (tvDiffWeight == null) {
                break missingId;
            }

            id = R.id.tvFatRate;
            LorlavexNumTextView tvFatRate = ViewBindings.findChildViewById(rootView, id);
            if (tvFatRate == null) {
                break missingId;
            }

            id = R.id.tvMuscleRate;
            LorlavexNumTextView tvMuscleRate = ViewBindings.findChildViewById(rootView, id);
            if (tvMuscleRate == null) {
                break missingId;
            }

            id = R.id.tvTips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The id name tv_update_bmi differs from the field name tvUpdateBmi, unlike the
            // neighbouring tvUpdateFatRate and tvUpdateMuscleRate lookups; renaming the id in the
            // layout means changing this reference, not the field.
            id = R.id.tv_update_bmi;
            LorlavexNumTextView tvUpdateBmi = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateBmi == null) {
                break missingId;
            }

            id = R.id.tvUpdateFatRate;
            LorlavexNumTextView tvUpdateFatRate = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateFatRate == null) {
                break missingId;
            }

            id = R.id.tvUpdateMuscleRate;
            LorlavexNumTextView tvUpdateMuscleRate = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateMuscleRate == null) {
                break missingId;
            }

            id = R.id.tvUsername;
            TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
            if (tvUsername == null) {
                break missingId;
            }

            id = R.id.tvWeight;
            LorlavexNumTextView tvWeight = ViewBindings.findChildViewById(rootView, id);
            if (tvWeight == null) {
                break missingId;
            }

            // Last required lookup; adding a required view means adding a field, a constructor
            // parameter and a lookup with its own id assignment and null check before the return
            // below.
            id = R.id.userDashBoardView;
            UserbodyDashBoardView userDashBoardView = ViewBindings.findChildViewById(rootView, id);
            if (userDashBoardView == null) {
                break missingId;
            }

            // Reached only when all 47 lookups returned non-null; the cast of rootView to
            // RelativeLayout happens only at this point, after every child has been found.
            return new ActivityUserBodyMessageBinding((RelativeLayout) rootView, bmiContent, btnMeasure,
                    btnQrcode, fatContent, flShareTop, icBack, icBmi, icDat, icFatRate, icMuscleRate, icWeightUp,
                    ivAvatar, ivFatUnit, ivFloatAd, ivLogoTop, ivMuscleUnit, ivShare, labelBmi, labelFatRate,
                    labelMuscleRate, layoutActionBar, line1, line2, muscleContent, rl1Ll1, rlBfr, rlBmi, rlMuscal,
                    rlSharedBottom, rvBuyTips, rvUserbody, smartRefreshLayout, svContent, tvBmi, tvDat, tvDatDetail,
                    tvDiffWeight, tvFatRate, tvMuscleRate, tvTips, tvTitle, tvUpdateBmi, tvUpdateFatRate,
                    tvUpdateMuscleRate, tvUsername, tvWeight, userDashBoardView);
        }
        // Turns the numeric id left by the failing lookup into its resource name of the form
        // package:id/entry, so the btnQrcode case above yields a message ending in id/btnQrcode.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers of bind and of both inflate methods never
        // receive a partial binding; code that catches this cannot assume any view of the layout
        // was bound.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
