/*
 * Gives typed, non-null access to the LinearLayout root of the item_user_train_record layout and
 * eight views inside it. Both inflate overloads produce the root without letting the inflater
 * attach it and pass it to bind. bind resolves the eight ids one after another, each lookup typed
 * to its field, and calls the private constructor only once every view is found. The first missing
 * id ends the search with a NullPointerException naming it.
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

import com.flyco.roundview.RoundTextView;
import com.fenlazo.support.widget.CornerImageView;
import com.fenlazo.support.widget.SingleLineTextView;
import com.fenlazo.support.widget.LorlavexButton;
import com.fenlazo.support.widget.LorlavexNumTextView;

import lorlavex.yesoulmobile.R;

public final class ItemUserTrainRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CornerImageView ivCourseCover;

  /**
   * Typed as LorlavexButton regardless of its name, so the layout must use that class for this id.
   */
  @NonNull
  public final LorlavexButton ivCourseFree;

  /**
   * tvCategoryName and tvHeartRateCourse are both RoundTextView and are distinguished only by id.
   */
  @NonNull
  public final RoundTextView tvCategoryName;

  @NonNull
  public final SingleLineTextView tvCourseName;

  @NonNull
  public final RoundTextView tvHeartRateCourse;

  /**
   * The lookup in bind assigns the found view to this type, so the layout must declare
   * tvTrainCalorie with LorlavexNumTextView or a subclass, else ClassCastException.
   */
  @NonNull
  public final LorlavexNumTextView tvTrainCalorie;

  @NonNull
  public final TextView tvTrainDuration;

  @NonNull
  public final SingleLineTextView tvTrainTime;

  private ItemUserTrainRecordBinding(@NonNull LinearLayout rootView,
      @NonNull CornerImageView ivCourseCover, @NonNull LorlavexButton ivCourseFree,
      @NonNull RoundTextView tvCategoryName, @NonNull SingleLineTextView tvCourseName,
      @NonNull RoundTextView tvHeartRateCourse, @NonNull LorlavexNumTextView tvTrainCalorie,
      @NonNull TextView tvTrainDuration, @NonNull SingleLineTextView tvTrainTime) {
    this.rootView = rootView;
    this.ivCourseCover = ivCourseCover;
    this.ivCourseFree = ivCourseFree;
    this.tvCategoryName = tvCategoryName;
    this.tvCourseName = tvCourseName;
    this.tvHeartRateCourse = tvHeartRateCourse;
    this.tvTrainCalorie = tvTrainCalorie;
    this.tvTrainDuration = tvTrainDuration;
    this.tvTrainTime = tvTrainTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserTrainRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserTrainRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return the layout root, which bind
    // needs; attaching then happens by hand, requiring a non-null parent.
    View root = inflater.inflate(R.layout.item_user_train_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserTrainRecordBinding bind(@NonNull View rootView) {
    // id is updated before each of the eight lookups so the error path knows which one failed. For
    // example, if the first six are found and tvTrainDuration is not, the message names
    // tvTrainDuration and tvTrainTime is never searched.
    int id;
    missingId: {
      id = R.id.ivCourseCover;
      CornerImageView ivCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseCover == null) {
        break missingId;
      }

      id = R.id.ivCourseFree;
      LorlavexButton ivCourseFree = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseFree == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      RoundTextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      SingleLineTextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvHeartRateCourse;
      RoundTextView tvHeartRateCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateCourse == null) {
        break missingId;
      }

      id = R.id.tvTrainCalorie;
      LorlavexNumTextView tvTrainCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainCalorie == null) {
        break missingId;
      }

      id = R.id.tvTrainDuration;
      TextView tvTrainDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainDuration == null) {
        break missingId;
      }

      id = R.id.tvTrainTime;
      SingleLineTextView tvTrainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemUserTrainRecordBinding((LinearLayout) rootView, ivCourseCover, ivCourseFree,
          tvCategoryName, tvCourseName, tvHeartRateCourse, tvTrainCalorie, tvTrainDuration,
          tvTrainTime);
    }
    // getResourceName maps the id back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
