/*
 * Connects one layout, R.layout.activity_user_train_record_detail, to typed final fields so
 * callers can reach its views without looking each one up again. Either inflate overload builds
 * the view tree, may add it to a parent, and passes the new root to bind. bind looks up every
 * required id under that root, casts each result to its field's declared type, and calls the
 * private constructor only once every id has been found. A missing id ends bind with a
 * NullPointerException that names the first absent id in check order, and a view of the wrong
 * class ends it with a ClassCastException. The finished object keeps only these references, and
 * getRoot hands back the root RelativeLayout.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.hedgehog.ratingbar.RatingBar;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenlazo.support.widget.AppImageView;
import com.fenlazo.support.widget.CircleImageView;
import com.fenlazo.support.widget.LorlavexButton;
import com.fenlazo.support.widget.LorlavexNumTextView;
import com.youth.banner.Banner;

import lorlavex.yesoulmobile.R;

/**
 * Instances come only from bind, either directly or through an inflate overload, because the
 * constructor is private. Each instance is tied to the one view tree it was bound from. Binding
 * the same root twice gives two objects that hold the same view references. Nothing here releases
 * or clears them, so an instance keeps its whole tree reachable for as long as the instance itself
 * is referenced.
 */
public final class ActivityUserTrainRecordDetailBinding implements ViewBinding {
    /**
     * Bound from R.id.banner and typed as the imported Banner class. It is the first id bind
     * checks. A layout without it is therefore reported as missing banner before any other absent
     * id is looked at, even when many others are absent too.
     */
    public final Banner banner;
    /**
     * Typed as LinearLayout although the id begins with btn. bind casts to LinearLayout, so the
     * element under btnAddThumbsUp must be a LinearLayout or a subclass. No click listener is
     * attached here, so any response to taps comes from code that holds this binding.
     */
    public final LinearLayout btnAddThumbsUp;
    /**
     * Cast to ImageView. An ImageButton, or any other ImageView subclass, under btnBack is
     * therefore accepted. It is third in the check order, after banner and btnAddThumbsUp, so a
     * missing btnBack is only reported when both of those exist.
     */
    public final ImageView btnBack;
    /**
     * A LinearLayout. The id tvChannelFrom is a separate TextView field and is required as well.
     * bind checks btnChannelFrom fourth and tvChannelFrom sixty-third, so either one can be the id
     * named in a missing-view failure.
     */
    public final LinearLayout btnChannelFrom;
    /**
     * A RelativeLayout under btnCollect. ivCollect, an ImageView, is bound as its own field.
     * Whether ivCollect sits inside this layout is decided by the XML, not here, because every
     * lookup searches from the root and not from a parent field.
     */
    public final RelativeLayout btnCollect;
    /**
     * Of the btn-prefixed fields, only this one has the LorlavexButton type. ivCourseFree and
     * layoutHeartRateEmpty require the same class. The declared type and the cast in bind have to
     * change together, or the code will not compile or the cast will fail at runtime.
     */
    public final LorlavexButton btnCourseEvaluate;
    /**
     * Typed as RoundTextView, the same class used for tvCategoryName, tvCourseCategoryName,
     * tvCourseCoachEvaluate, tvCourseFeelEvaluate, tvHeartMode and tvHeartRateCourse. A plain
     * TextView under btnPumpUp fails the cast in bind, because the cast asks for RoundTextView,
     * not for TextView.
     */
    public final RoundTextView btnPumpUp;
    /**
     * A RelativeLayout, checked eighth. ivShare is a separate ImageView checked twentieth. The
     * binding records no parent–child link between the two, so moving ivShare out of this layout
     * in the XML still binds without error.
     */
    public final RelativeLayout btnShare;
    /**
     * A LinearLayout. ivShowMoreInfoArrow, tvShowMoreInfo and layoutMoreInfo are separate fields
     * with their own lookups. The binding keeps no link among them, so changing the visibility or
     * state of one does nothing to the others unless the caller does it.
     */
    public final LinearLayout btnShowMoreInfo;
    /**
     * Typed as the imported LineChart charting class. bind only finds and casts it. No data, axis
     * setting, styling or listener is applied here, so the chart stays as the layout XML defines
     * it until code outside this class sets it up.
     */
    public final LineChart chartHeart;
    /**
     * Typed as PieChart and checked eleventh, right after chartHeart. Both chart ids are required
     * even if a given record never fills one of them. Leaving either out of the XML makes every
     * bind fail, not just the features that use that chart.
     */
    public final PieChart chartHeartDuration;
    /**
     * Plain ImageView, checked twelfth. Because the cast targets ImageView, a view of any
     * ImageView subclass under ivCollect binds without complaint.
     */
    public final ImageView ivCollect;
    /**
     * Typed as AppImageView. It comes from the same support widget package as CircleImageView,
     * LorlavexButton and LorlavexNumTextView. Its lookup is the thirteenth check. No image is
     * loaded into it here, so it shows whatever source the XML declares.
     */
    public final AppImageView ivCourseCover;
    /**
     * Plain ImageView, checked fourteenth. btnCourseEvaluate, layoutCourseEvaluate and
     * tvCourseEvaluate are separate ids of different types: LorlavexButton, ConstraintLayout and
     * TextView. Mixing up which of them a layout element carries leads to a ClassCastException in
     * bind.
     */
    public final ImageView ivCourseEvaluate;
    /**
     * Declared as LorlavexButton, so the layout element with this id must be a LorlavexButton or
     * subclass for bind to succeed.
     */
    public final LorlavexButton ivCourseFree;
    /**
     * Plain ImageView, checked sixteenth. The ids ivEvaluate, layoutEvaluate, tvEvaluate,
     * tvEvaluateTitle and layoutNotEvaluate are all distinct and all required. Renaming any one of
     * them in the XML breaks bind.
     */
    public final ImageView ivEvaluate;
    /**
     * Typed as SVGAImageView. bind loads no animation file and starts nothing on any of the three
     * ivScoreStartNProgress views. They reach the caller as inflated from the XML, and any
     * playback is set up elsewhere.
     */
    public final SVGAImageView ivScoreStart1Progress;
    /**
     * Checked eighteenth, between ivScoreStart1Progress and ivScoreStart3Progress. A missing
     * ivScoreStart2Progress is reported even when the other two exist. If ivScoreStart1Progress is
     * also missing, only that one is named.
     */
    public final SVGAImageView ivScoreStart2Progress;
    /**
     * Last of the three SVGAImageView fields and checked nineteenth. It holds no reference to the
     * other two and has no ordering relation to them once binding is done.
     */
    public final SVGAImageView ivScoreStart3Progress;
    /**
     * Plain ImageView, checked twentieth, right after the three SVGAImageView lookups and before
     * ivShowMoreInfoArrow.
     */
    public final ImageView ivShare;
    public final ImageView ivShowMoreInfoArrow;
    /**
     * The ivStart fields come in Empty/Full pairs for the numbers 1 to 3, all typed as plain
     * ImageView. They are checked in the order 1Empty, 1Full, 2Empty, 2Full, 3Empty, 3Full, which
     * is twenty-second to twenty-seventh. These ids are separate from ivScoreStart1Progress
     * through ivScoreStart3Progress, which are SVGAImageView. Putting an SVGAImageView-only id in
     * place of one of these still binds, but the reverse throws.
     */
    public final ImageView ivStart1Empty;
    /**
     * Bound independently of ivStart1Empty. Both exist at once, and this class sets no visibility
     * on either, so which one shows is left to the XML and to callers.
     */
    public final ImageView ivStart1Full;
    public final ImageView ivStart2Empty;
    public final ImageView ivStart2Full;
    /**
     * The pair for number 3 is the last of the six ivStart lookups. If ivStart3Full is the only id
     * missing, its else branch is reached after twenty-six successful checks.
     */
    public final ImageView ivStart3Empty;
    public final ImageView ivStart3Full;
    /**
     * Typed as CircleImageView from the support widget package and checked twenty-eighth. An
     * ordinary ImageView under ivUserAvatar fails the cast, even though the id exists.
     */
    public final CircleImageView ivUserAvatar;
    /**
     * A FrameLayout, and the first layout-prefixed id checked, twenty-ninth overall. A
     * LinearLayout or RelativeLayout under this id fails the cast, because neither is a
     * FrameLayout.
     */
    public final FrameLayout layoutActionBar;
    /**
     * A LinearLayout. It is separate from the Banner field banner: both ids are required and are
     * looked up independently, banner first and layoutBanner thirtieth.
     */
    public final LinearLayout layoutBanner;
    public final LinearLayout layoutCoach;
    /**
     * The cast targets the androidx ConstraintLayout from the import. An element of a different
     * class with the same simple name, from another package, is a different class and fails this
     * cast.
     */
    public final ConstraintLayout layoutCourseEvaluate;
    /**
     * The second ConstraintLayout field, checked thirty-third. The same rule about the androidx
     * class applies, and no constraints are changed by this binding.
     */
    public final ConstraintLayout layoutCourseStar;
    /**
     * A LinearLayout. tvCourseTrainScore is the separate number-text field checked seventy-second.
     * The container is found thirty-fourth, so a missing container is reported before a missing
     * text field.
     */
    public final LinearLayout layoutCourseTrainScore;
    public final LinearLayout layoutEncourageUser;
    public final LinearLayout layoutEvaluate;
    public final LinearLayout layoutEvaluateCoach;
    public final LinearLayout layoutEvaluateIv;
    public final LinearLayout layoutEvaluateVideo;
    public final RelativeLayout layoutGoBackCourse;
    public final LinearLayout layoutHeaderCalorie;
    /**
     * A LinearLayout checked forty-second. layoutHeartRateEmpty is a separate field checked
     * directly after it. Both must stay in the XML, and neither may be removed even if the caller
     * only ever shows one of them, because bind requires each.
     */
    public final LinearLayout layoutHeartRate;
    /**
     * Declared as LorlavexButton, not a layout class. bind casts to this type and fails on any other
     * element class under this id.
     */
    public final LorlavexButton layoutHeartRateEmpty;
    /**
     * A LinearLayout checked forty-fourth. It is not tied to btnShowMoreInfo or tvShowMoreInfo by
     * this class, and it starts with whatever visibility the XML gives it.
     */
    public final LinearLayout layoutMoreInfo;
    public final LinearLayout layoutNickName;
    public final LinearLayout layoutNotEvaluate;
    public final LinearLayout layoutRank;
    public final LinearLayout layoutScore;
    /**
     * A RelativeLayout under an id that differs from tvTrainHeartChartFatBurningDuration only by
     * its prefix. The container is checked forty-ninth and the TextView eighty-ninth, so a typo in
     * either name shows up as a missing-view failure for that exact id.
     */
    public final RelativeLayout layoutTrainHeartChartFatBurningDuration;
    /**
     * The only field typed as plain View, and the one lookup in bind with no cast. The element
     * under layoutViewBottom can therefore be any view class and can never cause a
     * ClassCastException. It must still exist, because a null result ends bind with the
     * missing-view exception all the same.
     */
    public final View layoutViewBottom;
    /**
     * A FrameLayout. btnPumpUp is a separate RoundTextView field. The ll prefix here does not
     * match the declared FrameLayout type, and only the declared type decides what bind accepts.
     */
    public final FrameLayout llPumpUp;
    /**
     * RatingBar here is the class from the com.hedgehog.ratingbar import, not
     * android.widget.RatingBar, which is not imported. A stock platform RatingBar under
     * rbCourseCoach fails the cast even though its simple name matches.
     */
    public final RatingBar rbCourseCoach;
    /**
     * The second rating field, checked fifty-third, right after rbCourseCoach. It is the same
     * imported RatingBar class, and neither field's rating is set or read here.
     */
    public final RatingBar rbCourseVideo;
    /**
     * bind sets no adapter and no layout manager on any of the six RecyclerView fields. Until the
     * caller sets them, a RecyclerView has nothing to lay out and shows no items.
     */
    public final RecyclerView rvCoach;
    public final RecyclerView rvEncourageUser;
    /**
     * The six RecyclerView ids are checked in alphabetical order, from rvCoach at fifty-fourth to
     * rvTrainData at fifty-ninth. A missing rvGiveMeFiveUser is reported only when rvCoach and
     * rvEncourageUser both exist.
     */
    public final RecyclerView rvGiveMeFiveUser;
    public final RecyclerView rvPhoto;
    /**
     * Typed as RecyclerView, not as a chart class. chartHeart and chartHeartDuration are the only
     * chart-typed fields. A LineChart placed under rvTrainChart fails the cast in bind.
     */
    public final RecyclerView rvTrainChart;
    public final RecyclerView rvTrainData;
    /**
     * Typed as SmartRefreshLayout and checked sixtieth. No header, footer, refresh listener or
     * enable flag is set here, so refresh behaviour comes from the XML and from the caller.
     */
    public final SmartRefreshLayout smartRefreshLayout;
    /**
     * Typed as the androidx NestedScrollView. A platform ScrollView under svContent is a different
     * class and fails the cast in bind, even though both scroll.
     */
    public final NestedScrollView svContent;
    /**
     * A RoundTextView, distinct from tvCourseCategoryName, which is also a RoundTextView. Both are
     * required. Because they share a type, swapping their ids in the XML still binds, just to the
     * other view.
     */
    public final RoundTextView tvCategoryName;
    /**
     * Fields typed as TextView accept any TextView subclass, such as a Button, an EditText or a
     * RoundTextView, because the cast checks only for TextView. Narrower fields such as
     * RoundTextView reject a plain TextView.
     */
    public final TextView tvChannelFrom;
    public final TextView tvClapTitle;
    public final TextView tvCoachEvaluate;
    public final RoundTextView tvCourseCategoryName;
    public final RoundTextView tvCourseCoachEvaluate;
    public final TextView tvCourseDuration;
    public final TextView tvCourseEvaluate;
    public final RoundTextView tvCourseFeelEvaluate;
    public final TextView tvCourseName;
    /**
     * One of four LorlavexNumTextView fields, together with tvHeaderCalorie, tvTrainHeartChartAvg
     * and tvTrainHeartChartMax. No text or number is set on any of them during binding.
     */
    public final LorlavexNumTextView tvCourseTrainScore;
    public final TextView tvEvaluate;
    public final TextView tvEvaluateTitle;
    /**
     * A number-text field checked seventy-fifth. layoutHeaderCalorie, its like-named LinearLayout,
     * is checked forty-first. A layout that has the text view but not the container still fails,
     * and it fails on layoutHeaderCalorie.
     */
    public final LorlavexNumTextView tvHeaderCalorie;
    /**
     * tvHeartDurationBlue, Gray, Green, Red and Yellow are five plain TextView fields, checked
     * seventy-sixth to eightieth in that alphabetical order. The colour words are only part of the
     * ids; this class sets no text colour, tint or background on them.
     */
    public final TextView tvHeartDurationBlue;
    public final TextView tvHeartDurationGray;
    public final TextView tvHeartDurationGreen;
    public final TextView tvHeartDurationRed;
    public final TextView tvHeartDurationYellow;
    /**
     * tvHeartMode and tvHeartRateCourse are both RoundTextView fields, checked eighty-first and
     * eighty-second. A plain TextView under either id fails the cast.
     */
    public final RoundTextView tvHeartMode;
    public final RoundTextView tvHeartRateCourse;
    /**
     * Plain TextView checked eighty-third. layoutRank, a LinearLayout, and tvSelfRank, a TextView,
     * are separate required ids.
     */
    public final TextView tvRankTitle;
    public final TextView tvSelfRank;
    public final TextView tvShowMoreInfo;
    /**
     * Plain TextView, checked eighty-sixth, between tvShowMoreInfo and tvTitle.
     */
    public final TextView tvSurpass;
    public final TextView tvTitle;
    /**
     * tvTrainHeartChartAvg and tvTrainHeartChartMax are number-text fields. The plain TextView
     * tvTrainHeartChartFatBurningDuration falls between them in the lookup order: Avg is
     * eighty-eighth, FatBurningDuration eighty-ninth and Max ninetieth. Types therefore alternate
     * across these three checks.
     */
    public final LorlavexNumTextView tvTrainHeartChartAvg;
    public final TextView tvTrainHeartChartFatBurningDuration;
    public final LorlavexNumTextView tvTrainHeartChartMax;
    public final TextView tvTrainTime;
    public final TextView tvUserNickName;
    /**
     * Root of the inflated tree, kept private and exposed only through getRoot. bind fills it by
     * casting its argument to RelativeLayout as the last step before construction, so the layout's
     * root element must be a RelativeLayout or a subclass.
     */
    private final RelativeLayout rootView;
    /**
     * The last id in the lookup order, the ninety-third. layoutEvaluateVideo and rbCourseVideo are
     * separate required ids of type LinearLayout and RatingBar.
     */
    public final TextView tvVideoEvaluate;

