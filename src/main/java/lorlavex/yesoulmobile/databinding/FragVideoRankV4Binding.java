/*
 * Binds the frag_video_rank_v4 layout to typed fields, including two RecyclerViews, a tab layout
 * and a pager. inflate builds the tree from that layout and passes its root to bind, which
 * resolves each required descendant by id in a fixed order and hands them, with the root, to the
 * private constructor. The first absent id ends the lookups and becomes a NullPointerException
 * naming it. Both rootView and llHistoryRank refer to the same RelativeLayout root, so getRoot and
 * llHistoryRank return one object.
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

import com.androidkun.xtablayout.XTabLayout;
import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundRelativeLayout;
import com.fenlazo.support.widget.CircleImageView;
import com.fenlazo.support.widget.NoScrollViewPager;
import com.fenlazo.support.widget.SingleLineTextView;
import com.fenlazo.support.widget.LorlavexNumTextView;

import lorlavex.yesoulmobile.R;

public final class FragVideoRankV4Binding implements ViewBinding {
/**
 * Set once from the view given to bind, and the same object as llHistoryRank.
 */
@NonNull
private final RelativeLayout rootView;

@NonNull
public final LinearLayout btnGiveMeFive;

@NonNull
public final LinearLayout btnRankMenuChange;

@NonNull
public final ImageView ivGiveMeFive;

@NonNull
public final ImageView ivMenu;

@NonNull
public final CircleImageView ivSelfAvatar;

@NonNull
public final RoundFrameLayout layoutRank;

@NonNull
public final LinearLayout layoutRankList;

@NonNull
public final RoundRelativeLayout layoutSmall;

/**
 * Filled from the root view, not from a lookup, so it needs no id search and is only as valid as
 * the cast of the root to RelativeLayout.
 */
@NonNull
public final RelativeLayout llHistoryRank;

@NonNull
public final LinearLayout rlMyRank;

@NonNull
public final RoundLinearLayout rlRankTitle;

@NonNull
public final RecyclerView rvRank;

@NonNull
public final RecyclerView rvRankSmall;

@NonNull
public final XTabLayout tabLayoutRank;

@NonNull
public final LorlavexNumTextView tvCalorie;

@NonNull
public final TextView tvGiveMeFiveCount;

@NonNull
public final SingleLineTextView tvNickname;

@NonNull
public final LorlavexNumTextView tvRank;

@NonNull
public final TextView tvRankTitle;

@NonNull
public final TextView tvRankTitleSmall;

@NonNull
public final TextView tvSelfRank;

@NonNull
public final TextView tvSmallTitle;

@NonNull
public final TextView tvTotalUser;

@NonNull
public final NoScrollViewPager vpContent;

/**
 * Only bind calls this, after every lookup succeeded. It assigns each argument to its matching
 * final field without checks, so argument order must match the call in bind exactly.
 */
private FragVideoRankV4Binding(@NonNull RelativeLayout rootView,
                               @NonNull LinearLayout btnGiveMeFive,
                               @NonNull LinearLayout btnRankMenuChange, @NonNull ImageView ivGiveMeFive,
                               @NonNull ImageView ivMenu, @NonNull CircleImageView ivSelfAvatar,
                               @NonNull RoundFrameLayout layoutRank, @NonNull LinearLayout layoutRankList,
                               @NonNull RoundRelativeLayout layoutSmall,
                               @NonNull RelativeLayout llHistoryRank, @NonNull LinearLayout rlMyRank,
                               @NonNull RoundLinearLayout rlRankTitle, @NonNull RecyclerView rvRank,
                               @NonNull RecyclerView rvRankSmall, @NonNull XTabLayout tabLayoutRank,
                               @NonNull LorlavexNumTextView tvCalorie, @NonNull TextView tvGiveMeFiveCount,
                               @NonNull SingleLineTextView tvNickname, @NonNull LorlavexNumTextView tvRank,
                               @NonNull TextView tvRankTitle, @NonNull TextView tvRankTitleSmall,
                               @NonNull TextView tvSelfRank, @NonNull TextView tvSmallTitle,
                               @NonNull TextView tvTotalUser, @NonNull NoScrollViewPager vpContent) {
this.rootView = rootView;
this.btnGiveMeFive = btnGiveMeFive;
this.btnRankMenuChange = btnRankMenuChange;
this.ivGiveMeFive = ivGiveMeFive;
this.ivMenu = ivMenu;
this.ivSelfAvatar = ivSelfAvatar;
this.layoutRank = layoutRank;
this.layoutRankList = layoutRankList;
this.layoutSmall = layoutSmall;
this.llHistoryRank = llHistoryRank;
this.rlMyRank = rlMyRank;
this.rlRankTitle = rlRankTitle;
this.rvRank = rvRank;
this.rvRankSmall = rvRankSmall;
this.tabLayoutRank = tabLayoutRank;
this.tvCalorie = tvCalorie;
this.tvGiveMeFiveCount = tvGiveMeFiveCount;
this.tvNickname = tvNickname;
this.tvRank = tvRank;
this.tvRankTitle = tvRankTitle;
this.tvRankTitleSmall = tvRankTitleSmall;
this.tvSelfRank = tvSelfRank;
this.tvSmallTitle = tvSmallTitle;
this.tvTotalUser = tvTotalUser;
this.vpContent = vpContent;
}

/**
 * Returns the root passed to bind. The return type is narrowed to RelativeLayout, which the
 * ViewBinding interface allows since it only requires a View.
 */
@Override
@NonNull
public RelativeLayout getRoot() {
return rootView;
}

