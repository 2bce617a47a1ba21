/*
 * Binds the item_thematic_course_coach layout: a CardView root with a CircleImageView under
 * ivAvatar and three TextViews under tvCoachIntroduction, tvCoachMotto and tvCoachName. Inflation
 * goes through bind, which looks up the four ids in field order. It builds the binding only when
 * all four exist, so every public field of an instance is non-null, and otherwise it throws naming
 * the first id not found.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.CircleImageView;

import lorlavex.yesoulmobile.R;

public final class ItemThematicCourseCoachBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView tvCoachIntroduction;

  @NonNull
  public final TextView tvCoachMotto;

  @NonNull
  public final TextView tvCoachName;

  private ItemThematicCourseCoachBinding(@NonNull CardView rootView,
      @NonNull CircleImageView ivAvatar, @NonNull TextView tvCoachIntroduction,
      @NonNull TextView tvCoachMotto, @NonNull TextView tvCoachName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvCoachIntroduction = tvCoachIntroduction;
    this.tvCoachMotto = tvCoachMotto;
    this.tvCoachName = tvCoachName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThematicCourseCoachBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater cannot turn the root's layout_ attributes into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThematicCourseCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used to build the root's layout params while attaching is deferred to addView.
    // With attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.item_thematic_course_coach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThematicCourseCoachBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Order is ivAvatar, tvCoachIntroduction, tvCoachMotto, tvCoachName. For example, if only the
    // motto and name views are missing, two checks pass and the message names tvCoachMotto.
    missingId: {
      id = R.id.ivAvatar;
      // Cast to CircleImageView on assignment, so a view of another class under ivAvatar throws
      // ClassCastException rather than breaking out.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvCoachIntroduction;
      TextView tvCoachIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachIntroduction == null) {
        break missingId;
      }

      id = R.id.tvCoachMotto;
      TextView tvCoachMotto = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachMotto == null) {
        break missingId;
      }

      id = R.id.tvCoachName;
      TextView tvCoachName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachName == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new ItemThematicCourseCoachBinding((CardView) rootView, ivAvatar, tvCoachIntroduction,
          tvCoachMotto, tvCoachName);
    }
    // id still holds the lookup that failed, and its resource name, in "package:id/entry" form,
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
