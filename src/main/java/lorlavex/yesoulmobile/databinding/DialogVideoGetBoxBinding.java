/*
 * Binds the dialog_video_get_box layout, whose root is a ConstraintLayout, to eleven typed fields:
 * prize box images, a reward list, countdown and title texts, and a RainView. inflate builds the
 * view tree and passes its root to bind. bind finds each child by id in field order and only then
 * calls the private constructor, so a binding either holds every view or is never created. The
 * fields are final and all refer into one tree, and getRoot returns the ConstraintLayout at its
 * top.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.bicycle.widget.RainView.RainView;
import com.fenlazo.support.widget.MaxHeightRecyclerView;

import lorlavex.yesoulmobile.R;

public final class DialogVideoGetBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnPrizeBox;

  /**
   * A ConstraintLayout Group. It lays out nothing itself but applies its visibility and elevation
   * to the views it references, so hiding it hides all of them.
   */
  @NonNull
  public final Group groupGetReward;

  @NonNull
  public final ImageView ivBoxLight;

  @NonNull
  public final ImageView ivBoxShow;

  @NonNull
  public final LinearLayout layoutPrizeBox;

  @NonNull
  public final FrameLayout layoutPrizeBoxCountDown;

  @NonNull
  public final MaxHeightRecyclerView rvGetTreasureReward;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvBoxPopTitle;

  @NonNull
  public final TextView tvPrizeCountDown;

  @NonNull
  public final RainView viewRain;

  private DialogVideoGetBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnPrizeBox, @NonNull Group groupGetReward, @NonNull ImageView ivBoxLight,
      @NonNull ImageView ivBoxShow, @NonNull LinearLayout layoutPrizeBox,
      @NonNull FrameLayout layoutPrizeBoxCountDown,
      @NonNull MaxHeightRecyclerView rvGetTreasureReward, @NonNull TextView textView,
      @NonNull TextView tvBoxPopTitle, @NonNull TextView tvPrizeCountDown,
      @NonNull RainView viewRain) {
    this.rootView = rootView;
    this.btnPrizeBox = btnPrizeBox;
    this.groupGetReward = groupGetReward;
    this.ivBoxLight = ivBoxLight;
    this.ivBoxShow = ivBoxShow;
    this.layoutPrizeBox = layoutPrizeBox;
    this.layoutPrizeBoxCountDown = layoutPrizeBoxCountDown;
    this.rvGetTreasureReward = rvGetTreasureReward;
    this.textView = textView;
    this.tvBoxPopTitle = tvBoxPopTitle;
    this.tvPrizeCountDown = tvPrizeCountDown;
    this.viewRain = viewRain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoGetBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoGetBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Passing true to the inflater would return the
    // parent instead of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.dialog_video_get_box, parent, false);
    // Attaching after inflation keeps the returned root as the layout's own view. parent must be
    // non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoGetBoxBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being searched. A break leaves it naming the first missing
    // view, which the code after the block reports.
    missingId: {
      id = R.id.btnPrizeBox;
      ImageView btnPrizeBox = ViewBindings.findChildViewById(rootView, id);
      if (btnPrizeBox == null) {
        break missingId;
      }

      // findChildViewById is generic, so the declared type acts as the cast. If the view with this
      // id has another class, the assignment throws ClassCastException instead of taking the
      // missing-id path.
      id = R.id.groupGetReward;
      Group groupGetReward = ViewBindings.findChildViewById(rootView, id);
      if (groupGetReward == null) {
        break missingId;
      }

      id = R.id.ivBoxLight;
      ImageView ivBoxLight = ViewBindings.findChildViewById(rootView, id);
      if (ivBoxLight == null) {
        break missingId;
      }

      id = R.id.ivBoxShow;
      ImageView ivBoxShow = ViewBindings.findChildViewById(rootView, id);
      if (ivBoxShow == null) {
        break missingId;
      }

      id = R.id.layoutPrizeBox;
      LinearLayout layoutPrizeBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrizeBox == null) {
        break missingId;
      }

      id = R.id.layoutPrizeBoxCountDown;
      FrameLayout layoutPrizeBoxCountDown = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrizeBoxCountDown == null) {
        break missingId;
      }

      id = R.id.rvGetTreasureReward;
      MaxHeightRecyclerView rvGetTreasureReward = ViewBindings.findChildViewById(rootView, id);
      if (rvGetTreasureReward == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvBoxPopTitle;
      TextView tvBoxPopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxPopTitle == null) {
        break missingId;
      }

      id = R.id.tvPrizeCountDown;
      TextView tvPrizeCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizeCountDown == null) {
        break missingId;
      }

      id = R.id.viewRain;
      RainView viewRain = ViewBindings.findChildViewById(rootView, id);
      if (viewRain == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a ConstraintLayout throws
      // ClassCastException here, even after every lookup has succeeded.
      return new DialogVideoGetBoxBinding((ConstraintLayout) rootView, btnPrizeBox, groupGetReward,
          ivBoxLight, ivBoxShow, layoutPrizeBox, layoutPrizeBoxCountDown, rvGetTreasureReward,
          textView, tvBoxPopTitle, tvPrizeCountDown, viewRain);
    }
    // Reports the resource name of the failed id, for example the entry viewRain, rather than its
    // integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
