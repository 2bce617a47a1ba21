/*
 * Binds a layout whose root is its only bound view, a TextView that is exposed both as getRoot()
 * and as tvPoint. inflate builds the view from the layout resource and hands it to bind. bind
 * null-checks and casts the view instead of searching for a child by id.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import lorlavex.yesoulmobile.R;

public final class ItemTrainRecordDetailEncourageCoachPointBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvPoint;

    private ItemTrainRecordDetailEncourageCoachPointBinding(@NonNull TextView rootView, @NonNull TextView tvPoint) {
        this.rootView = rootView;
        this.tvPoint = tvPoint;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTrainRecordDetailEncourageCoachPointBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTrainRecordDetailEncourageCoachPointBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_train_record_detail_encourage_coach_point, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTrainRecordDetailEncourageCoachPointBinding bind(@NonNull View rootView) {
        // An explicit check, so a null passed straight to bind fails with a message naming the
        // argument rather than at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No id lookup is needed because the root and tvPoint are the same object. A root that is
        // not a TextView throws ClassCastException here.
        TextView tvPoint = (TextView) rootView;


        return new ItemTrainRecordDetailEncourageCoachPointBinding((TextView) rootView, tvPoint);
    }
}
