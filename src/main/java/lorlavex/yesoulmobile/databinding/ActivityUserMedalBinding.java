/*
 * Exposes the seven views of the activity_user_medal layout, rooted at a ConstraintLayout and
 * including a SlidingTabLayout and a ViewPager, as public final fields. inflate creates the view
 * tree and hands its root to bind. bind resolves each field by ID in declaration order and throws
 * a NullPointerException naming the first ID it cannot find.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import lorlavex.yesoulmobile.R;

public final class ActivityUserMedalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final ImageButton ibtnRight;

  @NonNull
  public final RelativeLayout layoutActionBar;

  @NonNull
  public final SlidingTabLayout mLlLab;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vp;

  private ActivityUserMedalBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull Button btnRight, @NonNull ImageButton ibtnRight,
      @NonNull RelativeLayout layoutActionBar, @NonNull SlidingTabLayout mLlLab,
      @NonNull TextView tvTitle, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRight = btnRight;
    this.ibtnRight = ibtnRight;
    this.layoutActionBar = layoutActionBar;
    this.mLlLab = mLlLab;
    this.tvTitle = tvTitle;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received and cast, not a new view.
    return rootView;
  }

  @NonNull
  public static ActivityUserMedalBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): nothing is attached and no layout params from
    // a parent are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_medal, parent, false);
    // With attachToParent true, parent must be non-null; addView appends the root as the parent's
    // last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserMedalBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the exception below can name the first missing view.
    int id;
    missingId: {
      // The order of these blocks decides which ID is reported: with btnBack present but both
      // btnRight and vp absent, the exception names btnRight, because the first break skips the
      // rest.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnRight;
      Button btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.ibtnRight;
      ImageButton ibtnRight = ViewBindings.findChildViewById(rootView, id);
      if (ibtnRight == null) {
        break missingId;
      }

      id = R.id.layoutActionBar;
      RelativeLayout layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = R.id.mLlLab;
      SlidingTabLayout mLlLab = ViewBindings.findChildViewById(rootView, id);
      if (mLlLab == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Every local is non-null at this point; the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new ActivityUserMedalBinding((ConstraintLayout) rootView, btnBack, btnRight, ibtnRight,
          layoutActionBar, mLlLab, tvTitle, vp);
    }
    // getResourceName converts the stored int ID into a readable package:type/entry string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
