/*
 * Turns a dialog layout whose root is a RoundLinearLayout into a holder of seven child views: five
 * TextViews, a plain View and a NestedScrollView. Both inflate overloads end in bind. bind finds
 * each child by ID in a fixed order, then either builds the holder or throws with the first ID it
 * could not find. Every field is final and set once in the private constructor, so callers read
 * the views directly and never see a partly filled holder.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;

import lorlavex.yesoulmobile.R;

public final class DialogOtaNoticeBinding implements ViewBinding {
  /**
   * Kept private so the root is reached only through getRoot, which returns the concrete
   * RoundLinearLayout type.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView btnNextTime;

  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final View divider;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final TextView tvForceNotice;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private DialogOtaNoticeBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView btnNextTime, @NonNull TextView btnUpdate, @NonNull View divider,
      @NonNull NestedScrollView svContent, @NonNull TextView tvForceNotice, @NonNull TextView tvTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNextTime = btnNextTime;
    this.btnUpdate = btnUpdate;
    this.divider = divider;
    this.svContent = svContent;
    this.tvForceNotice = tvForceNotice;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOtaNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is inflated without parent layout params and
    // left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOtaNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root and not the parent. A
    // non-null parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_ota_notice, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOtaNoticeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnNextTime;
      TextView btnNextTime = ViewBindings.findChildViewById(rootView, id);
      if (btnNextTime == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      TextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.svContent;
      NestedScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tvForceNotice;
      TextView tvForceNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvForceNotice == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups pass, so a root of another type fails with
      // ClassCastException rather than the missing-view error.
      return new DialogOtaNoticeBinding((RoundLinearLayout) rootView, btnNextTime, btnUpdate,
          divider, svContent, tvForceNotice, tvTip, tvTitle);
    }
    // Worked case: if only tvTip is absent, the five lookups before it succeed and the break
    // leaves id at R.id.tvTip. The message then ends with that resource's full package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
