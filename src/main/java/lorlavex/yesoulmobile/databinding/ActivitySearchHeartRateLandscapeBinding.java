/*
 * Holds typed references to the views of the landscape heart-rate search screen, inflated from
 * R.layout.activity_search_heart_rate_landscape. Its sixteen child fields match
 * ActivitySearchHeartRateBinding in name and type, so code written against one set of fields reads
 * the same on either layout. The two inflate overloads create the tree and delegate to bind. bind
 * resolves each child by ID in field order and throws on the first one absent, so every returned
 * instance has all its references filled.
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

public final class ActivitySearchHeartRateLandscapeBinding implements ViewBinding {
  /**
   * Root of the landscape tree, returned by getRoot. bind casts it to LinearLayout, so the
   * landscape layout must use that root class as well.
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

  @NonNull
  public final LinearLayout layoutConnectFail;

  @NonNull
  public final LinearLayout layoutConnectSuccess;

  @NonNull
  public final LinearLayout layoutConnecting;

  /**
   * One of six LinearLayout sections (search, search fail, search result, connecting, connect
   * fail, connect success). This binding only locates them and never changes their visibility.
   */
  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutSearchFail;

  @NonNull
  public final LinearLayout layoutSearchResult;

  @NonNull
  public final ListView lvSearchResult;

  @NonNull
  public final TextView tvConnectName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only from bind, which calls it after all sixteen lookups have produced non-null
   * views.
   */
  private ActivitySearchHeartRateLandscapeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull TextView btnOpenLocation,
      @NonNull Button btnSearchAgainForConnectFail, @NonNull Button btnSearchAgainForSearchFail,
      @NonNull Button btnSearchAgainForSearchResult, @NonNull ImageView ivConnecting,
      @NonNull ImageView ivSearch, @NonNull LinearLayout layoutConnectFail,
      @NonNull LinearLayout layoutConnectSuccess, @NonNull LinearLayout layoutConnecting,
      @NonNull LinearLayout layoutSearch, @NonNull LinearLayout layoutSearchFail,
      @NonNull LinearLayout layoutSearchResult, @NonNull ListView lvSearchResult,
      @NonNull TextView tvConnectName, @NonNull TextView tvTitle) {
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
   * Uses a null parent and false, so the root is left detached and gets no layout parameters from
   * any container.
   */
  @NonNull
  public static ActivitySearchHeartRateLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false for attaching, and the addView call below does the attaching
   * instead. When attachToParent is true the root is added before bind runs, and parent must not
   * be null in that case.
   */
  @NonNull
  public static ActivitySearchHeartRateLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_heart_rate_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchHeartRateLandscapeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // A break from anywhere inside this block reaches the throw with id set to the failing lookup.
    // Only the path where all lookups succeed reaches the return.
    missingId: {
      id = R.id.btnBack;
      // The generic return type is fixed by this ImageView variable. A view of another class under
      // this ID throws ClassCastException at this assignment instead of taking the missing-view
      // path.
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

      // Arguments follow the constructor's parameter order, which matches the field order.
      // Swapping two same-typed views here would compile yet bind the wrong widgets.
      return new ActivitySearchHeartRateLandscapeBinding((LinearLayout) rootView, btnBack,
          btnOpenLocation, btnSearchAgainForConnectFail, btnSearchAgainForSearchFail,
          btnSearchAgainForSearchResult, ivConnecting, ivSearch, layoutConnectFail,
          layoutConnectSuccess, layoutConnecting, layoutSearch, layoutSearchFail,
          layoutSearchResult, lvSearchResult, tvConnectName, tvTitle);
    }
    // Resolves the numeric ID through the root's Resources to its resource name, so the message
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals an absent view with NullPointerException, so a layout lacking any required ID can
    // never produce a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
