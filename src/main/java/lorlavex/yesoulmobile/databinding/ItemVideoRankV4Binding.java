/*
 * Holds typed references to the nine views of the item_video_rank_v4 layout under a
 * RoundLinearLayout root, one of which, layoutContent, is the root itself. inflate builds the tree
 * and hands it to bind. bind looks up eight children by ID in field order, casts the root once for
 * layoutContent, and builds the binding only when every lookup succeeds. All fields are final and
 * non-null once bind returns.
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

import com.flyco.roundview.RoundLinearLayout;
import com.fenlazo.support.widget.CircleImageView;
import com.fenlazo.support.widget.SingleLineTextView;
import com.fenlazo.support.widget.LorlavexNumTextView;

import lorlavex.yesoulmobile.R;

public final class ItemVideoRankV4Binding implements ViewBinding {
  /**
   * The same object as layoutContent; getRoot and that field are two names for one view.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final LinearLayout btnGiveMeFive;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivGiveMeFive;

  /**
   * Not found by ID: bind assigns the root view here, so anything done to this field is done to
   * getRoot() as well.
   */
  @NonNull
  public final RoundLinearLayout layoutContent;

  @NonNull
  public final LorlavexNumTextView tvCalorie;

  @NonNull
  public final TextView tvGiveMeFiveCount;

  @NonNull
  public final SingleLineTextView tvNickname;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvUnit;

  private ItemVideoRankV4Binding(@NonNull RoundLinearLayout rootView,
      @NonNull LinearLayout btnGiveMeFive, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivGiveMeFive, @NonNull RoundLinearLayout layoutContent,
      @NonNull LorlavexNumTextView tvCalorie, @NonNull TextView tvGiveMeFiveCount,
      @NonNull SingleLineTextView tvNickname, @NonNull TextView tvRank, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.btnGiveMeFive = btnGiveMeFive;
    this.ivAvatar = ivAvatar;
    this.ivGiveMeFive = ivGiveMeFive;
    this.layoutContent = layoutContent;
    this.tvCalorie = tvCalorie;
    this.tvGiveMeFiveCount = tvGiveMeFiveCount;
    this.tvNickname = tvNickname;
    this.tvRank = tvRank;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoRankV4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoRankV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so parent provides layout params only; addView attaches
    // it on request, and bind receives the item root either way. A true flag requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_video_rank_v4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoRankV4Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnGiveMeFive;
      LinearLayout btnGiveMeFive = ViewBindings.findChildViewById(rootView, id);
      if (btnGiveMeFive == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivGiveMeFive;
      ImageView ivGiveMeFive = ViewBindings.findChildViewById(rootView, id);
      if (ivGiveMeFive == null) {
        break missingId;
      }

      // The root doubles as layoutContent, so it is cast here rather than looked up; a root that
      // is not a RoundLinearLayout throws ClassCastException at this point, before the remaining
      // five IDs are checked.
      RoundLinearLayout layoutContent = (RoundLinearLayout) rootView;

      id = R.id.tvCalorie;
      // The view must be a LorlavexNumTextView. A view of another type under this ID throws
      // ClassCastException rather than the missing-ID error.
      LorlavexNumTextView tvCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorie == null) {
        break missingId;
      }

      id = R.id.tvGiveMeFiveCount;
      TextView tvGiveMeFiveCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveMeFiveCount == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      SingleLineTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // rootView and layoutContent are passed the same object; reaching here means all eight
      // lookups returned non-null.
      return new ItemVideoRankV4Binding((RoundLinearLayout) rootView, btnGiveMeFive, ivAvatar,
          ivGiveMeFive, layoutContent, tvCalorie, tvGiveMeFiveCount, tvNickname, tvRank, tvUnit);
    }
    // id still holds the last ID tried, which is the one that came back null, so the message names
    // that view; for example a layout without tvUnit fails after the first seven lookups pass.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
