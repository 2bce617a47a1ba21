/*
 * Gives typed access to the item_find_article layout: a CardView root with a CornerImageView and
 * two TextViews. The inflate overloads create the tree, optionally attach it, and pass it to bind.
 * bind resolves the children by ID in order and returns the binding, or throws a
 * NullPointerException naming the first missing ID.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.CornerImageView;

import lorlavex.yesoulmobile.R;

public final class ItemFindArticleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CornerImageView ivArticlePic;

  @NonNull
  public final TextView tvArticleTitle;

  @NonNull
  public final TextView tvArticleVisitNum;

  /**
   * Plain assignment; the null checks happen in bind before this is reached.
   */
  private ItemFindArticleBinding(@NonNull CardView rootView,
      @NonNull CornerImageView ivArticlePic, @NonNull TextView tvArticleTitle,
      @NonNull TextView tvArticleVisitNum) {
    this.rootView = rootView;
    this.ivArticlePic = ivArticlePic;
    this.tvArticleTitle = tvArticleTitle;
    this.tvArticleVisitNum = tvArticleVisitNum;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself. When attachToParent is true the view is added
   * with parent.addView after inflation, so parent must be non-null in that case.
   */
  @NonNull
  public static ItemFindArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_find_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ivArticlePic is looked up first, then tvArticleTitle, then tvArticleVisitNum. If the title is
   * missing, the break leaves id at R.id.tvArticleTitle and the visit-count view is never
   * searched.
   */
  @NonNull
  public static ItemFindArticleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivArticlePic;
      CornerImageView ivArticlePic = ViewBindings.findChildViewById(rootView, id);
      if (ivArticlePic == null) {
        break missingId;
      }

      id = R.id.tvArticleTitle;
      TextView tvArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleTitle == null) {
        break missingId;
      }

      id = R.id.tvArticleVisitNum;
      TextView tvArticleVisitNum = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleVisitNum == null) {
        break missingId;
      }

      return new ItemFindArticleBinding((CardView) rootView, ivArticlePic, tvArticleTitle,
          tvArticleVisitNum);
    }
    // The message uses the resource name of whichever ID was set last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
