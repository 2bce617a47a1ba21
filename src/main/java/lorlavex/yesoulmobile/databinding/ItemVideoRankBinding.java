/*
 * Holds typed references to the item_video_rank layout: a LinearLayout root with two TextViews and
 * a SingleLineTextView found by ID. The inflate overloads create the tree from the layout resource
 * and always finish in bind, which is also the entry point for a view inflated elsewhere. Fields
 * are set once in the private constructor, so a binding's references never change after bind
 * returns.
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

import com.fenlazo.support.widget.SingleLineTextView;

import lorlavex.yesoulmobile.R;

public final class ItemVideoRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCalorie;

  @NonNull
  public final SingleLineTextView tvNickname;

  @NonNull
  public final TextView tvRank;

  private ItemVideoRankBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCalorie,
      @NonNull SingleLineTextView tvNickname, @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.tvCalorie = tvCalorie;
    this.tvNickname = tvNickname;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params without attaching;
    // addView then attaches the root only when asked, and the binding wraps the root rather than
    // parent.
    View root = inflater.inflate(R.layout.item_video_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoRankBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tvCalorie;
      TextView tvCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorie == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      // findChildViewById returns the view cast to the assigned type, so a view under this ID that
      // is not a SingleLineTextView throws ClassCastException instead of the missing-ID error.
      SingleLineTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      return new ItemVideoRankBinding((LinearLayout) rootView, tvCalorie, tvNickname, tvRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