/**
 * Delegates with a null parent and no attaching, so the caller must add the returned root to a
 * container itself.
 */
@NonNull
public static FragVideoRankV4Binding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

@NonNull
public static FragVideoRankV4Binding inflate(@NonNull LayoutInflater inflater,
  @Nullable ViewGroup parent, boolean attachToParent) {
// false is always given to the inflater even when attaching is requested. The parent still lets
// the inflater create matching layout parameters for the root.
View root = inflater.inflate(R.layout.frag_video_rank_v4, parent, false);
// A true attachToParent with a null parent fails at addView, so callers that attach must supply a
// container.
if (attachToParent) {
parent.addView(root);
}
// The view is already in parent at this point when attaching was requested, so a failing bind
// leaves it added there.
return bind(root);
}

@NonNull
public static FragVideoRankV4Binding bind(@NonNull View rootView) {
// Leaves the block with the id of the first missing view.
int id;
missingId: {
// Setting id before each lookup keeps the reported id in step with the lookup that failed. If
// btnGiveMeFive and tvTotalUser are both absent, only btnGiveMeFive is reported because its lookup
// runs first.
id = R.id.btnGiveMeFive;
// The type is inferred from this variable, so a view with this id but a different class throws
// ClassCastException at assignment rather than breaking out.
LinearLayout btnGiveMeFive = ViewBindings.findChildViewById(rootView, id);
if (btnGiveMeFive == null) {
break missingId;
}

id = R.id.btnRankMenuChange;
LinearLayout btnRankMenuChange = ViewBindings.findChildViewById(rootView, id);
if (btnRankMenuChange == null) {
break missingId;
}

id = R.id.ivGiveMeFive;
ImageView ivGiveMeFive = ViewBindings.findChildViewById(rootView, id);
if (ivGiveMeFive == null) {
break missingId;
}

id = R.id.ivMenu;
ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
if (ivMenu == null) {
break missingId;
}

id = R.id.ivSelfAvatar;
CircleImageView ivSelfAvatar = ViewBindings.findChildViewById(rootView, id);
if (ivSelfAvatar == null) {
break missingId;
}

id = R.id.layoutRank;
RoundFrameLayout layoutRank = ViewBindings.findChildViewById(rootView, id);
if (layoutRank == null) {
break missingId;
}

id = R.id.layoutRankList;
LinearLayout layoutRankList = ViewBindings.findChildViewById(rootView, id);
if (layoutRankList == null) {
break missingId;
}

id = R.id.layoutSmall;
RoundRelativeLayout layoutSmall = ViewBindings.findChildViewById(rootView, id);
if (layoutSmall == null) {
break missingId;
}

// The root cannot be found by findChildViewById, which searches only its descendants, so it is
// cast directly. Both this cast and the one in the return throw ClassCastException if the layout
// root is not a RelativeLayout.
RelativeLayout llHistoryRank = (RelativeLayout) rootView;

id = R.id.rlMyRank;
LinearLayout rlMyRank = ViewBindings.findChildViewById(rootView, id);
if (rlMyRank == null) {
break missingId;
}

id = R.id.rlRankTitle;
RoundLinearLayout rlRankTitle = ViewBindings.findChildViewById(rootView, id);
if (rlRankTitle == null) {
break missingId;
}

id = R.id.rvRank;
RecyclerView rvRank = ViewBindings.findChildViewById(rootView, id);
if (rvRank == null) {
break missingId;
}

id = R.id.rvRankSmall;
RecyclerView rvRankSmall = ViewBindings.findChildViewById(rootView, id);
if (rvRankSmall == null) {
break missingId;
}

id = R.id.tabLayoutRank;
// Views from outside libraries are looked up the same way; only the inferred type differs, so the
// layout must declare this exact class or a subclass.
XTabLayout tabLayoutRank = ViewBindings.findChildViewById(rootView, id);
if (tabLayoutRank == null) {
break missingId;
}

id = R.id.tvCalorie;
LorlavexNumTextView tvCalorie = ViewBindings.findChildViewById(rootView, id);
if (tvCalorie == null) {
break missingId;
}

id = R.id.tvGiveMeFiveCount;
TextView tvGiveMeFiveCount = ViewBindings.findChildViewById(rootView, id);
if (tvGiveMeFiveCount == null) {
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

id = R.id.tvRankTitleSmall;
TextView tvRankTitleSmall = ViewBindings.findChildViewById(rootView, id);
if (tvRankTitleSmall == null) {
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

id = R.id.tvTotalUser;
TextView tvTotalUser = ViewBindings.findChildViewById(rootView, id);
if (tvTotalUser == null) {
break missingId;
}

id = R.id.vpContent;
NoScrollViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
if (vpContent == null) {
break missingId;
}

// Only reachable when no break occurred, so every argument is non-null and the root has passed its
// cast.
return new FragVideoRankV4Binding((RelativeLayout) rootView, btnGiveMeFive, btnRankMenuChange,
    ivGiveMeFive, ivMenu, ivSelfAvatar, layoutRank, layoutRankList, layoutSmall, llHistoryRank,
    rlMyRank, rlRankTitle, rvRank, rvRankSmall, tabLayoutRank, tvCalorie, tvGiveMeFiveCount,
    tvNickname, tvRank, tvRankTitle, tvRankTitleSmall, tvSelfRank, tvSmallTitle, tvTotalUser,
    vpContent);
}
// getResourceName yields the package:type/entry form, so a missing vpContent produces a name
// ending in id/vpContent in the exception text.
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
