/*
 * Gives typed access to the views of the item_train_record_detail_share_pic layout: image views,
 * linear layouts, text views and LorlavexNumTextViews under a RatioLayout root. inflate builds the
 * tree and calls bind, which looks up 29 children by id in a fixed order. bind reuses the root
 * itself for layoutBackground. The first child not found aborts the whole binding with an
 * exception naming its resource id. Otherwise the private constructor stores every view in a final
 * field that callers read directly.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.AppImageView;
import com.fenlazo.support.widget.CircleImageView;
import com.fenlazo.support.widget.RatioLayout;
import com.fenlazo.support.widget.LorlavexNumTextView;

import lorlavex.yesoulmobile.R;

public final class ItemTrainRecordDetailSharePicBinding implements ViewBinding {
    /**
     * Also stored as layoutBackground, because bind fills both from the same cast of the root
     * view.
     */
    @NonNull
    private final RatioLayout rootView;

    @NonNull
    public final CircleImageView ivAvatar;

    @NonNull
    public final AppImageView ivPic;

    @NonNull
    public final LinearLayout layoutAboutSingle;

    @NonNull
    public final LinearLayout layoutAboutStatistics;

    /**
     * Not looked up as a child: bind takes it from the root, so this field and getRoot() return
     * one RatioLayout and changes to either show on both.
     */
    @NonNull
    public final RatioLayout layoutBackground;

    @NonNull
    public final LinearLayout layoutFive;

    @NonNull
    public final LinearLayout layoutFour;

    @NonNull
    public final LinearLayout layoutSecondLine;

    @NonNull
    public final LinearLayout layoutSix;

    @NonNull
    public final LinearLayout layoutTrainSocre;

    @NonNull
    public final LinearLayout llAuthor;

    @NonNull
    public final TextView tvAuthor;

    @NonNull
    public final TextView tvCategory;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvCourseName;

    /**
     * The LorlavexNumTextView fields tvSecond, tvThird, tvFour, tvFive and tvSix each have a plain
     * TextView named by the same word plus Unit. bind looks up each pair one after the other.
     * There is no tvFirst field.
     */
    @NonNull
    public final LorlavexNumTextView tvFive;

    @NonNull
    public final TextView tvFiveUnit;

    @NonNull
    public final LorlavexNumTextView tvFour;

    @NonNull
    public final TextView tvFourUnit;

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final TextView tvScoreUnit;

    @NonNull
    public final LorlavexNumTextView tvSecond;

    @NonNull
    public final TextView tvSecondUnit;

    @NonNull
    public final LorlavexNumTextView tvSix;

    @NonNull
    public final TextView tvSixUnit;

    @NonNull
    public final LorlavexNumTextView tvSumCalories;

    @NonNull
    public final LorlavexNumTextView tvThird;

    @NonNull
    public final TextView tvThirdUnit;

    @NonNull
    public final LorlavexNumTextView tvTrainSocre;

    @NonNull
    public final TextView tvTrainTime;

    /**
     * Takes the root plus all thirty public views in field order. Only bind calls it, after every
     * lookup has returned a non-null view.
     */
    private ItemTrainRecordDetailSharePicBinding(@NonNull RatioLayout rootView, @NonNull CircleImageView ivAvatar,
            @NonNull AppImageView ivPic, @NonNull LinearLayout layoutAboutSingle,
            @NonNull LinearLayout layoutAboutStatistics, @NonNull RatioLayout layoutBackground,
            @NonNull LinearLayout layoutFive, @NonNull LinearLayout layoutFour,
            @NonNull LinearLayout layoutSecondLine, @NonNull LinearLayout layoutSix,
            @NonNull LinearLayout layoutTrainSocre, @NonNull LinearLayout llAuthor, @NonNull TextView tvAuthor,
            @NonNull TextView tvCategory, @NonNull TextView tvContent, @NonNull TextView tvCourseName,
            @NonNull LorlavexNumTextView tvFive, @NonNull TextView tvFiveUnit, @NonNull LorlavexNumTextView tvFour,
            @NonNull TextView tvFourUnit, @NonNull TextView tvNickName, @NonNull TextView tvScoreUnit,
            @NonNull LorlavexNumTextView tvSecond, @NonNull TextView tvSecondUnit, @NonNull LorlavexNumTextView tvSix,
            @NonNull TextView tvSixUnit, @NonNull LorlavexNumTextView tvSumCalories,
            @NonNull LorlavexNumTextView tvThird, @NonNull TextView tvThirdUnit,
            @NonNull LorlavexNumTextView tvTrainSocre, @NonNull TextView tvTrainTime) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivPic = ivPic;
        this.layoutAboutSingle = layoutAboutSingle;
        this.layoutAboutStatistics = layoutAboutStatistics;
        this.layoutBackground = layoutBackground;
        this.layoutFive = layoutFive;
        this.layoutFour = layoutFour;
        this.layoutSecondLine = layoutSecondLine;
        this.layoutSix = layoutSix;
        this.layoutTrainSocre = layoutTrainSocre;
        this.llAuthor = llAuthor;
        this.tvAuthor = tvAuthor;
        this.tvCategory = tvCategory;
        this.tvContent = tvContent;
        this.tvCourseName = tvCourseName;
        this.tvFive = tvFive;
        this.tvFiveUnit = tvFiveUnit;
        this.tvFour = tvFour;
        this.tvFourUnit = tvFourUnit;
        this.tvNickName = tvNickName;
        this.tvScoreUnit = tvScoreUnit;
        this.tvSecond = tvSecond;
        this.tvSecondUnit = tvSecondUnit;
        this.tvSix = tvSix;
        this.tvSixUnit = tvSixUnit;
        this.tvSumCalories = tvSumCalories;
        this.tvThird = tvThird;
        this.tvThirdUnit = tvThirdUnit;
        this.tvTrainSocre = tvTrainSocre;
        this.tvTrainTime = tvTrainTime;
    }

    @Override
    @NonNull
    public RatioLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTrainRecordDetailSharePicBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no parent-derived layout params and is returned
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTrainRecordDetailSharePicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the RatioLayout root rather than the parent,
        // and the casts in bind rely on that. The parent still shapes the root's layout params,
        // and the optional addView below attaches it.
        View root = inflater.inflate(R.layout.item_train_record_detail_share_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTrainRecordDetailSharePicBinding bind(@NonNull View rootView) {
        int id;
        // Each step records its id before searching, so a break carries the id of the missing view
        // out of the block. For example, if ivAvatar and ivPic are found but layout_about_single
        // is absent, the loop stops there with id equal to R.id.layout_about_single. The exception
        // then names that id, and the two views already found are dropped.
        missingId: {
            id = R.id.ivAvatar;
            CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivPic;
            AppImageView ivPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            // These two resource ids use underscores while their fields use camelCase. The lookup
            // has to use the id declared in the layout, whatever the field is called.
            id = R.id.layout_about_single;
            LinearLayout layoutAboutSingle = ViewBindings.findChildViewById(rootView, id);
            if (layoutAboutSingle == null) {
                break missingId;
            }

            id = R.id.layout_about_statistics;
            LinearLayout layoutAboutStatistics = ViewBindings.findChildViewById(rootView, id);
            if (layoutAboutStatistics == null) {
                break missingId;
            }

            // Taken from the root by cast instead of by id, so it can never trigger the
            // missing-view exit. A root that is not a RatioLayout throws ClassCastException here,
            // before any later lookup runs.
            RatioLayout layoutBackground = (RatioLayout) rootView;

            id = R.id.layoutFive;
            LinearLayout layoutFive = ViewBindings.findChildViewById(rootView, id);
            if (layoutFive == null) {
                break missingId;
            }

            id = R.id.layoutFour;
            LinearLayout layoutFour = ViewBindings.findChildViewById(rootView, id);
            if (layoutFour == null) {
                break missingId;
            }

            id = R.id.layoutSecondLine;
            LinearLayout layoutSecondLine = ViewBindings.findChildViewById(rootView, id);
            if (layoutSecondLine == null) {
                break missingId;
            }

            id = R.id.layoutSix;
            LinearLayout layoutSix = ViewBindings.findChildViewById(rootView, id);
            if (layoutSix == null) {
                break missingId;
            }

            id = R.id.layoutTrainSocre;
            LinearLayout layoutTrainSocre = ViewBindings.findChildViewById(rootView, id);
            if (layoutTrainSocre == null) {
                break missingId;
            }

            id = R.id.llAuthor;
            LinearLayout llAuthor = ViewBindings.findChildViewById(rootView, id);
            if (llAuthor == null) {
                break missingId;
            }

            id = R.id.tvAuthor;
            TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthor == null) {
                break missingId;
            }

            id = R.id.tvCategory;
            TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
            if (tvCategory == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvCourseName;
            TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseName == null) {
                break missingId;
            }

            id = R.id.tvFive;
            // findChildViewById is generic and returns whatever type the receiving variable
            // declares. So if the view under this id is not a LorlavexNumTextView, this assignment
            // throws ClassCastException instead of taking the missing-view exit. The same holds
            // for every typed lookup in bind.
            LorlavexNumTextView tvFive = ViewBindings.findChildViewById(rootView, id);
            if (tvFive == null) {
                break missingId;
            }

            id = R.id.tvFiveUnit;
            TextView tvFiveUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvFiveUnit == null) {
                break missingId;
            }

            id = R.id.tvFour;
            LorlavexNumTextView tvFour = ViewBindings.findChildViewById(rootView, id);
            if (tvFour == null) {
                break missingId;
            }

            id = R.id.tvFourUnit;
            TextView tvFourUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvFourUnit == null) {
                break missingId;
            }

            id = R.id.tvNickName;
            TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
            if (tvNickName == null) {
                break missingId;
            }

            id = R.id.tvScoreUnit;
            TextView tvScoreUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvScoreUnit == null) {
                break missingId;
            }

            id = R.id.tvSecond;
            LorlavexNumTextView tvSecond = ViewBindings.findChildViewById(rootView, id);
            if (tvSecond == null) {
                break missingId;
            }

            id = R.id.tvSecondUnit;
            TextView tvSecondUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondUnit == null) {
                break missingId;
            }

            id = R.id.tvSix;
            LorlavexNumTextView tvSix = ViewBindings.findChildViewById(rootView, id);
            if (tvSix == null) {
                break missingId;
            }

            id = R.id.tvSixUnit;
            TextView tvSixUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvSixUnit == null) {
                break missingId;
            }

            // Like tvTrainSocre, this numeric view has no field named by its own name plus Unit.
            // tvScoreUnit is the only unit view without a numeric namesake.
            id = R.id.tvSumCalories;
            LorlavexNumTextView tvSumCalories = ViewBindings.findChildViewById(rootView, id);
            if (tvSumCalories == null) {
                break missingId;
            }

            id = R.id.tvThird;
            LorlavexNumTextView tvThird = ViewBindings.findChildViewById(rootView, id);
            if (tvThird == null) {
                break missingId;
            }

            id = R.id.tvThirdUnit;
            TextView tvThirdUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvThirdUnit == null) {
                break missingId;
            }

            id = R.id.tvTrainSocre;
            LorlavexNumTextView tvTrainSocre = ViewBindings.findChildViewById(rootView, id);
            if (tvTrainSocre == null) {
                break missingId;
            }

            id = R.id.tvTrainTime;
            TextView tvTrainTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTrainTime == null) {
                break missingId;
            }

            // Reached only when all 29 lookups returned non-null. The root is cast again to match
            // the constructor's RatioLayout parameter.
            return new ItemTrainRecordDetailSharePicBinding((RatioLayout) rootView, ivAvatar, ivPic,
                    layoutAboutSingle, layoutAboutStatistics, layoutBackground, layoutFive, layoutFour,
                    layoutSecondLine, layoutSix, layoutTrainSocre, llAuthor, tvAuthor, tvCategory, tvContent,
                    tvCourseName, tvFive, tvFiveUnit, tvFour, tvFourUnit, tvNickName, tvScoreUnit, tvSecond,
                    tvSecondUnit, tvSix, tvSixUnit, tvSumCalories, tvThird, tvThirdUnit, tvTrainSocre,
                    tvTrainTime);
        }
        // Turns the numeric id into its full resource name, such as
        // "lorlavex.yesoulmobile:id/tvTrainTime", so the error names the view.
        String missingId = rootView.getResources().getResourceName(id);
        // Raised as NullPointerException even though no argument was null. It signals that the
        // layout and this binding disagree on which children exist.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
