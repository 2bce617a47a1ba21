/*
 * Binds the views of the activity_course_abroller_index layout to typed fields, so callers can
 * reach them without looking each one up. A caller either inflates the layout through one of the
 * inflate overloads, both of which end in bind, or passes an already inflated root straight to
 * bind. bind looks up each of the twenty-four child views by ID in a fixed order and stops and
 * throws at the first one that is absent. Otherwise it hands every view to the private
 * constructor. The resulting object holds only final references, so it keeps the views found at
 * bind time and never looks them up again.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenlazo.support.widget.CornerImageView;
import com.fenlazo.support.widget.LorlavexButton;
import com.fenlazo.support.widget.LorlavexNumTextView;

import lorlavex.yesoulmobile.R;

/**
 * Final and implementing ViewBinding, so code written against that interface can take the root
 * from getRoot without knowing this layout.
 */
public final class ActivityCourseAbrollerIndexBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, which narrows the ViewBinding return type to
     * FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Every public view field is final and non-null, because bind refuses to build an instance
     * unless each ID resolves; callers need no null checks on them.
     */
    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ImageView btnBannerClose;

    @NonNull
    public final ImageView btnCircuitTraining;

    /**
     * btnCustomTrain and btnFreeTrain are typed as CardView, and btnShareWechat and
     * btnShareWechatCircle as LinearLayout, so the btn prefix here does not imply a Button type.
     */
    @NonNull
    public final CardView btnCustomTrain;

    @NonNull
    public final CardView btnFreeTrain;

    @NonNull
    public final TextView btnReConnect;

    @NonNull
    public final ImageView btnRight;

    @NonNull
    public final ImageView btnShareClose;

    @NonNull
    public final LinearLayout btnShareWechat;

    @NonNull
    public final LinearLayout btnShareWechatCircle;

    @NonNull
    public final LorlavexButton btnTrainRecord;

    @NonNull
    public final CornerImageView ivBanner;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final RelativeLayout layoutActionBar;

    @NonNull
    public final LinearLayout layoutBanner;

    @NonNull
    public final RelativeLayout layoutShare;

    @NonNull
    public final RecyclerView rvCourse;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final TextView tvConnectState;

    @NonNull
    public final TextView tvTitle;

    /**
     * The four tvToday fields share the custom number text view type, while tvConnectState and
     * tvTitle are plain TextViews.
     */
    @NonNull
    public final LorlavexNumTextView tvTodayCalorie;

    @NonNull
    public final LorlavexNumTextView tvTodayCount;

    @NonNull
    public final LorlavexNumTextView tvTodayDuration;

    @NonNull
    public final LorlavexNumTextView tvTodayPushCount;

    /**
     * Private, so instances come only from bind, directly or through inflate. Many arguments share
     * a type, so a swapped pair in the call from bind would still compile; the order there must
     * match this list exactly.
     */
    private ActivityCourseAbrollerIndexBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBack,
            @NonNull ImageView btnBannerClose, @NonNull ImageView btnCircuitTraining,
            @NonNull CardView btnCustomTrain, @NonNull CardView btnFreeTrain, @NonNull TextView btnReConnect,
            @NonNull ImageView btnRight, @NonNull ImageView btnShareClose, @NonNull LinearLayout btnShareWechat,
            @NonNull LinearLayout btnShareWechatCircle, @NonNull LorlavexButton btnTrainRecord,
            @NonNull CornerImageView ivBanner, @NonNull ImageView ivShare, @NonNull RelativeLayout layoutActionBar,
            @NonNull LinearLayout layoutBanner, @NonNull RelativeLayout layoutShare, @NonNull RecyclerView rvCourse,
            @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvConnectState,
            @NonNull TextView tvTitle, @NonNull LorlavexNumTextView tvTodayCalorie,
            @NonNull LorlavexNumTextView tvTodayCount, @NonNull LorlavexNumTextView tvTodayDuration,
            @NonNull LorlavexNumTextView tvTodayPushCount) {
        // Plain assignments with no checks; being non-null rests entirely on bind having rejected
        // any missing view first.
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnBannerClose = btnBannerClose;
        this.btnCircuitTraining = btnCircuitTraining;
        this.btnCustomTrain = btnCustomTrain;
        this.btnFreeTrain = btnFreeTrain;
        this.btnReConnect = btnReConnect;
        this.btnRight = btnRight;
        this.btnShareClose = btnShareClose;
        this.btnShareWechat = btnShareWechat;
        this.btnShareWechatCircle = btnShareWechatCircle;
        this.btnTrainRecord = btnTrainRecord;
        this.ivBanner = ivBanner;
        this.ivShare = ivShare;
        this.layoutActionBar = layoutActionBar;
        this.layoutBanner = layoutBanner;
        this.layoutShare = layoutShare;
        this.rvCourse = rvCourse;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tvConnectState = tvConnectState;
        this.tvTitle = tvTitle;
        this.tvTodayCalorie = tvTodayCalorie;
        this.tvTodayCount = tvTodayCount;
        this.tvTodayDuration = tvTodayDuration;
        this.tvTodayPushCount = tvTodayPushCount;
    }

    /**
     * Returns the same FrameLayout that was passed to bind, not a copy or a fresh lookup.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form for when no container is at hand.
     */
    @NonNull
    public static ActivityCourseAbrollerIndexBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflated root gets no layout parameters from a container, and
        // the caller must add it to one itself.
        return inflate(inflater, null, false);
    }

    /**
     * The two-step path of inflate, optional addView and then bind lets the parent shape the
     * root's layout parameters while this class controls the attachment.
     */
    @NonNull
    public static ActivityCourseAbrollerIndexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. With a non-null parent the inflater still uses it to
        // build layout params for the root, and the optional attachment happens just below.
        View root = inflater.inflate(R.layout.activity_course_abroller_index, parent, false);
        // When attachToParent is true, parent must be non-null, since it is dereferenced here
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so a missing view still throws with the root already
        // added to parent.
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds all twenty-four IDs. rootView itself must also be a
     * FrameLayout, or the cast at the end throws ClassCastException after all lookups have passed.
     */
    @NonNull
    public static ActivityCourseAbrollerIndexBinding bind(@NonNull View rootView) {
        // id always holds the ID currently being looked up, so after a break it names the first
        // missing view for the error message.
        int id;
        // Labeled block: each failed lookup breaks out to the throw below, and the return at the
        // end is reached only when every lookup found a view.
        missingId: {
            id = R.id.btnBack;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // returns a view matched by ID. A match of a different class fails at this assignment
            // with ClassCastException rather than taking the break.
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnBannerClose;
            ImageView btnBannerClose = ViewBindings.findChildViewById(rootView, id);
            if (btnBannerClose == null) {
                break missingId;
            }

            id = R.id.btnCircuitTraining;
            ImageView btnCircuitTraining = ViewBindings.findChildViewById(rootView, id);
            if (btnCircuitTraining == null) {
                break missingId;
            }

            id = R.id.btnCustomTrain;
            CardView btnCustomTrain = ViewBindings.findChildViewById(rootView, id);
            if (btnCustomTrain == null) {
                break missingId;
            }

            id = R.id.btnFreeTrain;
            CardView btnFreeTrain = ViewBindings.findChildViewById(rootView, id);
            if (btnFreeTrain == null) {
                break missingId;
            }

            id = R.id.btnReConnect;
            TextView btnReConnect = ViewBindings.findChildViewById(rootView, id);
            if (btnReConnect == null) {
                break missingId;
            }

            id = R.id.btnRight;
            ImageView btnRight = ViewBindings.findChildViewById(rootView, id);
            if (btnRight == null) {
                break missingId;
            }

            id = R.id.btnShareClose;
            ImageView btnShareClose = ViewBindings.findChildViewById(rootView, id);
            if (btnShareClose == null) {
                break missingId;
            }

            id = R.id.btnShareWechat;
            LinearLayout btnShareWechat = ViewBindings.findChildViewById(rootView, id);
            if (btnShareWechat == null) {
                break missingId;
            }

            id = R.id.btnShareWechatCircle;
            LinearLayout btnShareWechatCircle = ViewBindings.findChildViewById(rootView, id);
            if (btnShareWechatCircle == null) {
                break missingId;
            }

            id = R.id.btnTrainRecord;
            LorlavexButton btnTrainRecord = ViewBindings.findChildViewById(rootView, id);
            if (btnTrainRecord == null) {
                break missingId;
            }

            id = R.id.ivBanner;
            CornerImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
            if (ivBanner == null) {
                break missingId;
            }

            id = R.id.ivShare;
            ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.layoutActionBar;
            RelativeLayout layoutActionBar = ViewBindings.findChildViewById(rootView, id);
            if (layoutActionBar == null) {
                break missingId;
            }

            id = R.id.layoutBanner;
            LinearLayout layoutBanner = ViewBindings.findChildViewById(rootView, id);
            if (layoutBanner == null) {
                break missingId;
            }

            id = R.id.layoutShare;
            RelativeLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
            if (layoutShare == null) {
                break missingId;
            }

            id = R.id.rvCourse;
            RecyclerView rvCourse = ViewBindings.findChildViewById(rootView, id);
            if (rvCourse == null) {
                break missingId;
            }

            // SmartRefreshLayout comes from that library and is found by ID like the rest, at any
            // depth under the root.
            id = R.id.smartRefreshLayout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tvConnectState;
            TextView tvConnectState = ViewBindings.findChildViewById(rootView, id);
            if (tvConnectState == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvTodayCalorie;
            LorlavexNumTextView tvTodayCalorie = ViewBindings.findChildViewById(rootView, id);
            if (tvTodayCalorie == null) {
                break missingId;
            }

            id = R.id.tvTodayCount;
            LorlavexNumTextView tvTodayCount = ViewBindings.findChildViewById(rootView, id);
            if (tvTodayCount == null) {
                break missingId;
            }

            id = R.id.tvTodayDuration;
            LorlavexNumTextView tvTodayDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvTodayDuration == null) {
                break missingId;
            }

            // Last lookup. Because the checks run top to bottom, this order decides which ID is
            // reported when several are missing at once.
            id = R.id.tvTodayPushCount;
            LorlavexNumTextView tvTodayPushCount = ViewBindings.findChildViewById(rootView, id);
            if (tvTodayPushCount == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the FrameLayout cast is the one place left
            // where a wrong root type can fail.
            return new ActivityCourseAbrollerIndexBinding((FrameLayout) rootView, btnBack, btnBannerClose,
                    btnCircuitTraining, btnCustomTrain, btnFreeTrain, btnReConnect, btnRight, btnShareClose,
                    btnShareWechat, btnShareWechatCircle, btnTrainRecord, ivBanner, ivShare, layoutActionBar,
                    layoutBanner, layoutShare, rvCourse, smartRefreshLayout, tvConnectState, tvTitle,
                    tvTodayCalorie, tvTodayCount, tvTodayDuration, tvTodayPushCount);
        }
        // getResourceName turns the numeric ID into its full resource name, of the form
        // package:id/tvTitle, so the message names the view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing ID in lookup order is reported, even when later ones are absent
        // too. Callers that catch this failure receive a NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
