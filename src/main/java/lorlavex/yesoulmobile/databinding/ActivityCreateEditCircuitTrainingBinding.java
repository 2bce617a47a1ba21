/*
 * Gives typed access to the 28 child views of the activity_create_edit_circuit_training layout
 * under a RelativeLayout root: two RelativeLayouts, an EditTextWithClear, a RecyclerView, two
 * RoundTextViews, a Button, eight ImageViews, twelve TextViews and one plain View. inflate builds
 * the tree, and bind checks every child in one fixed sequence before calling the private
 * constructor. A binding therefore either holds all 28 views or is never created. Each lookup is
 * checked against its field's declared type, so the layout's widget classes and these types have
 * to change together.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.fenlazo.bicycle.widget.EditTextWithClear;

import lorlavex.yesoulmobile.R;

public final class ActivityCreateEditCircuitTrainingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundTextView btnAddAct;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final EditTextWithClear etTrainingName;

  /**
   * ibtnRight is declared as a TextView, so code using it gets only TextView methods, and the
   * layout entry must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView ibtnRight;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLeftAct;

  @NonNull
  public final ImageView ivRight;

  /**
   * Looked up under the id layout_action_bar, whose name differs from this field's name.
   */
  @NonNull
  public final RelativeLayout layoutActionBar;

  @NonNull
  public final RelativeLayout layoutAddAct;

  /**
   * rbLeft, rbPositive and rbRight are all held as ImageView, and bind's lookups for them are
   * checked against that type.
   */
  @NonNull
  public final ImageView rbLeft;

  @NonNull
  public final ImageView rbPositive;

  @NonNull
  public final ImageView rbRight;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * tvAct holds an ImageView, unlike the TextView fields that surround it.
   */
  @NonNull
  public final ImageView tvAct;

  @NonNull
  public final TextView tvActBody;

  @NonNull
  public final TextView tvActName;

  @NonNull
  public final TextView tvActTitle;

  @NonNull
  public final RoundTextView tvAddAct;

  @NonNull
  public final TextView tvLeftBody;

  @NonNull
  public final TextView tvLeftName;

  @NonNull
  public final TextView tvLeftPush;

  @NonNull
  public final TextView tvPositivePush;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvRightName;

  @NonNull
  public final TextView tvRightPush;

  @NonNull
  public final TextView tvTitle;

  /**
   * vEdit is typed only as View, so the layout may use any view class for it. Callers must cast it
   * to reach anything beyond View methods.
   */
  @NonNull
  public final View vEdit;

  /**
   * Private, so bind is the only way to create an instance. It stores the 28 views without checks,
   * relying on bind having rejected nulls first.
   */
  private ActivityCreateEditCircuitTrainingBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundTextView btnAddAct, @NonNull ImageView btnBack, @NonNull Button btnRight,
      @NonNull EditTextWithClear etTrainingName, @NonNull TextView ibtnRight,
      @NonNull ImageView ivClose, @NonNull ImageView ivLeftAct, @NonNull ImageView ivRight,
      @NonNull RelativeLayout layoutActionBar, @NonNull RelativeLayout layoutAddAct,
      @NonNull ImageView rbLeft, @NonNull ImageView rbPositive, @NonNull ImageView rbRight,
      @NonNull RecyclerView rvContent, @NonNull ImageView tvAct, @NonNull TextView tvActBody,
      @NonNull TextView tvActName, @NonNull TextView tvActTitle, @NonNull RoundTextView tvAddAct,
      @NonNull TextView tvLeftBody, @NonNull TextView tvLeftName, @NonNull TextView tvLeftPush,
      @NonNull TextView tvPositivePush, @NonNull TextView tvRight, @NonNull TextView tvRightName,
      @NonNull TextView tvRightPush, @NonNull TextView tvTitle, @NonNull View vEdit) {
    this.rootView = rootView;
    this.btnAddAct = btnAddAct;
    this.btnBack = btnBack;
    this.btnRight = btnRight;
    this.etTrainingName = etTrainingName;
    this.ibtnRight = ibtnRight;
    this.ivClose = ivClose;
    this.ivLeftAct = ivLeftAct;
    this.ivRight = ivRight;
    this.layoutActionBar = layoutActionBar;
    this.layoutAddAct = layoutAddAct;
    this.rbLeft = rbLeft;
    this.rbPositive = rbPositive;
    this.rbRight = rbRight;
    this.rvContent = rvContent;
    this.tvAct = tvAct;
    this.tvActBody = tvActBody;
    this.tvActName = tvActName;
    this.tvActTitle = tvActTitle;
    this.tvAddAct = tvAddAct;
    this.tvLeftBody = tvLeftBody;
    this.tvLeftName = tvLeftName;
    this.tvLeftPush = tvLeftPush;
    this.tvPositivePush = tvPositivePush;
    this.tvRight = tvRight;
    this.tvRightName = tvRightName;
    this.tvRightPush = tvRightPush;
    this.tvTitle = tvTitle;
    this.vEdit = vEdit;
  }

  /**
   * Returns the RelativeLayout the binding was built from, narrowing ViewBinding's View return
   * type so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateEditCircuitTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater's third argument is false, so the returned view is this layout's own root, which
   * bind then casts. The parent is still used for layout parameters. With attachToParent true and
   * a null parent, addView throws NullPointerException.
   */
  @NonNull
  public static ActivityCreateEditCircuitTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_edit_circuit_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every step assigns id before searching, so whenever a break happens, id holds exactly the
   * lookup that failed.
   */
  @NonNull
  public static ActivityCreateEditCircuitTrainingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id naming it.
    int id;
    missingId: {
      id = R.id.btnAddAct;
      RoundTextView btnAddAct = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAct == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnRight;
      // findChildViewById returns its generic type, so each assignment casts the found view to the
      // declared field type. A widget of a different class fails with ClassCastException rather
      // than with the missing-view message.
      Button btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.etTrainingName;
      EditTextWithClear etTrainingName = ViewBindings.findChildViewById(rootView, id);
      if (etTrainingName == null) {
        break missingId;
      }

      id = R.id.ibtnRight;
      TextView ibtnRight = ViewBindings.findChildViewById(rootView, id);
      if (ibtnRight == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLeftAct;
      ImageView ivLeftAct = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftAct == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      // Example: if layout_action_bar is absent, the first eight lookups succeed and id holds
      // R.id.layout_action_bar. The message then ends with layout_action_bar, not with the field
      // name layoutActionBar.
      id = R.id.layout_action_bar;
      RelativeLayout layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = R.id.layoutAddAct;
      RelativeLayout layoutAddAct = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddAct == null) {
        break missingId;
      }

      id = R.id.rbLeft;
      ImageView rbLeft = ViewBindings.findChildViewById(rootView, id);
      if (rbLeft == null) {
        break missingId;
      }

      id = R.id.rbPositive;
      ImageView rbPositive = ViewBindings.findChildViewById(rootView, id);
      if (rbPositive == null) {
        break missingId;
      }

      id = R.id.rbRight;
      ImageView rbRight = ViewBindings.findChildViewById(rootView, id);
      if (rbRight == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tvAct;
      ImageView tvAct = ViewBindings.findChildViewById(rootView, id);
      if (tvAct == null) {
        break missingId;
      }

      id = R.id.tvActBody;
      TextView tvActBody = ViewBindings.findChildViewById(rootView, id);
      if (tvActBody == null) {
        break missingId;
      }

      id = R.id.tvActName;
      TextView tvActName = ViewBindings.findChildViewById(rootView, id);
      if (tvActName == null) {
        break missingId;
      }

      id = R.id.tvActTitle;
      TextView tvActTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActTitle == null) {
        break missingId;
      }

      id = R.id.tvAddAct;
      RoundTextView tvAddAct = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAct == null) {
        break missingId;
      }

      id = R.id.tvLeftBody;
      TextView tvLeftBody = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftBody == null) {
        break missingId;
      }

      id = R.id.tvLeftName;
      TextView tvLeftName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftName == null) {
        break missingId;
      }

      id = R.id.tvLeftPush;
      TextView tvLeftPush = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftPush == null) {
        break missingId;
      }

      id = R.id.tvPositivePush;
      TextView tvPositivePush = ViewBindings.findChildViewById(rootView, id);
      if (tvPositivePush == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvRightName;
      TextView tvRightName = ViewBindings.findChildViewById(rootView, id);
      if (tvRightName == null) {
        break missingId;
      }

      id = R.id.tvRightPush;
      TextView tvRightPush = ViewBindings.findChildViewById(rootView, id);
      if (tvRightPush == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vEdit;
      // Held as a plain View, so only the presence of vEdit is checked, not its class.
      View vEdit = ViewBindings.findChildViewById(rootView, id);
      if (vEdit == null) {
        break missingId;
      }

      // Reached only after all 28 lookups pass. The cast fails with ClassCastException if the
      // layout root is some other ViewGroup.
      return new ActivityCreateEditCircuitTrainingBinding((RelativeLayout) rootView, btnAddAct,
          btnBack, btnRight, etTrainingName, ibtnRight, ivClose, ivLeftAct, ivRight, layoutActionBar,
          layoutAddAct, rbLeft, rbPositive, rbRight, rvContent, tvAct, tvActBody, tvActName,
          tvActTitle, tvAddAct, tvLeftBody, tvLeftName, tvLeftPush, tvPositivePush, tvRight,
          tvRightName, tvRightPush, tvTitle, vEdit);
    }
    // getResourceName gives the full package:type/entry name used in the message. The exception
    // type is NullPointerException even though the cause is a layout that lacks the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
