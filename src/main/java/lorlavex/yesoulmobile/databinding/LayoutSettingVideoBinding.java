/*
 * Binds the video settings layout: an ImageView, a RoundLinearLayout, a MaxHeightRecyclerView and
 * three text views under a RelativeLayout root. inflate turns the layout into views and passes the
 * root to bind. bind resolves each child by id in order, takes the root itself by cast between the
 * second and third lookups, and throws with the name of the first id it cannot find. On success
 * the private constructor stores the root both as the getRoot value and as layoutSetting.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.fenlazo.support.widget.MaxHeightRecyclerView;

import lorlavex.yesoulmobile.R;

/**
 * 文件说明: 视频设置，心率与阶段
 */
public final class LayoutSettingVideoBinding implements ViewBinding {

    @NonNull
    public final ImageView ivHeartRate;

    /**
     * Returned by getRoot; holds the same object as layoutSetting.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RoundLinearLayout layoutHeartRateTop;

    @NonNull
    public final RelativeLayout layoutSetting;

    @NonNull
    public final MaxHeightRecyclerView rvPhase;

    @NonNull
    public final TextView tvHeartRateName;

    @NonNull
    public final TextView tvHeartRateTop;

    @NonNull
    public final TextView tvInnerLeftTime;

    private LayoutSettingVideoBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivHeartRate, @NonNull RoundLinearLayout layoutHeartRateTop,
            @NonNull RelativeLayout layoutSetting, @NonNull MaxHeightRecyclerView rvPhase,
            @NonNull TextView tvHeartRateName, @NonNull TextView tvHeartRateTop,
            @NonNull TextView tvInnerLeftTime) {
        this.rootView = rootView;
        this.ivHeartRate = ivHeartRate;
        this.layoutHeartRateTop = layoutHeartRateTop;
        this.layoutSetting = layoutSetting;
        this.rvPhase = rvPhase;
        this.tvHeartRateName = tvHeartRateName;
        this.tvHeartRateTop = tvHeartRateTop;
        this.tvInnerLeftTime = tvInnerLeftTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSettingVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSettingVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's root. The parent, if given, only
        // supplies layout parameters before addView attaches the root.
        View root = inflater.inflate(R.layout.layout_setting_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSettingVideoBinding bind(@NonNull View rootView) {
        // Each lookup assigns id before its test, so after any break id identifies the missing
        // view.
        int id;
        missingId:
        {
            id = R.id.ivHeartRate;
            ImageView ivHeartRate = ViewBindings.findChildViewById(rootView, id);
            if (ivHeartRate == null) {
                break missingId;
            }

            id = R.id.layoutHeartRateTop;
            RoundLinearLayout layoutHeartRateTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeartRateTop == null) {
                break missingId;
            }

            // The cast runs only after ivHeartRate and layoutHeartRateTop are found. A missing one
            // of those is therefore reported before a wrong root type could throw
            // ClassCastException.
            RelativeLayout layoutSetting = (RelativeLayout) rootView;

            id = R.id.rvPhase;
            // Typed as MaxHeightRecyclerView. A view of another class with this id fails the
            // implicit cast rather than being returned.
            MaxHeightRecyclerView rvPhase = ViewBindings.findChildViewById(rootView, id);
            if (rvPhase == null) {
                break missingId;
            }

            id = R.id.tvHeartRateName;
            TextView tvHeartRateName = ViewBindings.findChildViewById(rootView, id);
            if (tvHeartRateName == null) {
                break missingId;
            }

            id = R.id.tvHeartRateTop;
            TextView tvHeartRateTop = ViewBindings.findChildViewById(rootView, id);
            if (tvHeartRateTop == null) {
                break missingId;
            }

            id = R.id.tvInnerLeftTime;
            TextView tvInnerLeftTime = ViewBindings.findChildViewById(rootView, id);
            if (tvInnerLeftTime == null) {
                break missingId;
            }

            return new LayoutSettingVideoBinding((RelativeLayout) rootView, ivHeartRate,
                    layoutHeartRateTop, layoutSetting, rvPhase, tvHeartRateName, tvHeartRateTop,
                    tvInnerLeftTime);
        }
        // Example: if the first four children exist but tvHeartRateTop does not, the block breaks
        // with id equal to R.id.tvHeartRateTop. tvInnerLeftTime is never searched, and the message
        // names tvHeartRateTop.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
