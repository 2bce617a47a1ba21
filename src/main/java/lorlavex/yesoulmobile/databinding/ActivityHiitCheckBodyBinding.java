/*
 * Gives typed access to the views of the activity_hiit_check_body layout. Both inflate overloads
 * build the layout and pass its root to bind. bind looks up thirty child views by id in a fixed
 * order and either builds an instance holding all of them or throws, naming the first id it could
 * not find. An instance is never partly filled: every field is final and set once by the private
 * constructor, so each view reference stays non-null for the life of the binding.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.fenlazo.support.widget.BoldTextView;

import lorlavex.yesoulmobile.R;

/**
 * Each public field mirrors one id in the layout, and its declared type is the type bind expects
 * that view to have. Fields, constructor parameters and lookups all follow the ids' lexical order,
 * which is why tvBmp10 sits between tvBmp1 and tvBmp2.
 */
public final class ActivityHiitCheckBodyBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and exposed through getRoot; bind casts the view it
   * is given to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RoundTextView btnReady;

  @NonNull
  public final LinearLayout btnUserBirthday;

  @NonNull
  public final LinearLayout btnUserHeight;

  /**
   * Unlike the other btnUser containers this one is a ConstraintLayout, so the lookup in bind
   * assigns it to that type.
   */
  @NonNull
  public final ConstraintLayout btnUserMaxHeart;

  @NonNull
  public final LinearLayout btnUserSex;

  /**
   * Declared as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View layoutViewBottom;

  @NonNull
  public final FrameLayout top;

  @NonNull
  public final BoldTextView tv1;

  /**
   * The tvBmp views alternate in type: odd numbers 1 to 9 are BoldTextView and even numbers 2 to
   * 10 are TextView, matching the types used in bind.
   */
  @NonNull
  public final BoldTextView tvBmp1;

  @NonNull
  public final TextView tvBmp10;

  @NonNull
  public final TextView tvBmp2;

  @NonNull
  public final BoldTextView tvBmp3;

  @NonNull
  public final TextView tvBmp4;

  @NonNull
  public final BoldTextView tvBmp5;

  @NonNull
  public final TextView tvBmp6;

  @NonNull
  public final BoldTextView tvBmp7;

  @NonNull
  public final TextView tvBmp8;

  @NonNull
  public final BoldTextView tvBmp9;

  @NonNull
  public final TextView tvBmpArea1;

  @NonNull
  public final TextView tvBmpArea2;

  @NonNull
  public final TextView tvBmpArea3;

  @NonNull
  public final TextView tvBmpArea4;

  @NonNull
  public final TextView tvBmpArea5;

  @NonNull
  public final TextView tvBpm;

  @NonNull
  public final TextView tvBpmUnit;

  @NonNull
  public final TextView tvUHeart;

  @NonNull
  public final TextView tvUserBirthday;

  @NonNull
  public final TextView tvUserHeight;

  @NonNull
  public final TextView tvUserSex;

  /**
   * Only bind calls this. Many parameters share a type, so swapping two TextView arguments would
   * still compile but attach the wrong view to a field; the call in bind must keep this exact
   * order.
   */
  private ActivityHiitCheckBodyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull RoundTextView btnReady,
      @NonNull LinearLayout btnUserBirthday, @NonNull LinearLayout btnUserHeight,
      @NonNull ConstraintLayout btnUserMaxHeart, @NonNull LinearLayout btnUserSex,
      @NonNull View layoutViewBottom, @NonNull FrameLayout top, @NonNull BoldTextView tv1,
      @NonNull BoldTextView tvBmp1, @NonNull TextView tvBmp10, @NonNull TextView tvBmp2,
      @NonNull BoldTextView tvBmp3, @NonNull TextView tvBmp4, @NonNull BoldTextView tvBmp5,
      @NonNull TextView tvBmp6, @NonNull BoldTextView tvBmp7, @NonNull TextView tvBmp8,
      @NonNull BoldTextView tvBmp9, @NonNull TextView tvBmpArea1, @NonNull TextView tvBmpArea2,
      @NonNull TextView tvBmpArea3, @NonNull TextView tvBmpArea4, @NonNull TextView tvBmpArea5,
      @NonNull TextView tvBpm, @NonNull TextView tvBpmUnit, @NonNull TextView tvUHeart,
      @NonNull TextView tvUserBirthday, @NonNull TextView tvUserHeight,
      @NonNull TextView tvUserSex) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnReady = btnReady;
    this.btnUserBirthday = btnUserBirthday;
    this.btnUserHeight = btnUserHeight;
    this.btnUserMaxHeart = btnUserMaxHeart;
    this.btnUserSex = btnUserSex;
    this.layoutViewBottom = layoutViewBottom;
    this.top = top;
    this.tv1 = tv1;
    this.tvBmp1 = tvBmp1;
    this.tvBmp10 = tvBmp10;
    this.tvBmp2 = tvBmp2;
    this.tvBmp3 = tvBmp3;
    this.tvBmp4 = tvBmp4;
    this.tvBmp5 = tvBmp5;
    this.tvBmp6 = tvBmp6;
    this.tvBmp7 = tvBmp7;
    this.tvBmp8 = tvBmp8;
    this.tvBmp9 = tvBmp9;
    this.tvBmpArea1 = tvBmpArea1;
    this.tvBmpArea2 = tvBmpArea2;
    this.tvBmpArea3 = tvBmpArea3;
    this.tvBmpArea4 = tvBmpArea4;
    this.tvBmpArea5 = tvBmpArea5;
    this.tvBpm = tvBpm;
    this.tvBpmUnit = tvBpmUnit;
    this.tvUHeart = tvUHeart;
    this.tvUserBirthday = tvUserBirthday;
    this.tvUserHeight = tvUserHeight;
    this.tvUserSex = tvUserSex;
  }

  /**
   * Returns the same ConstraintLayout object that was handed to bind, so changes made through it
   * affect the live view tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must place the returned root itself.
   */
  @NonNull
  public static ActivityHiitCheckBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHiitCheckBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // while leaving the attaching to the step below, so the result here is always the layout's own
    // root view.
    View root = inflater.inflate(R.layout.activity_hiit_check_body, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is added, so if a view is missing the exception is thrown with the
    // root already inside parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout with all thirty ids among its descendants. A missing id
   * throws NullPointerException, and a root of another type throws ClassCastException at the
   * constructor call.
   */
  @NonNull
  public static ActivityHiitCheckBodyBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches the root's descendants, and its generic result is cast to the
      // variable's type here. A view of the wrong class therefore throws ClassCastException at
      // this line rather than reaching the null check.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnReady;
      RoundTextView btnReady = ViewBindings.findChildViewById(rootView, id);
      if (btnReady == null) {
        break missingId;
      }

      id = R.id.btnUserBirthday;
      LinearLayout btnUserBirthday = ViewBindings.findChildViewById(rootView, id);
      if (btnUserBirthday == null) {
        break missingId;
      }

      id = R.id.btnUserHeight;
      LinearLayout btnUserHeight = ViewBindings.findChildViewById(rootView, id);
      if (btnUserHeight == null) {
        break missingId;
      }

      id = R.id.btnUserMaxHeart;
      ConstraintLayout btnUserMaxHeart = ViewBindings.findChildViewById(rootView, id);
      if (btnUserMaxHeart == null) {
        break missingId;
      }

      id = R.id.btnUserSex;
      LinearLayout btnUserSex = ViewBindings.findChildViewById(rootView, id);
      if (btnUserSex == null) {
        break missingId;
      }

      id = R.id.layoutViewBottom;
      View layoutViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewBottom == null) {
        break missingId;
      }

      id = R.id.top;
      FrameLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv1;
      BoldTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvBmp1;
      BoldTextView tvBmp1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBmp1 == null) {
        break missingId;
      }

      // Checked before tvBmp2 because lookups follow the ids' lexical order; the order only
      // decides which id is reported when several are missing.
      id = R.id.tvBmp10;
      TextView tvBmp10 = ViewBindings.findChildViewById(rootView, id);
      if (tvBmp10 == null) {
        break missingId;
      }

      id = R.id.tvBmp2;
      TextView tvBmp2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBmp2 == null) {
        break missingId;
      }

      // Example: if the layout lacks tvBmp3, id is R.id.tvBmp3 when the block is left. The
      // seventeen remaining lookups are skipped, and the message ends with the resource name of
      // tvBmp3.
      id = R.id.tvBmp3;
      BoldTextView tvBmp3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBmp3 == null) {
        break missingId;
      }

      id = R.id.tvBmp4;
      TextView tvBmp4 = ViewBindings.findChildViewById(rootView, id);
      if (tvBmp4 == null) {
        break missingId;
      }

      id = R.id.tvBmp5;
      BoldTextView tvBmp5 = ViewBindings.findChildViewById(rootView, id);
      if (tvBmp5 == null) {
        break missingId;
      }

      id = R.id.tvBmp6;
      TextView tvBmp6 = ViewBindings.findChildViewById(rootView, id);
      if (tvBmp6 == null) {
        break missingId;
      }

      id = R.id.tvBmp7;
      BoldTextView tvBmp7 = ViewBindings.findChildViewById(rootView, id);
      if (tvBmp7 == null) {
        break missingId;
      }

      id = R.id.tvBmp8;
      TextView tvBmp8 = ViewBindings.findChildViewById(rootView, id);
      if (tvBmp8 == null) {
        break missingId;
      }

      id = R.id.tvBmp9;
      BoldTextView tvBmp9 = ViewBindings.findChildViewById(rootView, id);
      if (tvBmp9 == null) {
        break missingId;
      }

      id = R.id.tvBmpArea1;
      TextView tvBmpArea1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBmpArea1 == null) {
        break missingId;
      }

      id = R.id.tvBmpArea2;
      TextView tvBmpArea2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBmpArea2 == null) {
        break missingId;
      }

      id = R.id.tvBmpArea3;
      TextView tvBmpArea3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBmpArea3 == null) {
        break missingId;
      }

      id = R.id.tvBmpArea4;
      TextView tvBmpArea4 = ViewBindings.findChildViewById(rootView, id);
      if (tvBmpArea4 == null) {
        break missingId;
      }

      id = R.id.tvBmpArea5;
      TextView tvBmpArea5 = ViewBindings.findChildViewById(rootView, id);
      if (tvBmpArea5 == null) {
        break missingId;
      }

      id = R.id.tvBpm;
      TextView tvBpm = ViewBindings.findChildViewById(rootView, id);
      if (tvBpm == null) {
        break missingId;
      }

      id = R.id.tvBpmUnit;
      TextView tvBpmUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvBpmUnit == null) {
        break missingId;
      }

      id = R.id.tvUHeart;
      TextView tvUHeart = ViewBindings.findChildViewById(rootView, id);
      if (tvUHeart == null) {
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

      // The cast relies on the layout's outermost element being a ConstraintLayout; arguments go
      // in the constructor's parameter order.
      return new ActivityHiitCheckBodyBinding((ConstraintLayout) rootView, btnBack, btnReady,
          btnUserBirthday, btnUserHeight, btnUserMaxHeart, btnUserSex, layoutViewBottom, top, tv1,
          tvBmp1, tvBmp10, tvBmp2, tvBmp3, tvBmp4, tvBmp5, tvBmp6, tvBmp7, tvBmp8, tvBmp9,
          tvBmpArea1, tvBmpArea2, tvBmpArea3, tvBmpArea4, tvBmpArea5, tvBpm, tvBpmUnit, tvUHeart,
          tvUserBirthday, tvUserHeight, tvUserSex);
    }
    // Runs only after a break; getResourceName turns the numeric id into its package:type/entry
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as NullPointerException, so callers that want to recover from a
    // mismatched layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
