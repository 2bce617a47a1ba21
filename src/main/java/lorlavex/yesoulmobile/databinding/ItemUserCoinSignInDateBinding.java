/*
 * Gives typed, final references to the root ConstraintLayout and ten descendant views of the
 * item_user_coin_sign_in_date layout. Both inflate overloads end in bind, which can also be called
 * on a view inflated elsewhere. bind looks up every view before it calls the private constructor,
 * so a returned binding never holds a null field, and any absent view makes it throw instead.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorlavex.yesoulmobile.R;

public final class ItemUserCoinSignInDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnBu;

  @NonNull
  public final ImageView btnHasBu;

  @NonNull
  public final FrameLayout layoutSignBg;

  @NonNull
  public final FrameLayout layoutUserNew;

  @NonNull
  public final FrameLayout layoutUserUnsign;

  @NonNull
  public final Space spaceMySign;

  @NonNull
  public final TextView tvSignInDate;

  @NonNull
  public final TextView tvUnsignAmount;

  @NonNull
  public final View vDividerLeft;

  @NonNull
  public final View vDividerRight;

  /**
   * Private, so bind is the only caller, and it passes only views it has already checked for null.
   */
  private ItemUserCoinSignInDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnBu, @NonNull ImageView btnHasBu, @NonNull FrameLayout layoutSignBg,
      @NonNull FrameLayout layoutUserNew, @NonNull FrameLayout layoutUserUnsign,
      @NonNull Space spaceMySign, @NonNull TextView tvSignInDate, @NonNull TextView tvUnsignAmount,
      @NonNull View vDividerLeft, @NonNull View vDividerRight) {
    this.rootView = rootView;
    this.btnBu = btnBu;
    this.btnHasBu = btnHasBu;
    this.layoutSignBg = layoutSignBg;
    this.layoutUserNew = layoutUserNew;
    this.layoutUserUnsign = layoutUserUnsign;
    this.spaceMySign = spaceMySign;
    this.tvSignInDate = tvSignInDate;
    this.tvUnsignAmount = tvUnsignAmount;
    this.vDividerLeft = vDividerLeft;
    this.vDividerRight = vDividerRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserCoinSignInDateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and is not attached, so the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserCoinSignInDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off. With attachment on, LayoutInflater returns the parent
    // rather than the layout root, and bind would then search and cast the wrong view. A non-null
    // parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_user_coin_sign_in_date, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserCoinSignInDateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The label lets any failed lookup jump past the return to the throw below. id is assigned
    // before each lookup, so after a break it still holds the id that returned null. Example: if
    // btnBu and btnHasBu are found but layoutSignBg is not, id equals R.id.layoutSignBg when
    // control leaves the block.
    missingId: {
      id = R.id.btnBu;
      FrameLayout btnBu = ViewBindings.findChildViewById(rootView, id);
      if (btnBu == null) {
        break missingId;
      }

      id = R.id.btnHasBu;
      ImageView btnHasBu = ViewBindings.findChildViewById(rootView, id);
      if (btnHasBu == null) {
        break missingId;
      }

      id = R.id.layoutSignBg;
      FrameLayout layoutSignBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignBg == null) {
        break missingId;
      }

      id = R.id.layoutUserNew;
      FrameLayout layoutUserNew = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserNew == null) {
        break missingId;
      }

      id = R.id.layoutUserUnsign;
      FrameLayout layoutUserUnsign = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserUnsign == null) {
        break missingId;
      }

      id = R.id.spaceMySign;
      Space spaceMySign = ViewBindings.findChildViewById(rootView, id);
      if (spaceMySign == null) {
        break missingId;
      }

      id = R.id.tvSignInDate;
      TextView tvSignInDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInDate == null) {
        break missingId;
      }

      id = R.id.tvUnsignAmount;
      TextView tvUnsignAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnsignAmount == null) {
        break missingId;
      }

      id = R.id.vDividerLeft;
      View vDividerLeft = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLeft == null) {
        break missingId;
      }

      id = R.id.vDividerRight;
      View vDividerRight = ViewBindings.findChildViewById(rootView, id);
      if (vDividerRight == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child was found, so bind only suits trees whose top-level element has that type.
      return new ItemUserCoinSignInDateBinding((ConstraintLayout) rootView, btnBu, btnHasBu,
          layoutSignBg, layoutUserNew, layoutUserUnsign, spaceMySign, tvSignInDate, tvUnsignAmount,
          vDividerLeft, vDividerRight);
    }
    // getResourceName gives the package-qualified name of the failed id, so the message identifies
    // which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
