/*
 * Binds the activity_all_channel layout, a LinearLayout root holding a LorlavexTabLayout and a
 * ViewPager, to typed fields. Both inflate methods end in bind, which returns a binding only when
 * both views are found and otherwise throws naming the first missing id.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fenlazo.bicycle.widget.LorlavexTabLayout;

import lorlavex.yesoulmobile.R;

public final class ActivityAllChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LorlavexTabLayout tabLayout;

  @NonNull
  public final ViewPager vpChannel;

  private ActivityAllChannelBinding(@NonNull LinearLayout rootView,
      @NonNull LorlavexTabLayout tabLayout, @NonNull ViewPager vpChannel) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.vpChannel = vpChannel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens below only on request, and then parent must
    // be non-null.
    View root = inflater.inflate(R.layout.activity_all_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static ActivityAllChannelBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // tabLayout is checked before vpChannel, so if both are missing the message names tabLayout.
      id = R.id.tabLayout;
      LorlavexTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vpChannel;
      ViewPager vpChannel = ViewBindings.findChildViewById(rootView, id);
      if (vpChannel == null) {
        break missingId;
      }

      return new ActivityAllChannelBinding((LinearLayout) rootView, tabLayout, vpChannel);
    }
    // Converts the numeric id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
