/*
 * Skips all ID lookups: bind casts the given view once for each field, and both inflate overloads
 * go through that same bind. The binding therefore cannot fail on a missing child, only on a null
 * root or a root that is not a LorlavexButton.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlazo.support.widget.LorlavexButton;

import lorlavex.yesoulmobile.R;

/**
 * Binding for item_coach_detail_expertise, whose layout is a single LorlavexButton. tvExpertise is
 * the root itself.
 */
public final class ItemCoachDetailExpertiseBinding implements ViewBinding {
  @NonNull
  private final LorlavexButton rootView;

  @NonNull
  public final LorlavexButton tvExpertise;

  private ItemCoachDetailExpertiseBinding(@NonNull LorlavexButton rootView,
      @NonNull LorlavexButton tvExpertise) {
    this.rootView = rootView;
    this.tvExpertise = tvExpertise;
  }

  @Override
  @NonNull
  public LorlavexButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoachDetailExpertiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoachDetailExpertiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_coach_detail_expertise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoachDetailExpertiseBinding bind(@NonNull View rootView) {
    // The null check throws a NullPointerException with the message rootView, in place of the
    // missing-ID error the other bindings raise.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LorlavexButton throws ClassCastException here, before any binding is
    // built.
    LorlavexButton tvExpertise = (LorlavexButton) rootView;

    return new ItemCoachDetailExpertiseBinding((LorlavexButton) rootView, tvExpertise);
  }
}
