/*
 * Gives typed access to the not-on-Wi-Fi notice layout: a back button, two buttons of the same
 * widget type, and the RelativeLayout root. Instances are built only through inflate or bind. bind
 * either returns a binding with every field set or throws, naming the first id it could not find.
 * getRoot and layoutNotWifiNotice return the same root object.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.LorlavexButton;

import lorlavex.yesoulmobile.R;

/**
 * 文件说明: 非wifi提醒
 */
public final class LayoutNotwifinoticeBinding implements ViewBinding {

    @NonNull
    public final ImageButton btnNotWifiNoticeBack;

    @NonNull
    public final LorlavexButton btnNotWifiNoticeContinue;

    @NonNull
    public final LorlavexButton btnNotWifiNoticeRefresh;

    @NonNull
    public final RelativeLayout layoutNotWifiNotice;

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Private; bind is the only caller. It passes the root, cast to RelativeLayout, both as
     * rootView and as layoutNotWifiNotice.
     */
    private LayoutNotwifinoticeBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton btnNotWifiNoticeBack,
            @NonNull LorlavexButton btnNotWifiNoticeContinue,
            @NonNull LorlavexButton btnNotWifiNoticeRefresh,
            @NonNull RelativeLayout layoutNotWifiNotice) {
        this.rootView = rootView;
        this.btnNotWifiNoticeBack = btnNotWifiNoticeBack;
        this.btnNotWifiNoticeContinue = btnNotWifiNoticeContinue;
        this.btnNotWifiNoticeRefresh = btnNotWifiNoticeRefresh;
        this.layoutNotWifiNotice = layoutNotWifiNotice;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Single-argument form: there is no parent, so the root is left detached and its own layout_
     * attributes have no container to apply to.
     */
    @NonNull
    public static LayoutNotwifinoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNotwifinoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false so the inflater returns the inflated root. When attachToParent
        // is true the root is added afterwards, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.layout_notwifinotice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNotwifinoticeBinding bind(@NonNull View rootView) {
        // Set before each lookup so the exception after the block reports whichever id failed. The
        // compiler also needs id assigned before every break.
        int id;
        missingId:
        {
            id = R.id.btnNotWifiNoticeBack;
            ImageButton btnNotWifiNoticeBack = ViewBindings.findChildViewById(rootView, id);
            if (btnNotWifiNoticeBack == null) {
                break missingId;
            }

            id = R.id.btnNotWifiNoticeContinue;
            LorlavexButton btnNotWifiNoticeContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnNotWifiNoticeContinue == null) {
                break missingId;
            }

            // Continue and Refresh share the type LorlavexButton. The type check therefore cannot
            // tell them apart, and only the id keeps them from being swapped.
            id = R.id.btnNotWifiNoticeRefresh;
            LorlavexButton btnNotWifiNoticeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (btnNotWifiNoticeRefresh == null) {
                break missingId;
            }

            RelativeLayout layoutNotWifiNotice = (RelativeLayout) rootView;

            return new LayoutNotwifinoticeBinding((RelativeLayout) rootView,
                    btnNotWifiNoticeBack, btnNotWifiNoticeContinue, btnNotWifiNoticeRefresh,
                    layoutNotWifiNotice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Example: with the back button present and btnNotWifiNoticeContinue missing, the second
        // check breaks with id equal to R.id.btnNotWifiNoticeContinue, and the refresh button is
        // never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
