/*
 * Looks up each view that the layout activity_user_train_record_detail_old must contain and keeps
 * them as final typed fields, so callers reach views through this object instead of calling
 * findViewById themselves. The inflate methods inflate the layout, optionally add it to a parent,
 * and hand the resulting root to bind. bind searches the root for each id in turn, stops at the
 * first one not found, and throws with that id's resource name. Only when every lookup succeeds
 * does it call the private constructor, which stores each view. After that the object holds no
 * other state, and nothing in it changes.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.hedgehog.ratingbar.RatingBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenlazo.support.widget.AppImageView;
import com.fenlazo.support.widget.CircleImageView;
import com.fenlazo.support.widget.LorlavexButton;
import com.fenlazo.support.widget.LorlavexNumTextView;

import lorlavex.yesoulmobile.R;

/**
 * View binding for the layout {@code activity_user_train_record_detail_old}.
 */
public final class ActivityUserTrainRecordDetailOldBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to RelativeLayout there. It is private and reachable only
     * through getRoot, which also fixes the root's type for callers.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Every public field below is final and set exactly once by the constructor, from a view bind
     * has already found, so none can be null on a built binding. Views added to or replaced in the
     * tree later are not picked up; the fields keep pointing at the views present when bind ran.
     */
    @NonNull
    public final LinearLayout btnAddThumbsUp;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final LorlavexButton btnCourseEvaluate;

    @NonNull
    public final LorlavexButton btnEncourageCoach;

    /**
     * Typed as a RelativeLayout rather than a button, so click handling has to be attached to this
     * container view itself.
     */
    @NonNull
    public final RelativeLayout btnShare;

    /**
     * LineChart and PieChart come from the MPAndroidChart library. They draw nothing useful until
     * the caller gives them data, and the binding only holds the references.
     */
    @NonNull
    public final LineChart chartHeart;

    @NonNull
    public final PieChart chartHeartDuration;

    @NonNull
    public final LineChart chartPower;

    @NonNull
    public final PieChart chartPowerDuration;

    @NonNull
    public final LineChart chartRpm;

    /**
     * CircleImageView and AppImageView are the app's own support widgets. The lookup in bind only
     * checks that a view exists with the matching id, and the generic return type then casts it to
     * this class.
     */
    @NonNull
    public final CircleImageView ivCoach;

    @NonNull
    public final AppImageView ivCourseCover;

    @NonNull
    public final ImageView ivCourseEvaluate;

    @NonNull
    public final ImageView ivEvaluate;

    @NonNull
    public final CircleImageView ivUserAvatar;

    @NonNull
    public final FrameLayout layoutActionBar;

    @NonNull
    public final LinearLayout layoutCoach;

    @NonNull
    public final ConstraintLayout layoutCourseEvaluate;

    @NonNull
    public final LinearLayout layoutEvaluate;

    @NonNull
    public final LinearLayout layoutEvaluateCoach;

    @NonNull
    public final LinearLayout layoutEvaluateIv;

    @NonNull
    public final LinearLayout layoutEvaluateVideo;

    @NonNull
    public final LinearLayout layoutHeartRate;

    /**
     * Despite the layout prefix, this field is typed as a LorlavexButton. Code that treats it as a
     * container will not compile against this field.
     */
    @NonNull
    public final LorlavexButton layoutHeartRateEmpty;

    @NonNull
    public final LinearLayout layoutNotEvaluate;

    @NonNull
    public final LinearLayout layoutRank;

    /**
     * This RatingBar is com.hedgehog.ratingbar.RatingBar, not android.widget.RatingBar. Its
     * methods and listeners are that library's own, so platform RatingBar calls do not apply to
     * it.
     */
    @NonNull
    public final RatingBar rbCourseCoach;

    @NonNull
    public final RatingBar rbCourseVideo;

    /**
     * A RecyclerView shows no items until a LayoutManager and an adapter are set on it. The
     * binding sets neither.
     */
    @NonNull
    public final RecyclerView rvPhoto;

    /**
     * The refresh container from the SmartRefresh library. Its pull and load behaviour is
     * configured by whoever uses the binding, not here.
     */
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final NestedScrollView svContent;

    @NonNull
    public final TextView tvCoachEvaluate;

    @NonNull
    public final TextView tvCoachName;

    /**
     * RoundTextView, from com.flyco.roundview, is a separate class from the plain TextView fields
     * around it. Its own styling methods are only reachable through fields of this declared type.
     */
    @NonNull
    public final RoundTextView tvCourseCoachEvaluate;

    @NonNull
    public final TextView tvCourseDuration;

    @NonNull
    public final TextView tvCourseEvaluate;

    @NonNull
    public final RoundTextView tvCourseFeelEvaluate;

    @NonNull
    public final TextView tvCourseName;

    @NonNull
    public final TextView tvEvaluate;

    @NonNull
    public final TextView tvEvaluateTitle;

    @NonNull
    public final TextView tvHeartDurationBlue;

    @NonNull
    public final TextView tvHeartDurationGray;

    @NonNull
    public final TextView tvHeartDurationGreen;

    @NonNull
    public final TextView tvHeartDurationRed;

    @NonNull
    public final TextView tvHeartDurationYellow;

    /**
     * The suffixes on these power duration fields are part of the layout ids looked up in bind.
     * All seven are plain TextView, so the compiler cannot tell them apart if they are swapped.
     */
    @NonNull
    public final TextView tvPowerDurationBlueFf;

    @NonNull
    public final TextView tvPowerDurationGrayBd;

    @NonNull
    public final TextView tvPowerDurationGreen49;

    @NonNull
    public final TextView tvPowerDurationPurple;

    @NonNull
    public final TextView tvPowerDurationRedBb;

    @NonNull
    public final TextView tvPowerDurationRedFf;

    @NonNull
    public final TextView tvPowerDurationYellow;

    @NonNull
    public final TextView tvSelfRank;

    @NonNull
    public final TextView tvSurpass;

    @NonNull
    public final TextView tvTitle;

    /**
     * This run of LorlavexNumTextView fields shares one type. As the note in bind warns, any two
     * of them can trade places in the constructor call without a compile error.
     */
    @NonNull
    public final LorlavexNumTextView tvTrainCalorie;

    @NonNull
    public final LorlavexNumTextView tvTrainDistance;

    @NonNull
    public final LorlavexNumTextView tvTrainDuration;

    @NonNull
    public final LorlavexNumTextView tvTrainHeartAvg;

    @NonNull
    public final LorlavexNumTextView tvTrainHeartChartAvg;

    @NonNull
    public final LorlavexNumTextView tvTrainHeartChartMax;

    @NonNull
    public final LorlavexNumTextView tvTrainPowerAvg;

    @NonNull
    public final LorlavexNumTextView tvTrainPowerChartAvg;

    @NonNull
    public final LorlavexNumTextView tvTrainPowerChartMax;

    @NonNull
    public final LorlavexNumTextView tvTrainRpmAvg;

    @NonNull
    public final LorlavexNumTextView tvTrainRpmChartAvg;

    @NonNull
    public final LorlavexNumTextView tvTrainRpmChartMax;

    @NonNull
    public final TextView tvTrainTime;

    @NonNull
    public final TextView tvUserNickName;

    @NonNull
    public final TextView tvVideoEvaluate;

    private ActivityUserTrainRecordDetailOldBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout btnAddThumbsUp,
            @NonNull ImageView btnBack,
            @NonNull LorlavexButton btnCourseEvaluate,
            @NonNull LorlavexButton btnEncourageCoach,
            @NonNull RelativeLayout btnShare,
            @NonNull LineChart chartHeart,
            @NonNull PieChart chartHeartDuration,
            @NonNull LineChart chartPower,
            @NonNull PieChart chartPowerDuration,
            @NonNull LineChart chartRpm,
            @NonNull CircleImageView ivCoach,
            @NonNull AppImageView ivCourseCover,
            @NonNull ImageView ivCourseEvaluate,
            @NonNull ImageView ivEvaluate,
            @NonNull CircleImageView ivUserAvatar,
            @NonNull FrameLayout layoutActionBar,
            @NonNull LinearLayout layoutCoach,
            @NonNull ConstraintLayout layoutCourseEvaluate,
            @NonNull LinearLayout layoutEvaluate,
            @NonNull LinearLayout layoutEvaluateCoach,
            @NonNull LinearLayout layoutEvaluateIv,
            @NonNull LinearLayout layoutEvaluateVideo,
            @NonNull LinearLayout layoutHeartRate,
            @NonNull LorlavexButton layoutHeartRateEmpty,
            @NonNull LinearLayout layoutNotEvaluate,
            @NonNull LinearLayout layoutRank,
            @NonNull RatingBar rbCourseCoach,
            @NonNull RatingBar rbCourseVideo,
            @NonNull RecyclerView rvPhoto,
            @NonNull SmartRefreshLayout smartRefreshLayout,
            @NonNull NestedScrollView svContent,
            @NonNull TextView tvCoachEvaluate,
            @NonNull TextView tvCoachName,
            @NonNull RoundTextView tvCourseCoachEvaluate,
            @NonNull TextView tvCourseDuration,
            @NonNull TextView tvCourseEvaluate,
            @NonNull RoundTextView tvCourseFeelEvaluate,
            @NonNull TextView tvCourseName,
            @NonNull TextView tvEvaluate,
            @NonNull TextView tvEvaluateTitle,
            @NonNull TextView tvHeartDurationBlue,
            @NonNull TextView tvHeartDurationGray,
            @NonNull TextView tvHeartDurationGreen,
            @NonNull TextView tvHeartDurationRed,
            @NonNull TextView tvHeartDurationYellow,
            @NonNull TextView tvPowerDurationBlueFf,
            @NonNull TextView tvPowerDurationGrayBd,
            @NonNull TextView tvPowerDurationGreen49,
            @NonNull TextView tvPowerDurationPurple,
            @NonNull TextView tvPowerDurationRedBb,
            @NonNull TextView tvPowerDurationRedFf,
            @NonNull TextView tvPowerDurationYellow,
            @NonNull TextView tvSelfRank,
            @NonNull TextView tvSurpass,
            @NonNull TextView tvTitle,
            @NonNull LorlavexNumTextView tvTrainCalorie,
            @NonNull LorlavexNumTextView tvTrainDistance,
            @NonNull LorlavexNumTextView tvTrainDuration,
            @NonNull LorlavexNumTextView tvTrainHeartAvg,
            @NonNull LorlavexNumTextView tvTrainHeartChartAvg,
            @NonNull LorlavexNumTextView tvTrainHeartChartMax,
            @NonNull LorlavexNumTextView tvTrainPowerAvg,
            @NonNull LorlavexNumTextView tvTrainPowerChartAvg,
            @NonNull LorlavexNumTextView tvTrainPowerChartMax,
            @NonNull LorlavexNumTextView tvTrainRpmAvg,
            @NonNull LorlavexNumTextView tvTrainRpmChartAvg,
            @NonNull LorlavexNumTextView tvTrainRpmChartMax,
            @NonNull TextView tvTrainTime,
            @NonNull TextView tvUserNickName,
            @NonNull TextView tvVideoEvaluate) {
        // The narrowed root is stored first, but the assignment order has no effect. Each field is
        // independent and each parameter goes to the field with the same name.
        this.rootView = rootView;
        this.btnAddThumbsUp = btnAddThumbsUp;
        this.btnBack = btnBack;
        this.btnCourseEvaluate = btnCourseEvaluate;
        this.btnEncourageCoach = btnEncourageCoach;
        this.btnShare = btnShare;
        this.chartHeart = chartHeart;
        this.chartHeartDuration = chartHeartDuration;
        this.chartPower = chartPower;
        this.chartPowerDuration = chartPowerDuration;
        this.chartRpm = chartRpm;
        this.ivCoach = ivCoach;
        this.ivCourseCover = ivCourseCover;
        this.ivCourseEvaluate = ivCourseEvaluate;
        this.ivEvaluate = ivEvaluate;
        this.ivUserAvatar = ivUserAvatar;
        this.layoutActionBar = layoutActionBar;
        this.layoutCoach = layoutCoach;
        this.layoutCourseEvaluate = layoutCourseEvaluate;
        this.layoutEvaluate = layoutEvaluate;
        this.layoutEvaluateCoach = layoutEvaluateCoach;
        this.layoutEvaluateIv = layoutEvaluateIv;
        this.layoutEvaluateVideo = layoutEvaluateVideo;
        this.layoutHeartRate = layoutHeartRate;
        this.layoutHeartRateEmpty = layoutHeartRateEmpty;
        this.layoutNotEvaluate = layoutNotEvaluate;
        this.layoutRank = layoutRank;
        this.rbCourseCoach = rbCourseCoach;
        this.rbCourseVideo = rbCourseVideo;
        this.rvPhoto = rvPhoto;
        this.smartRefreshLayout = smartRefreshLayout;
        this.svContent = svContent;
        this.tvCoachEvaluate = tvCoachEvaluate;
        this.tvCoachName = tvCoachName;
        this.tvCourseCoachEvaluate = tvCourseCoachEvaluate;
        this.tvCourseDuration = tvCourseDuration;
        this.tvCourseEvaluate = tvCourseEvaluate;
        this.tvCourseFeelEvaluate = tvCourseFeelEvaluate;
        this.tvCourseName = tvCourseName;
        this.tvEvaluate = tvEvaluate;
        this.tvEvaluateTitle = tvEvaluateTitle;
        this.tvHeartDurationBlue = tvHeartDurationBlue;
        this.tvHeartDurationGray = tvHeartDurationGray;
        this.tvHeartDurationGreen = tvHeartDurationGreen;
        this.tvHeartDurationRed = tvHeartDurationRed;
        this.tvHeartDurationYellow = tvHeartDurationYellow;
        this.tvPowerDurationBlueFf = tvPowerDurationBlueFf;
        this.tvPowerDurationGrayBd = tvPowerDurationGrayBd;
        this.tvPowerDurationGreen49 = tvPowerDurationGreen49;
        this.tvPowerDurationPurple = tvPowerDurationPurple;
        this.tvPowerDurationRedBb = tvPowerDurationRedBb;
        this.tvPowerDurationRedFf = tvPowerDurationRedFf;
        this.tvPowerDurationYellow = tvPowerDurationYellow;
        this.tvSelfRank = tvSelfRank;
        this.tvSurpass = tvSurpass;
        this.tvTitle = tvTitle;
        this.tvTrainCalorie = tvTrainCalorie;
        this.tvTrainDistance = tvTrainDistance;
        this.tvTrainDuration = tvTrainDuration;
        this.tvTrainHeartAvg = tvTrainHeartAvg;
        this.tvTrainHeartChartAvg = tvTrainHeartChartAvg;
        this.tvTrainHeartChartMax = tvTrainHeartChartMax;
        this.tvTrainPowerAvg = tvTrainPowerAvg;
        this.tvTrainPowerChartAvg = tvTrainPowerChartAvg;
        this.tvTrainPowerChartMax = tvTrainPowerChartMax;
        this.tvTrainRpmAvg = tvTrainRpmAvg;
        this.tvTrainRpmChartAvg = tvTrainRpmChartAvg;
        this.tvTrainRpmChartMax = tvTrainRpmChartMax;
        this.tvTrainTime = tvTrainTime;
        this.tvUserNickName = tvUserNickName;
        this.tvVideoEvaluate = tvVideoEvaluate;
    }

    /**
     * Declares a RelativeLayout return, narrowing the View that ViewBinding promises. Callers get
     * the root's real type without a cast, for example when passing it to setContentView or adding
     * it to another group.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflate(inflater, null, false). With no parent, LayoutInflater has nothing to
     * build LayoutParams from, so the root's own layout_ attributes are not applied until some
     * caller adds the root to a parent.
     */
    @NonNull
    public static ActivityUserTrainRecordDetailOldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing a parent with attachToParent false lets the root's layout_ attributes become
     * LayoutParams of that parent's type while leaving the root unattached, which fragments and
     * list items usually need.
     */
    @NonNull
    public static ActivityUserTrainRecordDetailOldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed to the inflater even when attachToParent is true. The inflater then only
        // uses parent to build LayoutParams and returns the layout's own root rather than the
        // parent, so bind always receives the RelativeLayout.
        View root = inflater.inflate(R.layout.activity_user_train_record_detail_old, parent, false);
        // parent is @Nullable, but this branch calls it directly. attachToParent true with a null
        // parent throws NullPointerException here, before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is inflated fresh on every call, so each inflate returns a new binding over a
        // new view tree. No binding is cached or shared.
        return bind(root);
    }

    /**
     * Works on a tree already inflated elsewhere, such as a view an Activity or Fragment has set
     * up. It searches each required id in field order, with ViewBindings.findChildViewById, which
     * returns null when no view with that id is found. The first null stops the search and leads
     * to the throw below. A successful call never returns null. If two views in the tree share an
     * id, only the one the search reaches first is bound.
     */
    @NonNull
    public static ActivityUserTrainRecordDetailOldBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A labeled block used as a single exit. Any break leaves it with id still set to the
        // lookup that failed, and the code after the block turns that into the error.
        missingId: {
            // Lookups run in the same order as the fields. When several views are missing, only
            // the first in this order is reported. For example, if both btnBack and tvTitle are
            // absent, the message names btnBack.
            id = R.id.btnAddThumbsUp;
            // findChildViewById is generic, so the assignment casts to the declared type. A view
            // that exists with this id but has a different class fails with ClassCastException
            // here, not with the missing-view error.
            LinearLayout btnAddThumbsUp = ViewBindings.findChildViewById(rootView, id);
            if (btnAddThumbsUp == null) {
                break missingId;
            }
            id = R.id.btnBack;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.btnCourseEvaluate;
            LorlavexButton btnCourseEvaluate = ViewBindings.findChildViewById(rootView, id);
            if (btnCourseEvaluate == null) {
                break missingId;
            }
            id = R.id.btnEncourageCoach;
            LorlavexButton btnEncourageCoach = ViewBindings.findChildViewById(rootView, id);
            if (btnEncourageCoach == null) {
                break missingId;
            }
            id = R.id.btnShare;
            RelativeLayout btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }
            // Chart lookups get no special handling. A layout that swaps a LineChart for a
            // PieChart under the same id fails here with ClassCastException, not as missing.
            id = R.id.chartHeart;
            LineChart chartHeart = ViewBindings.findChildViewById(rootView, id);
            if (chartHeart == null) {
                break missingId;
            }
            id = R.id.chartHeartDuration;
            PieChart chartHeartDuration = ViewBindings.findChildViewById(rootView, id);
            if (chartHeartDuration == null) {
                break missingId;
            }
            id = R.id.chartPower;
            LineChart chartPower = ViewBindings.findChildViewById(rootView, id);
            if (chartPower == null) {
                break missingId;
            }
            id = R.id.chartPowerDuration;
            PieChart chartPowerDuration = ViewBindings.findChildViewById(rootView, id);
            if (chartPowerDuration == null) {
                break missingId;
            }
            id = R.id.chartRpm;
            LineChart chartRpm = ViewBindings.findChildViewById(rootView, id);
            if (chartRpm == null) {
                break missingId;
            }
            id = R.id.ivCoach;
            CircleImageView ivCoach = ViewBindings.findChildViewById(rootView, id);
            if (ivCoach == null) {
                break missingId;
            }
            id = R.id.ivCourseCover;
            AppImageView ivCourseCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCourseCover == null) {
                break missingId;
            }
            id = R.id.ivCourseEvaluate;
            ImageView ivCourseEvaluate = ViewBindings.findChildViewById(rootView, id);
            if (ivCourseEvaluate == null) {
                break missingId;
            }
            id = R.id.ivEvaluate;
            ImageView ivEvaluate = ViewBindings.findChildViewById(rootView, id);
            if (ivEvaluate == null) {
                break missingId;
            }
            id = R.id.ivUserAvatar;
            CircleImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivUserAvatar == null) {
                break missingId;
            }
            // The container lookups are as strict as the leaf views. Removing a layout block in a
            // variant layout makes bind throw for that id even if nothing ever reads the field.
            id = R.id.layoutActionBar;
            FrameLayout layoutActionBar = ViewBindings.findChildViewById(rootView, id);
            if (layoutActionBar == null) {
                break missingId;
            }
            id = R.id.layoutCoach;
            LinearLayout layoutCoach = ViewBindings.findChildViewById(rootView, id);
            if (layoutCoach == null) {
                break missingId;
            }
            id = R.id.layoutCourseEvaluate;
            ConstraintLayout layoutCourseEvaluate = ViewBindings.findChildViewById(rootView, id);
            if (layoutCourseEvaluate == null) {
                break missingId;
            }
            id = R.id.layoutEvaluate;
            LinearLayout layoutEvaluate = ViewBindings.findChildViewById(rootView, id);
            if (layoutEvaluate == null) {
                break missingId;
            }
            id = R.id.layoutEvaluateCoach;
            LinearLayout layoutEvaluateCoach = ViewBindings.findChildViewById(rootView, id);
            if (layoutEvaluateCoach == null) {
                break missingId;
            }
            id = R.id.layoutEvaluateIv;
            LinearLayout layoutEvaluateIv = ViewBindings.findChildViewById(rootView, id);
            if (layoutEvaluateIv == null) {
                break missingId;
            }
            id = R.id.layoutEvaluateVideo;
            LinearLayout layoutEvaluateVideo = ViewBindings.findChildViewById(rootView, id);
            if (layoutEvaluateVideo == null) {
                break missingId;
            }
            id = R.id.layoutHeartRate;
            LinearLayout layoutHeartRate = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeartRate == null) {
                break missingId;
            }
            // This id is expected to resolve to a LorlavexButton, matching the field type. A
            // different widget under this id breaks the cast on this line.
            id = R.id.layoutHeartRateEmpty;
            LorlavexButton layoutHeartRateEmpty = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeartRateEmpty == null) {
                break missingId;
            }
            id = R.id.layoutNotEvaluate;
            LinearLayout layoutNotEvaluate = ViewBindings.findChildViewById(rootView, id);
            if (layoutNotEvaluate == null) {
                break missingId;
            }
            id = R.id.layoutRank;
            LinearLayout layoutRank = ViewBindings.findChildViewById(rootView, id);
            if (layoutRank == null) {
                break missingId;
            }
            // The cast target is the hedgehog RatingBar imported above. A platform RatingBar
            // placed under this id would fail the cast even though the names match.
            id = R.id.rbCourseCoach;
            RatingBar rbCourseCoach = ViewBindings.findChildViewById(rootView, id);
            if (rbCourseCoach == null) {
                break missingId;
            }
            id = R.id.rbCourseVideo;
            RatingBar rbCourseVideo = ViewBindings.findChildViewById(rootView, id);
            if (rbCourseVideo == null) {
                break missingId;
            }
            id = R.id.rvPhoto;
            RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
            if (rvPhoto == null) {
                break missingId;
            }
            // A failure at this point leaves the earlier lookups' results in locals that are
            // simply dropped. Nothing partial is stored and no binding object is created.
            id = R.id.smartRefreshLayout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }
            id = R.id.svContent;
            NestedScrollView svContent = ViewBindings.findChildViewById(rootView, id);
            if (svContent == null) {
                break missingId;
            }
            id = R.id.tvCoachEvaluate;
            TextView tvCoachEvaluate = ViewBindings.findChildViewById(rootView, id);
            if (tvCoachEvaluate == null) {
                break missingId;
            }
            id = R.id.tvCoachName;
            TextView tvCoachName = ViewBindings.findChildViewById(rootView, id);
            if (tvCoachName == null) {
                break missingId;
            }
            id = R.id.tvCourseCoachEvaluate;
            RoundTextView tvCourseCoachEvaluate = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseCoachEvaluate == null) {
                break missingId;
            }
            id = R.id.tvCourseDuration;
            TextView tvCourseDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseDuration == null) {
                break missingId;
            }
            id = R.id.tvCourseEvaluate;
            TextView tvCourseEvaluate = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseEvaluate == null) {
                break missingId;
            }
            id = R.id.tvCourseFeelEvaluate;
            RoundTextView tvCourseFeelEvaluate = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseFeelEvaluate == null) {
                break missingId;
            }
            id = R.id.tvCourseName;
            TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseName == null) {
                break missingId;
            }
            id = R.id.tvEvaluate;
            TextView tvEvaluate = ViewBindings.findChildViewById(rootView, id);
            if (tvEvaluate == null) {
                break missingId;
            }
            id = R.id.tvEvaluateTitle;
            TextView tvEvaluateTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEvaluateTitle == null) {
                break missingId;
            }
            id = R.id.tvHeartDurationBlue;
            TextView tvHeartDurationBlue = ViewBindings.findChildViewById(rootView, id);
            if (tvHeartDurationBlue == null) {
                break missingId;
            }
            id = R.id.tvHeartDurationGray;
            TextView tvHeartDurationGray = ViewBindings.findChildViewById(rootView, id);
            if (tvHeartDurationGray == null) {
                break missingId;
            }
            id = R.id.tvHeartDurationGreen;
            TextView tvHeartDurationGreen = ViewBindings.findChildViewById(rootView, id);
            if (tvHeartDurationGreen == null) {
                break missingId;
            }
            id = R.id.tvHeartDurationRed;
            TextView tvHeartDurationRed = ViewBindings.findChildViewById(rootView, id);
            if (tvHeartDurationRed == null) {
                break missingId;
            }
            id = R.id.tvHeartDurationYellow;
            TextView tvHeartDurationYellow = ViewBindings.findChildViewById(rootView, id);
            if (tvHeartDurationYellow == null) {
                break missingId;
            }
            // The power duration ids are looked up one by one with no loop, so adding or removing
            // one means changing the field, the constructor parameter, the assignment, this lookup
            // and the constructor call together.
            id = R.id.tvPowerDurationBlueFf;
            TextView tvPowerDurationBlueFf = ViewBindings.findChildViewById(rootView, id);
            if (tvPowerDurationBlueFf == null) {
                break missingId;
            }
            id = R.id.tvPowerDurationGrayBd;
            TextView tvPowerDurationGrayBd = ViewBindings.findChildViewById(rootView, id);
            if (tvPowerDurationGrayBd == null) {
                break missingId;
            }
            id = R.id.tvPowerDurationGreen49;
            TextView tvPowerDurationGreen49 = ViewBindings.findChildViewById(rootView, id);
            if (tvPowerDurationGreen49 == null) {
                break missingId;
            }
            id = R.id.tvPowerDurationPurple;
            TextView tvPowerDurationPurple = ViewBindings.findChildViewById(rootView, id);
            if (tvPowerDurationPurple == null) {
                break missingId;
            }
            id = R.id.tvPowerDurationRedBb;
            TextView tvPowerDurationRedBb = ViewBindings.findChildViewById(rootView, id);
            if (tvPowerDurationRedBb == null) {
                break missingId;
            }
            id = R.id.tvPowerDurationRedFf;
            TextView tvPowerDurationRedFf = ViewBindings.findChildViewById(rootView, id);
            if (tvPowerDurationRedFf == null) {
                break missingId;
            }
            id = R.id.tvPowerDurationYellow;
            TextView tvPowerDurationYellow = ViewBindings.findChildViewById(rootView, id);
            if (tvPowerDurationYellow == null) {
                break missingId;
            }
            id = R.id.tvSelfRank;
            TextView tvSelfRank = ViewBindings.findChildViewById(rootView, id);
            if (tvSelfRank == null) {
                break missingId;
            }
            id = R.id.tvSurpass;
            TextView tvSurpass = ViewBindings.findChildViewById(rootView, id);
            if (tvSurpass == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            // The numeric text views are found the same way as the plain TextViews. Their
            // LorlavexNumTextView type is enforced only by the cast implied by this assignment.
            id = R.id.tvTrainCalorie;
            LorlavexNumTextView tvTrainCalorie = ViewBindings.findChildViewById(rootView, id);
            if (tvTrainCalorie == null) {
                break missingId;
            }
            id = R.id.tvTrainDistance;
            LorlavexNumTextView tvTrainDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvTrainDistance == null) {
                break missingId;
            }
            id = R.id.tvTrainDuration;
            LorlavexNumTextView tvTrainDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvTrainDuration == null) {
                break missingId;
            }
            id = R.id.tvTrainHeartAvg;
            LorlavexNumTextView tvTrainHeartAvg = ViewBindings.findChildViewById(rootView, id);
            if (tvTrainHeartAvg == null) {
                break missingId;
            }
            id = R.id.tvTrainHeartChartAvg;
            LorlavexNumTextView tvTrainHeartChartAvg = ViewBindings.findChildViewById(rootView, id);
            if (tvTrainHeartChartAvg == null) {
                break missingId;
            }
            id = R.id.tvTrainHeartChartMax;
            LorlavexNumTextView tvTrainHeartChartMax = ViewBindings.findChildViewById(rootView, id);
            if (tvTrainHeartChartMax == null) {
                break missingId;
            }
            id = R.id.tvTrainPowerAvg;
            LorlavexNumTextView tvTrainPowerAvg = ViewBindings.findChildViewById(rootView, id);
            if (tvTrainPowerAvg == null) {
                break missingId;
            }
            id = R.id.tvTrainPowerChartAvg;
            LorlavexNumTextView tvTrainPowerChartAvg = ViewBindings.findChildViewById(rootView, id);
            if (tvTrainPowerChartAvg == null) {
                break missingId;
            }
            id = R.id.tvTrainPowerChartMax;
            LorlavexNumTextView tvTrainPowerChartMax = ViewBindings.findChildViewById(rootView, id);
            if (tvTrainPowerChartMax == null) {
                break missingId;
            }
            id = R.id.tvTrainRpmAvg;
            LorlavexNumTextView tvTrainRpmAvg = ViewBindings.findChildViewById(rootView, id);
            if (tvTrainRpmAvg == null) {
                break missingId;
            }
            id = R.id.tvTrainRpmChartAvg;
            LorlavexNumTextView tvTrainRpmChartAvg = ViewBindings.findChildViewById(rootView, id);
            if (tvTrainRpmChartAvg == null) {
                break missingId;
            }
            id = R.id.tvTrainRpmChartMax;
            LorlavexNumTextView tvTrainRpmChartMax = ViewBindings.findChildViewById(rootView, id);
            if (tvTrainRpmChartMax == null) {
                break missingId;
            }
            id = R.id.tvTrainTime;
            TextView tvTrainTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTrainTime == null) {
                break missingId;
            }
            id = R.id.tvUserNickName;
            TextView tvUserNickName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserNickName == null) {
                break missingId;
            }
            // The last lookup. Getting past this check means every local above is non-null, which
            // the constructor's @NonNull parameters assume.
            id = R.id.tvVideoEvaluate;
            TextView tvVideoEvaluate = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoEvaluate == null) {
                break missingId;
            }

            // bind requires the view passed in to be a RelativeLayout. Any other root type throws
            // a ClassCastException here, after every child was already found. The arguments are
            // matched to the constructor by position. Many neighbours share a type, such as the
            // runs of TextView and LorlavexNumTextView, so swapping two of them still compiles and
            // silently wires the wrong view to a field.
            return new ActivityUserTrainRecordDetailOldBinding((RelativeLayout) rootView, btnAddThumbsUp,
                    btnBack, btnCourseEvaluate, btnEncourageCoach, btnShare, chartHeart,
                    chartHeartDuration, chartPower, chartPowerDuration, chartRpm, ivCoach,
                    ivCourseCover, ivCourseEvaluate, ivEvaluate, ivUserAvatar, layoutActionBar,
                    layoutCoach, layoutCourseEvaluate, layoutEvaluate, layoutEvaluateCoach,
                    layoutEvaluateIv, layoutEvaluateVideo, layoutHeartRate, layoutHeartRateEmpty,
                    layoutNotEvaluate, layoutRank, rbCourseCoach, rbCourseVideo, rvPhoto, smartRefreshLayout,
                    svContent, tvCoachEvaluate, tvCoachName, tvCourseCoachEvaluate, tvCourseDuration,
                    tvCourseEvaluate, tvCourseFeelEvaluate, tvCourseName, tvEvaluate,
                    tvEvaluateTitle, tvHeartDurationBlue, tvHeartDurationGray, tvHeartDurationGreen,
                    tvHeartDurationRed, tvHeartDurationYellow, tvPowerDurationBlueFf,
                    tvPowerDurationGrayBd, tvPowerDurationGreen49, tvPowerDurationPurple,
                    tvPowerDurationRedBb, tvPowerDurationRedFf, tvPowerDurationYellow, tvSelfRank,
                    tvSurpass, tvTitle, tvTrainCalorie, tvTrainDistance, tvTrainDuration,
                    tvTrainHeartAvg, tvTrainHeartChartAvg, tvTrainHeartChartMax, tvTrainPowerAvg,
                    tvTrainPowerChartAvg, tvTrainPowerChartMax, tvTrainRpmAvg, tvTrainRpmChartAvg,
                    tvTrainRpmChartMax, tvTrainTime, tvUserNickName, tvVideoEvaluate);
        }
        // Reached only through a break, so id holds the one lookup that returned null.
        // getResourceName turns it into the package:type/entry form. For example, a missing
        // tvTitle gives a message ending in :id/tvTitle, prefixed with the resource package name.
        String missingName = rootView.getResources().getResourceName(id);
        // bind reports a missing view by throwing rather than returning null, so callers that
        // inflate the wrong layout fail at binding time instead of later at first field use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
