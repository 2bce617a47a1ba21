/*
 * Binds the six text views of the activity_user_login_black_info layout, whose root is a
 * LinearLayout, into one object whose fields never change. Both inflate methods end in bind, which
 * searches below the root for each required ID and throws if any is absent. A returned binding
 * therefore always has every field set.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorlavex.yesoulmobile.R;

public final class ActivityUserLoginBlackInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBlackTitle;

  @NonNull
  public final TextView tvConnectUs;

  @NonNull
  public final TextView tvUserBlackDuration;

  @NonNull
  public final TextView tvUserBlackReason;

  @NonNull
  public final TextView tvUserMobile;

  @NonNull
  public final TextView tvUserNick;

  /**
   * Only bind calls this constructor, after each view has been found, so the fields are never
   * null.
   */
  private ActivityUserLoginBlackInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBlackTitle, @NonNull TextView tvConnectUs,
      @NonNull TextView tvUserBlackDuration, @NonNull TextView tvUserBlackReason,
      @NonNull TextView tvUserMobile, @NonNull TextView tvUserNick) {
    this.rootView = rootView;
    this.tvBlackTitle = tvBlackTitle;
    this.tvConnectUs = tvConnectUs;
    this.tvUserBlackDuration = tvUserBlackDuration;
    this.tvUserBlackReason = tvUserBlackReason;
    this.tvUserMobile = tvUserMobile;
    this.tvUserNick = tvUserNick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserLoginBlackInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller must add getRoot() to a
    // view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserLoginBlackInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so inflate returns the layout root
    // itself, which bind needs; the optional attach happens through addView afterwards.
    View root = inflater.inflate(R.layout.activity_user_login_black_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserLoginBlackInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the exception below can name the first missing view.
    int id;
    missingId: {
      id = R.id.tvBlackTitle;
      // findChildViewById searches only the children of rootView, so the root itself is never
      // matched; a missing tvBlackTitle breaks out at once and is the ID reported.
      TextView tvBlackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackTitle == null) {
        break missingId;
      }

      id = R.id.tvConnectUs;
      TextView tvConnectUs = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectUs == null) {
        break missingId;
      }

      id = R.id.tvUserBlackDuration;
      TextView tvUserBlackDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvUserBlackDuration == null) {
        break missingId;
      }

      id = R.id.tvUserBlackReason;
      TextView tvUserBlackReason = ViewBindings.findChildViewById(rootView, id);
      if (tvUserBlackReason == null) {
        break missingId;
      }

      id = R.id.tvUserMobile;
      TextView tvUserMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMobile == null) {
        break missingId;
      }

      id = R.id.tvUserNick;
      TextView tvUserNick = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNick == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root class raises ClassCastException here
      // even though every child was found.
      return new ActivityUserLoginBlackInfoBinding((LinearLayout) rootView, tvBlackTitle,
          tvConnectUs, tvUserBlackDuration, tvUserBlackReason, tvUserMobile, tvUserNick);
    }
    // Only a failed lookup gets here, with id holding the first missing ID; if tvUserNick alone
    // were missing, the message would end with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
