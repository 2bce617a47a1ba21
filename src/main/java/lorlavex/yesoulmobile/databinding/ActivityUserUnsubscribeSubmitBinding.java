/*
 * Binds the unsubscribe submit layout to a LinearLayout root and three typed views: a
 * LorlavexButton, an ImageView and a TextView. inflate builds the view tree without attaching it,
 * adds it to a parent if asked, and passes the root to bind. bind looks up the three ids in a
 * fixed order and builds the binding only when every one is found; the first absent id ends the
 * search and is named in the exception.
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

import com.fenlazo.support.widget.LorlavexButton;

import lorlavex.yesoulmobile.R;

public final class ActivityUserUnsubscribeSubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LorlavexButton btnSubmit;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final TextView tvNiceName;

  private ActivityUserUnsubscribeSubmitBinding(@NonNull LinearLayout rootView,
      @NonNull LorlavexButton btnSubmit, @NonNull ImageView ivNotice,
      @NonNull TextView tvNiceName) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivNotice = ivNotice;
    this.tvNiceName = tvNiceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserUnsubscribeSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes produce no layout params until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserUnsubscribeSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_unsubscribe_submit, parent, false);
    // Adding the view here, rather than through inflate, keeps the returned root as the inflated
    // view; a true flag with a null parent throws NullPointerException on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserUnsubscribeSubmitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      // A view with this id that is not a LorlavexButton fails here with ClassCastException, not
      // with the missing-view error below.
      LorlavexButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ivNotice;
      ImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.tvNiceName;
      TextView tvNiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvNiceName == null) {
        break missingId;
      }

      // The cast expects the layout's top-level view to be a LinearLayout.
      return new ActivityUserUnsubscribeSubmitBinding((LinearLayout) rootView, btnSubmit, ivNotice,
          tvNiceName);
    }
    // Reached only through a break, so id still holds the one lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
