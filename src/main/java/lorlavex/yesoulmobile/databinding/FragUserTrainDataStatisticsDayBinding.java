/*
 * Binds the frag_user_train_data_statistics_day layout, with a RelativeLayout root, to typed final
 * fields. The inflate overloads inflate it detached, add it to a parent only when attachToParent
 * is set, and pass the root to bind. bind resolves fifteen child ids in field order and reuses the
 * root itself as layoutContent. It returns the holder only when all of them are present; the first
 * absent id ends binding with a NullPointerException that names it.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenlazo.support.widget.LorlavexNumTextView;

import lorlavex.yesoulmobile.R;

public final class FragUserTrainDataStatisticsDayBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnFilterMonthNext;

    @NonNull
    public final ImageView btnFilterMonthPre;

    /**
     * The root RelativeLayout itself, the same instance returned by getRoot, since bind casts the
     * root instead of looking it up.
     */
    @NonNull
    public final RelativeLayout layoutContent;

    @NonNull
    public final LinearLayout layoutDay;

    @NonNull
    public final LinearLayout layoutFilterMonth;

    @NonNull
    public final RecyclerView rvChart;

    @NonNull
    public final RecyclerView rvTrainRecord;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final TextView tvFilterMonth;

    @NonNull
    public final LorlavexNumTextView tvTotalCalorie;

    @NonNull
    public final TextView tvTotalDataTime;

    @NonNull
    public final LorlavexNumTextView tvTrainCount;

    @NonNull
    public final LorlavexNumTextView tvTrainDayCount;

    @NonNull
    public final LorlavexNumTextView tvTrainDistance;

    @NonNull
    public final TextView tvTrainRecordDataTime;

    @NonNull
    public final LorlavexNumTextView tvTrainTime;

    /**
     * Private, so bind is the only caller, and it calls this only after every lookup has
     * succeeded.
     */
    private FragUserTrainDataStatisticsDayBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView btnFilterMonthNext, @NonNull ImageView btnFilterMonthPre,
            @NonNull RelativeLayout layoutContent, @NonNull LinearLayout layoutDay,
            @NonNull LinearLayout layoutFilterMonth, @NonNull RecyclerView rvChart,
            @NonNull RecyclerView rvTrainRecord, @NonNull SmartRefreshLayout smartRefreshLayout,
            @NonNull TextView tvFilterMonth, @NonNull LorlavexNumTextView tvTotalCalorie,
            @NonNull TextView tvTotalDataTime, @NonNull LorlavexNumTextView tvTrainCount,
            @NonNull LorlavexNumTextView tvTrainDayCount,
            @NonNull LorlavexNumTextView tvTrainDistance,
            @NonNull TextView tvTrainRecordDataTime, @NonNull LorlavexNumTextView tvTrainTime) {
        this.rootView = rootView;
        this.btnFilterMonthNext = btnFilterMonthNext;
        this.btnFilterMonthPre = btnFilterMonthPre;
        this.layoutContent = layoutContent;
        this.layoutDay = layoutDay;
        this.layoutFilterMonth = layoutFilterMonth;
        this.rvChart = rvChart;
        this.rvTrainRecord = rvTrainRecord;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tvFilterMonth = tvFilterMonth;
        this.tvTotalCalorie = tvTotalCalorie;
        this.tvTotalDataTime = tvTotalDataTime;
        this.tvTrainCount = tvTrainCount;
        this.tvTrainDayCount = tvTrainDayCount;
        this.tvTrainDistance = tvTrainDistance;
        this.tvTrainRecordDataTime = tvTrainRecordDataTime;
        this.tvTrainTime = tvTrainTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragUserTrainDataStatisticsDayBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root unattached and with no container to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragUserTrainDataStatisticsDayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; attachment happens through addView, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.frag_user_train_data_statistics_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragUserTrainDataStatisticsDayBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each id is written to id before its lookup, so a break leaves the failing id in hand for
        // the message, and later ids are not searched.
        missingId: {
            id = R.id.btnFilterMonthNext;
            ImageView btnFilterMonthNext = ViewBindings.findChildViewById(rootView, id);
            if (btnFilterMonthNext == null) {
                break missingId;
            }

            id = R.id.btnFilterMonthPre;
            ImageView btnFilterMonthPre = ViewBindings.findChildViewById(rootView, id);
            if (btnFilterMonthPre == null) {
                break missingId;
            }

            // This cast runs after both month buttons are found; a root that is not a
            // RelativeLayout then fails with ClassCastException, not the missing-id message.
            RelativeLayout layoutContent = (RelativeLayout) rootView;

            id = R.id.layoutDay;
            LinearLayout layoutDay = ViewBindings.findChildViewById(rootView, id);
            if (layoutDay == null) {
                break missingId;
            }

            id = R.id.layoutFilterMonth;
            LinearLayout layoutFilterMonth = ViewBindings.findChildViewById(rootView, id);
            if (layoutFilterMonth == null) {
                break missingId;
            }

            id = R.id.rvChart;
            RecyclerView rvChart = ViewBindings.findChildViewById(rootView, id);
            if (rvChart == null) {
                break missingId;
            }

            id = R.id.rvTrainRecord;
            RecyclerView rvTrainRecord = ViewBindings.findChildViewById(rootView, id);
            if (rvTrainRecord == null) {
                break missingId;
            }

            // Unlike layoutContent, this refresh layout is searched for below the root by id, so
            // it must be a separate view inside the layout.
            id = R.id.smartRefreshLayout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tvFilterMonth;
            TextView tvFilterMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvFilterMonth == null) {
                break missingId;
            }

            id = R.id.tvTotalCalorie;
            LorlavexNumTextView tvTotalCalorie = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalCalorie == null) {
                break missingId;
            }

            id = R.id.tvTotalDataTime;
            TextView tvTotalDataTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalDataTime == null) {
                break missingId;
            }

            id = R.id.tvTrainCount;
            LorlavexNumTextView tvTrainCount = ViewBindings.findChildViewById(rootView, id);
            if (tvTrainCount == null) {
                break missingId;
            }

            id = R.id.tvTrainDayCount;
            LorlavexNumTextView tvTrainDayCount = ViewBindings.findChildViewById(rootView, id);
            if (tvTrainDayCount == null) {
                break missingId;
            }

            id = R.id.tvTrainDistance;
            LorlavexNumTextView tvTrainDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvTrainDistance == null) {
                break missingId;
            }

            id = R.id.tvTrainRecordDataTime;
            TextView tvTrainRecordDataTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTrainRecordDataTime == null) {
                break missingId;
            }

            id = R.id.tvTrainTime;
            LorlavexNumTextView tvTrainTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTrainTime == null) {
                break missingId;
            }

            // The root is cast again for the rootView argument; it is the same object already held
            // as layoutContent.
            return new FragUserTrainDataStatisticsDayBinding((RelativeLayout) rootView,
                    btnFilterMonthNext, btnFilterMonthPre, layoutContent, layoutDay,
                    layoutFilterMonth, rvChart, rvTrainRecord, smartRefreshLayout, tvFilterMonth,
                    tvTotalCalorie, tvTotalDataTime, tvTrainCount, tvTrainDayCount, tvTrainDistance,
                    tvTrainRecordDataTime, tvTrainTime);
        }
        // For example, if all views up to tvTrainCount are found but tvTrainDayCount is not, id
        // holds R.id.tvTrainDayCount and the message names id/tvTrainDayCount. tvTrainDistance and
        // the later ids are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
