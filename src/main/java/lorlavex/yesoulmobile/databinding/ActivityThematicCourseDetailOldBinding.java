/*
 * Holds typed references to the views of the activity_thematic_course_detail_old layout, whose
 * root is a RelativeLayout, so callers reach them as fields instead of repeated id lookups.
 * Callers either use inflate, which inflates the layout, optionally attaches it to a parent and
 * then hands the root to bind, or pass an already inflated root straight to bind. bind looks up
 * all twenty-six child views by id in a fixed order and builds the instance only when every one is
 * found; otherwise it throws, naming the first absent id. Every field is final and set once in the
 * private constructor, so a binding never changes which views it points to.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenlazo.bicycle.widget.IntroduceVideoPlayer;
import com.fenlazo.support.widget.AppImageView;
import com.fenlazo.support.widget.MarqueeTextView;
import com.fenlazo.support.widget.LorlavexButton;

import lorlavex.yesoulmobile.R;

/**
 * 과목정보
 */
public final class ActivityThematicCourseDetailOldBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot; its declared type matches the RelativeLayout cast
     * that bind applies to the root it is given.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final TextView btnCourseDescMore;

    @NonNull
    public final RelativeLayout btnMore;

    @NonNull
    public final ImageView btnPlay;

    @NonNull
    public final LorlavexButton btnStart;

    @NonNull
    public final AppImageView ivThematicCourseCover;

    @NonNull
    public final FrameLayout layoutActionBar;

    @NonNull
    public final RelativeLayout layoutCoursePic;

    @NonNull
    public final LinearLayout layoutThematicCourseFinishNum;

    @NonNull
    public final RecyclerView rvCoach;

    @NonNull
    public final RecyclerView rvCourse;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    /**
     * Looked up by its own id, separately from smartRefreshLayout, so both ids must be present
     * under the root for bind to succeed.
     */
    @NonNull
    public final MaterialHeader smartRefreshLayoutHeader;

    @NonNull
    public final NestedScrollView svContent;

    @NonNull
    public final TextView tvCatalog;

    @NonNull
    public final TextView tvCourseDesc;

    @NonNull
    public final MarqueeTextView tvCourseDevice;

    @NonNull
    public final TextView tvCourseLevel;

    @NonNull
    public final TextView tvCourseNum;

    /**
     * Despite the tv prefix this field has the custom button type; bind assigns whatever view
     * carries this id, and that assignment throws ClassCastException if the view has a different
     * type.
     */
    @NonNull
    public final LorlavexButton tvCourseType;

    @NonNull
    public final TextView tvThematicCourseFinishNum;

    @NonNull
    public final TextView tvThematicCourseName;

    @NonNull
    public final TextView tvThematicCourseTotalNum;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvVideoVisited;

    /**
     * The last view bind checks, so it is named in the error only when every earlier lookup
     * succeeded.
     */
    @NonNull
    public final IntroduceVideoPlayer videoPlayer;

    private ActivityThematicCourseDetailOldBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
            @NonNull TextView btnCourseDescMore, @NonNull RelativeLayout btnMore, @NonNull ImageView btnPlay,
            @NonNull LorlavexButton btnStart, @NonNull AppImageView ivThematicCourseCover,
            @NonNull FrameLayout layoutActionBar, @NonNull RelativeLayout layoutCoursePic,
            @NonNull LinearLayout layoutThematicCourseFinishNum, @NonNull RecyclerView rvCoach,
            @NonNull RecyclerView rvCourse, @NonNull SmartRefreshLayout smartRefreshLayout,
            @NonNull MaterialHeader smartRefreshLayoutHeader, @NonNull NestedScrollView svContent,
            @NonNull TextView tvCatalog, @NonNull TextView tvCourseDesc, @NonNull MarqueeTextView tvCourseDevice,
            @NonNull TextView tvCourseLevel, @NonNull TextView tvCourseNum, @NonNull LorlavexButton tvCourseType,
            @NonNull TextView tvThematicCourseFinishNum, @NonNull TextView tvThematicCourseName,
            @NonNull TextView tvThematicCourseTotalNum, @NonNull TextView tvTitle, @NonNull TextView tvVideoVisited,
            @NonNull IntroduceVideoPlayer videoPlayer) {
        // Many parameters share the type TextView, so the argument order in bind's constructor
        // call must match this parameter list exactly; a swap still compiles but wires the wrong
        // view to a field.
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnCourseDescMore = btnCourseDescMore;
        this.btnMore = btnMore;
        this.btnPlay = btnPlay;
        this.btnStart = btnStart;
        this.ivThematicCourseCover = ivThematicCourseCover;
        this.layoutActionBar = layoutActionBar;
        this.layoutCoursePic = layoutCoursePic;
        this.layoutThematicCourseFinishNum = layoutThematicCourseFinishNum;
        this.rvCoach = rvCoach;
        this.rvCourse = rvCourse;
        this.smartRefreshLayout = smartRefreshLayout;
        this.smartRefreshLayoutHeader = smartRefreshLayoutHeader;
        this.svContent = svContent;
        this.tvCatalog = tvCatalog;
        this.tvCourseDesc = tvCourseDesc;
        this.tvCourseDevice = tvCourseDevice;
        this.tvCourseLevel = tvCourseLevel;
        this.tvCourseNum = tvCourseNum;
        this.tvCourseType = tvCourseType;
        this.tvThematicCourseFinishNum = tvThematicCourseFinishNum;
        this.tvThematicCourseName = tvThematicCourseName;
        this.tvThematicCourseTotalNum = tvThematicCourseTotalNum;
        this.tvTitle = tvTitle;
        this.tvVideoVisited = tvVideoVisited;
        this.videoPlayer = videoPlayer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same RelativeLayout that bind received; the narrower return type saves
        // callers a cast from View.
        return rootView;
    }

    @NonNull
    public static ActivityThematicCourseDetailOldBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the returned root is not attached to any view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityThematicCourseDetailOldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater use the parent to build the
        // root's layout params without adding it; attaching is left to the next step so it happens
        // only when asked.
        View root = inflater.inflate(R.layout.activity_thematic_course_detail_old, parent, false);
        // When attachToParent is true, parent must be non-null; with a null parent, addView throws
        // NullPointerException before any lookup runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the root whether or not it was attached, so the same checks apply in both
        // inflate paths.
        return bind(root);
    }

    @NonNull
    public static ActivityThematicCourseDetailOldBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // id is assigned before each lookup, so after a break it still holds the id that failed;
        // the block ends in a return, so control only reaches the code after it through a break.
        // For example, if btnBack is found but btnCourseDescMore is not, id stays
        // R.id.btnCourseDescMore and the lookups after it never run.
        missingId: {
            id = R.id.btnBack;
            // ViewBindings.findChildViewById searches under rootView and returns a generic type
            // inferred from the declared variable, so a view of another type under this id throws
            // ClassCastException here rather than being treated as missing.
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnCourseDescMore;
            TextView btnCourseDescMore = ViewBindings.findChildViewById(rootView, id);
            if (btnCourseDescMore == null) {
                break missingId;
            }

            id = R.id.btnMore;
            RelativeLayout btnMore = ViewBindings.findChildViewById(rootView, id);
            if (btnMore == null) {
                break missingId;
            }

            id = R.id.btnPlay;
            ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
            if (btnPlay == null) {
                break missingId;
            }

            id = R.id.btnStart;
            LorlavexButton btnStart = ViewBindings.findChildViewById(rootView, id);
            if (btnStart == null) {
                break missingId;
            }

            id = R.id.ivThematicCourseCover;
            AppImageView ivThematicCourseCover = ViewBindings.findChildViewById(rootView, id);
            if (ivThematicCourseCover == null) {
                break missingId;
            }

            id = R.id.layoutActionBar;
            FrameLayout layoutActionBar = ViewBindings.findChildViewById(rootView, id);
            if (layoutActionBar == null) {
                break missingId;
            }

            id = R.id.layoutCoursePic;
            RelativeLayout layoutCoursePic = ViewBindings.findChildViewById(rootView, id);
            if (layoutCoursePic == null) {
                break missingId;
            }

            id = R.id.layoutThematicCourseFinishNum;
            LinearLayout layoutThematicCourseFinishNum = ViewBindings.findChildViewById(rootView, id);
            if (layoutThematicCourseFinishNum == null) {
                break missingId;
            }

            id = R.id.rvCoach;
            RecyclerView rvCoach = ViewBindings.findChildViewById(rootView, id);
            if (rvCoach == null) {
                break missingId;
            }

            id = R.id.rvCourse;
            RecyclerView rvCourse = ViewBindings.findChildViewById(rootView, id);
            if (rvCourse == null) {
                break missingId;
            }

            id = R.id.smartRefreshLayout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.smartRefreshLayoutHeader;
            MaterialHeader smartRefreshLayoutHeader = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayoutHeader == null) {
                break missingId;
            }

            id = R.id.svContent;
            NestedScrollView svContent = ViewBindings.findChildViewById(rootView, id);
            if (svContent == null) {
                break missingId;
            }

            id = R.id.tvCatalog;
            TextView tvCatalog = ViewBindings.findChildViewById(rootView, id);
            if (tvCatalog == null) {
                break missingId;
            }

            id = R.id.tvCourseDesc;
            TextView tvCourseDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseDesc == null) {
                break missingId;
            }

            id = R.id.tvCourseDevice;
            MarqueeTextView tvCourseDevice = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseDevice == null) {
                break missingId;
            }

            id = R.id.tvCourseLevel;
            TextView tvCourseLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseLevel == null) {
                break missingId;
            }

            id = R.id.tvCourseNum;
            TextView tvCourseNum = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseNum == null) {
                break missingId;
            }

            id = R.id.tvCourseType;
            LorlavexButton tvCourseType = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseType == null) {
                break missingId;
            }

            id = R.id.tvThematicCourseFinishNum;
            TextView tvThematicCourseFinishNum = ViewBindings.findChildViewById(rootView, id);
            if (tvThematicCourseFinishNum == null) {
                break missingId;
            }

            id = R.id.tvThematicCourseName;
            TextView tvThematicCourseName = ViewBindings.findChildViewById(rootView, id);
            if (tvThematicCourseName == null) {
                break missingId;
            }

            id = R.id.tvThematicCourseTotalNum;
            TextView tvThematicCourseTotalNum = ViewBindings.findChildViewById(rootView, id);
            if (tvThematicCourseTotalNum == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvVideoVisited;
            TextView tvVideoVisited = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoVisited == null) {
                break missingId;
            }

            id = R.id.videoPlayer;
            IntroduceVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayer == null) {
                break missingId;
            }

            // Reached only when all twenty-six lookups succeeded; the cast requires the root
            // passed to bind to be a RelativeLayout and throws ClassCastException otherwise.
            return new ActivityThematicCourseDetailOldBinding((RelativeLayout) rootView, btnBack, btnCourseDescMore,
                    btnMore, btnPlay, btnStart, ivThematicCourseCover, layoutActionBar, layoutCoursePic,
                    layoutThematicCourseFinishNum, rvCoach, rvCourse, smartRefreshLayout, smartRefreshLayoutHeader,
                    svContent, tvCatalog, tvCourseDesc, tvCourseDevice, tvCourseLevel, tvCourseNum, tvCourseType,
                    tvThematicCourseFinishNum, tvThematicCourseName, tvThematicCourseTotalNum, tvTitle, tvVideoVisited,
                    videoPlayer);
        }
        // getResourceName gives the full name in the form package:id/entry, so a missing btnPlay
        // is reported with an id/btnPlay suffix rather than a raw integer; it throws
        // Resources.NotFoundException if id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
