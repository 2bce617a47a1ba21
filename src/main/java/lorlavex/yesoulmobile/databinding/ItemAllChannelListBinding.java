/*
 * Binds the item_all_channel_list layout, whose root is a CardView, to fourteen typed, final view
 * fields. The inflate overloads create the tree and hand it to bind, and bind also accepts a tree
 * that already exists. bind looks up every child by id, in the same order the fields are declared,
 * and builds the instance only when all are found. Otherwise it throws a NullPointerException that
 * names the missing resource.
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

import com.flyco.roundview.RoundFrameLayout;
import com.fenlazo.support.widget.BoldTextView;
import com.fenlazo.support.widget.RatioImageView;

import lorlavex.yesoulmobile.R;

/**
 * Implements ViewBinding so that shared adapter or fragment code can treat this class like other
 * bindings through getRoot.
 */
public final class ItemAllChannelListBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot as the CardView that bind cast it to.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RatioImageView ivCoachUser1;

  @NonNull
  public final RatioImageView ivCoachUser2;

  @NonNull
  public final RatioImageView ivCoachUser3;

  @NonNull
  public final RatioImageView ivContentCover;

  @NonNull
  public final RelativeLayout layoutChannel;

  @NonNull
  public final RoundFrameLayout layoutUser1;

  @NonNull
  public final RoundFrameLayout layoutUser2;

  @NonNull
  public final RoundFrameLayout layoutUser3;

  @NonNull
  public final BoldTextView tvChannelTitle;

  @NonNull
  public final TextView tvCourseCount;

  @NonNull
  public final TextView tvHasNewCourse;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvUpdateCycle;

  /**
   * Declared as a plain View, so the layout may use any view class for this id and the lookup
   * still matches.
   */
  @NonNull
  public final View vLine;

  /**
   * Only bind calls this constructor, after every argument has been checked for null, so the
   * constructor does no checking of its own.
   */
  private ItemAllChannelListBinding(@NonNull CardView rootView,
      @NonNull RatioImageView ivCoachUser1, @NonNull RatioImageView ivCoachUser2,
      @NonNull RatioImageView ivCoachUser3, @NonNull RatioImageView ivContentCover,
      @NonNull RelativeLayout layoutChannel, @NonNull RoundFrameLayout layoutUser1,
      @NonNull RoundFrameLayout layoutUser2, @NonNull RoundFrameLayout layoutUser3,
      @NonNull BoldTextView tvChannelTitle, @NonNull TextView tvCourseCount,
      @NonNull TextView tvHasNewCourse, @NonNull TextView tvSubscribe,
      @NonNull TextView tvUpdateCycle, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivCoachUser1 = ivCoachUser1;
    this.ivCoachUser2 = ivCoachUser2;
    this.ivCoachUser3 = ivCoachUser3;
    this.ivContentCover = ivContentCover;
    this.layoutChannel = layoutChannel;
    this.layoutUser1 = layoutUser1;
    this.layoutUser2 = layoutUser2;
    this.layoutUser3 = layoutUser3;
    this.tvChannelTitle = tvChannelTitle;
    this.tvCourseCount = tvCourseCount;
    this.tvHasNewCourse = tvHasNewCourse;
    this.tvSubscribe = tvSubscribe;
    this.tvUpdateCycle = tvUpdateCycle;
    this.vLine = vLine;
  }

  /**
   * Always returns the view that was passed to bind, never a fresh inflation.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the inflater cannot create layout params from a container, and the root
   * stays detached until the caller adds it.
   */
  @NonNull
  public static ItemAllChannelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so that layout params match the parent while the layout's
    // own CardView root comes back for bind.
    View root = inflater.inflate(R.layout.item_all_channel_list, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is invoked on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and binding both go through bind, so a tree from either source is validated by the
    // same checks.
    return bind(root);
  }

  /**
   * Needs a CardView root that holds all fourteen ids. A root of another type passes every lookup
   * and then fails at the cast with a ClassCastException.
   */
  @NonNull
  public static ItemAllChannelListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, breaks out with its id.
    int id;
    // A failed lookup breaks out of this block with id holding the id just tried. With both
    // layoutUser2 and tvSubscribe absent, layoutUser2 is tried first and is the one reported.
    missingId: {
      id = R.id.ivCoachUser1;
      // The lookup covers only the views under rootView, not rootView itself.
      RatioImageView ivCoachUser1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCoachUser1 == null) {
        break missingId;
      }

      id = R.id.ivCoachUser2;
      RatioImageView ivCoachUser2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCoachUser2 == null) {
        break missingId;
      }

      id = R.id.ivCoachUser3;
      RatioImageView ivCoachUser3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCoachUser3 == null) {
        break missingId;
      }

      id = R.id.ivContentCover;
      RatioImageView ivContentCover = ViewBindings.findChildViewById(rootView, id);
      if (ivContentCover == null) {
        break missingId;
      }

      id = R.id.layoutChannel;
      RelativeLayout layoutChannel = ViewBindings.findChildViewById(rootView, id);
      if (layoutChannel == null) {
        break missingId;
      }

      id = R.id.layoutUser1;
      RoundFrameLayout layoutUser1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser1 == null) {
        break missingId;
      }

      id = R.id.layoutUser2;
      RoundFrameLayout layoutUser2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser2 == null) {
        break missingId;
      }

      id = R.id.layoutUser3;
      RoundFrameLayout layoutUser3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser3 == null) {
        break missingId;
      }

      id = R.id.tvChannelTitle;
      BoldTextView tvChannelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelTitle == null) {
        break missingId;
      }

      id = R.id.tvCourseCount;
      TextView tvCourseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseCount == null) {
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

      id = R.id.vLine;
      // Typed as View, so this lookup fails only if the id is absent, whatever class the view has.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeeded, so no field of the result is null.
      return new ItemAllChannelListBinding((CardView) rootView, ivCoachUser1, ivCoachUser2,
          ivCoachUser3, ivContentCover, layoutChannel, layoutUser1, layoutUser2, layoutUser3,
          tvChannelTitle, tvCourseCount, tvHasNewCourse, tvSubscribe, tvUpdateCycle, vLine);
    }
    // Converts the id of the first missing view into its package:type/entry resource name, and
    // throws if no resource has that id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException, so bind never returns an instance with
    // null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
