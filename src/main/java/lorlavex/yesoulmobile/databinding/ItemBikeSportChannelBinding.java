/*
 * Binds the item_bike_sport_channel layout, a LinearLayout root with five required children, to
 * typed final fields. inflate builds the tree and hands it to bind. bind looks up btnMore,
 * rvChannel and the three text views in that order, and either constructs the instance or throws a
 * NullPointerException naming the first view it did not find.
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

import com.fenlazo.support.widget.BoldTextView;

import lorlavex.yesoulmobile.R;

public final class ItemBikeSportChannelBinding implements ViewBinding {
  /**
   * Private; callers get it through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnMore;

  @NonNull
  public final RecyclerView rvChannel;

  @NonNull
  public final TextView tvChannelDescribe;

  @NonNull
  public final BoldTextView tvChannelTitle;

  @NonNull
  public final TextView tvMore;

  /**
   * Called only from bind, with arguments already checked to be non-null.
   */
  private ItemBikeSportChannelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnMore, @NonNull RecyclerView rvChannel,
      @NonNull TextView tvChannelDescribe, @NonNull BoldTextView tvChannelTitle,
      @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.rvChannel = rvChannel;
    this.tvChannelDescribe = tvChannelDescribe;
    this.tvChannelTitle = tvChannelTitle;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBikeSportChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBikeSportChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the parent and false, layout params come from the parent while the LinearLayout root,
    // not the parent, is returned to bind.
    View root = inflater.inflate(R.layout.item_bike_sport_channel, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an existing tree too, provided its root is a LinearLayout holding all five ids.
   */
  @NonNull
  public static ItemBikeSportChannelBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, breaks out with its id.
    int id;
    // Breaking out leaves id at the failed lookup, so with rvChannel and tvMore both absent the
    // message names rvChannel.
    missingId: {
      id = R.id.btnMore;
      LinearLayout btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.rvChannel;
      RecyclerView rvChannel = ViewBindings.findChildViewById(rootView, id);
      if (rvChannel == null) {
        break missingId;
      }

      id = R.id.tvChannelDescribe;
      TextView tvChannelDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelDescribe == null) {
        break missingId;
      }

      id = R.id.tvChannelTitle;
      BoldTextView tvChannelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelTitle == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed.
      return new ItemBikeSportChannelBinding((LinearLayout) rootView, btnMore, rvChannel,
          tvChannelDescribe, tvChannelTitle, tvMore);
    }
    // The failing id is turned into its resource name for the message; getResourceName throws if
    // no resource has that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