    /**
     * Reachable only from bind, which passes the root first and then the views in exactly this
     * parameter order. Many neighbouring parameters share a type; there are eighteen LinearLayout
     * and twenty-two TextView parameters. Swapping two of them still compiles but binds each field
     * to the other's view, so the argument list in bind has to stay aligned with this signature
     * whenever a view is added or removed.
     */
    private ActivityUserTrainRecordDetailBinding(RelativeLayout rootView, Banner banner, LinearLayout btnAddThumbsUp, ImageView btnBack, LinearLayout btnChannelFrom, RelativeLayout btnCollect, LorlavexButton btnCourseEvaluate, RoundTextView btnPumpUp, RelativeLayout btnShare, LinearLayout btnShowMoreInfo, LineChart chartHeart, PieChart chartHeartDuration, ImageView ivCollect, AppImageView ivCourseCover, ImageView ivCourseEvaluate, LorlavexButton ivCourseFree, ImageView ivEvaluate, SVGAImageView ivScoreStart1Progress, SVGAImageView ivScoreStart2Progress, SVGAImageView ivScoreStart3Progress, ImageView ivShare, ImageView ivShowMoreInfoArrow, ImageView ivStart1Empty, ImageView ivStart1Full, ImageView ivStart2Empty, ImageView ivStart2Full, ImageView ivStart3Empty, ImageView ivStart3Full, CircleImageView ivUserAvatar, FrameLayout layoutActionBar, LinearLayout layoutBanner, LinearLayout layoutCoach, ConstraintLayout layoutCourseEvaluate, ConstraintLayout layoutCourseStar, LinearLayout layoutCourseTrainScore, LinearLayout layoutEncourageUser, LinearLayout layoutEvaluate, LinearLayout layoutEvaluateCoach, LinearLayout layoutEvaluateIv, LinearLayout layoutEvaluateVideo, RelativeLayout layoutGoBackCourse, LinearLayout layoutHeaderCalorie, LinearLayout layoutHeartRate, LorlavexButton layoutHeartRateEmpty, LinearLayout layoutMoreInfo, LinearLayout layoutNickName, LinearLayout layoutNotEvaluate, LinearLayout layoutRank, LinearLayout layoutScore, RelativeLayout layoutTrainHeartChartFatBurningDuration, View layoutViewBottom, FrameLayout llPumpUp, RatingBar rbCourseCoach, RatingBar rbCourseVideo, RecyclerView rvCoach, RecyclerView rvEncourageUser, RecyclerView rvGiveMeFiveUser, RecyclerView rvPhoto, RecyclerView rvTrainChart, RecyclerView rvTrainData, SmartRefreshLayout smartRefreshLayout, NestedScrollView svContent, RoundTextView tvCategoryName, TextView tvChannelFrom, TextView tvClapTitle, TextView tvCoachEvaluate, RoundTextView tvCourseCategoryName, RoundTextView tvCourseCoachEvaluate, TextView tvCourseDuration, TextView tvCourseEvaluate, RoundTextView tvCourseFeelEvaluate, TextView tvCourseName, LorlavexNumTextView tvCourseTrainScore, TextView tvEvaluate, TextView tvEvaluateTitle, LorlavexNumTextView tvHeaderCalorie, TextView tvHeartDurationBlue, TextView tvHeartDurationGray, TextView tvHeartDurationGreen, TextView tvHeartDurationRed, TextView tvHeartDurationYellow, RoundTextView tvHeartMode, RoundTextView tvHeartRateCourse, TextView tvRankTitle, TextView tvSelfRank, TextView tvShowMoreInfo, TextView tvSurpass, TextView tvTitle, LorlavexNumTextView tvTrainHeartChartAvg, TextView tvTrainHeartChartFatBurningDuration, LorlavexNumTextView tvTrainHeartChartMax, TextView tvTrainTime, TextView tvUserNickName, TextView tvVideoEvaluate) {
        // Plain reference stores: nothing is checked, configured or wrapped. The fields are
        // non-null only because bind never calls this constructor while any lookup result is null.
        this.rootView = rootView;
        this.banner = banner;
        this.btnAddThumbsUp = btnAddThumbsUp;
        this.btnBack = btnBack;
        this.btnChannelFrom = btnChannelFrom;
        this.btnCollect = btnCollect;
        this.btnCourseEvaluate = btnCourseEvaluate;
        this.btnPumpUp = btnPumpUp;
        this.btnShare = btnShare;
        this.btnShowMoreInfo = btnShowMoreInfo;
        this.chartHeart = chartHeart;
        this.chartHeartDuration = chartHeartDuration;
        this.ivCollect = ivCollect;
        this.ivCourseCover = ivCourseCover;
        this.ivCourseEvaluate = ivCourseEvaluate;
        this.ivCourseFree = ivCourseFree;
        this.ivEvaluate = ivEvaluate;
        this.ivScoreStart1Progress = ivScoreStart1Progress;
        this.ivScoreStart2Progress = ivScoreStart2Progress;
        this.ivScoreStart3Progress = ivScoreStart3Progress;
        this.ivShare = ivShare;
        this.ivShowMoreInfoArrow = ivShowMoreInfoArrow;
        this.ivStart1Empty = ivStart1Empty;
        this.ivStart1Full = ivStart1Full;
        this.ivStart2Empty = ivStart2Empty;
        this.ivStart2Full = ivStart2Full;
        this.ivStart3Empty = ivStart3Empty;
        this.ivStart3Full = ivStart3Full;
        this.ivUserAvatar = ivUserAvatar;
        this.layoutActionBar = layoutActionBar;
        this.layoutBanner = layoutBanner;
        this.layoutCoach = layoutCoach;
        this.layoutCourseEvaluate = layoutCourseEvaluate;
        this.layoutCourseStar = layoutCourseStar;
        this.layoutCourseTrainScore = layoutCourseTrainScore;
        this.layoutEncourageUser = layoutEncourageUser;
        this.layoutEvaluate = layoutEvaluate;
        this.layoutEvaluateCoach = layoutEvaluateCoach;
        this.layoutEvaluateIv = layoutEvaluateIv;
        this.layoutEvaluateVideo = layoutEvaluateVideo;
        this.layoutGoBackCourse = layoutGoBackCourse;
        this.layoutHeaderCalorie = layoutHeaderCalorie;
        this.layoutHeartRate = layoutHeartRate;
        this.layoutHeartRateEmpty = layoutHeartRateEmpty;
        this.layoutMoreInfo = layoutMoreInfo;
        this.layoutNickName = layoutNickName;
        this.layoutNotEvaluate = layoutNotEvaluate;
        this.layoutRank = layoutRank;
        this.layoutScore = layoutScore;
        this.layoutTrainHeartChartFatBurningDuration = layoutTrainHeartChartFatBurningDuration;
        this.layoutViewBottom = layoutViewBottom;
        this.llPumpUp = llPumpUp;
        this.rbCourseCoach = rbCourseCoach;
        this.rbCourseVideo = rbCourseVideo;
        this.rvCoach = rvCoach;
        this.rvEncourageUser = rvEncourageUser;
        this.rvGiveMeFiveUser = rvGiveMeFiveUser;
        this.rvPhoto = rvPhoto;
        this.rvTrainChart = rvTrainChart;
        this.rvTrainData = rvTrainData;
        this.smartRefreshLayout = smartRefreshLayout;
        this.svContent = svContent;
        this.tvCategoryName = tvCategoryName;
        this.tvChannelFrom = tvChannelFrom;
        this.tvClapTitle = tvClapTitle;
        this.tvCoachEvaluate = tvCoachEvaluate;
        this.tvCourseCategoryName = tvCourseCategoryName;
        this.tvCourseCoachEvaluate = tvCourseCoachEvaluate;
        this.tvCourseDuration = tvCourseDuration;
        this.tvCourseEvaluate = tvCourseEvaluate;
        this.tvCourseFeelEvaluate = tvCourseFeelEvaluate;
        this.tvCourseName = tvCourseName;
        this.tvCourseTrainScore = tvCourseTrainScore;
        this.tvEvaluate = tvEvaluate;
        this.tvEvaluateTitle = tvEvaluateTitle;
        this.tvHeaderCalorie = tvHeaderCalorie;
        this.tvHeartDurationBlue = tvHeartDurationBlue;
        this.tvHeartDurationGray = tvHeartDurationGray;
        this.tvHeartDurationGreen = tvHeartDurationGreen;
        this.tvHeartDurationRed = tvHeartDurationRed;
        this.tvHeartDurationYellow = tvHeartDurationYellow;
        this.tvHeartMode = tvHeartMode;
        this.tvHeartRateCourse = tvHeartRateCourse;
        this.tvRankTitle = tvRankTitle;
        this.tvSelfRank = tvSelfRank;
        this.tvShowMoreInfo = tvShowMoreInfo;
        this.tvSurpass = tvSurpass;
        this.tvTitle = tvTitle;
        this.tvTrainHeartChartAvg = tvTrainHeartChartAvg;
        this.tvTrainHeartChartFatBurningDuration = tvTrainHeartChartFatBurningDuration;
        this.tvTrainHeartChartMax = tvTrainHeartChartMax;
        this.tvTrainTime = tvTrainTime;
        this.tvUserNickName = tvUserNickName;
        // Last assignment. Every field is final, so after this point the references cannot be
        // changed, although the views they point to stay mutable.
        this.tvVideoEvaluate = tvVideoEvaluate;
    }

