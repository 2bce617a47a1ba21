/*
 * Gives typed access to the seven required child views of the activity_user_address layout.
 * inflate builds the view tree, attaching it to a parent only on request, and hands the root to
 * bind. bind resolves each ID in a fixed order and either returns a binding or throws with the
 * resource name of the first ID it could not find. The fields are final and set only in the
 * private constructor.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenlazo.support.widget.LorlavexButton;

import lorlavex.yesoulmobile.R;

public final class ActivityUserAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnAdd and btnAddr are separate IDs of the same button class. bind checks btnAdd first, so if
   * both are absent the error names btnAdd.
   */
  @NonNull
  public final LorlavexButton btnAdd;

  @NonNull
  public final LorlavexButton btnAddr;

  @NonNull
  public final ImageView ivNoAddr;

  @NonNull
  public final RelativeLayout rlNoAddr;

  @NonNull
  public final RecyclerView rvAddress;

  /**
   * This is declared as the refresh library's SmartRefreshLayout. A view with this ID of any other
   * class makes bind throw ClassCastException at its lookup.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvNoAddr;

  private ActivityUserAddressBinding(@NonNull LinearLayout rootView, @NonNull LorlavexButton btnAdd,
      @NonNull LorlavexButton btnAddr, @NonNull ImageView ivNoAddr,
      @NonNull RelativeLayout rlNoAddr, @NonNull RecyclerView rvAddress,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvNoAddr) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnAddr = btnAddr;
    this.ivNoAddr = ivNoAddr;
    this.rlNoAddr = rlNoAddr;
    this.rvAddress = rvAddress;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvNoAddr = tvNoAddr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent, so the root's layout_ attributes are not resolved against a
    // container. The caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching is done by hand below, so the view
    // passed to bind is the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_user_address, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is rewritten before each lookup, so a break from any check leaves it naming the view that
    // was missing. Only the first missing view in field order is ever reported.
    missingId: {
      id = R.id.btnAdd;
      LorlavexButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnAddr;
      LorlavexButton btnAddr = ViewBindings.findChildViewById(rootView, id);
      if (btnAddr == null) {
        break missingId;
      }

      id = R.id.ivNoAddr;
      ImageView ivNoAddr = ViewBindings.findChildViewById(rootView, id);
      if (ivNoAddr == null) {
        break missingId;
      }

      id = R.id.rlNoAddr;
      RelativeLayout rlNoAddr = ViewBindings.findChildViewById(rootView, id);
      if (rlNoAddr == null) {
        break missingId;
      }

      id = R.id.rvAddress;
      RecyclerView rvAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvAddress == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvNoAddr;
      TextView tvNoAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAddr == null) {
        break missingId;
      }

      // All seven children were found. Only now is the root cast to LinearLayout, which throws
      // ClassCastException if the layout's top element is another class.
      return new ActivityUserAddressBinding((LinearLayout) rootView, btnAdd, btnAddr, ivNoAddr,
          rlNoAddr, rvAddress, smartRefreshLayout, tvNoAddr);
    }
    // Example: if btnAdd and btnAddr resolve but ivNoAddr does not, id is R.id.ivNoAddr and the
    // message ends with package:id/ivNoAddr.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
