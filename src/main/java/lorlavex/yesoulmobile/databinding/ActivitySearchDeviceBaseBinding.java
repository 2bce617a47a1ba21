/*
 * Turns the activity_search_device_base layout into one object with typed references to eighteen
 * of its views plus the root. inflate creates the view tree and always passes its root to bind.
 * bind also accepts a tree the caller built some other way. bind walks the required ids in a fixed
 * order, and the first lookup that returns null ends the walk with a NullPointerException naming
 * that resource. If all lookups succeed, the private constructor copies each view into a public
 * final field. Callers reach the views through those fields and reach the root through getRoot.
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
 * Because bind is the only path to the private constructor, and bind checks every view before
 * calling it, no public field can ever be null.
 */
public final class ActivitySearchDeviceBaseBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as ConstraintLayout, narrowing the View type declared by
   * ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnOpenLocation;

  @NonNull
  public final LorlavexButton btnSearchAgain;

  @NonNull
  public final LorlavexButton btnSearchAgainForSearchResult;

  /**
   * Unlike ActivitySearchAllDevicesBinding, this binding also requires ivConnectSuccess,
   * tvSearchHint, tvSearchRemain and tvSearching, and does not look up btnTryNow or
   * btnUsingTeaching.
   */
  @NonNull
  public final ImageView ivConnectSuccess;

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
  public final TextView tvSearchHint;

  @NonNull
  public final TextView tvSearchNum;

  @NonNull
  public final TextView tvSearchRemain;

  @NonNull
  public final TextView tvSearching;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only assigns. The non-null guarantee on each argument is enforced by bind, the sole caller,
   * not checked here.
   */
  private ActivitySearchDeviceBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull TextView btnOpenLocation,
      @NonNull LorlavexButton btnSearchAgain, @NonNull LorlavexButton btnSearchAgainForSearchResult,
      @NonNull ImageView ivConnectSuccess, @NonNull ImageView ivSearch,
      @NonNull RelativeLayout layoutConnectSuccess, @NonNull RelativeLayout layoutSearch,
      @NonNull LinearLayout layoutSearchFail, @NonNull LinearLayout layoutSearchResult,
      @NonNull ListView lvSearchResult, @NonNull TextView tvSearchFailMsg,
      @NonNull TextView tvSearchFailTitle, @NonNull TextView tvSearchHint,
      @NonNull TextView tvSearchNum, @NonNull TextView tvSearchRemain,
      @NonNull TextView tvSearching, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnOpenLocation = btnOpenLocation;
    this.btnSearchAgain = btnSearchAgain;
    this.btnSearchAgainForSearchResult = btnSearchAgainForSearchResult;
    this.ivConnectSuccess = ivConnectSuccess;
    this.ivSearch = ivSearch;
    this.layoutConnectSuccess = layoutConnectSuccess;
    this.layoutSearch = layoutSearch;
    this.layoutSearchFail = layoutSearchFail;
    this.layoutSearchResult = layoutSearchResult;
    this.lvSearchResult = lvSearchResult;
    this.tvSearchFailMsg = tvSearchFailMsg;
    this.tvSearchFailTitle = tvSearchFailTitle;
    this.tvSearchHint = tvSearchHint;
    this.tvSearchNum = tvSearchNum;
    this.tvSearchRemain = tvSearchRemain;
    this.tvSearching = tvSearching;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the inflated root carries no
   * LayoutParams derived from its XML layout_ attributes.
   */
  @NonNull
  public static ActivitySearchDeviceBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because parent.addView is called on it directly.
   */
  @NonNull
  public static ActivitySearchDeviceBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because the inflater would otherwise return
    // parent instead of the new root. parent is still passed so that LayoutParams matching its
    // type are built.
    View root = inflater.inflate(R.layout.activity_search_device_base, parent, false);
    if (attachToParent) {
      // Adding the root by hand after inflation gives the same tree as attachToRoot true, but
      // keeps root in hand for bind.
      parent.addView(root);
    }
    // Runs after the attach, so a binding failure leaves root already inside parent.
    return bind(root);
  }

  /**
   * A fixed lookup order fixes which id gets reported. Example: with tvSearchHint and tvSearching
   * both absent, tvSearchHint is checked fourteenth, before tvSearching at seventeenth, so the
   * exception names tvSearchHint.
   */
  @NonNull
  public static ActivitySearchDeviceBaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break leaves the failing id here for the
      // message.
      id = R.id.btnBack;
      // The lookup's generic return is cast to ImageView on assignment, so a view of the wrong
      // type fails with ClassCastException here, not at the null check.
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

      id = R.id.ivConnectSuccess;
      ImageView ivConnectSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectSuccess == null) {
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

      id = R.id.tvSearchHint;
      TextView tvSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHint == null) {
        break missingId;
      }

      id = R.id.tvSearchNum;
      TextView tvSearchNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchNum == null) {
        break missingId;
      }

      id = R.id.tvSearchRemain;
      TextView tvSearchRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchRemain == null) {
        break missingId;
      }

      id = R.id.tvSearching;
      TextView tvSearching = ViewBindings.findChildViewById(rootView, id);
      if (tvSearching == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eighteen lookups have succeeded at this point. A non-ConstraintLayout root still fails
      // on this cast with ClassCastException.
      return new ActivitySearchDeviceBaseBinding((ConstraintLayout) rootView, btnBack,
          btnOpenLocation, btnSearchAgain, btnSearchAgainForSearchResult, ivConnectSuccess,
          ivSearch, layoutConnectSuccess, layoutSearch, layoutSearchFail, layoutSearchResult,
          lvSearchResult, tvSearchFailMsg, tvSearchFailTitle, tvSearchHint, tvSearchNum,
          tvSearchRemain, tvSearching, tvTitle);
    }
    // Reached only through a break. getResourceName turns the int id into a package:type/entry
    // name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
