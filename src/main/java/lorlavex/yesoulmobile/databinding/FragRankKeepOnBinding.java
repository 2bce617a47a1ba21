/*
 * Binds frag_rank_keep_on, a RelativeLayout root holding four TextView buttons, a LinearLayout and
 * a ViewPager, to typed public fields. Inflation always ends in bind. bind checks the six children
 * in the order the fields are declared and throws on the first one absent, so callers get either a
 * complete binding or an exception.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import lorlavex.yesoulmobile.R;

public final class FragRankKeepOnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnRankDay;

  @NonNull
  public final TextView btnRankNewUser;

  @NonNull
  public final TextView btnRankTotal;

  @NonNull
  public final TextView btnRankWeek;

  @NonNull
  public final LinearLayout layoutRank;

  @NonNull
  public final ViewPager vpContent;

  /**
   * Private, so instances come only from bind, after every argument has already been checked
   * non-null.
   */
  private FragRankKeepOnBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnRankDay,
      @NonNull TextView btnRankNewUser, @NonNull TextView btnRankTotal,
      @NonNull TextView btnRankWeek, @NonNull LinearLayout layoutRank,
      @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.btnRankDay = btnRankDay;
    this.btnRankNewUser = btnRankNewUser;
    this.btnRankTotal = btnRankTotal;
    this.btnRankWeek = btnRankWeek;
    this.layoutRank = layoutRank;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragRankKeepOnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragRankKeepOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but detached; it joins parent only through addView, and
    // only when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.frag_rank_keep_on, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragRankKeepOnBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      // Lookup order decides which ID is reported when several are missing. With both btnRankDay
      // and vpContent absent, only btnRankDay is named, because the break happens before vpContent
      // is tried.
      id = R.id.btnRankDay;
      TextView btnRankDay = ViewBindings.findChildViewById(rootView, id);
      if (btnRankDay == null) {
        break missingId;
      }

      id = R.id.btnRankNewUser;
      TextView btnRankNewUser = ViewBindings.findChildViewById(rootView, id);
      if (btnRankNewUser == null) {
        break missingId;
      }

      id = R.id.btnRankTotal;
      TextView btnRankTotal = ViewBindings.findChildViewById(rootView, id);
      if (btnRankTotal == null) {
        break missingId;
      }

      id = R.id.btnRankWeek;
      TextView btnRankWeek = ViewBindings.findChildViewById(rootView, id);
      if (btnRankWeek == null) {
        break missingId;
      }

      id = R.id.layoutRank;
      LinearLayout layoutRank = ViewBindings.findChildViewById(rootView, id);
      if (layoutRank == null) {
        break missingId;
      }

      id = R.id.vpContent;
      ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout; a different root type throws
      // ClassCastException even when all six children were found.
      return new FragRankKeepOnBinding((RelativeLayout) rootView, btnRankDay, btnRankNewUser,
          btnRankTotal, btnRankWeek, layoutRank, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
