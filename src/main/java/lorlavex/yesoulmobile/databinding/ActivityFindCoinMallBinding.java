/*
 * Turns the activity_find_coin_mall layout into a holder of typed references: a LinearLayout root
 * plus five required child views in public final fields. Both inflate overloads end in bind. bind
 * looks up every child by id in declaration order and builds the holder only when all five are
 * present; a missing child aborts with an exception naming its id. The constructor is private and
 * called only from bind, so each field of a returned holder points at a located view.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import lorlavex.yesoulmobile.R;

public final class ActivityFindCoinMallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnCoinRecord;

  @NonNull
  public final Button btnExchangeRecord;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvUserCoin;

  private ActivityFindCoinMallBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnCoinRecord, @NonNull Button btnExchangeRecord,
      @NonNull RecyclerView rvContent, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvUserCoin) {
    this.rootView = rootView;
    this.btnCoinRecord = btnCoinRecord;
    this.btnExchangeRecord = btnExchangeRecord;
    this.rvContent = rvContent;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvUserCoin = tvUserCoin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view bind received rather than doing a fresh lookup, so it is the same object
    // for the holder's whole life.
    return rootView;
  }

  @NonNull
  public static ActivityFindCoinMallBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive layout params from, and the root
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindCoinMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and addView below does the attaching instead. A
    // true attachToParent with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.activity_find_coin_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindCoinMallBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // If btnCoinRecord and btnExchangeRecord are found but rvContent is not, the break leaves id
    // equal to R.id.rvContent, which the code after this block reports.
    missingId: {
      id = R.id.btnCoinRecord;
      LinearLayout btnCoinRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnCoinRecord == null) {
        break missingId;
      }

      id = R.id.btnExchangeRecord;
      Button btnExchangeRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnExchangeRecord == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvUserCoin;
      TextView tvUserCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCoin == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // root passed to bind is not a LinearLayout.
      return new ActivityFindCoinMallBinding((LinearLayout) rootView, btnCoinRecord,
          btnExchangeRecord, rvContent, smartRefreshLayout, tvUserCoin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
