/*
 * Binds the frag_find layout, exposing a layoutBar container, a LorlavexTabLayout, a title text
 * view and a NoScrollViewPagerAndAnimation under a LinearLayout root. The inflate overloads
 * inflate the layout and call bind, or a caller passes an existing root to bind. bind finds all
 * four children before building the binding and throws, naming the first absent id, if any is
 * missing.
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

import com.fenlazo.bicycle.widget.LorlavexTabLayout;
import com.fenlazo.support.widget.NoScrollViewPagerAndAnimation;

import lorlavex.yesoulmobile.R;

public final class FragFindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBar;

  @NonNull
  public final LorlavexTabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final NoScrollViewPagerAndAnimation vpContent;

  /**
   * Private so instances come only from bind with views already checked for null.
   */
  private FragFindBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutBar,
      @NonNull LorlavexTabLayout tabLayout, @NonNull TextView tvTitle,
      @NonNull NoScrollViewPagerAndAnimation vpContent) {
    this.rootView = rootView;
    this.layoutBar = layoutBar;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent supplies layout params during inflation without attaching; addView adds the root only
   * when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static FragFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks layoutBar, tabLayout, tvTitle and vpContent in that order; with tabLayout and vpContent
   * both absent, the search stops at tabLayout and the message names only it.
   */
  @NonNull
  public static FragFindBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layoutBar;
      LinearLayout layoutBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      LorlavexTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vpContent;
      NoScrollViewPagerAndAnimation vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException at this cast.
      return new FragFindBinding((LinearLayout) rootView, layoutBar, tabLayout, tvTitle, vpContent);
    }
    // id holds the id whose lookup returned null, resolved by getResourceName into the name used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
