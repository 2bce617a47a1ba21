/*
 * Holds typed references to the root LinearLayout and eight child views of the
 * dialog_vip_first_continuous layout, so callers reach them as fields instead of through repeated
 * id lookups. The inflate overloads create the view tree and hand it to bind, which is also the
 * entry point for a tree inflated elsewhere. bind checks the eight ids one after another and stops
 * at the first absent one, so a returned binding always has every field non-null.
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

import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.fenlazo.support.widget.RoundImageView;

import lorlavex.yesoulmobile.R;

public final class DialogVipFirstContinuousBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnIKnow;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundImageView ivVipFirstContinuous;

  @NonNull
  public final LinearLayout layoutDownLocal;

  @NonNull
  public final RoundRelativeLayout layoutFirstOpenVipWithPic;

  @NonNull
  public final RoundTextView layoutJoinWeChat;

  @NonNull
  public final RoundRelativeLayout layoutOpenVipNotPic;

  @NonNull
  public final TextView tvNotPicAlert;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private DialogVipFirstContinuousBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnIKnow, @NonNull ImageView ivClose,
      @NonNull RoundImageView ivVipFirstContinuous, @NonNull LinearLayout layoutDownLocal,
      @NonNull RoundRelativeLayout layoutFirstOpenVipWithPic,
      @NonNull RoundTextView layoutJoinWeChat,
      @NonNull RoundRelativeLayout layoutOpenVipNotPic, @NonNull TextView tvNotPicAlert) {
    this.rootView = rootView;
    this.btnIKnow = btnIKnow;
    this.ivClose = ivClose;
    this.ivVipFirstContinuous = ivVipFirstContinuous;
    this.layoutDownLocal = layoutDownLocal;
    this.layoutFirstOpenVipWithPic = layoutFirstOpenVipWithPic;
    this.layoutJoinWeChat = layoutJoinWeChat;
    this.layoutOpenVipNotPic = layoutOpenVipNotPic;
    this.tvNotPicAlert = tvNotPicAlert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipFirstContinuousBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root view gets no layout params from a
    // parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipFirstContinuousBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true, the root is added with
    // addView after inflation, and that call throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_vip_first_continuous, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipFirstContinuousBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id into id before searching, so a break out of this labelled block
    // leaves id set to the view that was not found.
    missingId: {
      id = R.id.btnIKnow;
      RoundTextView btnIKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnIKnow == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivVipFirstContinuous;
      RoundImageView ivVipFirstContinuous = ViewBindings.findChildViewById(rootView, id);
      if (ivVipFirstContinuous == null) {
        break missingId;
      }

      id = R.id.layoutDownLocal;
      LinearLayout layoutDownLocal = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownLocal == null) {
        break missingId;
      }

      id = R.id.layoutFirstOpenVipWithPic;
      RoundRelativeLayout layoutFirstOpenVipWithPic = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstOpenVipWithPic == null) {
        break missingId;
      }

      id = R.id.layoutJoinWeChat;
      RoundTextView layoutJoinWeChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutJoinWeChat == null) {
        break missingId;
      }

      id = R.id.layoutOpenVipNotPic;
      RoundRelativeLayout layoutOpenVipNotPic = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpenVipNotPic == null) {
        break missingId;
      }

      id = R.id.tvNotPicAlert;
      TextView tvNotPicAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvNotPicAlert == null) {
        break missingId;
      }

      // The cast assumes the root view is a LinearLayout; any other root type fails with
      // ClassCastException, but only after all eight lookups pass.
      return new DialogVipFirstContinuousBinding((LinearLayout) rootView, btnIKnow, ivClose,
          ivVipFirstContinuous, layoutDownLocal, layoutFirstOpenVipWithPic, layoutJoinWeChat,
          layoutOpenVipNotPic, tvNotPicAlert);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable; for example, a missing tvNotPicAlert is reported by its id name rather than by a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
