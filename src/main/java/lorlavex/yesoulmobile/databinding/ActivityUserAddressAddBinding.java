/*
 * Holds typed references to the views of the activity_user_address_add layout so that callers can
 * reach them without doing their own lookups. Either inflate overload turns the layout into a view
 * tree and passes its root to bind. bind looks up each required child by ID and throws at the
 * first one it cannot find; if all are found, it builds the binding through the private
 * constructor. The fields are final and set only there, so a binding always points at the tree it
 * was built from.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.MarqueeTextView;
import com.fenlazo.support.widget.SingleLineEditText;
import com.fenlazo.support.widget.LorlavexButton;

import lorlavex.yesoulmobile.R;

public final class ActivityUserAddressAddBinding implements ViewBinding {
  /**
   * This is kept private and is exposed through getRoot. Its type is LinearLayout because bind
   * casts the root it receives to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnAddress;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout btnContact;

  @NonNull
  public final LinearLayout btnRegion;

  @NonNull
  public final LorlavexButton btnSubmit;

  @NonNull
  public final TextView delete;

  @NonNull
  public final EditText etAddress;

  /**
   * etName and etPhone are SingleLineEditText, while etAddress above is a plain EditText. Code
   * that needs the single-line type's methods can only use it on these two fields.
   */
  @NonNull
  public final SingleLineEditText etName;

  @NonNull
  public final SingleLineEditText etPhone;

  @NonNull
  public final Switch swDefault;

  @NonNull
  public final TextView tvDefaultAddr;

  @NonNull
  public final MarqueeTextView tvRegion;

  @NonNull
  public final TextView tvTitle;

  private ActivityUserAddressAddBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAddress, @NonNull ImageView btnBack,
      @NonNull LinearLayout btnContact, @NonNull LinearLayout btnRegion,
      @NonNull LorlavexButton btnSubmit, @NonNull TextView delete, @NonNull EditText etAddress,
      @NonNull SingleLineEditText etName, @NonNull SingleLineEditText etPhone,
      @NonNull Switch swDefault, @NonNull TextView tvDefaultAddr, @NonNull MarqueeTextView tvRegion,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAddress = btnAddress;
    this.btnBack = btnBack;
    this.btnContact = btnContact;
    this.btnRegion = btnRegion;
    this.btnSubmit = btnSubmit;
    this.delete = delete;
    this.etAddress = etAddress;
    this.etName = etName;
    this.etPhone = etPhone;
    this.swDefault = swDefault;
    this.tvDefaultAddr = tvDefaultAddr;
    this.tvRegion = tvRegion;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAddressAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes get no container to be resolved against.
    // The caller must add getRoot() to a window or parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAddressAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when attachToParent is true. The parent is passed only so
    // that the root's layout params are built from it. This keeps the value returned by inflate
    // the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_user_address_add, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAddressAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block works as one shared failure exit. id is reassigned before every lookup, so
    // after any break it holds the ID of the first view not found. Lookups run in field order, so
    // only that first gap is reported.
    missingId: {
      id = R.id.btnAddress;
      // The found view is cast to the local's declared type on assignment. A view with this ID but
      // a different class throws ClassCastException here, not the NullPointerException below.
      LinearLayout btnAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddress == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnContact;
      LinearLayout btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.btnRegion;
      LinearLayout btnRegion = ViewBindings.findChildViewById(rootView, id);
      if (btnRegion == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      LorlavexButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etName;
      SingleLineEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      SingleLineEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.swDefault;
      Switch swDefault = ViewBindings.findChildViewById(rootView, id);
      if (swDefault == null) {
        break missingId;
      }

      id = R.id.tvDefaultAddr;
      TextView tvDefaultAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultAddr == null) {
        break missingId;
      }

      id = R.id.tvRegion;
      MarqueeTextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This line is reached only when all thirteen lookups succeed. The root itself is cast to
      // LinearLayout only now, so a layout whose top element is another class fails here.
      return new ActivityUserAddressAddBinding((LinearLayout) rootView, btnAddress, btnBack,
          btnContact, btnRegion, btnSubmit, delete, etAddress, etName, etPhone, swDefault,
          tvDefaultAddr, tvRegion, tvTitle);
    }
    // Example: if btnAddress and btnBack are found but btnContact is not, id still holds
    // R.id.btnContact. getResourceName turns it into a name of the form package:id/btnContact,
    // which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
