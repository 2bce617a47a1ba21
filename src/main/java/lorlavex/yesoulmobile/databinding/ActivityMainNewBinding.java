/*
 * Binds the activity_main_new layout, a RelativeLayout root with twenty-two child views, to one
 * holder of typed references. One of those children is an included sub-layout wrapped in its own
 * binding type. inflate turns the layout resource into a view tree and passes its root to bind.
 * bind resolves every child ID in a fixed order and wraps the included layout. Only then does it
 * run the private constructor, so a holder never exists with a missing field.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.fenlazo.support.widget.CornerImageView;
import com.fenlazo.support.widget.NoScrollViewPager;

import lorlavex.yesoulmobile.R;

public final class ActivityMainNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnCourse;

  @NonNull
  public final LinearLayout btnFind;

  @NonNull
  public final LinearLayout btnIndex;

  @NonNull
  public final RelativeLayout btnMine;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIndex;

  @NonNull
  public final ImageView ivIndexChecked;

  /**
   * Typed as plain View, so callers get only View members; the lookup in bind accepts any widget
   * class that carries this ID.
   */
  @NonNull
  public final View ivMineCenter;

  @NonNull
  public final RoundTextView ivMineNew;

  @NonNull
  public final CornerImageView ivPic;

  @NonNull
  public final ImageView ivTipClose;

  @NonNull
  public final LinearLayout layoutActivityPop;

  @NonNull
  public final LinearLayout layoutCollectTip;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Holds a second binding rather than a view. bind finds the included root by ID and passes it to
   * LayoutDaySignNoticeBinding.bind, so the included layout's children are reached through this
   * field's own members.
   */
  @NonNull
  public final LayoutDaySignNoticeBinding layoutDaySignInclude;

  @NonNull
  public final RelativeLayout layoutPic;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final View vShelter;

  @NonNull
  public final NoScrollViewPager vpContent;

  /**
   * Private, so bind is the single way to build a holder. It stores references only and performs
   * no checks, relying on bind having verified each one.
   */
  private ActivityMainNewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnCourse, @NonNull LinearLayout btnFind,
      @NonNull LinearLayout btnIndex, @NonNull RelativeLayout btnMine,
      @NonNull Button btnNegative, @NonNull Button btnPositive, @NonNull ImageView ivClose,
      @NonNull ImageView ivIndex, @NonNull ImageView ivIndexChecked, @NonNull View ivMineCenter,
      @NonNull RoundTextView ivMineNew, @NonNull CornerImageView ivPic, @NonNull ImageView ivTipClose,
      @NonNull LinearLayout layoutActivityPop, @NonNull LinearLayout layoutCollectTip,
      @NonNull LinearLayout layoutContent, @NonNull LayoutDaySignNoticeBinding layoutDaySignInclude,
      @NonNull RelativeLayout layoutPic, @NonNull TextView tvIndex, @NonNull TextView tvMsg,
      @NonNull View vShelter, @NonNull NoScrollViewPager vpContent) {
    this.rootView = rootView;
    this.btnCourse = btnCourse;
    this.btnFind = btnFind;
    this.btnIndex = btnIndex;
    this.btnMine = btnMine;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.ivClose = ivClose;
    this.ivIndex = ivIndex;
    this.ivIndexChecked = ivIndexChecked;
    this.ivMineCenter = ivMineCenter;
    this.ivMineNew = ivMineNew;
    this.ivPic = ivPic;
    this.ivTipClose = ivTipClose;
    this.layoutActivityPop = layoutActivityPop;
    this.layoutCollectTip = layoutCollectTip;
    this.layoutContent = layoutContent;
    this.layoutDaySignInclude = layoutDaySignInclude;
    this.layoutPic = layoutPic;
    this.tvIndex = tvIndex;
    this.tvMsg = tvMsg;
    this.vShelter = vShelter;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false: the root gets no
    // container layout params and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the inflated root itself rather than
    // the parent, which is what bind needs. With attachToParent true the root is then added
    // through addView, giving the same tree as attaching during inflation.
    View root = inflater.inflate(R.layout.activity_main_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before the lookup, so a break leaves id at the first missing view.
    // Lookups run in field order, and nothing after a miss is searched.
    missingId: {
      id = R.id.btnCourse;
      LinearLayout btnCourse = ViewBindings.findChildViewById(rootView, id);
      if (btnCourse == null) {
        break missingId;
      }

      id = R.id.btnFind;
      LinearLayout btnFind = ViewBindings.findChildViewById(rootView, id);
      if (btnFind == null) {
        break missingId;
      }

      id = R.id.btnIndex;
      LinearLayout btnIndex = ViewBindings.findChildViewById(rootView, id);
      if (btnIndex == null) {
        break missingId;
      }

      id = R.id.btnMine;
      RelativeLayout btnMine = ViewBindings.findChildViewById(rootView, id);
      if (btnMine == null) {
        break missingId;
      }

      id = R.id.btnNegative;
      Button btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivIndex;
      ImageView ivIndex = ViewBindings.findChildViewById(rootView, id);
      if (ivIndex == null) {
        break missingId;
      }

      id = R.id.ivIndexChecked;
      ImageView ivIndexChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivIndexChecked == null) {
        break missingId;
      }

      id = R.id.ivMineCenter;
      View ivMineCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivMineCenter == null) {
        break missingId;
      }

      id = R.id.ivMineNew;
      RoundTextView ivMineNew = ViewBindings.findChildViewById(rootView, id);
      if (ivMineNew == null) {
        break missingId;
      }

      id = R.id.ivPic;
      CornerImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ivTipClose;
      ImageView ivTipClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTipClose == null) {
        break missingId;
      }

      id = R.id.layoutActivityPop;
      LinearLayout layoutActivityPop = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityPop == null) {
        break missingId;
      }

      id = R.id.layoutCollectTip;
      LinearLayout layoutCollectTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutCollectTip == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutDaySignInclude;
      // The included layout is first found as a plain View, so a miss is reported by this layout's
      // include ID like any other child.
      View layoutDaySignInclude = ViewBindings.findChildViewById(rootView, id);
      if (layoutDaySignInclude == null) {
        break missingId;
      }
      // Wrapping happens before the remaining lookups, so the nested binding is built even when a
      // later view is missing and this method then throws.
      LayoutDaySignNoticeBinding binding_layoutDaySignInclude = LayoutDaySignNoticeBinding.bind(layoutDaySignInclude);

      id = R.id.layoutPic;
      RelativeLayout layoutPic = ViewBindings.findChildViewById(rootView, id);
      if (layoutPic == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.vShelter;
      View vShelter = ViewBindings.findChildViewById(rootView, id);
      if (vShelter == null) {
        break missingId;
      }

      id = R.id.vpContent;
      NoScrollViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded. The root is cast to RelativeLayout, so
      // a layout with another root type fails here with ClassCastException. Argument order must
      // match the constructor's parameters, since several share a type and a swap would still
      // compile.
      return new ActivityMainNewBinding((RelativeLayout) rootView, btnCourse, btnFind, btnIndex,
          btnMine, btnNegative, btnPositive, ivClose, ivIndex, ivIndexChecked, ivMineCenter,
          ivMineNew, ivPic, ivTipClose, layoutActivityPop, layoutCollectTip, layoutContent,
          binding_layoutDaySignInclude, layoutPic, tvIndex, tvMsg, vShelter, vpContent);
    }
    // getResourceName turns the stored numeric ID into its package:type/name form, so the message
    // shows the readable resource name of the missing view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
