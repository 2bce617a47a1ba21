/*
 * Holds typed references to the views of the activity_about_lorlavex layout so callers reach them
 * as fields instead of looking them up by id. A caller either inflates the layout through one of
 * the two inflate methods or passes an already inflated root to bind. Both paths end in bind,
 * which looks up all thirteen child views and returns a binding only when every one is present;
 * otherwise it throws, so a returned binding never holds a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorlavex.yesoulmobile.R;

public final class ActivityAboutLorlavexBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The eight RelativeLayout fields from here down are each found by bind under an id of the same
   * name; being final, they point at the same view objects for the binding's whole lifetime.
   */
  @NonNull
  public final RelativeLayout btnAutoServiceAgreement;

  @NonNull
  public final RelativeLayout btnCall;

  @NonNull
  public final RelativeLayout btnCommunityPact;

  @NonNull
  public final RelativeLayout btnEmail;

  @NonNull
  public final RelativeLayout btnPrivacyPolicy;

  @NonNull
  public final RelativeLayout btnServiceAgreement;

  @NonNull
  public final RelativeLayout btnVersionUpdate;

  @NonNull
  public final RelativeLayout btnVipServicePolicy;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvContactUsPhone;

  @NonNull
  public final TextView tvEmail;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup succeeded; the argument order must match the call at the end of bind.
   */
  private ActivityAboutLorlavexBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnAutoServiceAgreement, @NonNull RelativeLayout btnCall,
      @NonNull RelativeLayout btnCommunityPact, @NonNull RelativeLayout btnEmail,
      @NonNull RelativeLayout btnPrivacyPolicy, @NonNull RelativeLayout btnServiceAgreement,
      @NonNull RelativeLayout btnVersionUpdate, @NonNull RelativeLayout btnVipServicePolicy,
      @NonNull ImageView ivLogo, @NonNull ImageView ivNext, @NonNull TextView tvAppVersion,
      @NonNull TextView tvContactUsPhone, @NonNull TextView tvEmail) {
    this.rootView = rootView;
    this.btnAutoServiceAgreement = btnAutoServiceAgreement;
    this.btnCall = btnCall;
    this.btnCommunityPact = btnCommunityPact;
    this.btnEmail = btnEmail;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnServiceAgreement = btnServiceAgreement;
    this.btnVersionUpdate = btnVersionUpdate;
    this.btnVipServicePolicy = btnVipServicePolicy;
    this.ivLogo = ivLogo;
    this.ivNext = ivNext;
    this.tvAppVersion = tvAppVersion;
    this.tvContactUsPhone = tvContactUsPhone;
    this.tvEmail = tvEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and the caller adds getRoot() to a
   * hierarchy itself.
   */
  @NonNull
  public static ActivityAboutLorlavexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutLorlavexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; parent is still
    // passed so the root's layout params are built for that container, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_about_lorlavex, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works for any root, not only one inflated here, but the root must be a LinearLayout or the
   * cast in the return throws ClassCastException.
   */
  @NonNull
  public static ActivityAboutLorlavexBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared, so with both btnCall and tvEmail missing
      // the exception names btnCall.
      id = R.id.btnAutoServiceAgreement;
      // findChildViewById searches the root's descendants, not the root itself; assigning its
      // generic result to RelativeLayout throws ClassCastException if the id belongs to a view of
      // another type.
      RelativeLayout btnAutoServiceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnAutoServiceAgreement == null) {
        break missingId;
      }

      id = R.id.btnCall;
      RelativeLayout btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnCommunityPact;
      RelativeLayout btnCommunityPact = ViewBindings.findChildViewById(rootView, id);
      if (btnCommunityPact == null) {
        break missingId;
      }

      id = R.id.btnEmail;
      RelativeLayout btnEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.btnPrivacyPolicy;
      RelativeLayout btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.btnServiceAgreement;
      RelativeLayout btnServiceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnServiceAgreement == null) {
        break missingId;
      }

      id = R.id.btnVersionUpdate;
      RelativeLayout btnVersionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnVersionUpdate == null) {
        break missingId;
      }

      id = R.id.btnVipServicePolicy;
      RelativeLayout btnVipServicePolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnVipServicePolicy == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvContactUsPhone;
      TextView tvContactUsPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUsPhone == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      return new ActivityAboutLorlavexBinding((LinearLayout) rootView, btnAutoServiceAgreement,
          btnCall, btnCommunityPact, btnEmail, btnPrivacyPolicy, btnServiceAgreement,
          btnVersionUpdate, btnVipServicePolicy, ivLogo, ivNext, tvAppVersion, tvContactUsPhone,
          tvEmail);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
