/*
 * Binds the activity_assess layout, rooted at a FrameLayout, to thirty-two typed view fields. By
 * name they fall into three question sections, habit, last sport and week sport, each with a
 * container layout, a RadioGroup, three RadioButtons, a back ImageView and a next Button, plus a
 * result layout, five power text views, a numeric value view and four further controls. Both
 * inflate methods end in bind, which returns a binding only when every view is found and otherwise
 * throws naming the first missing id, so a returned binding never holds a null field.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.LorlavexButton;
import com.fenlazo.support.widget.LorlavexNumTextView;

import lorlavex.yesoulmobile.R;

public final class ActivityAssessBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as FrameLayout; bind casts the given root to that
   * type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * Each section's back control is an ImageView while its next control is a Button, so click
   * listeners fit both but text calls apply only to the Button.
   */
  @NonNull
  public final ImageView btnHabitBack;

  @NonNull
  public final Button btnHabitNext;

  @NonNull
  public final ImageView btnLastSportBack;

  @NonNull
  public final Button btnLastSportNext;

  @NonNull
  public final ImageView btnQa;

  /**
   * btnRight is typed TextView, not Button, so code that needs a Button here will not compile
   * without a cast.
   */
  @NonNull
  public final TextView btnRight;

  /**
   * LorlavexButton is the declared type, so the layout must use that class or a subclass under
   * this id.
   */
  @NonNull
  public final LorlavexButton btnStartApp;

  @NonNull
  public final ImageView btnWeekSportBack;

  @NonNull
  public final Button btnWeekSportNext;

  /**
   * Four LinearLayout containers; three match the question sections and layoutResult stands apart
   * from them.
   */
  @NonNull
  public final LinearLayout layoutHabit;

  @NonNull
  public final LinearLayout layoutLastSport;

  @NonNull
  public final LinearLayout layoutResult;

  @NonNull
  public final LinearLayout layoutWeekSport;

  /**
   * Nine RadioButtons, three per section; bind looks each one up on its own and does not check
   * that it sits inside the RadioGroup of the same section.
   */
  @NonNull
  public final RadioButton rbHabit1;

  @NonNull
  public final RadioButton rbHabit2;

  @NonNull
  public final RadioButton rbHabit3;

  @NonNull
  public final RadioButton rbLastSport1;

  @NonNull
  public final RadioButton rbLastSport2;

  @NonNull
  public final RadioButton rbLastSport3;

  @NonNull
  public final RadioButton rbWeekSport1;

  @NonNull
  public final RadioButton rbWeekSport2;

  @NonNull
  public final RadioButton rbWeekSport3;

  /**
   * The RadioGroups are looked up after their buttons; because the search covers the whole tree
   * below the root, this order does not affect whether a nested button is found.
   */
  @NonNull
  public final RadioGroup rgHabit;

  @NonNull
  public final RadioGroup rgLastSport;

  @NonNull
  public final RadioGroup rgWeekSport;

  /**
   * Five TextViews named by colour, bound like the others with no type beyond TextView.
   */
  @NonNull
  public final TextView tvPowerBlue;

  @NonNull
  public final TextView tvPowerGray;

  @NonNull
  public final TextView tvPowerGreen;

  @NonNull
  public final TextView tvPowerRed;

  @NonNull
  public final TextView tvPowerYellow;

  /**
   * tvSportValue is a LorlavexNumTextView, so the layout must declare that class or a subclass
   * under this id, or bind fails with ClassCastException.
   */
  @NonNull
  public final LorlavexNumTextView tvSportValue;

  /**
   * Private and reached only from bind. With thirty-three parameters of few distinct types, the
   * order here and in the call at the end of bind must line up, since swapping two views of the
   * same type, such as rbHabit1 and rbHabit2, would still compile and bind the wrong buttons.
   */
  private ActivityAssessBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnHabitBack, @NonNull Button btnHabitNext,
      @NonNull ImageView btnLastSportBack, @NonNull Button btnLastSportNext,
      @NonNull ImageView btnQa, @NonNull TextView btnRight, @NonNull LorlavexButton btnStartApp,
      @NonNull ImageView btnWeekSportBack, @NonNull Button btnWeekSportNext,
      @NonNull LinearLayout layoutHabit, @NonNull LinearLayout layoutLastSport,
      @NonNull LinearLayout layoutResult, @NonNull LinearLayout layoutWeekSport,
      @NonNull RadioButton rbHabit1, @NonNull RadioButton rbHabit2, @NonNull RadioButton rbHabit3,
      @NonNull RadioButton rbLastSport1, @NonNull RadioButton rbLastSport2,
      @NonNull RadioButton rbLastSport3, @NonNull RadioButton rbWeekSport1,
      @NonNull RadioButton rbWeekSport2, @NonNull RadioButton rbWeekSport3,
      @NonNull RadioGroup rgHabit, @NonNull RadioGroup rgLastSport,
      @NonNull RadioGroup rgWeekSport, @NonNull TextView tvPowerBlue,
      @NonNull TextView tvPowerGray, @NonNull TextView tvPowerGreen, @NonNull TextView tvPowerRed,
      @NonNull TextView tvPowerYellow, @NonNull LorlavexNumTextView tvSportValue) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnHabitBack = btnHabitBack;
    this.btnHabitNext = btnHabitNext;
    this.btnLastSportBack = btnLastSportBack;
    this.btnLastSportNext = btnLastSportNext;
    this.btnQa = btnQa;
    this.btnRight = btnRight;
    this.btnStartApp = btnStartApp;
    this.btnWeekSportBack = btnWeekSportBack;
    this.btnWeekSportNext = btnWeekSportNext;
    this.layoutHabit = layoutHabit;
    this.layoutLastSport = layoutLastSport;
    this.layoutResult = layoutResult;
    this.layoutWeekSport = layoutWeekSport;
    this.rbHabit1 = rbHabit1;
    this.rbHabit2 = rbHabit2;
    this.rbHabit3 = rbHabit3;
    this.rbLastSport1 = rbLastSport1;
    this.rbLastSport2 = rbLastSport2;
    this.rbLastSport3 = rbLastSport3;
    this.rbWeekSport1 = rbWeekSport1;
    this.rbWeekSport2 = rbWeekSport2;
    this.rbWeekSport3 = rbWeekSport3;
    this.rgHabit = rgHabit;
    this.rgLastSport = rgLastSport;
    this.rgWeekSport = rgWeekSport;
    this.tvPowerBlue = tvPowerBlue;
    this.tvPowerGray = tvPowerGray;
    this.tvPowerGreen = tvPowerGreen;
    this.tvPowerRed = tvPowerRed;
    this.tvPowerYellow = tvPowerYellow;
    this.tvSportValue = tvSportValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached.
   */
  @NonNull
  public static ActivityAssessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; parent only supplies layout params, and
    // attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_assess, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root, but it must be a FrameLayout or the cast in the return throws
   * ClassCastException, which happens only after all lookups have succeeded.
   */
  @NonNull
  public static ActivityAssessBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Thirty-two lookups run in field order, so when btnQa and tvSportValue are both missing the
      // exception names btnQa, the earlier one.
      id = R.id.btnBack;
      // findChildViewById searches below rootView, not rootView itself, and returns null when
      // nothing matches; its generic result is cast to the declared type on assignment.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnHabitBack;
      ImageView btnHabitBack = ViewBindings.findChildViewById(rootView, id);
      if (btnHabitBack == null) {
        break missingId;
      }

      id = R.id.btnHabitNext;
      Button btnHabitNext = ViewBindings.findChildViewById(rootView, id);
      if (btnHabitNext == null) {
        break missingId;
      }

      id = R.id.btnLastSportBack;
      ImageView btnLastSportBack = ViewBindings.findChildViewById(rootView, id);
      if (btnLastSportBack == null) {
        break missingId;
      }

      id = R.id.btnLastSportNext;
      Button btnLastSportNext = ViewBindings.findChildViewById(rootView, id);
      if (btnLastSportNext == null) {
        break missingId;
      }

      id = R.id.btnQa;
      ImageView btnQa = ViewBindings.findChildViewById(rootView, id);
      if (btnQa == null) {
        break missingId;
      }

      id = R.id.btnRight;
      TextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.btnStartApp;
      LorlavexButton btnStartApp = ViewBindings.findChildViewById(rootView, id);
      if (btnStartApp == null) {
        break missingId;
      }

      id = R.id.btnWeekSportBack;
      ImageView btnWeekSportBack = ViewBindings.findChildViewById(rootView, id);
      if (btnWeekSportBack == null) {
        break missingId;
      }

      id = R.id.btnWeekSportNext;
      Button btnWeekSportNext = ViewBindings.findChildViewById(rootView, id);
      if (btnWeekSportNext == null) {
        break missingId;
      }

      id = R.id.layoutHabit;
      LinearLayout layoutHabit = ViewBindings.findChildViewById(rootView, id);
      if (layoutHabit == null) {
        break missingId;
      }

      id = R.id.layoutLastSport;
      LinearLayout layoutLastSport = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastSport == null) {
        break missingId;
      }

      id = R.id.layoutResult;
      LinearLayout layoutResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutResult == null) {
        break missingId;
      }

      id = R.id.layoutWeekSport;
      LinearLayout layoutWeekSport = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeekSport == null) {
        break missingId;
      }

      id = R.id.rbHabit1;
      RadioButton rbHabit1 = ViewBindings.findChildViewById(rootView, id);
      if (rbHabit1 == null) {
        break missingId;
      }

      id = R.id.rbHabit2;
      RadioButton rbHabit2 = ViewBindings.findChildViewById(rootView, id);
      if (rbHabit2 == null) {
        break missingId;
      }

      id = R.id.rbHabit3;
      RadioButton rbHabit3 = ViewBindings.findChildViewById(rootView, id);
      if (rbHabit3 == null) {
        break missingId;
      }

      id = R.id.rbLastSport1;
      RadioButton rbLastSport1 = ViewBindings.findChildViewById(rootView, id);
      if (rbLastSport1 == null) {
        break missingId;
      }

      id = R.id.rbLastSport2;
      RadioButton rbLastSport2 = ViewBindings.findChildViewById(rootView, id);
      if (rbLastSport2 == null) {
        break missingId;
      }

      id = R.id.rbLastSport3;
      RadioButton rbLastSport3 = ViewBindings.findChildViewById(rootView, id);
      if (rbLastSport3 == null) {
        break missingId;
      }

      id = R.id.rbWeekSport1;
      RadioButton rbWeekSport1 = ViewBindings.findChildViewById(rootView, id);
      if (rbWeekSport1 == null) {
        break missingId;
      }

      id = R.id.rbWeekSport2;
      RadioButton rbWeekSport2 = ViewBindings.findChildViewById(rootView, id);
      if (rbWeekSport2 == null) {
        break missingId;
      }

      id = R.id.rbWeekSport3;
      RadioButton rbWeekSport3 = ViewBindings.findChildViewById(rootView, id);
      if (rbWeekSport3 == null) {
        break missingId;
      }

      id = R.id.rgHabit;
      RadioGroup rgHabit = ViewBindings.findChildViewById(rootView, id);
      if (rgHabit == null) {
        break missingId;
      }

      id = R.id.rgLastSport;
      RadioGroup rgLastSport = ViewBindings.findChildViewById(rootView, id);
      if (rgLastSport == null) {
        break missingId;
      }

      id = R.id.rgWeekSport;
      RadioGroup rgWeekSport = ViewBindings.findChildViewById(rootView, id);
      if (rgWeekSport == null) {
        break missingId;
      }

      id = R.id.tvPowerBlue;
      TextView tvPowerBlue = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerBlue == null) {
        break missingId;
      }

      id = R.id.tvPowerGray;
      TextView tvPowerGray = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerGray == null) {
        break missingId;
      }

      id = R.id.tvPowerGreen;
      TextView tvPowerGreen = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerGreen == null) {
        break missingId;
      }

      id = R.id.tvPowerRed;
      TextView tvPowerRed = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerRed == null) {
        break missingId;
      }

      id = R.id.tvPowerYellow;
      TextView tvPowerYellow = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerYellow == null) {
        break missingId;
      }

      id = R.id.tvSportValue;
      LorlavexNumTextView tvSportValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSportValue == null) {
        break missingId;
      }

      // Reached only if all thirty-two lookups succeeded; the FrameLayout cast is the last check.
      return new ActivityAssessBinding((FrameLayout) rootView, btnBack, btnHabitBack, btnHabitNext,
          btnLastSportBack, btnLastSportNext, btnQa, btnRight, btnStartApp, btnWeekSportBack,
          btnWeekSportNext, layoutHabit, layoutLastSport, layoutResult, layoutWeekSport, rbHabit1,
          rbHabit2, rbHabit3, rbLastSport1, rbLastSport2, rbLastSport3, rbWeekSport1, rbWeekSport2,
          rbWeekSport3, rgHabit, rgLastSport, rgWeekSport, tvPowerBlue, tvPowerGray, tvPowerGreen,
          tvPowerRed, tvPowerYellow, tvSportValue);
    }
    // getResourceName maps the int id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the fixed prefix plus that name; no partly filled binding
    // is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
