/*
 * Connects the training-record share layout, a LinearLayout root holding three share buttons and a
 * RecyclerView, to typed fields. inflate inflates without attaching, optionally adds the root to a
 * parent, and then calls bind. bind resolves each child by ID in field order and throws a
 * NullPointerException naming the first one that is absent.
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

import lorlavex.yesoulmobile.R;

public final class ActivityTrainRecordDetailShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnShareSina;

  @NonNull
  public final LinearLayout btnShareWechat;

  @NonNull
  public final LinearLayout btnShareWechatCircle;

  @NonNull
  public final RecyclerView rvContent;

  private ActivityTrainRecordDetailShareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnShareSina, @NonNull LinearLayout btnShareWechat,
      @NonNull LinearLayout btnShareWechatCircle, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.btnShareSina = btnShareSina;
    this.btnShareWechat = btnShareWechat;
    this.btnShareWechatCircle = btnShareWechatCircle;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainRecordDetailShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainRecordDetailShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params; attaching is done below so that bind receives
    // the inflated root.
    View root = inflater.inflate(R.layout.activity_train_record_detail_share, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainRecordDetailShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // On a break, id holds the failing lookup, for example R.id.btnShareWechat when btnShareSina
    // was found but that view was not.
    missingId: {
      id = R.id.btnShareSina;
      LinearLayout btnShareSina = ViewBindings.findChildViewById(rootView, id);
      if (btnShareSina == null) {
        break missingId;
      }

      id = R.id.btnShareWechat;
      LinearLayout btnShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (btnShareWechat == null) {
        break missingId;
      }

      id = R.id.btnShareWechatCircle;
      LinearLayout btnShareWechatCircle = ViewBindings.findChildViewById(rootView, id);
      if (btnShareWechatCircle == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout; the three button
      // arguments share a type, so their order must match the constructor's parameter order.
      return new ActivityTrainRecordDetailShareBinding((LinearLayout) rootView, btnShareSina,
          btnShareWechat, btnShareWechatCircle, rvContent);
    }
    // Converts the failing numeric ID into its resource name so the exception message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
