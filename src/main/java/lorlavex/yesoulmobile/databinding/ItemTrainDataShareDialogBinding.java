/*
 * Binds a poster item whose root is a RatioLayout holding a RatioImageView. The root is exposed
 * twice, through getRoot() and layoutContent. inflate always passes its result to bind, and bind
 * fails with an exception only when the image child is absent.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.RatioImageView;
import com.fenlazo.support.widget.RatioLayout;

import lorlavex.yesoulmobile.R;

public final class ItemTrainDataShareDialogBinding implements ViewBinding {
  @NonNull
  private final RatioLayout rootView;

  @NonNull
  public final RatioImageView ivPoster;

  /**
   * The same object as rootView; bind casts the root rather than searching for it.
   */
  @NonNull
  public final RatioLayout layoutContent;

  private ItemTrainDataShareDialogBinding(@NonNull RatioLayout rootView,
      @NonNull RatioImageView ivPoster, @NonNull RatioLayout layoutContent) {
    this.rootView = rootView;
    this.ivPoster = ivPoster;
    this.layoutContent = layoutContent;
  }

  @Override
  @NonNull
  public RatioLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainDataShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainDataShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the RatioLayout root for bind to cast. Attaching is then a
    // separate addView step that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_train_data_share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainDataShareDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivPoster;
      RatioImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      // The root is cast, not looked up, because findChildViewById searches only the root's
      // children and would miss an id placed on the root itself.
      RatioLayout layoutContent = (RatioLayout) rootView;

      return new ItemTrainDataShareDialogBinding((RatioLayout) rootView, ivPoster, layoutContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
