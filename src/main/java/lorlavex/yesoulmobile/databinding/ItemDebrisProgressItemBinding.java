/*
 * Binds item_debris_progress_item, a RelativeLayout root with an AppImageView, a LinearLayout and
 * a TextView. inflate creates the view tree and hands it to bind, which builds the object once
 * every child is found by ID.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.AppImageView;

import lorlavex.yesoulmobile.R;

public final class ItemDebrisProgressItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppImageView imageView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tv;

  /**
   * Stores the four references; the root is typed RelativeLayout, which is the type getRoot
   * returns.
   */
  private ItemDebrisProgressItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppImageView imageView, @NonNull LinearLayout ll, @NonNull TextView tv) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ll = ll;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDebrisProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes the layout params unless attachToParent is true, in which case the root is
   * added as parent's last child.
   */
  @NonNull
  public static ItemDebrisProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_debris_progress_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks imageView, ll and tv in that order. For example, a root that holds only imageView and
   * tv passes the first lookup and fails on ll, so the exception names the entry for R.id.ll
   * rather than tv.
   */
  @NonNull
  public static ItemDebrisProgressItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      AppImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new ItemDebrisProgressItemBinding((RelativeLayout) rootView, imageView, ll, tv);
    }
    // The name is resolved through rootView's own resources, the same ones the layout IDs belong
    // to.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
