/*
 * Binds the frag_video_rank layout to typed fields. inflate builds the view tree and hands its
 * root to bind, which looks up each required descendant by id and passes them, with the root, to
 * the private constructor. Lookups run in a fixed order and stop at the first absent id, which
 * bind reports in a NullPointerException. The root is stored twice, as rootView and as
 * llHistoryRank, so both fields hold the same LinearLayout.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.CircleImageView;
import com.fenlazo.support.widget.SingleLineTextView;

import lorlavex.yesoulmobile.R;

public final class FragVideoRankBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final ImageView btnBack;

@NonNull
public final ImageView ivMenu;

@NonNull
public final CircleImageView ivSelfAvatar;

@NonNull
public final CircleImageView ivUserAvatar;

@NonNull
public final FrameLayout layoutRank;

@NonNull
public final LinearLayout layoutRankList;

@NonNull
public final LinearLayout layoutUserDetail;

/**
 * Holds the root view itself rather than a descendant, so changing the root's type in the layout
 * breaks the casts in bind.
 */
@NonNull
public final LinearLayout llHistoryRank;

@NonNull
public final RecyclerView rvRank;

@NonNull
public final TextView tvCalorie;

@NonNull
public final TextView tvNickname;

@NonNull
public final TextView tvSelfRank;

@NonNull
public final TextView tvUserCalorie;

@NonNull
public final TextView tvUserHeartRate;

@NonNull
public final SingleLineTextView tvUserNickName;

@NonNull
public final TextView tvUserPower;

@NonNull
public final TextView tvUserRank;

@NonNull
public final TextView tvUserResist;

@NonNull
public final TextView tvUserRpm;

/**
 * Private, so instances come only from bind after every lookup returned a non-null view; it stores
 * references and checks nothing itself.
 */
private FragVideoRankBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
                             @NonNull ImageView ivMenu, @NonNull CircleImageView ivSelfAvatar,
                             @NonNull CircleImageView ivUserAvatar, @NonNull FrameLayout layoutRank,
                             @NonNull LinearLayout layoutRankList, @NonNull LinearLayout layoutUserDetail,
                             @NonNull LinearLayout llHistoryRank, @NonNull RecyclerView rvRank,
                             @NonNull TextView tvCalorie, @NonNull TextView tvNickname,
                             @NonNull TextView tvSelfRank, @NonNull TextView tvUserCalorie,
                             @NonNull TextView tvUserHeartRate, @NonNull SingleLineTextView tvUserNickName,
                             @NonNull TextView tvUserPower, @NonNull TextView tvUserRank,
                             @NonNull TextView tvUserResist, @NonNull TextView tvUserRpm) {
this.rootView = rootView;
this.btnBack = btnBack;
this.ivMenu = ivMenu;
this.ivSelfAvatar = ivSelfAvatar;
this.ivUserAvatar = ivUserAvatar;
this.layoutRank = layoutRank;
this.layoutRankList = layoutRankList;
this.layoutUserDetail = layoutUserDetail;
this.llHistoryRank = llHistoryRank;
this.rvRank = rvRank;
this.tvCalorie = tvCalorie;
this.tvNickname = tvNickname;
this.tvSelfRank = tvSelfRank;
this.tvUserCalorie = tvUserCalorie;
this.tvUserHeartRate = tvUserHeartRate;
this.tvUserNickName = tvUserNickName;
this.tvUserPower = tvUserPower;
this.tvUserRank = tvUserRank;
this.tvUserResist = tvUserResist;
this.tvUserRpm = tvUserRpm;
}

/**
 * Returns the view given to bind, the same object held in llHistoryRank.
 */
@Override
@NonNull
public LinearLayout getRoot() {
return rootView;
}

/**
 * Inflates with no parent, so the root's XML layout parameters are not resolved against any
 * container and nothing is attached.
 */
@NonNull
public static FragVideoRankBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

@NonNull
public static FragVideoRankBinding inflate(@NonNull LayoutInflater inflater,
  @Nullable ViewGroup parent, boolean attachToParent) {
// The parent is passed only so the inflater can build layout parameters for it; false keeps the
// inflater from attaching, and attaching is done below when requested.
View root = inflater.inflate(R.layout.frag_video_rank, parent, false);
// When attachToParent is true, parent must be non-null, since addView is called on it directly.
if (attachToParent) {
parent.addView(root);
}
// If bind throws for a missing id, the view has already been added to parent when attachToParent
// was true.
return bind(root);
}

