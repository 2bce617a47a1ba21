/*
 * Binds the three buttons of the no-network notice layout and its RelativeLayout root to typed
 * fields. inflate creates the view tree and hands its root to bind. bind finds each button by id
 * in a fixed order and throws, naming the first one missing. The root is reached through getRoot
 * and is also stored as layoutNoNetworkNotice, so both refer to one object.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.LorlavexButton;

import lorlavex.yesoulmobile.R;

/**
 * 文件说明: 无网提示
 */
public final class LayoutNonetworknoticeBinding implements ViewBinding {

    @NonNull
    public final ImageButton btnNoNetworkNoticeBack;

    /**
     * A project widget type. bind's lookup fails with ClassCastException if the view with this id
     * is of another class.
     */
    @NonNull
    public final LorlavexButton btnNoNetworkNoticeContinue;

    @NonNull
    public final Button btnNoNetworkNoticeWifiSetting;

    @NonNull
    public final RelativeLayout layoutNoNetworkNotice;

    @NonNull
    private final RelativeLayout rootView;

    private LayoutNonetworknoticeBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton btnNoNetworkNoticeBack,
            @NonNull LorlavexButton btnNoNetworkNoticeContinue,
            @NonNull Button btnNoNetworkNoticeWifiSetting,
            @NonNull RelativeLayout layoutNoNetworkNotice) {
        this.rootView = rootView;
        this.btnNoNetworkNoticeBack = btnNoNetworkNoticeBack;
        this.btnNoNetworkNoticeContinue = btnNoNetworkNoticeContinue;
        this.btnNoNetworkNoticeWifiSetting = btnNoNetworkNoticeWifiSetting;
        this.layoutNoNetworkNotice = layoutNoNetworkNotice;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNonetworknoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNonetworknoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false even when attaching, so the returned value is the new root,
        // which bind needs, and not the parent.
        View root = inflater.inflate(R.layout.layout_nonetworknotice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNonetworknoticeBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.btnNoNetworkNoticeBack;
            ImageButton btnNoNetworkNoticeBack = ViewBindings.findChildViewById(rootView, id);
            if (btnNoNetworkNoticeBack == null) {
                break missingId;
            }

            id = R.id.btnNoNetworkNoticeContinue;
            LorlavexButton btnNoNetworkNoticeContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnNoNetworkNoticeContinue == null) {
                break missingId;
            }

            id = R.id.btnNoNetworkNoticeWifiSetting;
            Button btnNoNetworkNoticeWifiSetting = ViewBindings.findChildViewById(rootView, id);
            if (btnNoNetworkNoticeWifiSetting == null) {
                break missingId;
            }

            // The root is taken by cast after all three buttons are found. A root that is not a
            // RelativeLayout throws ClassCastException here, not the missing-view exception.
            RelativeLayout layoutNoNetworkNotice = (RelativeLayout) rootView;

            return new LayoutNonetworknoticeBinding((RelativeLayout) rootView,
                    btnNoNetworkNoticeBack, btnNoNetworkNoticeContinue, btnNoNetworkNoticeWifiSetting,
                    layoutNoNetworkNotice);
        }
        // id holds the lookup that failed. For example, if the back and continue buttons exist but
        // the Wi-Fi settings button does not, the message names btnNoNetworkNoticeWifiSetting.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
