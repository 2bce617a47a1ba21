/*
 * Gives typed references to the views of the frag_plan_diet layout, whose root is a scroll view
 * holding three parallel groups, each made of a refresh TextView, a LinearLayout and a
 * RecyclerView. The inflate overloads inflate the layout detached and pass the root to bind. bind
 * looks every view up by id, buttons first, then layouts, then lists, and hands them to the
 * private constructor. The first view it cannot find ends the lookup with a NullPointerException
 * naming that id.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorlavex.yesoulmobile.R;

public final class FragPlanDietBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. bind casts the root view to NestedScrollView, so the layout
   * root must be of that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btnMorningDietAdviceRefresh;

  @NonNull
  public final TextView btnNightDietAdviceRefresh;

  @NonNull
  public final TextView btnNoonDietAdviceRefresh;

  @NonNull
  public final LinearLayout layoutMorningDietAdvice;

  @NonNull
  public final LinearLayout layoutNightDietAdvice;

  @NonNull
  public final LinearLayout layoutNoonDietAdvice;

  /**
   * bind only finds these three lists and sets no adapter on any of them.
   */
  @NonNull
  public final RecyclerView rvMorningDietAdvice;

  @NonNull
  public final RecyclerView rvNightDietAdvice;

  @NonNull
  public final RecyclerView rvNoonDietAdvice;

  /**
   * Only bind calls this, passing its locals in the same order as the fields are declared.
   */
  private FragPlanDietBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView btnMorningDietAdviceRefresh, @NonNull TextView btnNightDietAdviceRefresh,
      @NonNull TextView btnNoonDietAdviceRefresh, @NonNull LinearLayout layoutMorningDietAdvice,
      @NonNull LinearLayout layoutNightDietAdvice, @NonNull LinearLayout layoutNoonDietAdvice,
      @NonNull RecyclerView rvMorningDietAdvice, @NonNull RecyclerView rvNightDietAdvice,
      @NonNull RecyclerView rvNoonDietAdvice) {
    this.rootView = rootView;
    this.btnMorningDietAdviceRefresh = btnMorningDietAdviceRefresh;
    this.btnNightDietAdviceRefresh = btnNightDietAdviceRefresh;
    this.btnNoonDietAdviceRefresh = btnNoonDietAdviceRefresh;
    this.layoutMorningDietAdvice = layoutMorningDietAdvice;
    this.layoutNightDietAdvice = layoutNightDietAdvice;
    this.layoutNoonDietAdvice = layoutNoonDietAdvice;
    this.rvMorningDietAdvice = rvMorningDietAdvice;
    this.rvNightDietAdvice = rvNightDietAdvice;
    this.rvNoonDietAdvice = rvNoonDietAdvice;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * A null parent leaves the root without layout params from a container.
   */
  @NonNull
  public static FragPlanDietBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null or addView throws. The returned binding
   * is the same either way.
   */
  @NonNull
  public static FragPlanDietBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_plan_diet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is buttons, then layouts, then lists, with each group in morning, night, noon
   * order. The first missing view is the one reported, even if others are missing too. A view
   * found with the right id but another type fails its assignment with ClassCastException.
   */
  @NonNull
  public static FragPlanDietBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btnMorningDietAdviceRefresh;
      TextView btnMorningDietAdviceRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnMorningDietAdviceRefresh == null) {
        break missingId;
      }

      id = R.id.btnNightDietAdviceRefresh;
      TextView btnNightDietAdviceRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnNightDietAdviceRefresh == null) {
        break missingId;
      }

      id = R.id.btnNoonDietAdviceRefresh;
      TextView btnNoonDietAdviceRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnNoonDietAdviceRefresh == null) {
        break missingId;
      }

      id = R.id.layoutMorningDietAdvice;
      LinearLayout layoutMorningDietAdvice = ViewBindings.findChildViewById(rootView, id);
      if (layoutMorningDietAdvice == null) {
        break missingId;
      }

      id = R.id.layoutNightDietAdvice;
      LinearLayout layoutNightDietAdvice = ViewBindings.findChildViewById(rootView, id);
      if (layoutNightDietAdvice == null) {
        break missingId;
      }

      id = R.id.layoutNoonDietAdvice;
      LinearLayout layoutNoonDietAdvice = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoonDietAdvice == null) {
        break missingId;
      }

      id = R.id.rvMorningDietAdvice;
      RecyclerView rvMorningDietAdvice = ViewBindings.findChildViewById(rootView, id);
      if (rvMorningDietAdvice == null) {
        break missingId;
      }

      id = R.id.rvNightDietAdvice;
      RecyclerView rvNightDietAdvice = ViewBindings.findChildViewById(rootView, id);
      if (rvNightDietAdvice == null) {
        break missingId;
      }

      id = R.id.rvNoonDietAdvice;
      RecyclerView rvNoonDietAdvice = ViewBindings.findChildViewById(rootView, id);
      if (rvNoonDietAdvice == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed; the NestedScrollView cast is the final check.
      return new FragPlanDietBinding((NestedScrollView) rootView, btnMorningDietAdviceRefresh,
          btnNightDietAdviceRefresh, btnNoonDietAdviceRefresh, layoutMorningDietAdvice,
          layoutNightDietAdvice, layoutNoonDietAdvice, rvMorningDietAdvice, rvNightDietAdvice,
          rvNoonDietAdvice);
    }
    // For example, if both refresh views before it are present and btnNoonDietAdviceRefresh is
    // absent, id holds R.id.btnNoonDietAdviceRefresh and the message ends in
    // id/btnNoonDietAdviceRefresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
