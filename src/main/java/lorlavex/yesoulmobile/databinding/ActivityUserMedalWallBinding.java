/*
 * Binds the activity_user_medal_wall layout, rooted at a ConstraintLayout, to eight typed fields
 * such as a CircleImageView, a RecyclerView and two LinearLayouts. inflate builds the tree and
 * delegates to bind. bind resolves every ID and either returns a complete binding or throws for
 * the first ID absent from the tree.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.CircleImageView;
import com.fenlazo.support.widget.LorlavexButton;

import lorlavex.yesoulmobile.R;

public final class ActivityUserMedalWallBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, while the child views are public final fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LorlavexButton btnShowOff;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout lLBottom;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView mRvMedalList;

  @NonNull
  public final TextView tvDefeat;

  @NonNull
  public final TextView tvGet;

  private ActivityUserMedalWallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull LorlavexButton btnShowOff,
      @NonNull CircleImageView ivAvatar, @NonNull LinearLayout lLBottom,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView mRvMedalList,
      @NonNull TextView tvDefeat, @NonNull TextView tvGet) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnShowOff = btnShowOff;
    this.ivAvatar = ivAvatar;
    this.lLBottom = lLBottom;
    this.linearLayout = linearLayout;
    this.mRvMedalList = mRvMedalList;
    this.tvDefeat = tvDefeat;
    this.tvGet = tvGet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserMedalWallBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, addView is never reached, so no parent is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserMedalWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_medal_wall, parent, false);
    // attachToParent true with a null parent would call addView on null, so a non-null parent is
    // required whenever attachment is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must have all eight IDs below it and must itself be a ConstraintLayout for this to
   * return.
   */
  @NonNull
  public static ActivityUserMedalWallBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the exception below can name the first missing view.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnShowOff;
      LorlavexButton btnShowOff = ViewBindings.findChildViewById(rootView, id);
      if (btnShowOff == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // lLBottom and linearLayout are both LinearLayouts but are found by different IDs, so each
      // needs its own lookup and may fail on its own.
      id = R.id.lLBottom;
      LinearLayout lLBottom = ViewBindings.findChildViewById(rootView, id);
      if (lLBottom == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.mRvMedalList;
      RecyclerView mRvMedalList = ViewBindings.findChildViewById(rootView, id);
      if (mRvMedalList == null) {
        break missingId;
      }

      id = R.id.tvDefeat;
      TextView tvDefeat = ViewBindings.findChildViewById(rootView, id);
      if (tvDefeat == null) {
        break missingId;
      }

      id = R.id.tvGet;
      TextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the ConstraintLayout cast is the last point
      // that can fail.
      return new ActivityUserMedalWallBinding((ConstraintLayout) rootView, btnBack, btnShowOff,
          ivAvatar, lLBottom, linearLayout, mRvMedalList, tvDefeat, tvGet);
    }
    // id still holds the ID of the failed lookup; for a tree lacking only tvGet, every lookup
    // through tvDefeat passes and the message names tvGet's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
