/*
 * Binds the activity_user_perfect_profile layout, whose LinearLayout root holds eleven views,
 * among them two RulerView widgets, a SingleLineEditText and a CircleImageView. Code gets an
 * instance from an inflate overload or from bind on an existing tree. bind looks up the eleven ids
 * in field declaration order, and the first absent one ends the lookups with a
 * NullPointerException that names it. Every field is final and set once, so a returned binding
 * keeps referring to the same views.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.bicycle.widget.RulerView;
import com.fenlazo.support.widget.CircleImageView;
import com.fenlazo.support.widget.SingleLineEditText;

import lorlavex.yesoulmobile.R;

public final class ActivityUserPerfectProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnFemale and btnMale share ImageButton, and rvUserHeight and rvUserWeight share RulerView, so
   * the compiler cannot catch a swap between them; the argument order in bind must match the
   * constructor's parameter order.
   */
  @NonNull
  public final ImageButton btnFemale;

  @NonNull
  public final ImageButton btnMale;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final RelativeLayout btnUserAvatar;

  @NonNull
  public final SingleLineEditText etNickName;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final RulerView rvUserHeight;

  @NonNull
  public final RulerView rvUserWeight;

  @NonNull
  public final TextView tvUserBirthday;

  @NonNull
  public final TextView tvUserHeight;

  @NonNull
  public final TextView tvUserWeight;

  private ActivityUserPerfectProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnFemale, @NonNull ImageButton btnMale, @NonNull Button btnSave,
      @NonNull RelativeLayout btnUserAvatar, @NonNull SingleLineEditText etNickName,
      @NonNull CircleImageView ivAvatar, @NonNull RulerView rvUserHeight,
      @NonNull RulerView rvUserWeight, @NonNull TextView tvUserBirthday,
      @NonNull TextView tvUserHeight, @NonNull TextView tvUserWeight) {
    this.rootView = rootView;
    this.btnFemale = btnFemale;
    this.btnMale = btnMale;
    this.btnSave = btnSave;
    this.btnUserAvatar = btnUserAvatar;
    this.etNickName = etNickName;
    this.ivAvatar = ivAvatar;
    this.rvUserHeight = rvUserHeight;
    this.rvUserWeight = rvUserWeight;
    this.tvUserBirthday = tvUserBirthday;
    this.tvUserHeight = tvUserHeight;
    this.tvUserWeight = tvUserWeight;
  }

  /**
   * Returns the root stored at construction, typed as LinearLayout rather than View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserPerfectProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserPerfectProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to build layout params; when attachToParent is true the
    // root is added with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_perfect_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserPerfectProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, so when several ids are missing, only the first one in this
    // order is reported.
    missingId: {
      id = R.id.btnFemale;
      ImageButton btnFemale = ViewBindings.findChildViewById(rootView, id);
      if (btnFemale == null) {
        break missingId;
      }

      id = R.id.btnMale;
      ImageButton btnMale = ViewBindings.findChildViewById(rootView, id);
      if (btnMale == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnUserAvatar;
      RelativeLayout btnUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (btnUserAvatar == null) {
        break missingId;
      }

      id = R.id.etNickName;
      // Here etNickName is bound as a SingleLineEditText, while the other two layouts with this id
      // bind it as EditTextWithClear; a view of any other type with this id throws
      // ClassCastException at this assignment.
      SingleLineEditText etNickName = ViewBindings.findChildViewById(rootView, id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rvUserHeight;
      RulerView rvUserHeight = ViewBindings.findChildViewById(rootView, id);
      if (rvUserHeight == null) {
        break missingId;
      }

      id = R.id.rvUserWeight;
      RulerView rvUserWeight = ViewBindings.findChildViewById(rootView, id);
      if (rvUserWeight == null) {
        break missingId;
      }

      id = R.id.tvUserBirthday;
      TextView tvUserBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvUserBirthday == null) {
        break missingId;
      }

      id = R.id.tvUserHeight;
      TextView tvUserHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvUserHeight == null) {
        break missingId;
      }

      id = R.id.tvUserWeight;
      TextView tvUserWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvUserWeight == null) {
        break missingId;
      }

      // Reached only after all eleven lookups return a view; the root must be a LinearLayout for
      // the cast to succeed.
      return new ActivityUserPerfectProfileBinding((LinearLayout) rootView, btnFemale, btnMale,
          btnSave, btnUserAvatar, etNickName, ivAvatar, rvUserHeight, rvUserWeight, tvUserBirthday,
          tvUserHeight, tvUserWeight);
    }
    // For example, if rvUserWeight is the only missing view, the eighth check breaks out with id
    // equal to R.id.rvUserWeight, and the three TextView lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
