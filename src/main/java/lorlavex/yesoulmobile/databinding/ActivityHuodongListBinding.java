/*
 * Binds the activity_huodong_list layout to its root LinearLayout, a LorlavexTabLayout and a
 * ViewPager. Both inflate overloads go through bind. bind builds the instance only when both views
 * are found, and otherwise throws naming the first missing id.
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

/**
 * 活动列表
 */
public final class ActivityHuodongListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LorlavexTabLayout tabLayout;

  @NonNull
  public final ViewPager vpContent;

  private ActivityHuodongListBinding(@NonNull LinearLayout rootView,
      @NonNull LorlavexTabLayout tabLayout, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHuodongListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHuodongListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the layout root, not the parent; attaching is done on
    // the next lines. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_huodong_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHuodongListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // tabLayout is checked before vpContent, so if both are absent the error names tabLayout.
    missingId: {
      id = R.id.tabLayout;
      LorlavexTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vpContent;
      ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The root cast runs last. A root that is not a LinearLayout throws a ClassCastException
      // only after both children are found.
      return new ActivityHuodongListBinding((LinearLayout) rootView, tabLayout, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
