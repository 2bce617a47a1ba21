/*
 * Binds an item_channel_my_subscribe layout, rooted in a CardView, to seven required child views:
 * a round text button, an image, a linear layout and four text views. Callers either inflate the
 * layout through one of two inflate overloads or pass an existing root to bind. Both routes reach
 * the same ID-by-ID lookup, which either builds the binding through the private constructor or
 * throws for the first absent view. After construction the binding only hands out the views it
 * found.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.fenlazo.support.widget.AppImageView;
import com.fenlazo.support.widget.BoldTextView;

import lorlavex.yesoulmobile.R;

public final class ItemChannelMySubscribeBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot as a CardView; bind's cast is what guarantees that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RoundTextView btnSubscribe;

  @NonNull
  public final AppImageView ivContentCover;

  @NonNull
  public final LinearLayout layoutChannel;

  @NonNull
  public final BoldTextView tvChannelTitle;

  @NonNull
  public final TextView tvHasNewCourse;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvUpdateCycle;

  /**
   * Only bind calls this, once every lookup has succeeded, so no argument is null.
   */
  private ItemChannelMySubscribeBinding(@NonNull CardView rootView,
      @NonNull RoundTextView btnSubscribe, @NonNull AppImageView ivContentCover,
      @NonNull LinearLayout layoutChannel, @NonNull BoldTextView tvChannelTitle,
      @NonNull TextView tvHasNewCourse, @NonNull TextView tvProgress,
      @NonNull TextView tvUpdateCycle) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.ivContentCover = ivContentCover;
    this.layoutChannel = layoutChannel;
    this.tvChannelTitle = tvChannelTitle;
    this.tvHasNewCourse = tvHasNewCourse;
    this.tvProgress = tvProgress;
    this.tvUpdateCycle = tvUpdateCycle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelMySubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelMySubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the item root; parent, when given, only
    // shapes its LayoutParams.
    View root = inflater.inflate(R.layout.item_channel_my_subscribe, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelMySubscribeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so when a break exits the block it still holds the ID
    // that could not be resolved. Only the first missing view is reported.
    missingId: {
      id = R.id.btnSubscribe;
      // findChildViewById searches the descendants of rootView, not rootView itself, returning
      // null when nothing has this ID. A match of another type throws ClassCastException at the
      // assignment.
      RoundTextView btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.ivContentCover;
      AppImageView ivContentCover = ViewBindings.findChildViewById(rootView, id);
      if (ivContentCover == null) {
        break missingId;
      }

      id = R.id.layoutChannel;
      LinearLayout layoutChannel = ViewBindings.findChildViewById(rootView, id);
      if (layoutChannel == null) {
        break missingId;
      }

      id = R.id.tvChannelTitle;
      BoldTextView tvChannelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelTitle == null) {
        break missingId;
      }

      id = R.id.tvHasNewCourse;
      TextView tvHasNewCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvHasNewCourse == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvUpdateCycle;
      TextView tvUpdateCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateCycle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a CardView.
      return new ItemChannelMySubscribeBinding((CardView) rootView, btnSubscribe, ivContentCover,
          layoutChannel, tvChannelTitle, tvHasNewCourse, tvProgress, tvUpdateCycle);
    }
    // For example, if layoutChannel is missing, id remains R.id.layoutChannel and the message
    // carries a name of the form package:id/layoutChannel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
