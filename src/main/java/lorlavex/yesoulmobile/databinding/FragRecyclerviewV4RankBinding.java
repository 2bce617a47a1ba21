/*
 * Wraps the view tree inflated from R.layout.frag_recyclerview_v4_rank in an object whose final
 * fields hold direct references to twenty-one of its descendant views, so callers reach them
 * without repeated lookups. Control flows from either inflate overload into bind. bind finds each
 * view by id in a fixed order and only then calls the private constructor, so a returned binding
 * never holds a null field. If any lookup fails, bind throws a NullPointerException naming the
 * first absent id instead of building a partial object.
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
import com.fenlazo.support.widget.CircleImageView;
import com.fenlazo.support.widget.SingleLineTextView;
import com.fenlazo.support.widget.LorlavexNumTextView;

import lorlavex.yesoulmobile.R;

public final class FragRecyclerviewV4RankBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed only through getRoot; bind casts the view it is
   * given to RelativeLayout, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Apart from rvContent and the two ivBtnScroll images, each public view below has a twin of the
   * same type whose name adds Top; each twin is looked up under its own id and must be present in
   * the layout.
   */
  @NonNull
  public final LinearLayout btnMyGiveMeFive;

  @NonNull
  public final LinearLayout btnTopMyGiveMeFive;

  @NonNull
  public final ImageView ivBtnScrollMyRank;

  @NonNull
  public final ImageView ivBtnScrollTop;

  @NonNull
  public final ImageView ivMyGiveMeFive;

  @NonNull
  public final CircleImageView ivSelfAvatar;

  @NonNull
  public final ImageView ivTopMyGiveMeFive;

  @NonNull
  public final CircleImageView ivTopSelfAvatar;

  @NonNull
  public final RoundLinearLayout rlMyRank;

  @NonNull
  public final RoundLinearLayout rlTopMyRank;

  /**
   * The only list view bound here; this class sets neither its adapter nor its layout manager.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvMyGiveMeFiveCount;

  @NonNull
  public final SingleLineTextView tvNickname;

  @NonNull
  public final LorlavexNumTextView tvSelfCalorie;

  @NonNull
  public final TextView tvSelfRank;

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
  public final TextView tvUnit;

  /**
   * Private so that every instance comes from bind, which has already checked each argument for
   * null; it only stores the references and does no lookups of its own.
   */
  private FragRecyclerviewV4RankBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnMyGiveMeFive, @NonNull LinearLayout btnTopMyGiveMeFive,
      @NonNull ImageView ivBtnScrollMyRank, @NonNull ImageView ivBtnScrollTop,
      @NonNull ImageView ivMyGiveMeFive, @NonNull CircleImageView ivSelfAvatar,
      @NonNull ImageView ivTopMyGiveMeFive, @NonNull CircleImageView ivTopSelfAvatar,
      @NonNull RoundLinearLayout rlMyRank, @NonNull RoundLinearLayout rlTopMyRank,
      @NonNull RecyclerView rvContent, @NonNull TextView tvMyGiveMeFiveCount,
      @NonNull SingleLineTextView tvNickname, @NonNull LorlavexNumTextView tvSelfCalorie,
      @NonNull TextView tvSelfRank, @NonNull TextView tvTopMyGiveMeFiveCount,
      @NonNull SingleLineTextView tvTopNickname, @NonNull LorlavexNumTextView tvTopSelfCalorie,
      @NonNull TextView tvTopSelfRank, @NonNull TextView tvTopUnit, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.btnMyGiveMeFive = btnMyGiveMeFive;
    this.btnTopMyGiveMeFive = btnTopMyGiveMeFive;
    this.ivBtnScrollMyRank = ivBtnScrollMyRank;
    this.ivBtnScrollTop = ivBtnScrollTop;
    this.ivMyGiveMeFive = ivMyGiveMeFive;
    this.ivSelfAvatar = ivSelfAvatar;
    this.ivTopMyGiveMeFive = ivTopMyGiveMeFive;
    this.ivTopSelfAvatar = ivTopSelfAvatar;
    this.rlMyRank = rlMyRank;
    this.rlTopMyRank = rlTopMyRank;
    this.rvContent = rvContent;
    this.tvMyGiveMeFiveCount = tvMyGiveMeFiveCount;
    this.tvNickname = tvNickname;
    this.tvSelfCalorie = tvSelfCalorie;
    this.tvSelfRank = tvSelfRank;
    this.tvTopMyGiveMeFiveCount = tvTopMyGiveMeFiveCount;
    this.tvTopNickname = tvTopNickname;
    this.tvTopSelfCalorie = tvTopSelfCalorie;
    this.tvTopSelfRank = tvTopSelfRank;
    this.tvTopUnit = tvTopUnit;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root object on every call; nothing in the binding changes after
    // construction.
    return rootView;
  }

  @NonNull
  public static FragRecyclerviewV4RankBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached;
    // the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragRecyclerviewV4RankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so LayoutInflater can build layout params for the root from parent
    // without adding it, and returns the layout's own root rather than parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.frag_recyclerview_v4_rank, parent, false);
    // A true attachToParent requires a non-null parent, since the root is added to it directly;
    // null with true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing-view failure can leave the root already
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragRecyclerviewV4RankBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is not found.
    int id;
    // Each step sets id before its lookup, so a break always leaves id holding the id that just
    // failed; lookups follow field order, so with tvSelfRank and tvUnit both absent the error
    // names tvSelfRank.
    missingId: {
      id = R.id.btnMyGiveMeFive;
      LinearLayout btnMyGiveMeFive = ViewBindings.findChildViewById(rootView, id);
      if (btnMyGiveMeFive == null) {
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

      id = R.id.rlMyRank;
      RoundLinearLayout rlMyRank = ViewBindings.findChildViewById(rootView, id);
      if (rlMyRank == null) {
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

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups returned non-null views; the root cast is the
      // last check and fails with ClassCastException rather than the message below.
      return new FragRecyclerviewV4RankBinding((RelativeLayout) rootView, btnMyGiveMeFive,
          btnTopMyGiveMeFive, ivBtnScrollMyRank, ivBtnScrollTop, ivMyGiveMeFive, ivSelfAvatar,
          ivTopMyGiveMeFive, ivTopSelfAvatar, rlMyRank, rlTopMyRank, rvContent, tvMyGiveMeFiveCount,
          tvNickname, tvSelfCalorie, tvSelfRank, tvTopMyGiveMeFiveCount, tvTopNickname,
          tvTopSelfCalorie, tvTopSelfRank, tvTopUnit, tvUnit);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:id/tvUnit, so the message names the view; an id unknown to the resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException with the resource name appended, so callers catching that
    // type can see which view the layout lacked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
