/*
 * Wraps the activity_fldiy_search layout in a holder whose ConstraintLayout root and fifteen child
 * views are reachable through typed final fields. bind fetches each child by id in declaration
 * order, and the first absent one stops construction with an exception that names it. inflate only
 * produces the tree and delegates to bind, so an inflated layout and an existing view tree pass
 * through the same checks.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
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

import lorlavex.yesoulmobile.R;

public final class ActivityFldiySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Typed as TextView rather than Button, so only TextView and View methods are reachable through
   * this field.
   */
  @NonNull
  public final TextView btnOpenLocation;

  /**
   * Two distinct buttons with separate ids; both must exist in the layout for bind to succeed.
   */
  @NonNull
  public final Button btnSearchAgainForConnectFail;

  @NonNull
  public final Button btnSearchAgainForSearchResult;

  @NonNull
  public final ImageView ivFlBg;

  @NonNull
  public final ImageView ivSearch;

  /**
   * These container fields are required at bind time whatever their visibility, since lookup by id
   * also finds hidden and gone views.
   */
  @NonNull
  public final LinearLayout layoutConnectFail;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutSearchResult;

  /**
   * The binding supplies only the reference to this ListView and sets no adapter on it.
   */
  @NonNull
  public final ListView lvSearchResult;

  @NonNull
  public final TextView tvConnectFailMsg;

  @NonNull
  public final TextView tvSearchNum;

  @NonNull
  public final TextView tvSearchRemain;

  @NonNull
  public final TextView tvSearching;

  @NonNull
  public final TextView tvTitle;

  private ActivityFldiySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull TextView btnOpenLocation,
      @NonNull Button btnSearchAgainForConnectFail, @NonNull Button btnSearchAgainForSearchResult,
      @NonNull ImageView ivFlBg, @NonNull ImageView ivSearch,
      @NonNull LinearLayout layoutConnectFail, @NonNull RelativeLayout layoutSearch,
      @NonNull LinearLayout layoutSearchResult, @NonNull ListView lvSearchResult,
      @NonNull TextView tvConnectFailMsg, @NonNull TextView tvSearchNum,
      @NonNull TextView tvSearchRemain, @NonNull TextView tvSearching, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnOpenLocation = btnOpenLocation;
    this.btnSearchAgainForConnectFail = btnSearchAgainForConnectFail;
    this.btnSearchAgainForSearchResult = btnSearchAgainForSearchResult;
    this.ivFlBg = ivFlBg;
    this.ivSearch = ivSearch;
    this.layoutConnectFail = layoutConnectFail;
    this.layoutSearch = layoutSearch;
    this.layoutSearchResult = layoutSearchResult;
    this.lvSearchResult = lvSearchResult;
    this.tvConnectFailMsg = tvConnectFailMsg;
    this.tvSearchNum = tvSearchNum;
    this.tvSearchRemain = tvSearchRemain;
    this.tvSearching = tvSearching;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static ActivityFldiySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFldiySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot false lets the inflater build layout params for
    // that container without adding the root; the explicit addView then adds it only when asked.
    View root = inflater.inflate(R.layout.activity_fldiy_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFldiySearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Worked case: if btnBack through ivSearch resolve but layoutConnectFail does not, control
    // jumps past the return with id holding R.id.layoutConnectFail, and the remaining eight
    // lookups are skipped.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches only beneath rootView, so an id on the root itself would not
      // match; each of these ids must belong to a descendant.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.btnSearchAgainForSearchResult;
      Button btnSearchAgainForSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchAgainForSearchResult == null) {
        break missingId;
      }

      id = R.id.ivFlBg;
      ImageView ivFlBg = ViewBindings.findChildViewById(rootView, id);
      if (ivFlBg == null) {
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

      id = R.id.layoutSearch;
      RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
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

      id = R.id.tvConnectFailMsg;
      TextView tvConnectFailMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectFailMsg == null) {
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

      // The cast requires the view passed to bind to be a ConstraintLayout; any other root type
      // throws ClassCastException even when all fifteen children were found.
      return new ActivityFldiySearchBinding((ConstraintLayout) rootView, btnBack, btnOpenLocation,
          btnSearchAgainForConnectFail, btnSearchAgainForSearchResult, ivFlBg, ivSearch,
          layoutConnectFail, layoutSearch, layoutSearchResult, lvSearchResult, tvConnectFailMsg,
          tvSearchNum, tvSearchRemain, tvSearching, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in something like id/layoutConnectFail rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
