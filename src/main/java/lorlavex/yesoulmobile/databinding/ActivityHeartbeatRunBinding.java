/*
 * Binds a layout whose root is itself the FragmentContainerView. The inflate methods build the
 * tree from R.layout.activity_heartbeat_run and hand its root to bind, which casts the root and
 * wraps it.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import lorlavex.yesoulmobile.R;

public final class ActivityHeartbeatRunBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView layoutContent;

  private ActivityHeartbeatRunBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView layoutContent) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeartbeatRunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeartbeatRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it; attaching happens
    // separately, and attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_heartbeat_run, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeartbeatRunBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // There is no child lookup because the root is the content view, so both fields point to the
    // same object. A root of another class throws ClassCastException here.
    FragmentContainerView layoutContent = (FragmentContainerView) rootView;

    return new ActivityHeartbeatRunBinding((FragmentContainerView) rootView, layoutContent);
  }
}
