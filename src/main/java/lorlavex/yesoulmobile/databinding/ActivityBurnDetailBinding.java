/*
 * Holds typed references to the views of the activity_burn_detail layout. inflate builds the
 * layout and hands its root to bind. bind fetches every required view by id under that root, in
 * the order the fields are declared, and passes them all to the private constructor. A binding
 * therefore exists only after every lookup has succeeded. getRoot returns the root that bind
 * received, cast to RelativeLayout.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.bicycle.widget.BurnCharView;
import com.fenlazo.bicycle.widget.BurnDashView;
import com.fenlazo.support.widget.LorlavexNumTextView;
import com.flyco.roundview.RoundTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import lorlavex.yesoulmobile.R;

/**
 * View binding for activity_burn_detail. Once bind returns, every field is non-null.
 */
public final class ActivityBurnDetailBinding implements ViewBinding {
  /**
   * The view handed to bind, kept for getRoot. It is cast to RelativeLayout, not looked up by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public and final, so callers use the views directly, and a binding keeps pointing at the views
   * it was built with.
   */
  @NonNull
  public final RoundTextView btnUpBurn;

  @NonNull
  public final TextView btnWhatIsBurn;

  @NonNull
  public final BurnCharView burnCharView;

  @NonNull
  public final BurnDashView burnView;

  @NonNull
  public final RelativeLayout layoutActionBar;

  @NonNull
  public final LinearLayout layoutBase;

  @NonNull
  public final LinearLayout layoutConsume;

  @NonNull
  public final LinearLayout layoutExt;

  @NonNull
  public final HorizontalScrollView scroll;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final NestedScrollView svContent;

  /**
   * This field and the five other LorlavexNumTextView fields must have that class in the layout,
   * because bind assigns each lookup to this type.
   */
  @NonNull
  public final LorlavexNumTextView tvAddValue;

  @NonNull
  public final LorlavexNumTextView tvBaseCalorie;

  @NonNull
  public final TextView tvBurnAlert;

  @NonNull
  public final TextView tvBurnExplain;

  @NonNull
  public final LorlavexNumTextView tvExtCalorie;

  @NonNull
  public final TextView tvReadBurnNotice;

  @NonNull
  public final LorlavexNumTextView tvSportCalorie;

  @NonNull
  public final LorlavexNumTextView tvTodayBurn;

  @NonNull
  public final LorlavexNumTextView tvTotalCalorie;

