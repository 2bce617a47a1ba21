/*
 * Binds an item_channel_list layout, rooted in a RelativeLayout, to six required child views,
 * among them a ratio image inside a CardView and several text labels. An inflate overload inflates
 * the layout and passes the root to bind. bind finds each child by ID and either returns a full
 * binding through the private constructor or throws, naming the first ID it could not find. The
 * fields are final, so the references never change after binding.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.BoldTextView;
import com.fenlazo.support.widget.RatioImageView;

import lorlavex.yesoulmobile.R;

public final class ItemChannelListBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot typed as the RelativeLayout that bind's cast requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RatioImageView ivContentCover;

  @NonNull
  public final CardView layoutContentCover;

  @NonNull
  public final BoldTextView tvContentTitle;

  @NonNull
  public final TextView tvHasNewCourse;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvUpdateCycle;

  private ItemChannelListBinding(@NonNull RelativeLayout rootView,
      @NonNull RatioImageView ivContentCover, @NonNull CardView layoutContentCover,
      @NonNull BoldTextView tvContentTitle, @NonNull TextView tvHasNewCourse,
      @NonNull TextView tvSubscribe, @NonNull TextView tvUpdateCycle) {
    this.rootView = rootView;
    this.ivContentCover = ivContentCover;
    this.layoutContentCover = layoutContentCover;
    this.tvContentTitle = tvContentTitle;
    this.tvHasNewCourse = tvHasNewCourse;
    this.tvSubscribe = tvSubscribe;
    this.tvUpdateCycle = tvUpdateCycle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here, because attachToRoot is false; the returned view
    // is always the item root handed to bind.
    View root = inflater.inflate(R.layout.item_channel_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order listed, and id is updated before each one, so a break leaves id
    // pointing at the first view not found.
    missingId: {
      id = R.id.ivContentCover;
      // findChildViewById looks only beneath rootView and returns null on no match. A view of the
      // wrong type under this ID instead fails with ClassCastException at this assignment.
      RatioImageView ivContentCover = ViewBindings.findChildViewById(rootView, id);
      if (ivContentCover == null) {
        break missingId;
      }

      id = R.id.layoutContentCover;
      CardView layoutContentCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentCover == null) {
        break missingId;
      }

      id = R.id.tvContentTitle;
      BoldTextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tvHasNewCourse;
      TextView tvHasNewCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvHasNewCourse == null) {
        break missingId;
      }

      id = R.id.tvSubscribe;
      TextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tvUpdateCycle;
      TextView tvUpdateCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateCycle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ItemChannelListBinding((RelativeLayout) rootView, ivContentCover,
          layoutContentCover, tvContentTitle, tvHasNewCourse, tvSubscribe, tvUpdateCycle);
    }
    // For example, a missing tvSubscribe leaves id at R.id.tvSubscribe, and the message ends with
    // a name of the form package:id/tvSubscribe.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
