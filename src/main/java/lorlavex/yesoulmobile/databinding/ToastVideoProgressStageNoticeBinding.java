/*
 * Wraps the tree of the toast_video_progress_stage_notice layout, whose root must be a
 * LinearLayout with a TextView child of id tvProgressStage. Both inflate overloads build the tree
 * and hand it to bind. bind checks for the child, casts the root and returns the instance. bind
 * can also wrap a tree that was built elsewhere.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorlavex.yesoulmobile.R;

public final class ToastVideoProgressStageNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvProgressStage;

  private ToastVideoProgressStageNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvProgressStage) {
    this.rootView = rootView;
    this.tvProgressStage = tvProgressStage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastVideoProgressStageNoticeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastVideoProgressStageNoticeBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Giving parent while attach is false lets the inflater make layout params for that container.
    // Adding the view happens below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.toast_video_progress_stage_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastVideoProgressStageNoticeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tvProgressStage;
      TextView tvProgressStage = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressStage == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new ToastVideoProgressStageNoticeBinding((LinearLayout) rootView, tvProgressStage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
