/*
 * Binds the activity_wolai_fat_scale_use_guide layout's views to typed final fields under a
 * FrameLayout root. inflate builds the tree and passes it to bind, which finds six views by id in
 * a fixed order and constructs the instance only when each one is present. Otherwise it throws,
 * naming the first id it could not find.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.RatioImageView;
import com.fenlazo.support.widget.LorlavexButton;

import lorlavex.yesoulmobile.R;

public final class ActivityWolaiFatScaleUseGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LorlavexButton btnGo;

  @NonNull
  public final LorlavexButton btnNext;

  @NonNull
  public final RatioImageView ivPic;

  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final TextView tvNotice;

  /**
   * Reached only from bind, so each stored view has already passed its null check.
   */
  private ActivityWolaiFatScaleUseGuideBinding(@NonNull FrameLayout rootView,
      @NonNull LorlavexButton btnGo, @NonNull LorlavexButton btnNext, @NonNull RatioImageView ivPic,
      @NonNull LinearLayout layoutFirst, @NonNull LinearLayout layoutSecond,
      @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.btnNext = btnNext;
    this.ivPic = ivPic;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWolaiFatScaleUseGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWolaiFatScaleUseGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout root itself; attaching, when
    // asked for, is done by hand just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wolai_fat_scale_use_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search the descendants of rootView, so it must be the root of this layout's tree, not
   * a child view or some other layout.
   */
  @NonNull
  public static ActivityWolaiFatScaleUseGuideBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order matters only for the error: with ivPic and tvNotice both absent, the message names
      // ivPic, the first lookup that fails.
      id = R.id.btnGo;
      LorlavexButton btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.btnNext;
      LorlavexButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ivPic;
      RatioImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.layoutFirst;
      LinearLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = R.id.layoutSecond;
      LinearLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if this layout's root has another type,
      // even after all six lookups succeed.
      return new ActivityWolaiFatScaleUseGuideBinding((FrameLayout) rootView, btnGo, btnNext, ivPic,
          layoutFirst, layoutSecond, tvNotice);
    }
    // Converts the failed numeric id into its resource name so the exception message is readable;
    // an id unknown to these resources raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
