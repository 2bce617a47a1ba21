/*
 * Binds the give-me-five item layout, whose root is a RelativeLayout holding a CircleImageView and
 * a LorlavexButton. inflate creates the layout and adds it to the parent only on request before
 * calling bind. bind looks up ivAvatar and then ivEmpty, and it constructs the binding only if
 * both exist. Otherwise it throws a NullPointerException that names the first missing id.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.CircleImageView;
import com.fenlazo.support.widget.LorlavexButton;

import lorlavex.yesoulmobile.R;

public final class ItemUserTrainRecordGiveMeFiveBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, unlike the LinearLayout roots of the other item bindings; the cast in
   * bind requires the layout's root to be that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * Named ivEmpty but typed LorlavexButton. The layout must declare that class or a subclass.
   */
  @NonNull
  public final LorlavexButton ivEmpty;

  private ItemUserTrainRecordGiveMeFiveBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull LorlavexButton ivEmpty) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivEmpty = ivEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserTrainRecordGiveMeFiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserTrainRecordGiveMeFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the explicit addView below attaches the root; passing true for attachToParent with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.item_user_train_record_give_me_five, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserTrainRecordGiveMeFiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      LorlavexButton ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      // Reached only if both ids were found; a root that is not a RelativeLayout fails here with
      // ClassCastException rather than the missing-view message.
      return new ItemUserTrainRecordGiveMeFiveBinding((RelativeLayout) rootView, ivAvatar, ivEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
