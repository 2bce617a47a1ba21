/*
 * Binds the dialog_loading layout to typed fields for an SVGAImageView and a LoadingTextView under
 * a RoundLinearLayout root. inflate builds the tree and passes the root to bind. bind finds both
 * views by id and wraps them with the root, or throws naming the first missing view.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.fenlazo.support.widget.LoadingTextView;

import lorlavex.yesoulmobile.R;

public final class DialogLoadingBinding implements ViewBinding {
  /**
   * Returned by getRoot() typed as RoundLinearLayout. bind casts the root to that class, so the
   * layout's top element must be one.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final SVGAImageView ivLoading;

  @NonNull
  public final LoadingTextView tvMsg;

  private DialogLoadingBinding(@NonNull RoundLinearLayout rootView,
      @NonNull SVGAImageView ivLoading, @NonNull LoadingTextView tvMsg) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching is done by addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    int id;
    // ivLoading is searched before tvMsg. The first null breaks out of this block, leaving id set
    // to that view, so the constructor is skipped and the throw reports it.
    missingId: {
      id = R.id.ivLoading;
      SVGAImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      LoadingTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      return new DialogLoadingBinding((RoundLinearLayout) rootView, ivLoading, tvMsg);
    }
    // getResourceName gives the failed id's readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
