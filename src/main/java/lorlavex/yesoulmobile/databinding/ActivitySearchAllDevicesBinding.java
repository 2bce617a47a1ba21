/*
 * Turns the activity_search_all_devices layout into one object that holds typed references to
 * sixteen of its views plus the root. Callers either inflate the layout through inflate, which
 * hands the new root to bind, or call bind on a view tree they already have. bind looks up each
 * required id in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException that names that id. Only when every lookup succeeds does it call the
 * private constructor, which just stores the references in final fields.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.LorlavexButton;

import lorlavex.yesoulmobile.R;

/**
 * Instances come only from bind, because the constructor is private, so every public field is
 * non-null: bind refuses to construct until each lookup has returned a view.
 */
public final class ActivitySearchAllDevicesBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnOpenLocation;

  /**
   * The four LorlavexButton fields need views assignable to that class; a view of another type
   * under the same id makes bind throw ClassCastException, not the missing-view exception.
   */
  @NonNull
  public final LorlavexButton btnSearchAgain;

  @NonNull
  public final LorlavexButton btnSearchAgainForSearchResult;

  @NonNull
  public final LorlavexButton btnTryNow;

  @NonNull
  public final LorlavexButton btnUsingTeaching;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout layoutConnectSuccess;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutSearchFail;

  @NonNull
  public final LinearLayout layoutSearchResult;

  @NonNull
  public final ListView lvSearchResult;

  @NonNull
  public final TextView tvSearchFailMsg;

  @NonNull
  public final TextView tvSearchFailTitle;

  @NonNull
  public final TextView tvSearchNum;

  @NonNull
  public final TextView tvTitle;

  private ActivitySearchAllDevicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull TextView btnOpenLocation,
      @NonNull LorlavexButton btnSearchAgain, @NonNull LorlavexButton btnSearchAgainForSearchResult,
      @NonNull LorlavexButton btnTryNow, @NonNull LorlavexButton btnUsingTeaching,
      @NonNull ImageView ivSearch, @NonNull RelativeLayout layoutConnectSuccess,
      @NonNull RelativeLayout layoutSearch, @NonNull LinearLayout layoutSearchFail,
      @NonNull LinearLayout layoutSearchResult, @NonNull ListView lvSearchResult,
      @NonNull TextView tvSearchFailMsg, @NonNull TextView tvSearchFailTitle,
      @NonNull TextView tvSearchNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnOpenLocation = btnOpenLocation;
    this.btnSearchAgain = btnSearchAgain;
    this.btnSearchAgainForSearchResult = btnSearchAgainForSearchResult;
    this.btnTryNow = btnTryNow;
    this.btnUsingTeaching = btnUsingTeaching;
    this.ivSearch = ivSearch;
    this.layoutConnectSuccess = layoutConnectSuccess;
    this.layoutSearch = layoutSearch;
    this.layoutSearchFail = layoutSearchFail;
    this.layoutSearchResult = layoutSearchResult;
    this.lvSearchResult = lvSearchResult;
    this.tvSearchFailMsg = tvSearchFailMsg;
    this.tvSearchFailTitle = tvSearchFailTitle;
    this.tvSearchNum = tvSearchNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the layout_ attributes on the layout's
   * root element are not turned into LayoutParams.
   */
  @NonNull
  public static ActivitySearchAllDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, or parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivitySearchAllDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for parent's
    // type while still returning the layout's own root, which is the view bind needs, rather than
    // parent.
    View root = inflater.inflate(R.layout.activity_search_all_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after root has already been added
    // to parent.
    return bind(root);
  }

  /**
   * The order of the checks decides which id is reported when several are absent: if both
   * btnTryNow and tvTitle are missing, the fifth lookup breaks first, so the message names
   * btnTryNow and tvTitle is never looked up.
   */
  @NonNull
  public static ActivitySearchAllDevicesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that, when the break fires, it still holds the id that
      // failed.
      id = R.id.btnBack;
      // findChildViewById is generic in its return type, so the cast to ImageView happens at this
      // assignment, and a view of the wrong type throws ClassCastException before the null check.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnOpenLocation;
      TextView btnOpenLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenLocation == null) {
        break missingId;
      }

      id = R.id.btnSearchAgain;
      LorlavexButton btnSearchAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchAgain == null) {
        break missingId;
      }

      id = R.id.btnSearchAgainForSearchResult;
      LorlavexButton btnSearchAgainForSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchAgainForSearchResult == null) {
        break missingId;
      }

      id = R.id.btnTryNow;
      LorlavexButton btnTryNow = ViewBindings.findChildViewById(rootView, id);
      if (btnTryNow == null) {
        break missingId;
      }

      id = R.id.btnUsingTeaching;
      LorlavexButton btnUsingTeaching = ViewBindings.findChildViewById(rootView, id);
      if (btnUsingTeaching == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layoutConnectSuccess;
      RelativeLayout layoutConnectSuccess = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnectSuccess == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layoutSearchFail;
      LinearLayout layoutSearchFail = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchFail == null) {
        break missingId;
      }

      id = R.id.layoutSearchResult;
      LinearLayout layoutSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchResult == null) {
        break missingId;
      }

      id = R.id.lvSearchResult;
      ListView lvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (lvSearchResult == null) {
        break missingId;
      }

      id = R.id.tvSearchFailMsg;
      TextView tvSearchFailMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchFailMsg == null) {
        break missingId;
      }

      id = R.id.tvSearchFailTitle;
      TextView tvSearchFailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchFailTitle == null) {
        break missingId;
      }

      id = R.id.tvSearchNum;
      TextView tvSearchNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchNum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast of rootView is the last check and throws ClassCastException if the layout's root
      // is not a ConstraintLayout.
      return new ActivitySearchAllDevicesBinding((ConstraintLayout) rootView, btnBack,
          btnOpenLocation, btnSearchAgain, btnSearchAgainForSearchResult, btnTryNow,
          btnUsingTeaching, ivSearch, layoutConnectSuccess, layoutSearch, layoutSearchFail,
          layoutSearchResult, lvSearchResult, tvSearchFailMsg, tvSearchFailTitle, tvSearchNum,
          tvTitle);
    }
    // getResourceName gives the package:type/entry form, so the message shows the id's name
    // instead of the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
