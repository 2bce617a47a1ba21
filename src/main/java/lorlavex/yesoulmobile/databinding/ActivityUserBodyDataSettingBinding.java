/*
 * Binds the eighteen required views of the activity_user_body_data_setting layout to final fields,
 * so callers can read and update them without findViewById. inflate builds the view tree and
 * attaches it to a parent only when asked. It then passes the root to bind, which checks each ID
 * in the fixed order of its fields. bind breaks out at the first missing ID and throws with that
 * ID's resource name; otherwise it calls the private constructor, the only place the fields are
 * set.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorlavex.yesoulmobile.R;

public final class ActivityUserBodyDataSettingBinding implements ViewBinding {
  /**
   * The root is typed LinearLayout to match the cast in bind, so getRoot hands callers that class
   * without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnBFR;

  @NonNull
  public final RelativeLayout btnBMI;

  /**
   * Here btnBack is an ImageButton. In the address-add and share bindings it is an ImageView, so
   * code shared between those screens cannot treat btnBack as one class.
   */
  @NonNull
  public final ImageButton btnBack;

  /**
   * Despite its prefix, btnSave is a plain TextView. Only TextView and View methods are available
   * on it.
   */
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final RelativeLayout btnUserHeight;

  @NonNull
  public final RelativeLayout btnUserMaxHeart;

  /**
   * This is an ImageView with its own ID, separate from the btnUserMaxHeart RelativeLayout. Both
   * must be present in the layout or bind throws.
   */
  @NonNull
  public final ImageView btnUserMaxHeartNotice;

  @NonNull
  public final RelativeLayout btnUserMaxPower;

  /**
   * The same holds here: this notice view has its own ID apart from btnUserMaxPower, and both are
   * required.
   */
  @NonNull
  public final ImageView btnUserMaxPowerNotice;

  @NonNull
  public final RelativeLayout btnUserWeight;

  /**
   * ivSex is an ImageView resolved after the six RelativeLayout rows. If it is missing, the error
   * names it only when every view checked before it was found.
   */
  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserBFR;

  @NonNull
  public final TextView tvUserBMI;

  @NonNull
  public final TextView tvUserHeight;

  @NonNull
  public final TextView tvUserMaxHeart;

  @NonNull
  public final TextView tvUserMaxPower;

  @NonNull
  public final TextView tvUserWeight;

  private ActivityUserBodyDataSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnBFR, @NonNull RelativeLayout btnBMI,
      @NonNull ImageButton btnBack, @NonNull TextView btnSave,
      @NonNull RelativeLayout btnUserHeight, @NonNull RelativeLayout btnUserMaxHeart,
      @NonNull ImageView btnUserMaxHeartNotice, @NonNull RelativeLayout btnUserMaxPower,
      @NonNull ImageView btnUserMaxPowerNotice, @NonNull RelativeLayout btnUserWeight,
      @NonNull ImageView ivSex, @NonNull TextView tvTitle, @NonNull TextView tvUserBFR,
      @NonNull TextView tvUserBMI, @NonNull TextView tvUserHeight, @NonNull TextView tvUserMaxHeart,
      @NonNull TextView tvUserMaxPower, @NonNull TextView tvUserWeight) {
    this.rootView = rootView;
    this.btnBFR = btnBFR;
    this.btnBMI = btnBMI;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.btnUserHeight = btnUserHeight;
    this.btnUserMaxHeart = btnUserMaxHeart;
    this.btnUserMaxHeartNotice = btnUserMaxHeartNotice;
    this.btnUserMaxPower = btnUserMaxPower;
    this.btnUserMaxPowerNotice = btnUserMaxPowerNotice;
    this.btnUserWeight = btnUserWeight;
    this.ivSex = ivSex;
    this.tvTitle = tvTitle;
    this.tvUserBFR = tvUserBFR;
    this.tvUserBMI = tvUserBMI;
    this.tvUserHeight = tvUserHeight;
    this.tvUserMaxHeart = tvUserMaxHeart;
    this.tvUserMaxPower = tvUserMaxPower;
    this.tvUserWeight = tvUserWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserBodyDataSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach. The root's layout_ attributes are then not resolved against
    // a container, and the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserBodyDataSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false even when attachToParent is true. The parent only supplies layout
    // params, so the inflated view stays the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_user_body_data_setting, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserBodyDataSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every failed lookup one exit. Because id is set before each lookup,
    // after a break it still holds the ID that failed.
    missingId: {
      id = R.id.btnBFR;
      RelativeLayout btnBFR = ViewBindings.findChildViewById(rootView, id);
      if (btnBFR == null) {
        break missingId;
      }

      id = R.id.btnBMI;
      RelativeLayout btnBMI = ViewBindings.findChildViewById(rootView, id);
      if (btnBMI == null) {
        break missingId;
      }

      id = R.id.btnBack;
      // The result is cast to ImageButton when it is assigned. A view with this ID of another
      // class, such as a plain ImageView, throws ClassCastException here.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnUserHeight;
      RelativeLayout btnUserHeight = ViewBindings.findChildViewById(rootView, id);
      if (btnUserHeight == null) {
        break missingId;
      }

      id = R.id.btnUserMaxHeart;
      RelativeLayout btnUserMaxHeart = ViewBindings.findChildViewById(rootView, id);
      if (btnUserMaxHeart == null) {
        break missingId;
      }

      id = R.id.btnUserMaxHeartNotice;
      ImageView btnUserMaxHeartNotice = ViewBindings.findChildViewById(rootView, id);
      if (btnUserMaxHeartNotice == null) {
        break missingId;
      }

      id = R.id.btnUserMaxPower;
      RelativeLayout btnUserMaxPower = ViewBindings.findChildViewById(rootView, id);
      if (btnUserMaxPower == null) {
        break missingId;
      }

      id = R.id.btnUserMaxPowerNotice;
      ImageView btnUserMaxPowerNotice = ViewBindings.findChildViewById(rootView, id);
      if (btnUserMaxPowerNotice == null) {
        break missingId;
      }

      id = R.id.btnUserWeight;
      RelativeLayout btnUserWeight = ViewBindings.findChildViewById(rootView, id);
      if (btnUserWeight == null) {
        break missingId;
      }

      id = R.id.ivSex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserBFR;
      TextView tvUserBFR = ViewBindings.findChildViewById(rootView, id);
      if (tvUserBFR == null) {
        break missingId;
      }

      id = R.id.tvUserBMI;
      TextView tvUserBMI = ViewBindings.findChildViewById(rootView, id);
      if (tvUserBMI == null) {
        break missingId;
      }

      id = R.id.tvUserHeight;
      TextView tvUserHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvUserHeight == null) {
        break missingId;
      }

      id = R.id.tvUserMaxHeart;
      TextView tvUserMaxHeart = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMaxHeart == null) {
        break missingId;
      }

      id = R.id.tvUserMaxPower;
      TextView tvUserMaxPower = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMaxPower == null) {
        break missingId;
      }

      id = R.id.tvUserWeight;
      TextView tvUserWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvUserWeight == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. The root is cast to LinearLayout at this
      // point, and a different top-level class fails here.
      return new ActivityUserBodyDataSettingBinding((LinearLayout) rootView, btnBFR, btnBMI, btnBack,
          btnSave, btnUserHeight, btnUserMaxHeart, btnUserMaxHeartNotice, btnUserMaxPower,
          btnUserMaxPowerNotice, btnUserWeight, ivSex, tvTitle, tvUserBFR, tvUserBMI, tvUserHeight,
          tvUserMaxHeart, tvUserMaxPower, tvUserWeight);
    }
    // getResourceName turns the int into a package:type/entry name. Example: a layout holding the
    // first ten views but lacking ivSex breaks with id set to R.id.ivSex, so the message ends with
    // package:id/ivSex.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
