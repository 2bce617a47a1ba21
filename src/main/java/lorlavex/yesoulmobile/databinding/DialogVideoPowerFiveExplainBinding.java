/*
 * Binds the dialog_video_power_five_explain layout, whose root is a RoundConstraintLayout, to an
 * ImageView and seven TextViews: tv1, five numbered explanation lines and tvNowSportValue. inflate
 * creates the tree from the layout resource, and bind finds each child by id in field order before
 * the private constructor stores them. A missing id ends the lookup and raises a
 * NullPointerException with that id's resource name. getRoot returns the root with its specific
 * type, so callers need no cast.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.RoundConstraintLayout;

import lorlavex.yesoulmobile.R;

public final class DialogVideoPowerFiveExplainBinding implements ViewBinding {
  /**
   * The root's concrete type is a RoundConstraintLayout, which getRoot returns as such.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivPowerFiveExplain;

  @NonNull
  public final TextView tv1;

  /**
   * tvExplain1 through tvExplain5 are five separate fields, not an array. Code that fills them in
   * a loop must list them one by one, and adding a sixth line needs a new id, field, constructor
   * argument and lookup step.
   */
  @NonNull
  public final TextView tvExplain1;

  @NonNull
  public final TextView tvExplain2;

  @NonNull
  public final TextView tvExplain3;

  @NonNull
  public final TextView tvExplain4;

  @NonNull
  public final TextView tvExplain5;

  @NonNull
  public final TextView tvNowSportValue;

  private DialogVideoPowerFiveExplainBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView ivPowerFiveExplain, @NonNull TextView tv1, @NonNull TextView tvExplain1,
      @NonNull TextView tvExplain2, @NonNull TextView tvExplain3, @NonNull TextView tvExplain4,
      @NonNull TextView tvExplain5, @NonNull TextView tvNowSportValue) {
    this.rootView = rootView;
    this.ivPowerFiveExplain = ivPowerFiveExplain;
    this.tv1 = tv1;
    this.tvExplain1 = tvExplain1;
    this.tvExplain2 = tvExplain2;
    this.tvExplain3 = tvExplain3;
    this.tvExplain4 = tvExplain4;
    this.tvExplain5 = tvExplain5;
    this.tvNowSportValue = tvNowSportValue;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoPowerFiveExplainBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root carries no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoPowerFiveExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params suited to that
    // parent. Adding it afterwards keeps bind working on the layout root. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_video_power_five_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoPowerFiveExplainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break leaves id pointing at the first missing view. The
    // exception after this block relies on that.
    missingId: {
      id = R.id.ivPowerFiveExplain;
      ImageView ivPowerFiveExplain = ViewBindings.findChildViewById(rootView, id);
      if (ivPowerFiveExplain == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvExplain1;
      TextView tvExplain1 = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain1 == null) {
        break missingId;
      }

      id = R.id.tvExplain2;
      TextView tvExplain2 = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain2 == null) {
        break missingId;
      }

      id = R.id.tvExplain3;
      TextView tvExplain3 = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain3 == null) {
        break missingId;
      }

      id = R.id.tvExplain4;
      TextView tvExplain4 = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain4 == null) {
        break missingId;
      }

      id = R.id.tvExplain5;
      TextView tvExplain5 = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain5 == null) {
        break missingId;
      }

      id = R.id.tvNowSportValue;
      TextView tvNowSportValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNowSportValue == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a layout whose root is not a
      // RoundConstraintLayout throws ClassCastException here.
      return new DialogVideoPowerFiveExplainBinding((RoundConstraintLayout) rootView,
          ivPowerFiveExplain, tv1, tvExplain1, tvExplain2, tvExplain3, tvExplain4, tvExplain5,
          tvNowSportValue);
    }
    // The message names the missing id, for example the entry tvExplain3, instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
