/*
 * Binds the activity_defatting_plan_overview layout, whose root is a CoordinatorLayout, to typed
 * fields for fifteen views. These include an app bar, a toolbar, a custom tab layout, a ViewPager
 * and a RecyclerView. inflate builds and optionally attaches the tree, then passes it to bind.
 * bind looks up each id in a fixed order and builds the binding only if all fifteen are present,
 * so every public field is non-null. The first absent id is reported by name in a
 * NullPointerException. Each found view must also match its declared class, or the assignment
 * fails with a ClassCastException.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.fenlazo.bicycle.widget.LorlavexTabLayout;

import lorlavex.yesoulmobile.R;

public final class ActivityDefattingPlanOverviewBinding implements ViewBinding {
  /**
   * Top of the layout, returned by getRoot; bind casts the root it receives to CoordinatorLayout,
   * so another root type fails there.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final RoundFrameLayout layoutTabLayoutTop;

  @NonNull
  public final LinearLayout layoutTopContent;

  @NonNull
  public final RecyclerView rvTrainRecord;

  @NonNull
  public final LorlavexTabLayout tabLayout;

  /**
   * Declared as the androidx.appcompat Toolbar, so a framework android.widget.Toolbar under this
   * id would fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAskLeaveCountTip;

  @NonNull
  public final TextView tvFinishDays;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final RoundTextView tvTrainPhase;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private; reached only from bind once every one of the fifteen lookups has succeeded.
   */
  private ActivityDefattingPlanOverviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView btnBack, @NonNull Button btnRight,
      @NonNull ImageView ivBackground, @NonNull RoundFrameLayout layoutTabLayoutTop,
      @NonNull LinearLayout layoutTopContent, @NonNull RecyclerView rvTrainRecord,
      @NonNull LorlavexTabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvAskLeaveCountTip, @NonNull TextView tvFinishDays,
      @NonNull TextView tvTitle, @NonNull TextView tvTitle2, @NonNull RoundTextView tvTrainPhase,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnBack = btnBack;
    this.btnRight = btnRight;
    this.ivBackground = ivBackground;
    this.layoutTabLayoutTop = layoutTabLayoutTop;
    this.layoutTopContent = layoutTopContent;
    this.rvTrainRecord = rvTrainRecord;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvAskLeaveCountTip = tvAskLeaveCountTip;
    this.tvFinishDays = tvFinishDays;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.tvTrainPhase = tvTrainPhase;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDefattingPlanOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root element's layout params are dropped and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDefattingPlanOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attaching
    // happens below. attachToParent true requires a non-null parent, since addView is called on it
    // without a check.
    View root = inflater.inflate(R.layout.activity_defatting_plan_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDefattingPlanOverviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order here sets which id is reported: if appBarLayout and viewPager are both missing,
      // the exception names appBarLayout, and viewPager is never looked up.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnRight;
      // The lookup is cast to Button on assignment, so this id must be a Button or a subclass. The
      // same rule applies to RoundFrameLayout, LorlavexTabLayout, RoundTextView, ViewPager and the
      // other declared types below.
      Button btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.layoutTabLayoutTop;
      RoundFrameLayout layoutTabLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabLayoutTop == null) {
        break missingId;
      }

      id = R.id.layoutTopContent;
      LinearLayout layoutTopContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopContent == null) {
        break missingId;
      }

      id = R.id.rvTrainRecord;
      RecyclerView rvTrainRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvTrainRecord == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // The tab layout and viewPager are bound separately here; nothing in this class links them
      // to each other.
      LorlavexTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAskLeaveCountTip;
      TextView tvAskLeaveCountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAskLeaveCountTip == null) {
        break missingId;
      }

      id = R.id.tvFinishDays;
      TextView tvFinishDays = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishDays == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tvTrainPhase;
      RoundTextView tvTrainPhase = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainPhase == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast requires the layout's root to be a CoordinatorLayout.
      return new ActivityDefattingPlanOverviewBinding((CoordinatorLayout) rootView, appBarLayout,
          btnBack, btnRight, ivBackground, layoutTabLayoutTop, layoutTopContent, rvTrainRecord,
          tabLayout, toolbar, tvAskLeaveCountTip, tvFinishDays, tvTitle, tvTitle2, tvTrainPhase,
          viewPager);
    }
    // id holds the last lookup tried, which is the one that came back null; getResourceName gives
    // its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
