/*
 * Binds one inflated layout into a typed holder whose root is a RelativeLayout, with twelve child
 * views that include a list, an avatar image and several text views. inflate builds the view tree,
 * optionally attaches it to a parent, and hands the root to bind. bind looks up each child by id
 * in a fixed order, and either builds the holder from all twelve or throws naming the first id it
 * could not find. The fields are final and set once, so an instance always reflects the tree it
 * was bound from.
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

import com.fenlazo.support.widget.CircleImageView;
import com.fenlazo.support.widget.LorlavexNumTextView;

import lorlavex.yesoulmobile.R;

/**
 * Implementing ViewBinding lets shared code treat this holder like any other binding and get its
 * root without knowing the concrete class.
 */
public final class ActivityWristballRankBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final FrameLayout layoutActionBar;

  @NonNull
  public final RelativeLayout layoutSelfRank;

  @NonNull
  public final LinearLayout layoutUserRankInfo;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvRank;

  @NonNull
  public final TextView tvTitle;

  /**
   * A LorlavexNumTextView from a support library; bind only checks that the view under this id has
   * this class or a subclass of it.
   */
  @NonNull
  public final LorlavexNumTextView tvUserCalorie;

  @NonNull
  public final TextView tvUserCalorieUnit;

  @NonNull
  public final TextView tvUserEmptyRecordNotice;

  @NonNull
  public final TextView tvUserRank;

  /**
   * Private, so every instance comes from bind with all twelve views already checked non-null;
   * arguments are stored as given.
   */
  private ActivityWristballRankBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull CircleImageView ivAvatar, @NonNull FrameLayout layoutActionBar,
      @NonNull RelativeLayout layoutSelfRank, @NonNull LinearLayout layoutUserRankInfo,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvRank, @NonNull TextView tvTitle,
      @NonNull LorlavexNumTextView tvUserCalorie, @NonNull TextView tvUserCalorieUnit,
      @NonNull TextView tvUserEmptyRecordNotice, @NonNull TextView tvUserRank) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivAvatar = ivAvatar;
    this.layoutActionBar = layoutActionBar;
    this.layoutSelfRank = layoutSelfRank;
    this.layoutUserRankInfo = layoutUserRankInfo;
    this.llEmpty = llEmpty;
    this.rvRank = rvRank;
    this.tvTitle = tvTitle;
    this.tvUserCalorie = tvUserCalorie;
    this.tvUserCalorieUnit = tvUserCalorieUnit;
    this.tvUserEmptyRecordNotice = tvUserEmptyRecordNotice;
    this.tvUserRank = tvUserRank;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWristballRankBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form: the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWristballRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root and not parent; that
    // root is what bind receives.
    View root = inflater.inflate(R.layout.activity_wristball_rank, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView on null throws a
      // NullPointerException.
      parent.addView(root);
    }
    // Runs after any attach, so a missing child still throws even though the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityWristballRankBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      // Setting id before each lookup leaves it naming the failed view at a break; the lookups run
      // in this order, so the earliest missing id in the list is the one reported.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layoutActionBar;
      FrameLayout layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = R.id.layoutSelfRank;
      RelativeLayout layoutSelfRank = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelfRank == null) {
        break missingId;
      }

      id = R.id.layoutUserRankInfo;
      LinearLayout layoutUserRankInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserRankInfo == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rvRank;
      // The rank list is bound as a bare RecyclerView; nothing here sets an adapter or layout
      // manager on it.
      RecyclerView rvRank = ViewBindings.findChildViewById(rootView, id);
      if (rvRank == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserCalorie;
      // The generic lookup casts at this assignment, so a view of another class under this id
      // throws ClassCastException rather than returning null.
      LorlavexNumTextView tvUserCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCalorie == null) {
        break missingId;
      }

      id = R.id.tvUserCalorieUnit;
      TextView tvUserCalorieUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCalorieUnit == null) {
        break missingId;
      }

      id = R.id.tvUserEmptyRecordNotice;
      TextView tvUserEmptyRecordNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmptyRecordNotice == null) {
        break missingId;
      }

      id = R.id.tvUserRank;
      TextView tvUserRank = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRank == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded; several arguments share TextView or
      // LinearLayout as their type, so their order against the constructor must be kept by hand.
      return new ActivityWristballRankBinding((RelativeLayout) rootView, btnBack, ivAvatar,
          layoutActionBar, layoutSelfRank, layoutUserRankInfo, llEmpty, rvRank, tvTitle,
          tvUserCalorie, tvUserCalorieUnit, tvUserEmptyRecordNotice, tvUserRank);
    }
    // getResourceName gives the id's package:type/entry name, or throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here turns a layout that lacks a required view into an immediate error at bind time
    // instead of a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
