/*
 * Gives callers typed access to btnNext. inflate builds the layout and hands its root to bind,
 * which looks up btnNext by ID. If it is absent, bind throws NullPointerException naming the ID;
 * otherwise it returns a binding holding the root and the button.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.LorlavexButton;

import lorlavex.yesoulmobile.R;

/**
 * Typed handle to R.layout.activity_user_unsubscribe_notice: a LinearLayout root holding one
 * LorlavexButton, btnNext.
 */
public final class ActivityUserUnsubscribeNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LorlavexButton btnNext;

  private ActivityUserUnsubscribeNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull LorlavexButton btnNext) {
    this.rootView = rootView;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserUnsubscribeNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserUnsubscribeNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent, because attachToRoot is false here.
    View root = inflater.inflate(R.layout.activity_user_unsubscribe_notice, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserUnsubscribeNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before the lookup so that the code after the block can name it if btnNext is
    // missing.
    missingId: {
      id = R.id.btnNext;
      LorlavexButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and btnNext a LorlavexButton or subclass, or a
      // ClassCastException is thrown.
      return new ActivityUserUnsubscribeNoticeBinding((LinearLayout) rootView, btnNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
