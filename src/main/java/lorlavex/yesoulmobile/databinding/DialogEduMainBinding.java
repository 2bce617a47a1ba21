/*
 * Binds the education dialog, whose views are an open button, two index markers in a row, a close
 * icon, a background image, and a title and content text. inflate builds R.layout.dialog_edu_main
 * and passes the root to bind. bind looks up eight children by id, reuses the root itself as
 * layoutRoot, and constructs the binding only when every lookup succeeds. A missing child ends
 * bind with a NullPointerException naming its id.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundTextView;
import com.fenlazo.support.widget.RoundConstraintLayout;

import lorlavex.yesoulmobile.R;

public final class DialogEduMainBinding implements ViewBinding {
  /**
   * The RoundConstraintLayout at the top of the layout; it is also exposed as layoutRoot.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundTextView btnOpen;

  /**
   * index1 and index2 are two RoundFrameLayout markers found by id like any other child, and
   * layoutIndex is the LinearLayout field.
   */
  @NonNull
  public final RoundFrameLayout index1;

  @NonNull
  public final RoundFrameLayout index2;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEduBg;

  @NonNull
  public final LinearLayout layoutIndex;

  /**
   * Refers to the same object as rootView, so changes made through it also affect the view
   * returned by getRoot.
   */
  @NonNull
  public final RoundConstraintLayout layoutRoot;

  @NonNull
  public final TextView tvEduContent;

  @NonNull
  public final TextView tvEduTitle;

  private DialogEduMainBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundTextView btnOpen, @NonNull RoundFrameLayout index1,
      @NonNull RoundFrameLayout index2, @NonNull ImageView ivClose, @NonNull ImageView ivEduBg,
      @NonNull LinearLayout layoutIndex, @NonNull RoundConstraintLayout layoutRoot,
      @NonNull TextView tvEduContent, @NonNull TextView tvEduTitle) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.index1 = index1;
    this.index2 = index2;
    this.ivClose = ivClose;
    this.ivEduBg = ivEduBg;
    this.layoutIndex = layoutIndex;
    this.layoutRoot = layoutRoot;
    this.tvEduContent = tvEduContent;
    this.tvEduTitle = tvEduTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEduMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree without a parent; the root's layout attributes stay unapplied until it is
    // placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEduMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the dialog root and not the parent; attaching
    // happens afterwards only if it was requested.
    View root = inflater.inflate(R.layout.dialog_edu_main, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since attachToParent being true leads straight to this
      // addView call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEduMainBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error message.
    int id;
    missingId: {
      // The lookups run in a fixed order, and the first one that fails ends the labelled block,
      // leaving its id in id.
      id = R.id.btnOpen;
      RoundTextView btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.index1;
      RoundFrameLayout index1 = ViewBindings.findChildViewById(rootView, id);
      if (index1 == null) {
        break missingId;
      }

      id = R.id.index2;
      RoundFrameLayout index2 = ViewBindings.findChildViewById(rootView, id);
      if (index2 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivEduBg;
      ImageView ivEduBg = ViewBindings.findChildViewById(rootView, id);
      if (ivEduBg == null) {
        break missingId;
      }

      id = R.id.layoutIndex;
      LinearLayout layoutIndex = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndex == null) {
        break missingId;
      }

      // The root is not searched for, because bind already holds it; it is cast directly and id
      // keeps R.id.layoutIndex, so a root of the wrong type throws ClassCastException here and
      // never reaches the missing-view message.
      RoundConstraintLayout layoutRoot = (RoundConstraintLayout) rootView;

      id = R.id.tvEduContent;
      TextView tvEduContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEduContent == null) {
        break missingId;
      }

      id = R.id.tvEduTitle;
      TextView tvEduTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEduTitle == null) {
        break missingId;
      }

      // All eight lookups have succeeded by this point, and the root is passed twice: once as
      // rootView and once as layoutRoot.
      return new DialogEduMainBinding((RoundConstraintLayout) rootView, btnOpen, index1, index2,
          ivClose, ivEduBg, layoutIndex, layoutRoot, tvEduContent, tvEduTitle);
    }
    // getResourceName maps the id that was left in id to its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
