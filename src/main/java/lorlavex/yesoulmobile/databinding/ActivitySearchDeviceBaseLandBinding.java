/*
 * Turns the activity_search_device_base_land layout into one object with typed references to
 * seventeen of its views plus the root. The flow matches the other bindings: inflate creates the
 * tree and passes its root to bind, and bind looks up each id in turn. The first null ends the
 * lookups with a NullPointerException naming the id. The private constructor runs only after every
 * view is found and stores each one in a public final field. Compared with
 * ActivitySearchDeviceBaseBinding, tvTitle is neither looked up nor stored, and
 * btnSearchAgainForSearchResult is typed Button.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * A layout with no tvTitle still binds here, because that id is never looked up. Code written
 * against ActivitySearchDeviceBaseBinding that reads tvTitle has no counterpart field in this
 * class.
 */
public final class ActivitySearchDeviceBaseLandBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnOpenLocation;

  /**
   * btnSearchAgain still requires a LorlavexButton here, so only btnSearchAgainForSearchResult is
   * looser than in ActivitySearchDeviceBaseBinding.
   */
  @NonNull
  public final LorlavexButton btnSearchAgain;

  /**
   * Declared as Button here, where ActivitySearchDeviceBaseBinding declares LorlavexButton. A layout
   * that puts a view of an unrelated type at this id fails in bind with ClassCastException.
   */
  @NonNull
  public final Button btnSearchAgainForSearchResult;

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

  /**
   * Copies the references as given. Their non-null status rests entirely on the checks in bind,
   * the only caller.
   */
  private ActivitySearchDeviceBaseLandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull TextView btnOpenLocation,
      @NonNull LorlavexButton btnSearchAgain, @NonNull Button btnSearchAgainForSearchResult,
      @NonNull ImageView ivConnectSuccess, @NonNull ImageView ivSearch,
      @NonNull RelativeLayout layoutConnectSuccess, @NonNull RelativeLayout layoutSearch,
      @NonNull LinearLayout layoutSearchFail, @NonNull LinearLayout layoutSearchResult,
      @NonNull ListView lvSearchResult, @NonNull TextView tvSearchFailMsg,
      @NonNull TextView tvSearchFailTitle, @NonNull TextView tvSearchHint,
      @NonNull TextView tvSearchNum, @NonNull TextView tvSearchRemain,
      @NonNull TextView tvSearching) {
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
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and attachToParent false, so no LayoutParams come from the layout root's
   * layout_ attributes.
   */
  @NonNull
  public static ActivitySearchDeviceBaseLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static ActivitySearchDeviceBaseLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root rather than parent.
    // Passing parent still yields LayoutParams of parent's type.
    View root = inflater.inflate(R.layout.activity_search_device_base_land, parent, false);
    if (attachToParent) {
      // Attaching after inflation matches inflating with attachToRoot true, while keeping the new
      // root for bind.
      parent.addView(root);
    }
    // Any missing-view exception from bind comes after root has already been added to parent.
    return bind(root);
  }

  /**
   * Check order sets the reported id: if ivConnectSuccess and tvSearching are both absent,
   * ivConnectSuccess is checked fifth and breaks first, so tvSearching is never reached.
   */
  @NonNull
  public static ActivitySearchDeviceBaseLandBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each lookup means the break leaves the failing id in place.
      id = R.id.btnBack;
      // The generic return is cast on assignment, so a wrong view type throws ClassCastException
      // at this line, before the null check.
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
      // Accepts a Button or any subclass of it.
      Button btnSearchAgainForSearchResult = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all seventeen lookups have succeeded. A root that is not a
      // ConstraintLayout fails on this cast with ClassCastException.
      return new ActivitySearchDeviceBaseLandBinding((ConstraintLayout) rootView, btnBack,
          btnOpenLocation, btnSearchAgain, btnSearchAgainForSearchResult, ivConnectSuccess,
          ivSearch, layoutConnectSuccess, layoutSearch, layoutSearchFail, layoutSearchResult,
          lvSearchResult, tvSearchFailMsg, tvSearchFailTitle, tvSearchHint, tvSearchNum,
          tvSearchRemain, tvSearching);
    }
    // getResourceName converts the failing int id into its package:type/entry name, giving the
    // message a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