@NonNull
public static FragVideoRankBinding bind(@NonNull View rootView) {
// Leaves the block with the id of the first missing view.
int id;
missingId: {
// Each id is assigned before its lookup so a break leaves id at that lookup. Reordering these
// blocks changes which id is reported when several are absent: with ivMenu and rvRank both
// missing, only ivMenu is named.
id = R.id.btnBack;
// The generic result is cast to the declared type at assignment, so a view with this id but
// another class fails with ClassCastException instead of reaching the break.
ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
if (btnBack == null) {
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

id = R.id.ivUserAvatar;
CircleImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
if (ivUserAvatar == null) {
break missingId;
}

id = R.id.layoutRank;
FrameLayout layoutRank = ViewBindings.findChildViewById(rootView, id);
if (layoutRank == null) {
break missingId;
}

id = R.id.layoutRankList;
LinearLayout layoutRankList = ViewBindings.findChildViewById(rootView, id);
if (layoutRankList == null) {
break missingId;
}

id = R.id.layoutUserDetail;
LinearLayout layoutUserDetail = ViewBindings.findChildViewById(rootView, id);
if (layoutUserDetail == null) {
break missingId;
}

// The root is used directly rather than searched for, because findChildViewById looks only below
// the given view. This cast and the one in the return throw ClassCastException if the root is not
// a LinearLayout.
LinearLayout llHistoryRank = (LinearLayout) rootView;

id = R.id.rvRank;
RecyclerView rvRank = ViewBindings.findChildViewById(rootView, id);
if (rvRank == null) {
break missingId;
}

id = R.id.tvCalorie;
TextView tvCalorie = ViewBindings.findChildViewById(rootView, id);
if (tvCalorie == null) {
break missingId;
}

id = R.id.tvNickname;
TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
if (tvNickname == null) {
break missingId;
}

id = R.id.tvSelfRank;
TextView tvSelfRank = ViewBindings.findChildViewById(rootView, id);
if (tvSelfRank == null) {
break missingId;
}

id = R.id.tvUserCalorie;
TextView tvUserCalorie = ViewBindings.findChildViewById(rootView, id);
if (tvUserCalorie == null) {
break missingId;
}

id = R.id.tvUserHeartRate;
TextView tvUserHeartRate = ViewBindings.findChildViewById(rootView, id);
if (tvUserHeartRate == null) {
break missingId;
}

id = R.id.tvUserNickName;
SingleLineTextView tvUserNickName = ViewBindings.findChildViewById(rootView, id);
if (tvUserNickName == null) {
break missingId;
}

id = R.id.tvUserPower;
TextView tvUserPower = ViewBindings.findChildViewById(rootView, id);
if (tvUserPower == null) {
break missingId;
}

id = R.id.tvUserRank;
TextView tvUserRank = ViewBindings.findChildViewById(rootView, id);
if (tvUserRank == null) {
break missingId;
}

id = R.id.tvUserResist;
TextView tvUserResist = ViewBindings.findChildViewById(rootView, id);
if (tvUserResist == null) {
break missingId;
}

id = R.id.tvUserRpm;
TextView tvUserRpm = ViewBindings.findChildViewById(rootView, id);
if (tvUserRpm == null) {
break missingId;
}

// Reached only when no lookup broke out, so every argument is non-null as the @NonNull fields
// require.
return new FragVideoRankBinding((LinearLayout) rootView, btnBack, ivMenu, ivSelfAvatar,
    ivUserAvatar, layoutRank, layoutRankList, layoutUserDetail, llHistoryRank, rvRank,
    tvCalorie, tvNickname, tvSelfRank, tvUserCalorie, tvUserHeartRate, tvUserNickName,
    tvUserPower, tvUserRank, tvUserResist, tvUserRpm);
}
// Turns the numeric id into its resource name in package:type/entry form, so a missing tvUserRank
// is named by a string ending in id/tvUserRank instead of a bare integer.
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
