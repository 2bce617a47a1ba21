/*
 * Binds the dialog_course_description layout, a LinearLayout holding a close button and a
 * RecyclerView, to two typed fields. Both inflate overloads reduce to bind, which finds the two
 * ids in order and builds the binding. The RecyclerView is returned as found, with no adapter or
 * layout manager set here.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.LorlavexButton;

import lorlavex.yesoulmobile.R;

public final class DialogCourseDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LorlavexButton btnClose;

  @NonNull
  public final RecyclerView rvContent;

  private DialogCourseDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull LorlavexButton btnClose, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCourseDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent; showing it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCourseDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_course_description, parent, false);
    // When attachToParent is true, parent must be non-null; the root is added as parent's last
    // child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCourseDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // If btnClose is missing, the lookup stops before rvContent is searched, so the message always
    // names the earliest absent view.
    missingId: {
      id = R.id.btnClose;
      LorlavexButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogCourseDescriptionBinding((LinearLayout) rootView, btnClose, rvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
