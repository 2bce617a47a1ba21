/*
 * Wraps the popup_sport_screen layout as a typed holder for its root and twenty child views, so
 * callers reach each view through a field instead of looking it up repeatedly. Either inflate
 * overload builds the view tree and hands it to bind. bind looks up every required id in a fixed
 * order and then either returns a fully filled instance or throws, naming the first id it could
 * not find. Instances never change after they are built, and every public field is non-null
 * because bind rejects any absent view.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.fenlazo.support.widget.RoundConstraintLayout;

import lorlavex.yesoulmobile.R;

public final class PopupSportScreenBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts the passed view to this type, so a layout whose root is another
   * class fails there with a ClassCastException.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundTextView btnHottest;

  @NonNull
  public final RoundTextView btnNewest;

  @NonNull
  public final RoundTextView confirm;

  @NonNull
  public final LinearLayout layoutFilterCoachAll;

  @NonNull
  public final RoundTextView reset;

  @NonNull
  public final RecyclerView rvClassification;

  @NonNull
  public final RecyclerView rvCoach;

  @NonNull
  public final RecyclerView rvDifficulty;

  @NonNull
  public final RecyclerView rvDuration;

  @NonNull
  public final RecyclerView rvPay;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvFilterAll;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vDivider2;

  /**
   * Private, so bind is the only way to build an instance. It only stores references and does no
   * checks of its own, relying on bind to have verified each view.
   */
  private PopupSportScreenBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundTextView btnHottest, @NonNull RoundTextView btnNewest,
      @NonNull RoundTextView confirm, @NonNull LinearLayout layoutFilterCoachAll,
      @NonNull RoundTextView reset, @NonNull RecyclerView rvClassification,
      @NonNull RecyclerView rvCoach, @NonNull RecyclerView rvDifficulty,
      @NonNull RecyclerView rvDuration, @NonNull RecyclerView rvPay, @NonNull TextView textView16,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tvCount, @NonNull TextView tvFilter, @NonNull TextView tvFilterAll,
      @NonNull View vDivider, @NonNull View vDivider2) {
    this.rootView = rootView;
    this.btnHottest = btnHottest;
    this.btnNewest = btnNewest;
    this.confirm = confirm;
    this.layoutFilterCoachAll = layoutFilterCoachAll;
    this.reset = reset;
    this.rvClassification = rvClassification;
    this.rvCoach = rvCoach;
    this.rvDifficulty = rvDifficulty;
    this.rvDuration = rvDuration;
    this.rvPay = rvPay;
    this.textView16 = textView16;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvCount = tvCount;
    this.tvFilter = tvFilter;
    this.tvFilterAll = tvFilterAll;
    this.vDivider = vDivider;
    this.vDivider2 = vDivider2;
  }

  /**
   * Returns the same root view bind received, typed as its concrete class rather than plain View.
   */
  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container to create layout params from and the
   * root's layout_ attributes are dropped. The caller must add the root somewhere itself.
   */
  @NonNull
  public static PopupSportScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSportScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attach is always false here, so the inflater can create
    // layout params of the parent's type for the root. Attaching is done separately below.
    View root = inflater.inflate(R.layout.popup_sport_screen, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly. When it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root rather than on parent, so lookups stay inside this layout's
    // own tree even after it is attached.
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout. ViewBindings.findChildViewById searches only
   * the descendants of rootView, so the root itself is never matched by id.
   */
  @NonNull
  public static PopupSportScreenBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // exactly the view that failed. Lookups run in field order, and the first missing view ends
    // the search.
    missingId: {
      id = R.id.btnHottest;
      RoundTextView btnHottest = ViewBindings.findChildViewById(rootView, id);
      if (btnHottest == null) {
        break missingId;
      }

      id = R.id.btnNewest;
      RoundTextView btnNewest = ViewBindings.findChildViewById(rootView, id);
      if (btnNewest == null) {
        break missingId;
      }

      id = R.id.confirm;
      RoundTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.layoutFilterCoachAll;
      LinearLayout layoutFilterCoachAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterCoachAll == null) {
        break missingId;
      }

      id = R.id.reset;
      RoundTextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.rvClassification;
      RecyclerView rvClassification = ViewBindings.findChildViewById(rootView, id);
      if (rvClassification == null) {
        break missingId;
      }

      id = R.id.rvCoach;
      RecyclerView rvCoach = ViewBindings.findChildViewById(rootView, id);
      if (rvCoach == null) {
        break missingId;
      }

      id = R.id.rvDifficulty;
      RecyclerView rvDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (rvDifficulty == null) {
        break missingId;
      }

      id = R.id.rvDuration;
      RecyclerView rvDuration = ViewBindings.findChildViewById(rootView, id);
      if (rvDuration == null) {
        break missingId;
      }

      id = R.id.rvPay;
      RecyclerView rvPay = ViewBindings.findChildViewById(rootView, id);
      if (rvPay == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tvFilterAll;
      TextView tvFilterAll = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterAll == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.vDivider2;
      View vDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider2 == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast throws ClassCastException if
      // rootView is not the layout's root class.
      return new PopupSportScreenBinding((RoundConstraintLayout) rootView, btnHottest, btnNewest,
          confirm, layoutFilterCoachAll, reset, rvClassification, rvCoach, rvDifficulty, rvDuration,
          rvPay, textView16, tv1, tv2, tv3, tv4, tvCount, tvFilter, tvFilterAll, vDivider,
          vDivider2);
    }
    // Turns the numeric id into its full resource name. For example, a missing tv2 gives a message
    // ending in the package name followed by ":id/tv2".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the non-null contract on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
