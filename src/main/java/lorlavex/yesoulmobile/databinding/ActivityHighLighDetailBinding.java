/*
 * Wraps the views of the activity_high_ligh_detail layout in one object that has a final field for
 * each view, so callers reach them without doing their own lookups. Both inflate overloads build
 * the view tree and pass its root to bind. bind finds thirteen child views by id and hands them,
 * with the RelativeLayout root, to the private constructor. If any view is missing, bind throws
 * instead, so a caller never receives a binding with a null field.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenlazo.support.widget.CircleImageView;
import com.fenlazo.support.widget.LorlavexNumNewTextView;

import lorlavex.yesoulmobile.R;

public final class ActivityHighLighDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and handed out only through getRoot as the
   * ViewBinding contract requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RelativeLayout btnMore;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final FrameLayout layoutActionBar;

  @NonNull
  public final LinearLayout layoutGetTotal;

  @NonNull
  public final LorlavexNumNewTextView perfectMomentCount;

  @NonNull
  public final RecyclerView rvHighLight;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final TextView tvGetTotal;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only caller, and each argument has already passed its null check
   * there.
   */
  private ActivityHighLighDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull RelativeLayout btnMore, @NonNull CircleImageView ivAvatar, @NonNull ImageView ivTop,
      @NonNull FrameLayout layoutActionBar, @NonNull LinearLayout layoutGetTotal,
      @NonNull LorlavexNumNewTextView perfectMomentCount, @NonNull RecyclerView rvHighLight,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull NestedScrollView svContent,
      @NonNull TextView tvGetTotal, @NonNull TextView tvNickName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMore = btnMore;
    this.ivAvatar = ivAvatar;
    this.ivTop = ivTop;
    this.layoutActionBar = layoutActionBar;
    this.layoutGetTotal = layoutGetTotal;
    this.perfectMomentCount = perfectMomentCount;
    this.rvHighLight = rvHighLight;
    this.smartRefreshLayout = smartRefreshLayout;
    this.svContent = svContent;
    this.tvGetTotal = tvGetTotal;
    this.tvNickName = tvNickName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHighLighDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHighLighDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: a non-null parent only supplies layout params for the
    // root, and attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_high_ligh_detail, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps root pointing at the inflated layout root, which is what bind
      // expects.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHighLighDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before searching, so when a break leaves this block id names exactly the
    // view that was not found. Lookups run in field order, so if both ivTop and tvTitle are absent
    // the error reports ivTop.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches below rootView, so these views need not be direct children of
      // the root.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnMore;
      RelativeLayout btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.layoutActionBar;
      FrameLayout layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = R.id.layoutGetTotal;
      LinearLayout layoutGetTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutGetTotal == null) {
        break missingId;
      }

      id = R.id.perfectMomentCount;
      LorlavexNumNewTextView perfectMomentCount = ViewBindings.findChildViewById(rootView, id);
      if (perfectMomentCount == null) {
        break missingId;
      }

      id = R.id.rvHighLight;
      RecyclerView rvHighLight = ViewBindings.findChildViewById(rootView, id);
      if (rvHighLight == null) {
        break missingId;
      }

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

      id = R.id.tvGetTotal;
      TextView tvGetTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvGetTotal == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityHighLighDetailBinding((RelativeLayout) rootView, btnBack, btnMore,
          ivAvatar, ivTop, layoutActionBar, layoutGetTotal, perfectMomentCount, rvHighLight,
          smartRefreshLayout, svContent, tvGetTotal, tvNickName, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time, naming the absent view, instead of leaving a null field to fail at some
    // later access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