  /**
   * Private, so bind is the only way to build a binding; the constructor just stores each
   * reference.
   */
  private ActivityBurnDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundTextView btnUpBurn, @NonNull TextView btnWhatIsBurn,
      @NonNull BurnCharView burnCharView, @NonNull BurnDashView burnView,
      @NonNull RelativeLayout layoutActionBar, @NonNull LinearLayout layoutBase,
      @NonNull LinearLayout layoutConsume, @NonNull LinearLayout layoutExt,
      @NonNull HorizontalScrollView scroll, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull NestedScrollView svContent, @NonNull LorlavexNumTextView tvAddValue,
      @NonNull LorlavexNumTextView tvBaseCalorie, @NonNull TextView tvBurnAlert,
      @NonNull TextView tvBurnExplain, @NonNull LorlavexNumTextView tvExtCalorie,
      @NonNull TextView tvReadBurnNotice, @NonNull LorlavexNumTextView tvSportCalorie,
      @NonNull LorlavexNumTextView tvTodayBurn, @NonNull LorlavexNumTextView tvTotalCalorie) {
    this.rootView = rootView;
    this.btnUpBurn = btnUpBurn;
    this.btnWhatIsBurn = btnWhatIsBurn;
    this.burnCharView = burnCharView;
    this.burnView = burnView;
    this.layoutActionBar = layoutActionBar;
    this.layoutBase = layoutBase;
    this.layoutConsume = layoutConsume;
    this.layoutExt = layoutExt;
    this.scroll = scroll;
    this.smartRefreshLayout = smartRefreshLayout;
    this.svContent = svContent;
    this.tvAddValue = tvAddValue;
    this.tvBaseCalorie = tvBaseCalorie;
    this.tvBurnAlert = tvBurnAlert;
    this.tvBurnExplain = tvBurnExplain;
    this.tvExtCalorie = tvExtCalorie;
    this.tvReadBurnNotice = tvReadBurnNotice;
    this.tvSportCalorie = tvSportCalorie;
    this.tvTodayBurn = tvTodayBurn;
    this.tvTotalCalorie = tvTotalCalorie;
  }

  /**
   * Narrowed to RelativeLayout, which the cast in bind guarantees before construction.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBurnDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no layout params to build, so the layout_* attributes on
    // the XML root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBurnDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_burn_detail, parent, false);
    // If attachToParent is true and parent is null, this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a lookup fails the view is already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBurnDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // id is declared outside the labelled block, so its last value survives a break. Each step
    // sets id before its lookup, so after a break it holds the id of the view that was not found.
    missingId: {
      id = R.id.btnUpBurn;
      // findChildViewById is generic, so assigning its result to RoundTextView casts it. A view
      // with this id but another class throws ClassCastException here instead of reaching the
      // missing-view message.
      RoundTextView btnUpBurn = ViewBindings.findChildViewById(rootView, id);
      if (btnUpBurn == null) {
        break missingId;
      }

      id = R.id.btnWhatIsBurn;
      TextView btnWhatIsBurn = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatIsBurn == null) {
        break missingId;
      }

      id = R.id.burnCharView;
      BurnCharView burnCharView = ViewBindings.findChildViewById(rootView, id);
      if (burnCharView == null) {
        break missingId;
      }

      id = R.id.burnView;
      BurnDashView burnView = ViewBindings.findChildViewById(rootView, id);
      if (burnView == null) {
        break missingId;
      }

      id = R.id.layoutActionBar;
      RelativeLayout layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = R.id.layoutBase;
      LinearLayout layoutBase = ViewBindings.findChildViewById(rootView, id);
      if (layoutBase == null) {
        break missingId;
      }

      id = R.id.layoutConsume;
      LinearLayout layoutConsume = ViewBindings.findChildViewById(rootView, id);
      if (layoutConsume == null) {
        break missingId;
      }

      id = R.id.layoutExt;
      LinearLayout layoutExt = ViewBindings.findChildViewById(rootView, id);
      if (layoutExt == null) {
        break missingId;
      }

      id = R.id.scroll;
      // Lookups follow field order. If both scroll and svContent were absent, only the id of
      // scroll would be named.
      HorizontalScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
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

      id = R.id.tvAddValue;
      LorlavexNumTextView tvAddValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAddValue == null) {
        break missingId;
      }

      id = R.id.tvBaseCalorie;
      LorlavexNumTextView tvBaseCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseCalorie == null) {
        break missingId;
      }

      id = R.id.tvBurnAlert;
      TextView tvBurnAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvBurnAlert == null) {
        break missingId;
      }

      id = R.id.tvBurnExplain;
      TextView tvBurnExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvBurnExplain == null) {
        break missingId;
      }

      id = R.id.tvExtCalorie;
      LorlavexNumTextView tvExtCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvExtCalorie == null) {
        break missingId;
      }

      id = R.id.tvReadBurnNotice;
      TextView tvReadBurnNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvReadBurnNotice == null) {
        break missingId;
      }

      id = R.id.tvSportCalorie;
      LorlavexNumTextView tvSportCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvSportCalorie == null) {
        break missingId;
      }

      id = R.id.tvTodayBurn;
      LorlavexNumTextView tvTodayBurn = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayBurn == null) {
        break missingId;
      }

      id = R.id.tvTotalCalorie;
      // This is the last lookup; control reaches the return below only if it succeeds.
      LorlavexNumTextView tvTotalCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCalorie == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityBurnDetailBinding((RelativeLayout) rootView, btnUpBurn, btnWhatIsBurn,
          burnCharView, burnView, layoutActionBar, layoutBase, layoutConsume, layoutExt, scroll,
          smartRefreshLayout, svContent, tvAddValue, tvBaseCalorie, tvBurnAlert, tvBurnExplain,
          tvExtCalorie, tvReadBurnNotice, tvSportCalorie, tvTodayBurn, tvTotalCalorie);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form of the id
    // and throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though no null was dereferenced; only the
    // message identifies the view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
