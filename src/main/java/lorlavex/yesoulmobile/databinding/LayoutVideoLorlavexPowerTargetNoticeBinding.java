/*
 * Gives typed access to the root RatioLayout of the power target notice layout through the same
 * inflate-then-bind path: inflate builds the view and optionally attaches it, and bind checks and
 * wraps it.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlazo.support.widget.RatioLayout;

import lorlavex.yesoulmobile.R;

public final class LayoutVideoLorlavexPowerTargetNoticeBinding implements ViewBinding {
    @NonNull
    private final RatioLayout rootView;

    private LayoutVideoLorlavexPowerTargetNoticeBinding(@NonNull RatioLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RatioLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVideoLorlavexPowerTargetNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the caller must add the returned root to a view
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVideoLorlavexPowerTargetNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_video_lorlavex_power_target_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutVideoLorlavexPowerTargetNoticeBinding bind(@NonNull View rootView) {
        // This check turns a null root into a NullPointerException naming rootView before the cast
        // below, while a root that is not a RatioLayout fails at that cast instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutVideoLorlavexPowerTargetNoticeBinding((RatioLayout) rootView);
    }
}
