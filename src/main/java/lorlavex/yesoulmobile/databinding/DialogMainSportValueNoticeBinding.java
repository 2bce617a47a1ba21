/*
 * Binds the dialog_main_sport_value_notice layout to one typed field, btnStart, under a
 * RoundLinearLayout root. inflate builds the tree and passes it to bind. bind finds the button by
 * id and wraps it, or throws naming that id.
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
import com.fenlazo.support.widget.LorlavexButton;

import lorlavex.yesoulmobile.R;

public final class DialogMainSportValueNoticeBinding implements ViewBinding {
  /**
   * bind casts the root to RoundLinearLayout, so the layout's top view must be of that class.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final LorlavexButton btnStart;

  private DialogMainSportValueNoticeBinding(@NonNull RoundLinearLayout rootView,
      @NonNull LorlavexButton btnStart) {
    this.rootView = rootView;
    this.btnStart = btnStart;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMainSportValueNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMainSportValueNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. Attaching is done below, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_main_sport_value_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMainSportValueNoticeBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only break leaves id as btnStart, so a failure always reports that
    // view.
    missingId: {
      id = R.id.btnStart;
      LorlavexButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      return new DialogMainSportValueNoticeBinding((RoundLinearLayout) rootView, btnStart);
    }
    // getResourceName maps the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
