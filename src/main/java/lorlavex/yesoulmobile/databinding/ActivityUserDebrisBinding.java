/*
 * Ties the activity_user_debris layout to six typed child views held in final fields next to the
 * LinearLayout root. inflate creates the tree, attaching it to a parent only when asked, then
 * defers to bind, which resolves the children by id in the order the fields are declared. A
 * missing id stops the chain and becomes a NullPointerException naming that id. A view of the
 * wrong class fails at its assignment with ClassCastException.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import lorlavex.yesoulmobile.R;

public final class ActivityUserDebrisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Declared as TextView, so any TextView subclass under this id binds, Button included, but only
   * TextView methods are reachable through the field.
   */
  @NonNull
  public final TextView btnHelp;

  @NonNull
  public final RecyclerView rvPuzzleBig;

  @NonNull
  public final RecyclerView rvPuzzleProgress;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found and is
   * non-null.
   */
  private ActivityUserDebrisBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull TextView btnHelp, @NonNull RecyclerView rvPuzzleBig,
      @NonNull RecyclerView rvPuzzleProgress, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnHelp = btnHelp;
    this.rvPuzzleBig = rvPuzzleBig;
    this.rvPuzzleProgress = rvPuzzleProgress;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDebrisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDebrisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so that bind gets the layout root; addView attaches it
    // afterwards and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_debris, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserDebrisBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run one after another inside this labelled block. If btnBack and btnHelp are
    // found but rvPuzzleBig is not, id is left at R.id.rvPuzzleBig and the three lookups after it
    // never run.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnHelp;
      TextView btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.rvPuzzleBig;
      // The lookup result is cast to RecyclerView at this assignment, so a different view class
      // under this id throws ClassCastException here instead of reaching the constructor.
      RecyclerView rvPuzzleBig = ViewBindings.findChildViewById(rootView, id);
      if (rvPuzzleBig == null) {
        break missingId;
      }

      id = R.id.rvPuzzleProgress;
      RecyclerView rvPuzzleProgress = ViewBindings.findChildViewById(rootView, id);
      if (rvPuzzleProgress == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rvPuzzleBig and rvPuzzleProgress share a type, so swapping them here would still compile
      // while binding each list to the other's field; only position ties a view to its field. The
      // LinearLayout cast throws ClassCastException if the layout root is another ViewGroup, even
      // after every child was found.
      return new ActivityUserDebrisBinding((LinearLayout) rootView, btnBack, btnHelp, rvPuzzleBig,
          rvPuzzleProgress, smartRefreshLayout, tvTitle);
    }
    // The message uses the resource name from getResourceName, in package:id/entry form, rather
    // than the int id. A layout lacking only tvTitle is therefore reported by the tvTitle name
    // after the five earlier lookups have succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
