/*
 * Binds the activity_defatting_plan_train_plan layout to 37 typed public fields plus its root
 * LinearLayout. The one-argument inflate delegates with no parent; the other inflates against the
 * given parent, attaches by hand if asked, and passes the root to bind. bind fetches the 37 views
 * one by one in a fixed order, stops at the first missing one and throws with that id's resource
 * name. Only when every lookup succeeds does it call the private constructor, which stores each
 * reference in a final field.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;

import lorlavex.yesoulmobile.R;

/**
 * Instances exist only through bind, so every field of a constructed binding refers to a view that
 * was found under the root.
 */
public final class ActivityDefattingPlanTrainPlanBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is final and set once in the constructor, so the same view objects
   * are handed out for the life of the binding.
   */
  @NonNull
  public final Button btnSubmit;

  /**
   * The four btnUser fields are RelativeLayout containers, not Button widgets, so code using them
   * gets ViewGroup methods and no Button-specific API.
   */
  @NonNull
  public final RelativeLayout btnUserBirthday;

  @NonNull
  public final RelativeLayout btnUserHeight;

  @NonNull
  public final RelativeLayout btnUserSex;

  @NonNull
  public final RelativeLayout btnUserWeight;

  /**
   * Seven CheckBox fields, one per weekday name, declared in alphabetical order of the day
   * (Friday, Monday, Saturday, ...), not calendar order; code that walks them as a week must map
   * the names itself.
   */
  @NonNull
  public final CheckBox cbWeekFriday;

  @NonNull
  public final CheckBox cbWeekMonday;

  @NonNull
  public final CheckBox cbWeekSaturday;

  @NonNull
  public final CheckBox cbWeekSunday;

  @NonNull
  public final CheckBox cbWeekThursday;

  @NonNull
  public final CheckBox cbWeekTuesday;

  @NonNull
  public final CheckBox cbWeekWednesday;

  @NonNull
  public final ImageView ivTop;

  /**
   * Ten RadioButton fields in three name families, each numbered from 1: three OccupationType,
   * four PlanOwnDevice and three PlanTarget.
   */
  @NonNull
  public final RadioButton rbDefattingOccupationType1;

  @NonNull
  public final RadioButton rbDefattingOccupationType2;

  @NonNull
  public final RadioButton rbDefattingOccupationType3;

  @NonNull
  public final RadioButton rbDefattingPlanOwnDevice1;

  @NonNull
  public final RadioButton rbDefattingPlanOwnDevice2;

  @NonNull
  public final RadioButton rbDefattingPlanOwnDevice3;

  @NonNull
  public final RadioButton rbDefattingPlanOwnDevice4;

  @NonNull
  public final RadioButton rbDefattingPlanTarget1;

  @NonNull
  public final RadioButton rbDefattingPlanTarget2;

  @NonNull
  public final RadioButton rbDefattingPlanTarget3;

  /**
   * Three RadioGroup fields whose name stems match the three RadioButton families; this class
   * keeps them as separate references and does not link groups to buttons.
   */
  @NonNull
  public final RadioGroup rgDefattingOccupationType;

  @NonNull
  public final RadioGroup rgDefattingPlanOwnDevice;

  @NonNull
  public final RadioGroup rgDefattingPlanTarget;

  /**
   * Four TextView fields whose suffixes match the four btnUser containers; the binding stores them
   * independently of those containers.
   */
  @NonNull
  public final TextView tvUserBirthday;

  @NonNull
  public final TextView tvUserHeight;

  @NonNull
  public final TextView tvUserSex;

  @NonNull
  public final TextView tvUserWeight;

  /**
   * Seven RoundTextView fields from the flyco roundview library, again in alphabetical order of
   * the day name like the checkboxes.
   */
  @NonNull
  public final RoundTextView tvWeekTodayFriday;

  @NonNull
  public final RoundTextView tvWeekTodayMonday;

  @NonNull
  public final RoundTextView tvWeekTodaySaturday;

  @NonNull
  public final RoundTextView tvWeekTodaySunday;

  @NonNull
  public final RoundTextView tvWeekTodayThursday;

  @NonNull
  public final RoundTextView tvWeekTodayTuesday;

  @NonNull
  public final RoundTextView tvWeekTodayWednesday;

  /**
   * Takes 38 views in the same order as the field declarations, and bind passes them by position.
   * Adding or reordering a field means editing the parameter list, the assignments and the call in
   * bind together: swapping two arguments of the same type would still compile and mix up the
   * views.
   */
  private ActivityDefattingPlanTrainPlanBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull RelativeLayout btnUserBirthday,
      @NonNull RelativeLayout btnUserHeight, @NonNull RelativeLayout btnUserSex,
      @NonNull RelativeLayout btnUserWeight, @NonNull CheckBox cbWeekFriday,
      @NonNull CheckBox cbWeekMonday, @NonNull CheckBox cbWeekSaturday,
      @NonNull CheckBox cbWeekSunday, @NonNull CheckBox cbWeekThursday,
      @NonNull CheckBox cbWeekTuesday, @NonNull CheckBox cbWeekWednesday, @NonNull ImageView ivTop,
      @NonNull RadioButton rbDefattingOccupationType1,
      @NonNull RadioButton rbDefattingOccupationType2,
      @NonNull RadioButton rbDefattingOccupationType3,
      @NonNull RadioButton rbDefattingPlanOwnDevice1,
      @NonNull RadioButton rbDefattingPlanOwnDevice2,
      @NonNull RadioButton rbDefattingPlanOwnDevice3,
      @NonNull RadioButton rbDefattingPlanOwnDevice4, @NonNull RadioButton rbDefattingPlanTarget1,
      @NonNull RadioButton rbDefattingPlanTarget2, @NonNull RadioButton rbDefattingPlanTarget3,
      @NonNull RadioGroup rgDefattingOccupationType, @NonNull RadioGroup rgDefattingPlanOwnDevice,
      @NonNull RadioGroup rgDefattingPlanTarget, @NonNull TextView tvUserBirthday,
      @NonNull TextView tvUserHeight, @NonNull TextView tvUserSex, @NonNull TextView tvUserWeight,
      @NonNull RoundTextView tvWeekTodayFriday, @NonNull RoundTextView tvWeekTodayMonday,
      @NonNull RoundTextView tvWeekTodaySaturday, @NonNull RoundTextView tvWeekTodaySunday,
      @NonNull RoundTextView tvWeekTodayThursday, @NonNull RoundTextView tvWeekTodayTuesday,
      @NonNull RoundTextView tvWeekTodayWednesday) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.btnUserBirthday = btnUserBirthday;
    this.btnUserHeight = btnUserHeight;
    this.btnUserSex = btnUserSex;
    this.btnUserWeight = btnUserWeight;
    this.cbWeekFriday = cbWeekFriday;
    this.cbWeekMonday = cbWeekMonday;
    this.cbWeekSaturday = cbWeekSaturday;
    this.cbWeekSunday = cbWeekSunday;
    this.cbWeekThursday = cbWeekThursday;
    this.cbWeekTuesday = cbWeekTuesday;
    this.cbWeekWednesday = cbWeekWednesday;
    this.ivTop = ivTop;
    this.rbDefattingOccupationType1 = rbDefattingOccupationType1;
    this.rbDefattingOccupationType2 = rbDefattingOccupationType2;
    this.rbDefattingOccupationType3 = rbDefattingOccupationType3;
    this.rbDefattingPlanOwnDevice1 = rbDefattingPlanOwnDevice1;
    this.rbDefattingPlanOwnDevice2 = rbDefattingPlanOwnDevice2;
    this.rbDefattingPlanOwnDevice3 = rbDefattingPlanOwnDevice3;
    this.rbDefattingPlanOwnDevice4 = rbDefattingPlanOwnDevice4;
    this.rbDefattingPlanTarget1 = rbDefattingPlanTarget1;
    this.rbDefattingPlanTarget2 = rbDefattingPlanTarget2;
    this.rbDefattingPlanTarget3 = rbDefattingPlanTarget3;
    this.rgDefattingOccupationType = rgDefattingOccupationType;
    this.rgDefattingPlanOwnDevice = rgDefattingPlanOwnDevice;
    this.rgDefattingPlanTarget = rgDefattingPlanTarget;
    this.tvUserBirthday = tvUserBirthday;
    this.tvUserHeight = tvUserHeight;
    this.tvUserSex = tvUserSex;
    this.tvUserWeight = tvUserWeight;
    this.tvWeekTodayFriday = tvWeekTodayFriday;
    this.tvWeekTodayMonday = tvWeekTodayMonday;
    this.tvWeekTodaySaturday = tvWeekTodaySaturday;
    this.tvWeekTodaySunday = tvWeekTodaySunday;
    this.tvWeekTodayThursday = tvWeekTodayThursday;
    this.tvWeekTodayTuesday = tvWeekTodayTuesday;
    this.tvWeekTodayWednesday = tvWeekTodayWednesday;
  }

  /**
   * Overrides ViewBinding.getRoot with a covariant LinearLayout return type, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDefattingPlanTrainPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false inflates the root standalone, with no layout params
    // from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDefattingPlanTrainPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is fixed. A non-null parent only lets the inflater build the root's layout
    // params, and adding to the parent happens on the next lines.
    View root = inflater.inflate(R.layout.activity_defatting_plan_train_plan, parent, false);
    // A true attachToParent with a null parent makes parent.addView throw a NullPointerException,
    // so callers asking for attachment must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing, the root may already sit in parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityDefattingPlanTrainPlanBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw after it, skipping the
    // constructor call; the block itself can only end in the return.
    missingId: {
      id = R.id.btnSubmit;
      // findChildViewById is generic, so the assignment to Button carries a hidden cast; if the
      // view with this id is some other type, ClassCastException is thrown here rather than null
      // being returned.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnUserBirthday;
      RelativeLayout btnUserBirthday = ViewBindings.findChildViewById(rootView, id);
      if (btnUserBirthday == null) {
        break missingId;
      }

      id = R.id.btnUserHeight;
      RelativeLayout btnUserHeight = ViewBindings.findChildViewById(rootView, id);
      if (btnUserHeight == null) {
        break missingId;
      }

      id = R.id.btnUserSex;
      RelativeLayout btnUserSex = ViewBindings.findChildViewById(rootView, id);
      if (btnUserSex == null) {
        break missingId;
      }

      id = R.id.btnUserWeight;
      RelativeLayout btnUserWeight = ViewBindings.findChildViewById(rootView, id);
      if (btnUserWeight == null) {
        break missingId;
      }

      id = R.id.cbWeekFriday;
      CheckBox cbWeekFriday = ViewBindings.findChildViewById(rootView, id);
      if (cbWeekFriday == null) {
        break missingId;
      }

      id = R.id.cbWeekMonday;
      CheckBox cbWeekMonday = ViewBindings.findChildViewById(rootView, id);
      if (cbWeekMonday == null) {
        break missingId;
      }

      id = R.id.cbWeekSaturday;
      CheckBox cbWeekSaturday = ViewBindings.findChildViewById(rootView, id);
      if (cbWeekSaturday == null) {
        break missingId;
      }

      id = R.id.cbWeekSunday;
      CheckBox cbWeekSunday = ViewBindings.findChildViewById(rootView, id);
      if (cbWeekSunday == null) {
        break missingId;
      }

      id = R.id.cbWeekThursday;
      CheckBox cbWeekThursday = ViewBindings.findChildViewById(rootView, id);
      if (cbWeekThursday == null) {
        break missingId;
      }

      id = R.id.cbWeekTuesday;
      CheckBox cbWeekTuesday = ViewBindings.findChildViewById(rootView, id);
      if (cbWeekTuesday == null) {
        break missingId;
      }

      id = R.id.cbWeekWednesday;
      CheckBox cbWeekWednesday = ViewBindings.findChildViewById(rootView, id);
      if (cbWeekWednesday == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      // If rbDefattingOccupationType1 is absent, id equals R.id.rbDefattingOccupationType1 at the
      // break, the 23 later lookups never run, and the exception names that id.
      id = R.id.rbDefattingOccupationType1;
      RadioButton rbDefattingOccupationType1 = ViewBindings.findChildViewById(rootView, id);
      if (rbDefattingOccupationType1 == null) {
        break missingId;
      }

      id = R.id.rbDefattingOccupationType2;
      RadioButton rbDefattingOccupationType2 = ViewBindings.findChildViewById(rootView, id);
      if (rbDefattingOccupationType2 == null) {
        break missingId;
      }

      id = R.id.rbDefattingOccupationType3;
      RadioButton rbDefattingOccupationType3 = ViewBindings.findChildViewById(rootView, id);
      if (rbDefattingOccupationType3 == null) {
        break missingId;
      }

      id = R.id.rbDefattingPlanOwnDevice1;
      RadioButton rbDefattingPlanOwnDevice1 = ViewBindings.findChildViewById(rootView, id);
      if (rbDefattingPlanOwnDevice1 == null) {
        break missingId;
      }

      id = R.id.rbDefattingPlanOwnDevice2;
      RadioButton rbDefattingPlanOwnDevice2 = ViewBindings.findChildViewById(rootView, id);
      if (rbDefattingPlanOwnDevice2 == null) {
        break missingId;
      }

      id = R.id.rbDefattingPlanOwnDevice3;
      RadioButton rbDefattingPlanOwnDevice3 = ViewBindings.findChildViewById(rootView, id);
      if (rbDefattingPlanOwnDevice3 == null) {
        break missingId;
      }

      id = R.id.rbDefattingPlanOwnDevice4;
      RadioButton rbDefattingPlanOwnDevice4 = ViewBindings.findChildViewById(rootView, id);
      if (rbDefattingPlanOwnDevice4 == null) {
        break missingId;
      }

      id = R.id.rbDefattingPlanTarget1;
      RadioButton rbDefattingPlanTarget1 = ViewBindings.findChildViewById(rootView, id);
      if (rbDefattingPlanTarget1 == null) {
        break missingId;
      }

      id = R.id.rbDefattingPlanTarget2;
      RadioButton rbDefattingPlanTarget2 = ViewBindings.findChildViewById(rootView, id);
      if (rbDefattingPlanTarget2 == null) {
        break missingId;
      }

      id = R.id.rbDefattingPlanTarget3;
      RadioButton rbDefattingPlanTarget3 = ViewBindings.findChildViewById(rootView, id);
      if (rbDefattingPlanTarget3 == null) {
        break missingId;
      }

      // The RadioGroups are looked up after the RadioButton fields, but each lookup is
      // independent, so the order here only decides which missing id is reported first.
      id = R.id.rgDefattingOccupationType;
      RadioGroup rgDefattingOccupationType = ViewBindings.findChildViewById(rootView, id);
      if (rgDefattingOccupationType == null) {
        break missingId;
      }

      id = R.id.rgDefattingPlanOwnDevice;
      RadioGroup rgDefattingPlanOwnDevice = ViewBindings.findChildViewById(rootView, id);
      if (rgDefattingPlanOwnDevice == null) {
        break missingId;
      }

      id = R.id.rgDefattingPlanTarget;
      RadioGroup rgDefattingPlanTarget = ViewBindings.findChildViewById(rootView, id);
      if (rgDefattingPlanTarget == null) {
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

      id = R.id.tvUserSex;
      TextView tvUserSex = ViewBindings.findChildViewById(rootView, id);
      if (tvUserSex == null) {
        break missingId;
      }

      id = R.id.tvUserWeight;
      TextView tvUserWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvUserWeight == null) {
        break missingId;
      }

      // The RoundTextView lookups come last; a layout missing only these passes the 30 earlier
      // checks before failing.
      id = R.id.tvWeekTodayFriday;
      RoundTextView tvWeekTodayFriday = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekTodayFriday == null) {
        break missingId;
      }

      id = R.id.tvWeekTodayMonday;
      RoundTextView tvWeekTodayMonday = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekTodayMonday == null) {
        break missingId;
      }

      id = R.id.tvWeekTodaySaturday;
      RoundTextView tvWeekTodaySaturday = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekTodaySaturday == null) {
        break missingId;
      }

      id = R.id.tvWeekTodaySunday;
      RoundTextView tvWeekTodaySunday = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekTodaySunday == null) {
        break missingId;
      }

      id = R.id.tvWeekTodayThursday;
      RoundTextView tvWeekTodayThursday = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekTodayThursday == null) {
        break missingId;
      }

      id = R.id.tvWeekTodayTuesday;
      RoundTextView tvWeekTodayTuesday = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekTodayTuesday == null) {
        break missingId;
      }

      id = R.id.tvWeekTodayWednesday;
      RoundTextView tvWeekTodayWednesday = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekTodayWednesday == null) {
        break missingId;
      }

      // Reached only when all 37 lookups returned non-null. The cast needs the layout's root to be
      // a LinearLayout, otherwise it throws ClassCastException.
      return new ActivityDefattingPlanTrainPlanBinding((LinearLayout) rootView, btnSubmit,
          btnUserBirthday, btnUserHeight, btnUserSex, btnUserWeight, cbWeekFriday, cbWeekMonday,
          cbWeekSaturday, cbWeekSunday, cbWeekThursday, cbWeekTuesday, cbWeekWednesday, ivTop,
          rbDefattingOccupationType1, rbDefattingOccupationType2, rbDefattingOccupationType3,
          rbDefattingPlanOwnDevice1, rbDefattingPlanOwnDevice2, rbDefattingPlanOwnDevice3,
          rbDefattingPlanOwnDevice4, rbDefattingPlanTarget1, rbDefattingPlanTarget2,
          rbDefattingPlanTarget3, rgDefattingOccupationType, rgDefattingPlanOwnDevice,
          rgDefattingPlanTarget, tvUserBirthday, tvUserHeight, tvUserSex, tvUserWeight,
          tvWeekTodayFriday, tvWeekTodayMonday, tvWeekTodaySaturday, tvWeekTodaySunday,
          tvWeekTodayThursday, tvWeekTodayTuesday, tvWeekTodayWednesday);
    }
    // getResourceName turns the stored id into its package:type/entry form; it is called only on
    // the failure path, so successful binds do no resource-name work.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown, not returned, so callers of bind or inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
