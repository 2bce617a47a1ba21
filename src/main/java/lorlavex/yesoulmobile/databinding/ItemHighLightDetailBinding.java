/*
 * Holds typed references to the ConstraintLayout root and thirteen descendant views of the
 * item_high_light_detail layout, among them a ConstraintLayout Group, images, nested layouts and
 * several text views. Both inflate overloads create the view tree and pass its root to bind. bind
 * looks up the thirteen ids in a fixed order, stops at the first that is absent and throws with
 * that id's resource name. Only when every lookup succeeds does it call the private constructor,
 * so each public field is non-null for the binding's whole lifetime.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.AppImageView;
import com.fenlazo.support.widget.RoundConstraintLayout;
import com.fenlazo.support.widget.LorlavexNumNewTextView;

import lorlavex.yesoulmobile.R;

public final class ItemHighLightDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: changing its visibility also changes the visibility of every view it
   * references, so several views can be shown or hidden through this one field.
   */
  @NonNull
  public final Group groupDivider;

  @NonNull
  public final ImageView ivHighLightNewRecord;

  @NonNull
  public final AppImageView ivMedal;

  @NonNull
  public final RoundConstraintLayout layoutContent;

  @NonNull
  public final LinearLayout layoutTopText;

  @NonNull
  public final LorlavexNumNewTextView strX;

  @NonNull
  public final LorlavexNumNewTextView strY;

  @NonNull
  public final TextView tvMonthDay;

  @NonNull
  public final TextView tvStr1;

  @NonNull
  public final TextView tvStr2;

  @NonNull
  public final TextView tvStr3;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvYear;

  /**
   * Ten of the parameters share a type with a neighbour (two LorlavexNumNewTextView, then six
   * TextView), so passing them in the wrong order would still compile but would leave the fields
   * pointing at the wrong views. The call in bind must keep the same order.
   */
  private ItemHighLightDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupDivider, @NonNull ImageView ivHighLightNewRecord,
      @NonNull AppImageView ivMedal, @NonNull RoundConstraintLayout layoutContent,
      @NonNull LinearLayout layoutTopText, @NonNull LorlavexNumNewTextView strX,
      @NonNull LorlavexNumNewTextView strY, @NonNull TextView tvMonthDay, @NonNull TextView tvStr1,
      @NonNull TextView tvStr2, @NonNull TextView tvStr3, @NonNull TextView tvTime,
      @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.groupDivider = groupDivider;
    this.ivHighLightNewRecord = ivHighLightNewRecord;
    this.ivMedal = ivMedal;
    this.layoutContent = layoutContent;
    this.layoutTopText = layoutTopText;
    this.strX = strX;
    this.strY = strY;
    this.tvMonthDay = tvMonthDay;
    this.tvStr1 = tvStr1;
    this.tvStr2 = tvStr2;
    this.tvStr3 = tvStr3;
    this.tvTime = tvTime;
    this.tvYear = tvYear;
  }

  /**
   * Returns the ConstraintLayout type, so callers need no cast to use ConstraintLayout methods on
   * the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHighLightDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to build the root's layout params, and the inflater never attaches it.
   * If attachToParent is true, parent must be non-null, since addView is then called on it.
   */
  @NonNull
  public static ItemHighLightDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_high_light_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout for the final cast to succeed. Lookups run top to bottom.
   * For example, if tvStr2 is absent, the block breaks with id equal to R.id.tvStr2, and tvStr3,
   * tvTime and tvYear are never searched for.
   */
  @NonNull
  public static ItemHighLightDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.groupDivider;
      Group groupDivider = ViewBindings.findChildViewById(rootView, id);
      if (groupDivider == null) {
        break missingId;
      }

      id = R.id.ivHighLightNewRecord;
      ImageView ivHighLightNewRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivHighLightNewRecord == null) {
        break missingId;
      }

      id = R.id.ivMedal;
      AppImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      RoundConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutTopText;
      LinearLayout layoutTopText = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopText == null) {
        break missingId;
      }

      id = R.id.strX;
      LorlavexNumNewTextView strX = ViewBindings.findChildViewById(rootView, id);
      if (strX == null) {
        break missingId;
      }

      id = R.id.strY;
      LorlavexNumNewTextView strY = ViewBindings.findChildViewById(rootView, id);
      if (strY == null) {
        break missingId;
      }

      id = R.id.tvMonthDay;
      TextView tvMonthDay = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthDay == null) {
        break missingId;
      }

      id = R.id.tvStr1;
      TextView tvStr1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStr1 == null) {
        break missingId;
      }

      id = R.id.tvStr2;
      TextView tvStr2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStr2 == null) {
        break missingId;
      }

      id = R.id.tvStr3;
      TextView tvStr3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStr3 == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Reordering them would assign
      // views to the wrong fields without any compile error.
      return new ItemHighLightDetailBinding((ConstraintLayout) rootView, groupDivider,
          ivHighLightNewRecord, ivMedal, layoutContent, layoutTopText, strX, strY, tvMonthDay,
          tvStr1, tvStr2, tvStr3, tvTime, tvYear);
    }
    // Only a break reaches here, and id then holds the first id whose lookup returned null.
    // getResourceName gives its readable package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
