/*
 * Holds typed references to the views of the portrait heart-rate search screen: a back image, a
 * title, six LinearLayout sections (search, search result, search failure, connecting, connect
 * failure and connect success), a result ListView, three retry Buttons, two more ImageViews and a
 * connected-name label. Both inflate overloads build the tree from
 * R.layout.activity_search_heart_rate and pass its root to bind. bind resolves every child by ID
 * and throws on the first one it cannot find, so a returned instance holds all sixteen child
 * references plus the root. All fields are final, so one instance stays tied to one inflated tree.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorlavex.yesoulmobile.R;

public final class ActivitySearchHeartRateBinding implements ViewBinding {
  /**
   * The inflated root itself. It is kept private and exposed through getRoot, which narrows the
   * ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnOpenLocation;

  @NonNull
  public final Button btnSearchAgainForConnectFail;

  @NonNull
  public final Button btnSearchAgainForSearchFail;

  @NonNull
  public final Button btnSearchAgainForSearchResult;

  @NonNull
  public final ImageView ivConnecting;

  @NonNull
  public final ImageView ivSearch;

  /**
   * First of six LinearLayout sections found under the root. This binding only looks them up, so
   * which section is visible at any moment is left to the code that reads these fields.
   */
  @NonNull
  public final LinearLayout layoutConnectFail;

  @NonNull
  public final LinearLayout layoutConnectSuccess;

  @NonNull
  public final LinearLayout layoutConnecting;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutSearchFail;

  @NonNull
  public final LinearLayout layoutSearchResult;

  /**
   * Found as a plain ListView. This binding sets no adapter on it, so any rows must come from the
   * calling code.
   */
  @NonNull
  public final ListView lvSearchResult;

  @NonNull
  public final TextView tvConnectName;

  @NonNull
  public final TextView tvTitle;

  private ActivitySearchHeartRateBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnOpenLocation, @NonNull Button btnSearchAgainForConnectFail,
      @NonNull Button btnSearchAgainForSearchFail, @NonNull Button btnSearchAgainForSearchResult,
      @NonNull ImageView ivConnecting, @NonNull ImageView ivSearch,
      @NonNull LinearLayout layoutConnectFail, @NonNull LinearLayout layoutConnectSuccess,
      @NonNull LinearLayout layoutConnecting, @NonNull LinearLayout layoutSearch,
      @NonNull LinearLayout layoutSearchFail, @NonNull LinearLayout layoutSearchResult,
      @NonNull ListView lvSearchResult, @NonNull TextView tvConnectName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnOpenLocation = btnOpenLocation;
    this.btnSearchAgainForConnectFail = btnSearchAgainForConnectFail;
    this.btnSearchAgainForSearchFail = btnSearchAgainForSearchFail;
    this.btnSearchAgainForSearchResult = btnSearchAgainForSearchResult;
    this.ivConnecting = ivConnecting;
    this.ivSearch = ivSearch;
    this.layoutConnectFail = layoutConnectFail;
    this.layoutConnectSuccess = layoutConnectSuccess;
    this.layoutConnecting = layoutConnecting;
    this.layoutSearch = layoutSearch;
    this.layoutSearchFail = layoutSearchFail;
    this.layoutSearchResult = layoutSearchResult;
    this.lvSearchResult = lvSearchResult;
    this.tvConnectName = tvConnectName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment. With no parent, the inflater cannot build
   * layout parameters for the root, so the root's layout_ attributes take effect only after it is
   * added to a container.
   */
  @NonNull
  public static ActivitySearchHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater but always with attachToRoot false, so parent supplies layout
   * parameters without being changed. The root is added by hand only when attachToParent is true,
   * and in that case parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static ActivitySearchHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_heart_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Succeeds only if rootView is a LinearLayout and all sixteen IDs resolve to descendants of the
   * expected types. Lookups run in field order. For example, if btnBack and btnOpenLocation are
   * found but btnSearchAgainForConnectFail is not, id ends as R.id.btnSearchAgainForConnectFail
   * and the remaining thirteen IDs are never checked.
   */
  @NonNull
  public static ActivitySearchHeartRateBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Labeled block: any break skips the return and falls through to the throw below, with id
    // still holding the ID whose lookup came back null.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById is generic in its return type, so the assignment target chooses the
      // type. A view with this ID but an incompatible class throws ClassCastException here instead
      // of yielding null.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnOpenLocation;
      TextView btnOpenLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenLocation == null) {
        break missingId;
      }

      id = R.id.btnSearchAgainForConnectFail;
      Button btnSearchAgainForConnectFail = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchAgainForConnectFail == null) {
        break missingId;
      }

      id = R.id.btnSearchAgainForSearchFail;
      Button btnSearchAgainForSearchFail = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchAgainForSearchFail == null) {
        break missingId;
      }

      id = R.id.btnSearchAgainForSearchResult;
      Button btnSearchAgainForSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchAgainForSearchResult == null) {
        break missingId;
      }

      id = R.id.ivConnecting;
      ImageView ivConnecting = ViewBindings.findChildViewById(rootView, id);
      if (ivConnecting == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layoutConnectFail;
      LinearLayout layoutConnectFail = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnectFail == null) {
        break missingId;
      }

      id = R.id.layoutConnectSuccess;
      LinearLayout layoutConnectSuccess = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnectSuccess == null) {
        break missingId;
      }

      id = R.id.layoutConnecting;
      LinearLayout layoutConnecting = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnecting == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvConnectName;
      TextView tvConnectName = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout. Any other root class
      // throws ClassCastException rather than the missing-view error below.
      return new ActivitySearchHeartRateBinding((LinearLayout) rootView, btnBack, btnOpenLocation,
          btnSearchAgainForConnectFail, btnSearchAgainForSearchFail, btnSearchAgainForSearchResult,
          ivConnecting, ivSearch, layoutConnectFail, layoutConnectSuccess, layoutConnecting,
          layoutSearch, layoutSearchFail, layoutSearchResult, lvSearchResult, tvConnectName, tvTitle);
    }
    // Turns the integer ID into its full package:type/name form, ending in something like
    // id/tvTitle, so the message names the view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning, so the caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
