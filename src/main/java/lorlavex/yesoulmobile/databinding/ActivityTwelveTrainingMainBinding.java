/*
 * Binds the three required RelativeLayout children of activity_twelve_training_main, under a
 * LinearLayout root, to final fields. inflate builds the tree without attaching it, adds it to the
 * parent only when asked, and passes it to bind. bind either returns the finished binding or
 * throws for a missing view.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorlavex.yesoulmobile.R;

public final class ActivityTwelveTrainingMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnFirst;

  @NonNull
  public final RelativeLayout btnSecond;

  @NonNull
  public final RelativeLayout btnThird;

  /**
   * Private, so instances come only from bind. The three parameters share one type, so swapping
   * two compiles silently but binds the wrong view to a field.
   */
  private ActivityTwelveTrainingMainBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnFirst, @NonNull RelativeLayout btnSecond,
      @NonNull RelativeLayout btnThird) {
    this.rootView = rootView;
    this.btnFirst = btnFirst;
    this.btnSecond = btnSecond;
    this.btnThird = btnThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTwelveTrainingMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are ignored and the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTwelveTrainingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_twelve_training_main, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTwelveTrainingMainBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnFirst;
      RelativeLayout btnFirst = ViewBindings.findChildViewById(rootView, id);
      if (btnFirst == null) {
        break missingId;
      }

      id = R.id.btnSecond;
      RelativeLayout btnSecond = ViewBindings.findChildViewById(rootView, id);
      if (btnSecond == null) {
        break missingId;
      }

      id = R.id.btnThird;
      RelativeLayout btnThird = ViewBindings.findChildViewById(rootView, id);
      if (btnThird == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type throws
      // ClassCastException after all three lookups succeed.
      return new ActivityTwelveTrainingMainBinding((LinearLayout) rootView, btnFirst, btnSecond,
          btnThird);
    }
    // Lookups run btnFirst, btnSecond, btnThird, so with several missing only the earliest is
    // named, e.g. lorlavex.yesoulmobile:id/btnFirst.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
