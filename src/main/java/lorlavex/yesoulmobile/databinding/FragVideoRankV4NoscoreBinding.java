/*
 * Wraps an inflated ranking-screen layout in a typed holder that exposes its widgets as final
 * fields. The two `inflate` overloads both go through `bind`. `bind` looks up every required
 * widget by resource id under the root view and hands them to the private constructor. If any
 * lookup returns null, no object is built and an exception names the first missing id. Callers
 * read the widgets straight from the public fields once construction returns. The fields never
 * change afterwards, so one instance stays tied to one view tree.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundRelativeLayout;
import com.fenlazo.support.widget.CircleImageView;
import com.fenlazo.support.widget.SingleLineTextView;
import com.fenlazo.support.widget.LorlavexNumTextView;

import lorlavex.yesoulmobile.R;

public final class FragVideoRankV4NoscoreBinding implements ViewBinding {
    /**
     * Kept private and exposed through `getRoot()`; it holds the same object passed to `bind`,
     * cast to `RelativeLayout`.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout btnMyGiveMeFive;

    @NonNull
    public final LinearLayout btnRankMenuChange;

    @NonNull
    public final LinearLayout btnTopMyGiveMeFive;

    @NonNull
    public final ImageView ivBtnScrollMyRank;

    @NonNull
    public final ImageView ivBtnScrollTop;

    @NonNull
    public final ImageView ivMenu;

    @NonNull
    public final ImageView ivMyGiveMeFive;

    /**
     * Declared as the library `CircleImageView` type, so the view with this id must be that class
     * or a subclass, or the assignment in `bind` fails with a ClassCastException.
     */
    @NonNull
    public final CircleImageView ivSelfAvatar;

    @NonNull
    public final ImageView ivTopMyGiveMeFive;

    @NonNull
    public final CircleImageView ivTopSelfAvatar;

    @NonNull
    public final RoundRelativeLayout layoutRank;

    @NonNull
    public final RoundRelativeLayout layoutSmall;

    /**
     * Not a separate child: `bind` sets it to the root view itself, so this field and `getRoot()`
     * refer to one object.
     */
    @NonNull
    public final RelativeLayout llHistoryRank;

    @NonNull
    public final RoundLinearLayout rlMyRank;

    @NonNull
    public final RoundLinearLayout rlRankTitle;

    @NonNull
    public final RoundLinearLayout rlTopMyRank;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final TextView tvMyGiveMeFiveCount;

    @NonNull
    public final SingleLineTextView tvNickname;

    /**
     * The three `LorlavexNumTextView` fields and two `SingleLineTextView` fields must match those
     * exact widget classes in the layout for `bind` to succeed.
     */
    @NonNull
    public final LorlavexNumTextView tvRank;

    @NonNull
    public final TextView tvRankTitle;

    @NonNull
    public final LorlavexNumTextView tvSelfCalorie;

    @NonNull
    public final TextView tvSelfRank;

    @NonNull
    public final TextView tvSmallTitle;

    @NonNull
    public final TextView tvTopMyGiveMeFiveCount;

    @NonNull
    public final SingleLineTextView tvTopNickname;

    @NonNull
    public final LorlavexNumTextView tvTopSelfCalorie;

    @NonNull
    public final TextView tvTopSelfRank;

    @NonNull
    public final TextView tvTopUnit;

    @NonNull
    public final TextView tvTotalUser;

    @NonNull
    public final TextView tvUnit;

    /**
     * Private, so the only way in is `bind`, which calls this after every lookup has returned
     * non-null; each field is therefore set to a live view.
     */
    private FragVideoRankV4NoscoreBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout btnMyGiveMeFive, @NonNull LinearLayout btnRankMenuChange,
            @NonNull LinearLayout btnTopMyGiveMeFive, @NonNull ImageView ivBtnScrollMyRank,
            @NonNull ImageView ivBtnScrollTop, @NonNull ImageView ivMenu,
            @NonNull ImageView ivMyGiveMeFive, @NonNull CircleImageView ivSelfAvatar,
            @NonNull ImageView ivTopMyGiveMeFive, @NonNull CircleImageView ivTopSelfAvatar,
            @NonNull RoundRelativeLayout layoutRank, @NonNull RoundRelativeLayout layoutSmall,
            @NonNull RelativeLayout llHistoryRank, @NonNull RoundLinearLayout rlMyRank,
            @NonNull RoundLinearLayout rlRankTitle, @NonNull RoundLinearLayout rlTopMyRank,
            @NonNull RecyclerView rvContent, @NonNull TextView tvMyGiveMeFiveCount,
            @NonNull SingleLineTextView tvNickname, @NonNull LorlavexNumTextView tvRank,
            @NonNull TextView tvRankTitle, @NonNull LorlavexNumTextView tvSelfCalorie,
            @NonNull TextView tvSelfRank, @NonNull TextView tvSmallTitle,
            @NonNull TextView tvTopMyGiveMeFiveCount, @NonNull SingleLineTextView tvTopNickname,
            @NonNull LorlavexNumTextView tvTopSelfCalorie, @NonNull TextView tvTopSelfRank,
            @NonNull TextView tvTopUnit, @NonNull TextView tvTotalUser, @NonNull TextView tvUnit) {
        this.rootView = rootView;
        this.btnMyGiveMeFive = btnMyGiveMeFive;
        this.btnRankMenuChange = btnRankMenuChange;
        this.btnTopMyGiveMeFive = btnTopMyGiveMeFive;
        this.ivBtnScrollMyRank = ivBtnScrollMyRank;
        this.ivBtnScrollTop = ivBtnScrollTop;
        this.ivMenu = ivMenu;
        this.ivMyGiveMeFive = ivMyGiveMeFive;
        this.ivSelfAvatar = ivSelfAvatar;
        this.ivTopMyGiveMeFive = ivTopMyGiveMeFive;
        this.ivTopSelfAvatar = ivTopSelfAvatar;
        this.layoutRank = layoutRank;
        this.layoutSmall = layoutSmall;
        this.llHistoryRank = llHistoryRank;
        this.rlMyRank = rlMyRank;
        this.rlRankTitle = rlRankTitle;
        this.rlTopMyRank = rlTopMyRank;
        this.rvContent = rvContent;
        this.tvMyGiveMeFiveCount = tvMyGiveMeFiveCount;
        this.tvNickname = tvNickname;
        this.tvRank = tvRank;
        this.tvRankTitle = tvRankTitle;
        this.tvSelfCalorie = tvSelfCalorie;
        this.tvSelfRank = tvSelfRank;
        this.tvSmallTitle = tvSmallTitle;
        this.tvTopMyGiveMeFiveCount = tvTopMyGiveMeFiveCount;
        this.tvTopNickname = tvTopNickname;
        this.tvTopSelfCalorie = tvTopSelfCalorie;
        this.tvTopSelfRank = tvTopSelfRank;
        this.tvTopUnit = tvTopUnit;
        this.tvTotalUser = tvTotalUser;
        this.tvUnit = tvUnit;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the view that was inflated or passed to `bind`, not a copy.
        return rootView;
    }

    @NonNull
    public static FragVideoRankV4NoscoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the layout's root gets no parent-derived layout params and its
        // `layout_*` attributes are ignored by `LayoutInflater`.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragVideoRankV4NoscoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, because with true `LayoutInflater` returns the
        // parent rather than the layout's root, and `bind` needs the root. The parent is still
        // passed so the root's layout params are built for it.
        View root = inflater.inflate(R.layout.frag_video_rank_v4_noscore, parent, false);
        // Attaching is done by hand after inflation. Calling this with attachToParent true and a
        // null parent fails at `addView`.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragVideoRankV4NoscoreBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so that when a lookup fails the code after the
        // labelled block knows which one was missing.
        int id;
        // Success leaves this block through the `return` at its end. Each failed lookup uses
        // `break` to jump past that `return` to the throw below.
        missingId: {
            // Lookups run in a fixed order and stop at the first null. For example, if the
            // `btnMyGiveMeFive` through `ivBtnScrollTop` lookups succeed but `ivMenu` is absent,
            // `id` is `R.id.ivMenu` when the block exits, and only that name is reported even if
            // later views are also missing.
            id = R.id.btnMyGiveMeFive;
            // `findChildViewById` searches the views under `rootView` for this id and returns null
            // when none matches. The result is cast to the declared type on assignment.
            LinearLayout btnMyGiveMeFive = ViewBindings.findChildViewById(rootView, id);
            if (btnMyGiveMeFive == null) {
                break missingId;
            }

            id = R.id.btnRankMenuChange;
            LinearLayout btnRankMenuChange = ViewBindings.findChildViewById(rootView, id);
            if (btnRankMenuChange == null) {
                break missingId;
            }

            id = R.id.btnTopMyGiveMeFive;
            LinearLayout btnTopMyGiveMeFive = ViewBindings.findChildViewById(rootView, id);
            if (btnTopMyGiveMeFive == null) {
                break missingId;
            }

            id = R.id.ivBtnScrollMyRank;
            ImageView ivBtnScrollMyRank = ViewBindings.findChildViewById(rootView, id);
            if (ivBtnScrollMyRank == null) {
                break missingId;
            }

            id = R.id.ivBtnScrollTop;
            ImageView ivBtnScrollTop = ViewBindings.findChildViewById(rootView, id);
            if (ivBtnScrollTop == null) {
                break missingId;
            }

            id = R.id.ivMenu;
            ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
            if (ivMenu == null) {
                break missingId;
            }

            id = R.id.ivMyGiveMeFive;
            ImageView ivMyGiveMeFive = ViewBindings.findChildViewById(rootView, id);
            if (ivMyGiveMeFive == null) {
                break missingId;
            }

            id = R.id.ivSelfAvatar;
            CircleImageView ivSelfAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivSelfAvatar == null) {
                break missingId;
            }

            id = R.id.ivTopMyGiveMeFive;
            ImageView ivTopMyGiveMeFive = ViewBindings.findChildViewById(rootView, id);
            if (ivTopMyGiveMeFive == null) {
                break missingId;
            }

            id = R.id.ivTopSelfAvatar;
            CircleImageView ivTopSelfAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivTopSelfAvatar == null) {
                break missingId;
            }

            id = R.id.layoutRank;
            RoundRelativeLayout layoutRank = ViewBindings.findChildViewById(rootView, id);
            if (layoutRank == null) {
                break missingId;
            }

            id = R.id.layoutSmall;
            RoundRelativeLayout layoutSmall = ViewBindings.findChildViewById(rootView, id);
            if (layoutSmall == null) {
                break missingId;
            }

            // No lookup or null check here: the root itself is used. The cast throws a
            // ClassCastException if the layout's root is not a `RelativeLayout`.
            RelativeLayout llHistoryRank = (RelativeLayout) rootView;

            id = R.id.rlMyRank;
            RoundLinearLayout rlMyRank = ViewBindings.findChildViewById(rootView, id);
            if (rlMyRank == null) {
                break missingId;
            }

            id = R.id.rlRankTitle;
            RoundLinearLayout rlRankTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlRankTitle == null) {
                break missingId;
            }

            id = R.id.rlTopMyRank;
            RoundLinearLayout rlTopMyRank = ViewBindings.findChildViewById(rootView, id);
            if (rlTopMyRank == null) {
                break missingId;
            }

            id = R.id.rvContent;
            RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
            if (rvContent == null) {
                break missingId;
            }

            id = R.id.tvMyGiveMeFiveCount;
            TextView tvMyGiveMeFiveCount = ViewBindings.findChildViewById(rootView, id);
            if (tvMyGiveMeFiveCount == null) {
                break missingId;
            }

            id = R.id.tvNickname;
            SingleLineTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.tvRank;
            LorlavexNumTextView tvRank = ViewBindings.findChildViewById(rootView, id);
            if (tvRank == null) {
                break missingId;
            }

            id = R.id.tvRankTitle;
            TextView tvRankTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRankTitle == null) {
                break missingId;
            }

            id = R.id.tvSelfCalorie;
            LorlavexNumTextView tvSelfCalorie = ViewBindings.findChildViewById(rootView, id);
            if (tvSelfCalorie == null) {
                break missingId;
            }

            id = R.id.tvSelfRank;
            TextView tvSelfRank = ViewBindings.findChildViewById(rootView, id);
            if (tvSelfRank == null) {
                break missingId;
            }

            id = R.id.tvSmallTitle;
            TextView tvSmallTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSmallTitle == null) {
                break missingId;
            }

            id = R.id.tvTopMyGiveMeFiveCount;
            TextView tvTopMyGiveMeFiveCount = ViewBindings.findChildViewById(rootView, id);
            if (tvTopMyGiveMeFiveCount == null) {
                break missingId;
            }

            id = R.id.tvTopNickname;
            SingleLineTextView tvTopNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvTopNickname == null) {
                break missingId;
            }

            id = R.id.tvTopSelfCalorie;
            LorlavexNumTextView tvTopSelfCalorie = ViewBindings.findChildViewById(rootView, id);
            if (tvTopSelfCalorie == null) {
                break missingId;
            }

            id = R.id.tvTopSelfRank;
            TextView tvTopSelfRank = ViewBindings.findChildViewById(rootView, id);
            if (tvTopSelfRank == null) {
                break missingId;
            }

            id = R.id.tvTopUnit;
            TextView tvTopUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvTopUnit == null) {
                break missingId;
            }

            id = R.id.tvTotalUser;
            TextView tvTotalUser = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalUser == null) {
                break missingId;
            }

            id = R.id.tvUnit;
            TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }

            // `rootView` is passed twice, once as the root and once as `llHistoryRank`. The
            // argument order must match the constructor's parameter order, since several
            // neighbouring parameters share a type and a swap would still compile.
            return new FragVideoRankV4NoscoreBinding((RelativeLayout) rootView, btnMyGiveMeFive,
                    btnRankMenuChange, btnTopMyGiveMeFive, ivBtnScrollMyRank, ivBtnScrollTop, ivMenu,
                    ivMyGiveMeFive, ivSelfAvatar, ivTopMyGiveMeFive, ivTopSelfAvatar, layoutRank,
                    layoutSmall, llHistoryRank, rlMyRank, rlRankTitle, rlTopMyRank, rvContent,
                    tvMyGiveMeFiveCount, tvNickname, tvRank, tvRankTitle, tvSelfCalorie, tvSelfRank,
                    tvSmallTitle, tvTopMyGiveMeFiveCount, tvTopNickname, tvTopSelfCalorie, tvTopSelfRank,
                    tvTopUnit, tvTotalUser, tvUnit);
        }
        // Turns the numeric id into its full resource name, in `package:type/entry` form, so the
        // message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails fast with an unchecked exception instead of returning a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
