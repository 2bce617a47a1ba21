/*
 * Binds the activity_wristball layout's fourteen views to typed final fields under a
 * RelativeLayout root. Callers either inflate the layout, which passes the new root to bind, or
 * call bind on an existing tree. bind looks up each view in a fixed order and builds the instance
 * through the private constructor only when all are found, so no public field is ever null. The
 * first missing id, or a root that is not a RelativeLayout, ends bind with an exception.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.NoScrollViewPager;

import lorlavex.yesoulmobile.R;

public final class ActivityWristballBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns the RelativeLayout that bind cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * Several fields named as buttons are held as LinearLayout or ImageView; each declared type must
   * match the layout's widget for that id, or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout btnFight;

  @NonNull
  public final LinearLayout btnMessage;

  @NonNull
  public final LinearLayout btnRank;

  @NonNull
  public final ImageView btnSendMessage;

  @NonNull
  public final LinearLayout btnShake;

  @NonNull
  public final FrameLayout layoutActionBar;

  @NonNull
  public final TextView tvFight;

  @NonNull
  public final TextView tvFightInvite;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvShake;

  @NonNull
  public final TextView tvTitle;

  /**
   * As with every field here, the declared NoScrollViewPager type must match the layout's widget
   * for this id, or bind throws ClassCastException.
   */
  @NonNull
  public final NoScrollViewPager vpContent;

  /**
   * Private, so bind is the only way in, and every argument has already been checked against null.
   */
  private ActivityWristballBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull LinearLayout btnFight, @NonNull LinearLayout btnMessage,
      @NonNull LinearLayout btnRank, @NonNull ImageView btnSendMessage,
      @NonNull LinearLayout btnShake, @NonNull FrameLayout layoutActionBar,
      @NonNull TextView tvFight, @NonNull TextView tvFightInvite, @NonNull TextView tvMessage,
      @NonNull TextView tvRank, @NonNull TextView tvShake, @NonNull TextView tvTitle,
      @NonNull NoScrollViewPager vpContent) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnFight = btnFight;
    this.btnMessage = btnMessage;
    this.btnRank = btnRank;
    this.btnSendMessage = btnSendMessage;
    this.btnShake = btnShake;
    this.layoutActionBar = layoutActionBar;
    this.tvFight = tvFight;
    this.tvFightInvite = tvFightInvite;
    this.tvMessage = tvMessage;
    this.tvRank = tvRank;
    this.tvShake = tvShake;
    this.tvTitle = tvTitle;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree with no parent, so the root element's layout params are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityWristballBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWristballBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned View is the layout root itself, not parent, while
    // a given parent still shapes that root's layout params.
    View root = inflater.inflate(R.layout.activity_wristball, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it with no check;
    // the add happens before bind, so a failed lookup leaves root attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of a tree built from this layout, since each lookup searches only
   * its descendants.
   */
  @NonNull
  public static ActivityWristballBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Fourteen lookups run in this order, so with several views absent the error names the
      // earliest; for example, with btnRank and vpContent both missing, the message reports
      // btnRank.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnFight;
      LinearLayout btnFight = ViewBindings.findChildViewById(rootView, id);
      if (btnFight == null) {
        break missingId;
      }

      id = R.id.btnMessage;
      LinearLayout btnMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnMessage == null) {
        break missingId;
      }

      id = R.id.btnRank;
      LinearLayout btnRank = ViewBindings.findChildViewById(rootView, id);
      if (btnRank == null) {
        break missingId;
      }

      id = R.id.btnSendMessage;
      ImageView btnSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMessage == null) {
        break missingId;
      }

      id = R.id.btnShake;
      LinearLayout btnShake = ViewBindings.findChildViewById(rootView, id);
      if (btnShake == null) {
        break missingId;
      }

      id = R.id.layoutActionBar;
      FrameLayout layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = R.id.tvFight;
      TextView tvFight = ViewBindings.findChildViewById(rootView, id);
      if (tvFight == null) {
        break missingId;
      }

      id = R.id.tvFightInvite;
      TextView tvFightInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvFightInvite == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvShake;
      TextView tvShake = ViewBindings.findChildViewById(rootView, id);
      if (tvShake == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vpContent;
      NoScrollViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the RelativeLayout cast can still throw
      // ClassCastException if the layout's root has another type.
      return new ActivityWristballBinding((RelativeLayout) rootView, btnBack, btnFight, btnMessage,
          btnRank, btnSendMessage, btnShake, layoutActionBar, tvFight, tvFightInvite, tvMessage,
          tvRank, tvShake, tvTitle, vpContent);
    }
    // getResourceName turns the failed numeric id into a package:type/name string for the message;
    // an id these resources do not know raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull return: callers get a complete binding or an unchecked
    // exception, never null or a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