    /**
     * Implements ViewBinding.getRoot with the covariant return type RelativeLayout, so callers get
     * the concrete layout class without casting. Every call returns the same instance that was
     * passed to the constructor.
     */
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Convenience overload with no parent and no attachment. The root is created detached, so its
     * own layout_ attributes have no parent to turn them into LayoutParams. The caller must place
     * getRoot() into a hierarchy itself, for example by passing it to an Activity's
     * setContentView.
     */
    public static ActivityUserTrainRecordDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout with parent used only as a source of LayoutParams, then attaches it by
     * hand when asked. If attachToParent is true and parent is null, a NullPointerException is
     * thrown at addView after inflation has already happened. If attachToParent is false and
     * parent is null, it behaves like the one-argument overload.
     */
    public static ActivityUserTrainRecordDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attachToParent is true. With true,
        // LayoutInflater would return the parent instead of the inflated root, and bind would then
        // search and cast the parent, failing the RelativeLayout cast or finding the wrong views.
        View root = inflater.inflate(R.layout.activity_user_train_record_detail, parent, false);
        // addView runs before bind. If bind then throws for a missing or mistyped view, the
        // inflated tree has already been added to parent and stays there unless the caller removes
        // it after catching the exception.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the inflated root itself, not parent, so every lookup is limited to this
        // layout's tree and cannot pick up a same-id view from elsewhere in parent.
        return bind(root);
    }

    /**
     * Takes a root view that already contains this layout's views, whether it was inflated here or
     * elsewhere; no inflation happens. It either returns a fully populated binding or throws: a
     * NullPointerException for the first missing id, or a ClassCastException from a cast whose
     * view has a different class.
     */
    public static ActivityUserTrainRecordDetailBinding bind(View rootView) {
        // Declared with no value. Java's definite-assignment rule accepts the throw at the end
        // only because each failure path assigns id in exactly one else branch, while the success
        // path returns before reaching the throw.
        int id;
        // findChildViewById returns null when no view under rootView carries the id. Casting null
        // is legal in Java, so a missing view never fails on the cast, and the null test on the
        // next line decides. A view that is present but of another class does throw
        // ClassCastException on this line, before any null test.
        Banner banner = (Banner) ViewBindings.findChildViewById(rootView, R.id.banner);
        // Each check guards the whole rest of the chain: the next lookup runs only if this view
        // exists. As a result, at most one missing id is detected per call, and lookups stop at
        // the first gap instead of collecting every absent id.
        if (banner != null) {
            // The second lookup. If banner had been null this line would not run at all. The
            // matching else further down, which assigns R.id.btnAddThumbsUp, runs only when banner
            // exists and this view does not.
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.btnAddThumbsUp);
            if (linearLayout != null) {
                // ImageView cast: an ImageButton under btnBack passes, while a LinearLayout throws
                // ClassCastException here even though the id exists. The missing-view path is
                // taken only when the lookup returns nothing.
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btnBack);
                if (imageView != null) {
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.btnChannelFrom);
                    if (linearLayout2 != null) {
                        // RelativeLayout cast for btnCollect, the fifth check. A ConstraintLayout
                        // or LinearLayout under this id fails here, because neither class is a
                        // RelativeLayout.
                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.btnCollect);
                        if (relativeLayout != null) {
                            // The element with id btnCourseEvaluate must be a LorlavexButton or
                            // subclass. A plain Button fails the cast.
                            LorlavexButton lorlavexButton = (LorlavexButton) ViewBindings.findChildViewById(rootView, R.id.btnCourseEvaluate);
                            if (lorlavexButton != null) {
                                RoundTextView roundTextView = (RoundTextView) ViewBindings.findChildViewById(rootView, R.id.btnPumpUp);
                                if (roundTextView != null) {
                                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.btnShare);
                                    if (relativeLayout2 != null) {
                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.btnShowMoreInfo);
                                        if (linearLayout3 != null) {
                                            // Worked case: in a layout that lacks only chartHeart,
                                            // the first nine lookups succeed and this one returns
                                            // null. The matching else sets id to R.id.chartHeart,
                                            // and control drops out through nine enclosing ifs to
                                            // the throw. None of the lookups after it are tried.
                                            LineChart lineChart = (LineChart) ViewBindings.findChildViewById(rootView, R.id.chartHeart);
                                            if (lineChart != null) {
                                                PieChart pieChart = (PieChart) ViewBindings.findChildViewById(rootView, R.id.chartHeartDuration);
                                                if (pieChart != null) {
                                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivCollect);
                                                    if (imageView2 != null) {
                                                        // The AppImageView cast needs that exact class or a
                                                        // subclass. A platform ImageView under ivCourseCover
                                                        // fails, because the cast is to the narrower support
                                                        // widget type.
                                                        AppImageView appImageView = (AppImageView) ViewBindings.findChildViewById(rootView, R.id.ivCourseCover);
                                                        if (appImageView != null) {
                                                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivCourseEvaluate);
                                                            if (imageView3 != null) {
                                                                // The element with id ivCourseFree must be a
                                                                // LorlavexButton or a subclass, not a plain ImageView.
                                                                // Any other class throws ClassCastException here,
                                                                // even though the id is present.
                                                                LorlavexButton lorlavexButton2 = (LorlavexButton) ViewBindings.findChildViewById(rootView, R.id.ivCourseFree);
                                                                if (lorlavexButton2 != null) {
                                                                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivEvaluate);
                                                                    if (imageView4 != null) {
                                                                        // The three SVGAImageView lookups need that class or
                                                                        // a subclass. An ordinary ImageView under
                                                                        // ivScoreStart1Progress fails here with
                                                                        // ClassCastException rather than taking the
                                                                        // missing-view path.
                                                                        SVGAImageView sVGAImageView = (SVGAImageView) ViewBindings.findChildViewById(rootView, R.id.ivScoreStart1Progress);
                                                                        if (sVGAImageView != null) {
                                                                            SVGAImageView sVGAImageView2 = (SVGAImageView) ViewBindings.findChildViewById(rootView, R.id.ivScoreStart2Progress);
                                                                            if (sVGAImageView2 != null) {
                                                                                SVGAImageView sVGAImageView3 = (SVGAImageView) ViewBindings.findChildViewById(rootView, R.id.ivScoreStart3Progress);
                                                                                if (sVGAImageView3 != null) {
                                                                                    ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivShare);
                                                                                    if (imageView5 != null) {
                                                                                        ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivShowMoreInfoArrow);
                                                                                        if (imageView6 != null) {
                                                                                            // Start of the six ivStart lookups. Each one is a
                                                                                            // plain ImageView cast, so any ImageView subclass is
                                                                                            // accepted, and a missing one is reported by its own
                                                                                            // id further down.
                                                                                            ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivStart1Empty);
                                                                                            if (imageView7 != null) {
                                                                                                ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivStart1Full);
                                                                                                if (imageView8 != null) {
                                                                                                    ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivStart2Empty);
                                                                                                    if (imageView9 != null) {
                                                                                                        ImageView imageView10 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivStart2Full);
                                                                                                        if (imageView10 != null) {
                                                                                                            ImageView imageView11 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivStart3Empty);
                                                                                                            if (imageView11 != null) {
                                                                                                                ImageView imageView12 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivStart3Full);
                                                                                                                if (imageView12 != null) {
                                                                                                                    // The CircleImageView cast rejects a plain ImageView
                                                                                                                    // under ivUserAvatar, even though CircleImageView is
                                                                                                                    // presumably displayed as an image too; only the
                                                                                                                    // class named in the cast matters.
                                                                                                                    CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.ivUserAvatar);
                                                                                                                    if (circleImageView != null) {
                                                                                                                        // FrameLayout cast for layoutActionBar, the
                                                                                                                        // twenty-ninth check. A layout of a sibling class
                                                                                                                        // such as LinearLayout fails here.
                                                                                                                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.layoutActionBar);
                                                                                                                        if (frameLayout != null) {
                                                                                                                            LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutBanner);
                                                                                                                            if (linearLayout4 != null) {
                                                                                                                                LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutCoach);
                                                                                                                                if (linearLayout5 != null) {
                                                                                                                                    // The cast uses the androidx ConstraintLayout class
                                                                                                                                    // named in the imports. An element of any other
                                                                                                                                    // class under layoutCourseEvaluate fails here, even
                                                                                                                                    // one with the same simple name from a different
                                                                                                                                    // package.
                                                                                                                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layoutCourseEvaluate);
                                                                                                                                    if (constraintLayout != null) {
                                                                                                                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layoutCourseStar);
                                                                                                                                        if (constraintLayout2 != null) {
                                                                                                                                            LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutCourseTrainScore);
                                                                                                                                            if (linearLayout6 != null) {
                                                                                                                                                LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutEncourageUser);
                                                                                                                                                if (linearLayout7 != null) {
                                                                                                                                                    LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutEvaluate);
                                                                                                                                                    if (linearLayout8 != null) {
                                                                                                                                                        LinearLayout linearLayout9 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutEvaluateCoach);
                                                                                                                                                        if (linearLayout9 != null) {
                                                                                                                                                            LinearLayout linearLayout10 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutEvaluateIv);
                                                                                                                                                            if (linearLayout10 != null) {
                                                                                                                                                                LinearLayout linearLayout11 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutEvaluateVideo);
                                                                                                                                                                if (linearLayout11 != null) {
                                                                                                                                                                    RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.layoutGoBackCourse);
                                                                                                                                                                    if (relativeLayout3 != null) {
                                                                                                                                                                        LinearLayout linearLayout12 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutHeaderCalorie);
                                                                                                                                                                        if (linearLayout12 != null) {
                                                                                                                                                                            // layoutHeartRate is looked up directly before
                                                                                                                                                                            // layoutHeartRateEmpty. When both are missing, only
                                                                                                                                                                            // layoutHeartRate is reported, because the second
                                                                                                                                                                            // lookup sits inside this null check.
                                                                                                                                                                            LinearLayout linearLayout13 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutHeartRate);
                                                                                                                                                                            if (linearLayout13 != null) {
                                                                                                                                                                                // The element with id layoutHeartRateEmpty must be a
                                                                                                                                                                                // LorlavexButton or a subclass, not a layout
                                                                                                                                                                                // container. Any other class fails this cast.
                                                                                                                                                                                LorlavexButton lorlavexButton3 = (LorlavexButton) ViewBindings.findChildViewById(rootView, R.id.layoutHeartRateEmpty);
                                                                                                                                                                                if (lorlavexButton3 != null) {
                                                                                                                                                                                    LinearLayout linearLayout14 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutMoreInfo);
                                                                                                                                                                                    if (linearLayout14 != null) {
                                                                                                                                                                                        LinearLayout linearLayout15 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutNickName);
                                                                                                                                                                                        if (linearLayout15 != null) {
                                                                                                                                                                                            LinearLayout linearLayout16 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutNotEvaluate);
                                                                                                                                                                                            if (linearLayout16 != null) {
                                                                                                                                                                                                LinearLayout linearLayout17 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutRank);
                                                                                                                                                                                                if (linearLayout17 != null) {
                                                                                                                                                                                                    LinearLayout linearLayout18 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutScore);
                                                                                                                                                                                                    if (linearLayout18 != null) {
                                                                                                                                                                                                        RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.layoutTrainHeartChartFatBurningDuration);
                                                                                                                                                                                                        if (relativeLayout4 != null) {
                                                                                                                                                                                                            // No cast here: the result is kept as View, so at
                                                                                                                                                                                                            // this step only the absence of the view can stop
                                                                                                                                                                                                            // bind.
                                                                                                                                                                                                            View layoutViewBottom = ViewBindings.findChildViewById(rootView, R.id.layoutViewBottom);
                                                                                                                                                                                                            // Even without a cast, a null lookup still sends
                                                                                                                                                                                                            // control to the else that assigns
                                                                                                                                                                                                            // R.id.layoutViewBottom and on to the missing-view
                                                                                                                                                                                                            // exception.
                                                                                                                                                                                                            if (layoutViewBottom != null) {
                                                                                                                                                                                                                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.llPumpUp);
                                                                                                                                                                                                                if (frameLayout2 != null) {
                                                                                                                                                                                                                    // Casts to the imported third-party RatingBar. A
                                                                                                                                                                                                                    // stock platform RatingBar under rbCourseCoach has
                                                                                                                                                                                                                    // the same simple name but is a different class and
                                                                                                                                                                                                                    // throws ClassCastException here.
                                                                                                                                                                                                                    RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(rootView, R.id.rbCourseCoach);
                                                                                                                                                                                                                    if (ratingBar != null) {
                                                                                                                                                                                                                        RatingBar ratingBar2 = (RatingBar) ViewBindings.findChildViewById(rootView, R.id.rbCourseVideo);
                                                                                                                                                                                                                        if (ratingBar2 != null) {
                                                                                                                                                                                                                            // The cast is to the androidx RecyclerView class in
                                                                                                                                                                                                                            // the imports. A list view of any other class under
                                                                                                                                                                                                                            // rvCoach, such as a ListView, fails here.
                                                                                                                                                                                                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvCoach);
                                                                                                                                                                                                                            if (recyclerView != null) {
                                                                                                                                                                                                                                RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvEncourageUser);
                                                                                                                                                                                                                                if (recyclerView2 != null) {
                                                                                                                                                                                                                                    RecyclerView recyclerView3 = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvGiveMeFiveUser);
                                                                                                                                                                                                                                    if (recyclerView3 != null) {
                                                                                                                                                                                                                                        RecyclerView recyclerView4 = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvPhoto);
                                                                                                                                                                                                                                        if (recyclerView4 != null) {
                                                                                                                                                                                                                                            RecyclerView recyclerView5 = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvTrainChart);
                                                                                                                                                                                                                                            if (recyclerView5 != null) {
                                                                                                                                                                                                                                                RecyclerView recyclerView6 = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvTrainData);
                                                                                                                                                                                                                                                if (recyclerView6 != null) {
                                                                                                                                                                                                                                                    // The SmartRefreshLayout cast requires that class or
                                                                                                                                                                                                                                                    // a subclass. A platform SwipeRefreshLayout-style
                                                                                                                                                                                                                                                    // container under this id fails the cast.
                                                                                                                                                                                                                                                    SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.smartRefreshLayout);
                                                                                                                                                                                                                                                    if (smartRefreshLayout != null) {
                                                                                                                                                                                                                                                        // The NestedScrollView cast accepts only the
                                                                                                                                                                                                                                                        // androidx class or its subclasses; a platform
                                                                                                                                                                                                                                                        // ScrollView under svContent throws
                                                                                                                                                                                                                                                        // ClassCastException here.
                                                                                                                                                                                                                                                        NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.svContent);
                                                                                                                                                                                                                                                        if (nestedScrollView != null) {
                                                                                                                                                                                                                                                            // RoundTextView cast for tvCategoryName. A plain
                                                                                                                                                                                                                                                            // TextView under this id throws here, unlike the
                                                                                                                                                                                                                                                            // plain-TextView lookups that follow, which accept
                                                                                                                                                                                                                                                            // any TextView subclass.
                                                                                                                                                                                                                                                            RoundTextView roundTextView2 = (RoundTextView) ViewBindings.findChildViewById(rootView, R.id.tvCategoryName);
                                                                                                                                                                                                                                                            if (roundTextView2 != null) {
                                                                                                                                                                                                                                                                // Plain TextView cast. Any TextView subclass passes,
                                                                                                                                                                                                                                                                // including a RoundTextView, a Button or an
                                                                                                                                                                                                                                                                // EditText, so this step can only fail when the view
                                                                                                                                                                                                                                                                // is missing or is not a TextView at all.
                                                                                                                                                                                                                                                                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvChannelFrom);
                                                                                                                                                                                                                                                                if (textView != null) {
                                                                                                                                                                                                                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvClapTitle);
                                                                                                                                                                                                                                                                    if (textView2 != null) {
                                                                                                                                                                                                                                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCoachEvaluate);
                                                                                                                                                                                                                                                                        if (textView3 != null) {
                                                                                                                                                                                                                                                                            RoundTextView roundTextView3 = (RoundTextView) ViewBindings.findChildViewById(rootView, R.id.tvCourseCategoryName);
                                                                                                                                                                                                                                                                            if (roundTextView3 != null) {
                                                                                                                                                                                                                                                                                RoundTextView roundTextView4 = (RoundTextView) ViewBindings.findChildViewById(rootView, R.id.tvCourseCoachEvaluate);
                                                                                                                                                                                                                                                                                if (roundTextView4 != null) {
                                                                                                                                                                                                                                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCourseDuration);
                                                                                                                                                                                                                                                                                    if (textView4 != null) {
                                                                                                                                                                                                                                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCourseEvaluate);
                                                                                                                                                                                                                                                                                        if (textView5 != null) {
                                                                                                                                                                                                                                                                                            RoundTextView roundTextView5 = (RoundTextView) ViewBindings.findChildViewById(rootView, R.id.tvCourseFeelEvaluate);
                                                                                                                                                                                                                                                                                            if (roundTextView5 != null) {
                                                                                                                                                                                                                                                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCourseName);
                                                                                                                                                                                                                                                                                                if (textView6 != null) {
                                                                                                                                                                                                                                                                                                    // tvCourseTrainScore must be a LorlavexNumTextView or
                                                                                                                                                                                                                                                                                                    // subclass. The same holds for tvHeaderCalorie,
                                                                                                                                                                                                                                                                                                    // tvTrainHeartChartAvg and tvTrainHeartChartMax.
                                                                                                                                                                                                                                                                                                    LorlavexNumTextView lorlavexNumTextView = (LorlavexNumTextView) ViewBindings.findChildViewById(rootView, R.id.tvCourseTrainScore);
                                                                                                                                                                                                                                                                                                    if (lorlavexNumTextView != null) {
                                                                                                                                                                                                                                                                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvEvaluate);
                                                                                                                                                                                                                                                                                                        if (textView7 != null) {
                                                                                                                                                                                                                                                                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvEvaluateTitle);
                                                                                                                                                                                                                                                                                                            if (textView8 != null) {
                                                                                                                                                                                                                                                                                                                // tvHeaderCalorie is checked seventy-fifth, after
                                                                                                                                                                                                                                                                                                                // the plain TextViews tvEvaluate and
                                                                                                                                                                                                                                                                                                                // tvEvaluateTitle. A missing tvEvaluateTitle is
                                                                                                                                                                                                                                                                                                                // reported before this cast is ever tried.
                                                                                                                                                                                                                                                                                                                LorlavexNumTextView lorlavexNumTextView2 = (LorlavexNumTextView) ViewBindings.findChildViewById(rootView, R.id.tvHeaderCalorie);
                                                                                                                                                                                                                                                                                                                if (lorlavexNumTextView2 != null) {
                                                                                                                                                                                                                                                                                                                    TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvHeartDurationBlue);
                                                                                                                                                                                                                                                                                                                    if (textView9 != null) {
                                                                                                                                                                                                                                                                                                                        TextView textView10 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvHeartDurationGray);
                                                                                                                                                                                                                                                                                                                        if (textView10 != null) {
                                                                                                                                                                                                                                                                                                                            TextView textView11 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvHeartDurationGreen);
                                                                                                                                                                                                                                                                                                                            if (textView11 != null) {
                                                                                                                                                                                                                                                                                                                                TextView textView12 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvHeartDurationRed);
                                                                                                                                                                                                                                                                                                                                if (textView12 != null) {
                                                                                                                                                                                                                                                                                                                                    TextView textView13 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvHeartDurationYellow);
                                                                                                                                                                                                                                                                                                                                    if (textView13 != null) {
                                                                                                                                                                                                                                                                                                                                        RoundTextView roundTextView6 = (RoundTextView) ViewBindings.findChildViewById(rootView, R.id.tvHeartMode);
                                                                                                                                                                                                                                                                                                                                        if (roundTextView6 != null) {
                                                                                                                                                                                                                                                                                                                                            RoundTextView roundTextView7 = (RoundTextView) ViewBindings.findChildViewById(rootView, R.id.tvHeartRateCourse);
                                                                                                                                                                                                                                                                                                                                            if (roundTextView7 != null) {
                                                                                                                                                                                                                                                                                                                                                TextView textView14 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvRankTitle);
                                                                                                                                                                                                                                                                                                                                                if (textView14 != null) {
                                                                                                                                                                                                                                                                                                                                                    TextView textView15 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSelfRank);
                                                                                                                                                                                                                                                                                                                                                    if (textView15 != null) {
                                                                                                                                                                                                                                                                                                                                                        TextView textView16 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvShowMoreInfo);
                                                                                                                                                                                                                                                                                                                                                        if (textView16 != null) {
                                                                                                                                                                                                                                                                                                                                                            TextView textView17 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSurpass);
                                                                                                                                                                                                                                                                                                                                                            if (textView17 != null) {
                                                                                                                                                                                                                                                                                                                                                                TextView textView18 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                                                                                                                                                                                                                                                                                                                                                                if (textView18 != null) {
                                                                                                                                                                                                                                                                                                                                                                    LorlavexNumTextView lorlavexNumTextView3 = (LorlavexNumTextView) ViewBindings.findChildViewById(rootView, R.id.tvTrainHeartChartAvg);
                                                                                                                                                                                                                                                                                                                                                                    if (lorlavexNumTextView3 != null) {
                                                                                                                                                                                                                                                                                                                                                                        // The plain TextView check between the two
                                                                                                                                                                                                                                                                                                                                                                        // number-text lookups. A failure here is reported as
                                                                                                                                                                                                                                                                                                                                                                        // tvTrainHeartChartFatBurningDuration, the
                                                                                                                                                                                                                                                                                                                                                                        // eighty-ninth id.
                                                                                                                                                                                                                                                                                                                                                                        TextView textView19 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTrainHeartChartFatBurningDuration);
                                                                                                                                                                                                                                                                                                                                                                        if (textView19 != null) {
                                                                                                                                                                                                                                                                                                                                                                            LorlavexNumTextView lorlavexNumTextView4 = (LorlavexNumTextView) ViewBindings.findChildViewById(rootView, R.id.tvTrainHeartChartMax);
                                                                                                                                                                                                                                                                                                                                                                            if (lorlavexNumTextView4 != null) {
                                                                                                                                                                                                                                                                                                                                                                                TextView textView20 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTrainTime);
                                                                                                                                                                                                                                                                                                                                                                                if (textView20 != null) {
                                                                                                                                                                                                                                                                                                                                                                                    TextView textView21 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvUserNickName);
                                                                                                                                                                                                                                                                                                                                                                                    if (textView21 != null) {
                                                                                                                                                                                                                                                                                                                                                                                        // The final lookup, the ninety-third. Reaching it
                                                                                                                                                                                                                                                                                                                                                                                        // means all ninety-two earlier ids were found with
                                                                                                                                                                                                                                                                                                                                                                                        // matching classes.
                                                                                                                                                                                                                                                                                                                                                                                        TextView textView22 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvVideoEvaluate);
                                                                                                                                                                                                                                                                                                                                                                                        if (textView22 != null) {
                                                                                                                                                                                                                                                                                                                                                                                            // The only exit that returns a binding. The cast of
                                                                                                                                                                                                                                                                                                                                                                                            // rootView to RelativeLayout happens here, after all
                                                                                                                                                                                                                                                                                                                                                                                            // lookups. A root of another class therefore passes
                                                                                                                                                                                                                                                                                                                                                                                            // every child check and then throws
                                                                                                                                                                                                                                                                                                                                                                                            // ClassCastException at this point. The arguments
                                                                                                                                                                                                                                                                                                                                                                                            // after the root follow the same alphabetical order
                                                                                                                                                                                                                                                                                                                                                                                            // as the lookups.
                                                                                                                                                                                                                                                                                                                                                                                            return new ActivityUserTrainRecordDetailBinding((RelativeLayout) rootView, banner, linearLayout, imageView, linearLayout2, relativeLayout, lorlavexButton, roundTextView, relativeLayout2, linearLayout3, lineChart, pieChart, imageView2, appImageView, imageView3, lorlavexButton2, imageView4, sVGAImageView, sVGAImageView2, sVGAImageView3, imageView5, imageView6, imageView7, imageView8, imageView9, imageView10, imageView11, imageView12, circleImageView, frameLayout, linearLayout4, linearLayout5, constraintLayout, constraintLayout2, linearLayout6, linearLayout7, linearLayout8, linearLayout9, linearLayout10, linearLayout11, relativeLayout3, linearLayout12, linearLayout13, lorlavexButton3, linearLayout14, linearLayout15, linearLayout16, linearLayout17, linearLayout18, relativeLayout4, layoutViewBottom, frameLayout2, ratingBar, ratingBar2, recyclerView, recyclerView2, recyclerView3, recyclerView4, recyclerView5, recyclerView6, smartRefreshLayout, nestedScrollView, roundTextView2, textView, textView2, textView3, roundTextView3, roundTextView4, textView4, textView5, roundTextView5, textView6, lorlavexNumTextView, textView7, textView8, lorlavexNumTextView2, textView9, textView10, textView11, textView12, textView13, roundTextView6, roundTextView7, textView14, textView15, textView16, textView17, textView18, lorlavexNumTextView3, textView19, lorlavexNumTextView4, textView20, textView21, textView22);
                                                                                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                                                                                        // This assignment follows the if with no else,
                                                                                                                                                                                                                                                                                                                                                                                        // because the success branch returns. Example: in a
                                                                                                                                                                                                                                                                                                                                                                                        // layout where only tvVideoEvaluate is absent, the
                                                                                                                                                                                                                                                                                                                                                                                        // message reads Missing required view with ID:
                                                                                                                                                                                                                                                                                                                                                                                        // followed by a resource name ending in
                                                                                                                                                                                                                                                                                                                                                                                        // id/tvVideoEvaluate.
                                                                                                                                                                                                                                                                                                                                                                                        id = R.id.tvVideoEvaluate;
                                                                                                                                                                                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                                                                                                                                                                                        // Each else below names the id whose lookup failed
                                                                                                                                                                                                                                                                                                                                                                                        // at that depth, so the ladder lists ids in the
                                                                                                                                                                                                                                                                                                                                                                                        // reverse of lookup order. tvUserNickName here
                                                                                                                                                                                                                                                                                                                                                                                        // matches the ninety-second check.
                                                                                                                                                                                                                                                                                                                                                                                        id = R.id.tvUserNickName;
                                                                                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                                                                                                                                                                                    // Reached when tvTrainTime, the ninety-first check,
                                                                                                                                                                                                                                                                                                                                                                                    // is absent. The later lookups of tvUserNickName and
                                                                                                                                                                                                                                                                                                                                                                                    // tvVideoEvaluate never run on this path.
                                                                                                                                                                                                                                                                                                                                                                                    id = R.id.tvTrainTime;
                                                                                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                                                                                                                                                                // tvTrainHeartChartMax is the ninetieth id. Its
                                                                                                                                                                                                                                                                                                                                                                                // number-text cast has already been applied on its
                                                                                                                                                                                                                                                                                                                                                                                // lookup line, so reaching this else means the view
                                                                                                                                                                                                                                                                                                                                                                                // was missing, not that it had the wrong class.
                                                                                                                                                                                                                                                                                                                                                                                id = R.id.tvTrainHeartChartMax;
                                                                                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                                                                                                                                                                            id = R.id.tvTrainHeartChartFatBurningDuration;
                                                                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                                                                                                                                                                        id = R.id.tvTrainHeartChartAvg;
                                                                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                                                                                                                                                                    // Example: if both tvTitle, the eighty-seventh id,
                                                                                                                                                                                                                                                                                                                                                                    // and tvTrainTime, the ninety-first, are missing,
                                                                                                                                                                                                                                                                                                                                                                    // only tvTitle is reported. The lookup of
                                                                                                                                                                                                                                                                                                                                                                    // tvTrainTime sits inside the branch that tvTitle's
                                                                                                                                                                                                                                                                                                                                                                    // null result skips.
                                                                                                                                                                                                                                                                                                                                                                    id = R.id.tvTitle;
                                                                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                                                                                                                                                id = R.id.tvSurpass;
                                                                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                                                                                                                                                            id = R.id.tvShowMoreInfo;
                                                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                                                                                                                                                        id = R.id.tvSelfRank;
                                                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                                                                                                                                                    id = R.id.tvRankTitle;
                                                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                                                                                                                                id = R.id.tvHeartRateCourse;
                                                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                                                                                                                                            id = R.id.tvHeartMode;
                                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                                                                                                                                        // tvHeartDurationYellow is the last of the five
                                                                                                                                                                                                                                                                                                                                        // colour-named TextViews, the eightieth check. Its
                                                                                                                                                                                                                                                                                                                                        // else runs only when Blue, Gray, Green and Red were
                                                                                                                                                                                                                                                                                                                                        // all found.
                                                                                                                                                                                                                                                                                                                                        id = R.id.tvHeartDurationYellow;
                                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                                                                                                                                    id = R.id.tvHeartDurationRed;
                                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                                                                                                                id = R.id.tvHeartDurationGreen;
                                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                                                                                                                            id = R.id.tvHeartDurationGray;
                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                                                                                                                        // tvHeartDurationBlue, the seventy-sixth id, is the
                                                                                                                                                                                                                                                                                                                        // first colour-named lookup. A layout missing all
                                                                                                                                                                                                                                                                                                                        // five colour-named views reports only this one.
                                                                                                                                                                                                                                                                                                                        id = R.id.tvHeartDurationBlue;
                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                                                                                                                    id = R.id.tvHeaderCalorie;
                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                                                                                                id = R.id.tvEvaluateTitle;
                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                                                                                                            id = R.id.tvEvaluate;
                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                                                                                                        // Reached only when nothing carries the id
                                                                                                                                                                                                                                                                                                        // tvCourseTrainScore. If the view is present but of
                                                                                                                                                                                                                                                                                                        // another class, the ClassCastException from its
                                                                                                                                                                                                                                                                                                        // lookup line ends bind first, and this line never
                                                                                                                                                                                                                                                                                                        // runs.
                                                                                                                                                                                                                                                                                                        id = R.id.tvCourseTrainScore;
                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                                                                                                    id = R.id.tvCourseName;
                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                                                                                id = R.id.tvCourseFeelEvaluate;
                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                                                                                            id = R.id.tvCourseEvaluate;
                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                                                                                        id = R.id.tvCourseDuration;
                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                                                                                    id = R.id.tvCourseCoachEvaluate;
                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                                                                id = R.id.tvCourseCategoryName;
                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                                                                            id = R.id.tvCoachEvaluate;
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                                                                        id = R.id.tvClapTitle;
                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                                                                    id = R.id.tvChannelFrom;
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                                                id = R.id.tvCategoryName;
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                                                            // svContent, the sixty-first id. A missing scroll
                                                                                                                                                                                                                                                            // view stops bind before any of the tv-prefixed
                                                                                                                                                                                                                                                            // lookups, so no text-view id can be reported in the
                                                                                                                                                                                                                                                            // same call.
                                                                                                                                                                                                                                                            id = R.id.svContent;
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                                                        id = R.id.smartRefreshLayout;
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                                                    // rvTrainData, the fifty-ninth id, is the last
                                                                                                                                                                                                                                                    // RecyclerView lookup. Its failure is reported only
                                                                                                                                                                                                                                                    // after the other five RecyclerView ids were found.
                                                                                                                                                                                                                                                    id = R.id.rvTrainData;
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                                id = R.id.rvTrainChart;
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                                            id = R.id.rvPhoto;
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                                        id = R.id.rvGiveMeFiveUser;
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                                    id = R.id.rvEncourageUser;
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                id = R.id.rvCoach;
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                            // rbCourseVideo is the fifty-third id. Reaching this
                                                                                                                                                                                                                            // else means rbCourseCoach was found and cast
                                                                                                                                                                                                                            // without error.
                                                                                                                                                                                                                            id = R.id.rbCourseVideo;
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                        id = R.id.rbCourseCoach;
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                    id = R.id.llPumpUp;
                                                                                                                                                                                                                }
                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                // layoutViewBottom has no cast, so this else is the
                                                                                                                                                                                                                // only way that id can end bind.
                                                                                                                                                                                                                id = R.id.layoutViewBottom;
                                                                                                                                                                                                            }
                                                                                                                                                                                                        } else {
                                                                                                                                                                                                            id = R.id.layoutTrainHeartChartFatBurningDuration;
                                                                                                                                                                                                        }
                                                                                                                                                                                                    } else {
                                                                                                                                                                                                        id = R.id.layoutScore;
                                                                                                                                                                                                    }
                                                                                                                                                                                                } else {
                                                                                                                                                                                                    id = R.id.layoutRank;
                                                                                                                                                                                                }
                                                                                                                                                                                            } else {
                                                                                                                                                                                                id = R.id.layoutNotEvaluate;
                                                                                                                                                                                            }
                                                                                                                                                                                        } else {
                                                                                                                                                                                            id = R.id.layoutNickName;
                                                                                                                                                                                        }
                                                                                                                                                                                    } else {
                                                                                                                                                                                        id = R.id.layoutMoreInfo;
                                                                                                                                                                                    }
                                                                                                                                                                                } else {
                                                                                                                                                                                    // Reached only when nothing carries
                                                                                                                                                                                    // layoutHeartRateEmpty. A present view of another
                                                                                                                                                                                    // class throws at its lookup line instead. Either
                                                                                                                                                                                    // way, every id after the forty-third check is left
                                                                                                                                                                                    // unchecked.
                                                                                                                                                                                    id = R.id.layoutHeartRateEmpty;
                                                                                                                                                                                }
                                                                                                                                                                            } else {
                                                                                                                                                                                id = R.id.layoutHeartRate;
                                                                                                                                                                            }
                                                                                                                                                                        } else {
                                                                                                                                                                            id = R.id.layoutHeaderCalorie;
                                                                                                                                                                        }
                                                                                                                                                                    } else {
                                                                                                                                                                        id = R.id.layoutGoBackCourse;
                                                                                                                                                                    }
                                                                                                                                                                } else {
                                                                                                                                                                    id = R.id.layoutEvaluateVideo;
                                                                                                                                                                }
                                                                                                                                                            } else {
                                                                                                                                                                id = R.id.layoutEvaluateIv;
                                                                                                                                                            }
                                                                                                                                                        } else {
                                                                                                                                                            // layoutEvaluateCoach is the thirty-seventh id. Its
                                                                                                                                                            // failure means layoutEvaluate, checked just before
                                                                                                                                                            // it, was present.
                                                                                                                                                            id = R.id.layoutEvaluateCoach;
                                                                                                                                                        }
                                                                                                                                                    } else {
                                                                                                                                                        id = R.id.layoutEvaluate;
                                                                                                                                                    }
                                                                                                                                                } else {
                                                                                                                                                    id = R.id.layoutEncourageUser;
                                                                                                                                                }
                                                                                                                                            } else {
                                                                                                                                                id = R.id.layoutCourseTrainScore;
                                                                                                                                            }
                                                                                                                                        } else {
                                                                                                                                            id = R.id.layoutCourseStar;
                                                                                                                                        }
                                                                                                                                    } else {
                                                                                                                                        // layoutCourseEvaluate, the thirty-second id, is the
                                                                                                                                        // first ConstraintLayout in the chain. Its else runs
                                                                                                                                        // only when the first thirty-one ids were all found.
                                                                                                                                        id = R.id.layoutCourseEvaluate;
                                                                                                                                    }
                                                                                                                                } else {
                                                                                                                                    id = R.id.layoutCoach;
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                id = R.id.layoutBanner;
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            id = R.id.layoutActionBar;
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        id = R.id.ivUserAvatar;
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    // ivStart3Full, the twenty-seventh id, ends the six
                                                                                                                    // ivStart lookups. A failure here means the other
                                                                                                                    // five ivStart views were all present.
                                                                                                                    id = R.id.ivStart3Full;
                                                                                                                }
                                                                                                            } else {
                                                                                                                id = R.id.ivStart3Empty;
                                                                                                            }
                                                                                                        } else {
                                                                                                            id = R.id.ivStart2Full;
                                                                                                        }
                                                                                                    } else {
                                                                                                        id = R.id.ivStart2Empty;
                                                                                                    }
                                                                                                } else {
                                                                                                    id = R.id.ivStart1Full;
                                                                                                }
                                                                                            } else {
                                                                                                id = R.id.ivStart1Empty;
                                                                                            }
                                                                                        } else {
                                                                                            // ivShowMoreInfoArrow, the twenty-first id. On this
                                                                                            // path btnShowMoreInfo, checked ninth, was found,
                                                                                            // but tvShowMoreInfo and layoutMoreInfo are never
                                                                                            // looked up.
                                                                                            id = R.id.ivShowMoreInfoArrow;
                                                                                        }
                                                                                    } else {
                                                                                        id = R.id.ivShare;
                                                                                    }
                                                                                } else {
                                                                                    id = R.id.ivScoreStart3Progress;
                                                                                }
                                                                            } else {
                                                                                id = R.id.ivScoreStart2Progress;
                                                                            }
                                                                        } else {
                                                                            id = R.id.ivScoreStart1Progress;
                                                                        }
                                                                    } else {
                                                                        id = R.id.ivEvaluate;
                                                                    }
                                                                } else {
                                                                    // Reached only when no view carries ivCourseFree,
                                                                    // the fifteenth id. A present view of the wrong
                                                                    // class throws at its lookup line instead and never
                                                                    // arrives here.
                                                                    id = R.id.ivCourseFree;
                                                                }
                                                            } else {
                                                                id = R.id.ivCourseEvaluate;
                                                            }
                                                        } else {
                                                            id = R.id.ivCourseCover;
                                                        }
                                                    } else {
                                                        id = R.id.ivCollect;
                                                    }
                                                } else {
                                                    // chartHeartDuration, the eleventh id. Reaching this
                                                    // else means chartHeart, checked tenth, was found as
                                                    // a LineChart.
                                                    id = R.id.chartHeartDuration;
                                                }
                                            } else {
                                                id = R.id.chartHeart;
                                            }
                                        } else {
                                            id = R.id.btnShowMoreInfo;
                                        }
                                    } else {
                                        id = R.id.btnShare;
                                    }
                                } else {
                                    id = R.id.btnPumpUp;
                                }
                            } else {
                                // btnCourseEvaluate, the sixth id. Only absence leads here,
                                // because its lookup line has already thrown if the class did not
                                // match.
                                id = R.id.btnCourseEvaluate;
                            }
                        } else {
                            id = R.id.btnCollect;
                        }
                    } else {
                        id = R.id.btnChannelFrom;
                    }
                } else {
                    id = R.id.btnBack;
                }
            } else {
                id = R.id.btnAddThumbsUp;
            }
        } else {
            // The outermost else: banner, the first id, was absent, so no other lookup ran at all.
            id = R.id.banner;
        }
        // getResourceName turns the numeric id back into its package:type/entry form, so the
        // message names the id instead of showing a raw integer. The NullPointerException is
        // thrown explicitly rather than from dereferencing null, and it carries that name as its
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
