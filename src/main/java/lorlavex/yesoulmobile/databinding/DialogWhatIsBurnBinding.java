/*
 * Binds the dialog_what_is_burn layout, whose root is a RoundConstraintLayout, and exposes seven
 * child views plus layoutRoot as fields. The inflate overloads lead into bind, which resolves six
 * ids in turn and fails fast on the first absent one. layoutRoot is not looked up at all: bind
 * takes it from the root view itself, so layoutRoot and getRoot return the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundFrameLayout;
import com.fenlazo.support.widget.RoundConstraintLayout;

import lorlavex.yesoulmobile.R;

public final class DialogWhatIsBurnBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundFrameLayout index1;

  @NonNull
  public final RoundFrameLayout index2;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEduBg;

  @NonNull
  public final LinearLayout layoutIndex;

  /**
   * This is the same object as rootView; bind casts the root rather than searching for a child
   * with this id.
   */
  @NonNull
  public final RoundConstraintLayout layoutRoot;

  @NonNull
  public final TextView tvEduContent;

  @NonNull
  public final TextView tvEduTitle;

  private DialogWhatIsBurnBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundFrameLayout index1, @NonNull RoundFrameLayout index2,
      @NonNull ImageView ivClose, @NonNull ImageView ivEduBg, @NonNull LinearLayout layoutIndex,
      @NonNull RoundConstraintLayout layoutRoot, @NonNull TextView tvEduContent,
      @NonNull TextView tvEduTitle) {
    this.rootView = rootView;
    this.index1 = index1;
    this.index2 = index2;
    this.ivClose = ivClose;
    this.ivEduBg = ivEduBg;
    this.layoutIndex = layoutIndex;
    this.layoutRoot = layoutRoot;
    this.tvEduContent = tvEduContent;
    this.tvEduTitle = tvEduTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWhatIsBurnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWhatIsBurnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; parent, if any, shapes the root's layout params, and the
    // optional addView requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_what_is_burn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWhatIsBurnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of lookups decides which id is reported when several are absent: index1 is checked
    // first and tvEduTitle last.
    missingId: {
      id = R.id.index1;
      RoundFrameLayout index1 = ViewBindings.findChildViewById(rootView, id);
      if (index1 == null) {
        break missingId;
      }

      id = R.id.index2;
      RoundFrameLayout index2 = ViewBindings.findChildViewById(rootView, id);
      if (index2 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivEduBg;
      ImageView ivEduBg = ViewBindings.findChildViewById(rootView, id);
      if (ivEduBg == null) {
        break missingId;
      }

      id = R.id.layoutIndex;
      LinearLayout layoutIndex = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndex == null) {
        break missingId;
      }

      // This view is taken from the root instead of by id, so no lookup can fail here. If the root
      // is not a RoundConstraintLayout, the cast throws ClassCastException before tvEduContent and
      // tvEduTitle are searched.
      RoundConstraintLayout layoutRoot = (RoundConstraintLayout) rootView;

      id = R.id.tvEduContent;
      TextView tvEduContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEduContent == null) {
        break missingId;
      }

      id = R.id.tvEduTitle;
      TextView tvEduTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEduTitle == null) {
        break missingId;
      }

      return new DialogWhatIsBurnBinding((RoundConstraintLayout) rootView, index1, index2, ivClose,
          ivEduBg, layoutIndex, layoutRoot, tvEduContent, tvEduTitle);
    }
    // If tvEduContent is absent, id is R.id.tvEduContent at this point, and the exception message
    // ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
