/*
 * Binds the item_user_body_message layout, keeping its LinearLayout root and five child views as
 * final fields. The inflate overloads create the tree and pass it to bind. bind looks up each
 * child by id and throws at the first one it cannot find. Unlike the other children,
 * llItemUserbody is the root itself, so it needs no lookup and cannot be the missing view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.fenlazo.support.widget.AppImageView;
import com.fenlazo.support.widget.LorlavexNumTextView;

import lorlavex.yesoulmobile.R;

public final class ItemUserBodyMessageBinding implements ViewBinding {
  /**
   * Same object as llItemUserbody; getRoot and that field return one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppImageView ivContent;

  /**
   * Set from rootView itself in bind, not found by id, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout llItemUserbody;

  @NonNull
  public final LorlavexNumTextView tvContent;

  @NonNull
  public final RoundTextView tvResult;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView unit;

  /**
   * Private; bind passes rootView twice, once as the root and once as llItemUserbody.
   */
  private ItemUserBodyMessageBinding(@NonNull LinearLayout rootView,
      @NonNull AppImageView ivContent, @NonNull LinearLayout llItemUserbody,
      @NonNull LorlavexNumTextView tvContent, @NonNull RoundTextView tvResult,
      @NonNull TextView tvTitle, @NonNull ImageView unit) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.llItemUserbody = llItemUserbody;
    this.tvContent = tvContent;
    this.tvResult = tvResult;
    this.tvTitle = tvTitle;
    this.unit = unit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserBodyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout_ attributes produce no layout params until it
    // is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserBodyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params; false leaves attaching to the branch below.
    View root = inflater.inflate(R.layout.item_user_body_message, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserBodyMessageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // ivContent is checked before the root is cast, so a missing ivContent is reported even if
      // the root is not a LinearLayout.
      id = R.id.ivContent;
      AppImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      // The root carries the llItemUserbody id, so it is taken by casting instead of searching. A
      // root that is not a LinearLayout throws ClassCastException here, before tvContent is looked
      // up.
      LinearLayout llItemUserbody = (LinearLayout) rootView;

      // Remaining checks run tvContent, tvResult, tvTitle, unit. If ivContent exists but tvResult
      // does not, the break leaves id at R.id.tvResult.
      id = R.id.tvContent;
      LorlavexNumTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvResult;
      RoundTextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.unit;
      ImageView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      return new ItemUserBodyMessageBinding((LinearLayout) rootView, ivContent, llItemUserbody,
          tvContent, tvResult, tvTitle, unit);
    }
    // Turns the stored id into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
