/*
 * Binds the item_treasure_box layout: a ConstraintLayout root with a Guideline, three image views,
 * a nested ConstraintLayout and two text views, all kept as final fields. The inflate overloads
 * create the tree and delegate to bind. bind looks up each child by id and stops at the first one
 * it cannot find, so a returned instance never has a null field. The Guideline is a View, so it is
 * required and checked like the visible children.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.AppImageView;

import lorlavex.yesoulmobile.R;

public final class ItemTreasureBoxBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a ConstraintLayout; bind's cast guarantees that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up and null-checked like any other child, so a layout without this guideline fails in
   * bind even though it draws nothing.
   */
  @NonNull
  public final Guideline guideLineBox;

  @NonNull
  public final AppImageView ivTreasureBox;

  @NonNull
  public final ImageView ivTreasureBoxBg;

  @NonNull
  public final ImageView ivTreasureBoxX;

  /**
   * A ConstraintLayout nested inside the root and separate from rootView; it has its own id and
   * lookup.
   */
  @NonNull
  public final ConstraintLayout layoutTreasureBoxNum;

  @NonNull
  public final TextView tvTreasureBox;

  @NonNull
  public final TextView tvTreasureBoxNum;

  /**
   * Private, so bind is the single way to create an instance, and it passes only views it has
   * already found.
   */
  private ItemTreasureBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLineBox, @NonNull AppImageView ivTreasureBox,
      @NonNull ImageView ivTreasureBoxBg, @NonNull ImageView ivTreasureBoxX,
      @NonNull ConstraintLayout layoutTreasureBoxNum, @NonNull TextView tvTreasureBox,
      @NonNull TextView tvTreasureBoxNum) {
    this.rootView = rootView;
    this.guideLineBox = guideLineBox;
    this.ivTreasureBox = ivTreasureBox;
    this.ivTreasureBoxBg = ivTreasureBoxBg;
    this.ivTreasureBoxX = ivTreasureBoxX;
    this.layoutTreasureBoxNum = layoutTreasureBoxNum;
    this.tvTreasureBox = tvTreasureBox;
    this.tvTreasureBoxNum = tvTreasureBoxNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTreasureBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout_ attributes produce no layout params until
    // the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTreasureBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build matching layout params without attaching;
    // attachment is decided by the flag below.
    View root = inflater.inflate(R.layout.item_treasure_box, parent, false);
    // Calls addView on parent, so attachToParent set to true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTreasureBoxBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Checks run guideLineBox, ivTreasureBox, ivTreasureBoxBg, ivTreasureBoxX,
      // layoutTreasureBoxNum, tvTreasureBox, tvTreasureBoxNum. If the first four are found and
      // layoutTreasureBoxNum is not, id holds R.id.layoutTreasureBoxNum at the break.
      id = R.id.guideLineBox;
      Guideline guideLineBox = ViewBindings.findChildViewById(rootView, id);
      if (guideLineBox == null) {
        break missingId;
      }

      id = R.id.ivTreasureBox;
      AppImageView ivTreasureBox = ViewBindings.findChildViewById(rootView, id);
      if (ivTreasureBox == null) {
        break missingId;
      }

      id = R.id.ivTreasureBoxBg;
      ImageView ivTreasureBoxBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTreasureBoxBg == null) {
        break missingId;
      }

      id = R.id.ivTreasureBoxX;
      ImageView ivTreasureBoxX = ViewBindings.findChildViewById(rootView, id);
      if (ivTreasureBoxX == null) {
        break missingId;
      }

      id = R.id.layoutTreasureBoxNum;
      ConstraintLayout layoutTreasureBoxNum = ViewBindings.findChildViewById(rootView, id);
      if (layoutTreasureBoxNum == null) {
        break missingId;
      }

      id = R.id.tvTreasureBox;
      TextView tvTreasureBox = ViewBindings.findChildViewById(rootView, id);
      if (tvTreasureBox == null) {
        break missingId;
      }

      id = R.id.tvTreasureBoxNum;
      TextView tvTreasureBoxNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTreasureBoxNum == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ItemTreasureBoxBinding((ConstraintLayout) rootView, guideLineBox, ivTreasureBox,
          ivTreasureBoxBg, ivTreasureBoxX, layoutTreasureBoxNum, tvTreasureBox, tvTreasureBoxNum);
    }
    // Converts the id left from the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
