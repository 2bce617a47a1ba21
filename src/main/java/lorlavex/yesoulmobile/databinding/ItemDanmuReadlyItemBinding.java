/*
 * Binds the item_danmu_readly_item layout: a LinearLayout root with a nested LinearLayout, an
 * AppImageView and a TextView. Both inflate overloads funnel into bind, which resolves the three
 * children by ID and builds the object, or throws a NullPointerException naming the first ID it
 * could not find.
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

import com.fenlazo.support.widget.AppImageView;

import lorlavex.yesoulmobile.R;

public final class ItemDanmuReadlyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnDanmuMusic;

  @NonNull
  public final AppImageView ivPic;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the arguments as given; bind is the only caller and has already rejected nulls.
   */
  private ItemDanmuReadlyItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnDanmuMusic, @NonNull AppImageView ivPic,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDanmuMusic = btnDanmuMusic;
    this.ivPic = ivPic;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDanmuReadlyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Validation is left to bind, so a layout missing a child fails right after inflation. When
   * attachToParent is true, a null parent throws at addView.
   */
  @NonNull
  public static ItemDanmuReadlyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_danmu_readly_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run btnDanmuMusic, then ivPic, then tvTitle. If both ivPic and tvTitle are missing,
   * only ivPic is reported, because the block exits at the first null. The root must be a
   * LinearLayout for the final cast.
   */
  @NonNull
  public static ItemDanmuReadlyItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnDanmuMusic;
      LinearLayout btnDanmuMusic = ViewBindings.findChildViewById(rootView, id);
      if (btnDanmuMusic == null) {
        break missingId;
      }

      id = R.id.ivPic;
      AppImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemDanmuReadlyItemBinding((LinearLayout) rootView, btnDanmuMusic, ivPic,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
