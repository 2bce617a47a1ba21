/*
 * Binds the weighing result screen's layout to typed references. These cover buttons for back,
 * save and search-again, a height row, a sex icon, and a BMI section with a SeekBar. They also
 * cover text views for the title, BMI values and type, body-fat rate, height and weight. inflate
 * builds the view tree from the layout resource and passes it to bind. bind resolves all fourteen
 * views in a fixed order and throws with the resource name of the first one it cannot find. A
 * returned instance therefore holds a non-null reference for every field, and getRoot returns the
 * top LinearLayout.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorlavex.yesoulmobile.R;

public final class ActivityWeighingScaleResultBinding implements ViewBinding {
  /**
   * bind casts the given root view to LinearLayout, so a layout with any other top element fails
   * with ClassCastException before this field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSearchAgain;

  /**
   * Typed as a LinearLayout despite its button-style name; the layout element must be a
   * LinearLayout or a subclass for bind to accept it.
   */
  @NonNull
  public final LinearLayout btnUserHeight;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final LinearLayout layoutBMITop;

  /**
   * bind looks this SeekBar up like the other views and does not set its range or progress.
   */
  @NonNull
  public final SeekBar sbBMI;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserBMI;

  @NonNull
  public final TextView tvUserBMITop;

  @NonNull
  public final TextView tvUserBMIType;

  @NonNull
  public final TextView tvUserBodyFatRate;

  @NonNull
  public final TextView tvUserHeight;

  @NonNull
  public final TextView tvUserWeight;

  /**
   * Private; bind is the only caller and checks every argument for null beforehand.
   */
  private ActivityWeighingScaleResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull Button btnSave, @NonNull Button btnSearchAgain,
      @NonNull LinearLayout btnUserHeight, @NonNull ImageView ivSex,
      @NonNull LinearLayout layoutBMITop, @NonNull SeekBar sbBMI, @NonNull TextView tvTitle,
      @NonNull TextView tvUserBMI, @NonNull TextView tvUserBMITop, @NonNull TextView tvUserBMIType,
      @NonNull TextView tvUserBodyFatRate, @NonNull TextView tvUserHeight,
      @NonNull TextView tvUserWeight) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.btnSearchAgain = btnSearchAgain;
    this.btnUserHeight = btnUserHeight;
    this.ivSex = ivSex;
    this.layoutBMITop = layoutBMITop;
    this.sbBMI = sbBMI;
    this.tvTitle = tvTitle;
    this.tvUserBMI = tvUserBMI;
    this.tvUserBMITop = tvUserBMITop;
    this.tvUserBMIType = tvUserBMIType;
    this.tvUserBodyFatRate = tvUserBodyFatRate;
    this.tvUserHeight = tvUserHeight;
    this.tvUserWeight = tvUserWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeighingScaleResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root carries no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeighingScaleResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. parent is used only to build layout
    // parameters, and attaching is handled by the branch below.
    View root = inflater.inflate(R.layout.activity_weighing_scale_result, parent, false);
    // Calling with attachToParent true and a null parent fails at addView, so a container is
    // required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeighingScaleResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the error path with id set to that lookup's
    // resource id; finishing the block means returning an instance.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnSearchAgain;
      Button btnSearchAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchAgain == null) {
        break missingId;
      }

      id = R.id.btnUserHeight;
      LinearLayout btnUserHeight = ViewBindings.findChildViewById(rootView, id);
      if (btnUserHeight == null) {
        break missingId;
      }

      id = R.id.ivSex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.layoutBMITop;
      LinearLayout layoutBMITop = ViewBindings.findChildViewById(rootView, id);
      if (layoutBMITop == null) {
        break missingId;
      }

      id = R.id.sbBMI;
      SeekBar sbBMI = ViewBindings.findChildViewById(rootView, id);
      if (sbBMI == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserBMI;
      TextView tvUserBMI = ViewBindings.findChildViewById(rootView, id);
      if (tvUserBMI == null) {
        break missingId;
      }

      id = R.id.tvUserBMITop;
      TextView tvUserBMITop = ViewBindings.findChildViewById(rootView, id);
      if (tvUserBMITop == null) {
        break missingId;
      }

      id = R.id.tvUserBMIType;
      TextView tvUserBMIType = ViewBindings.findChildViewById(rootView, id);
      if (tvUserBMIType == null) {
        break missingId;
      }

      id = R.id.tvUserBodyFatRate;
      TextView tvUserBodyFatRate = ViewBindings.findChildViewById(rootView, id);
      if (tvUserBodyFatRate == null) {
        break missingId;
      }

      id = R.id.tvUserHeight;
      TextView tvUserHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvUserHeight == null) {
        break missingId;
      }

      id = R.id.tvUserWeight;
      TextView tvUserWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvUserWeight == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view.
      return new ActivityWeighingScaleResultBinding((LinearLayout) rootView, btnBack, btnSave,
          btnSearchAgain, btnUserHeight, ivSex, layoutBMITop, sbBMI, tvTitle, tvUserBMI,
          tvUserBMITop, tvUserBMIType, tvUserBodyFatRate, tvUserHeight, tvUserWeight);
    }
    // The order of the checks decides what is reported. If sbBMI and tvUserWeight are both absent,
    // the checks stop at sbBMI, so the message names only sbBMI and tvUserWeight is never searched
    // for. getResourceName can itself throw Resources.NotFoundException if id does not resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
