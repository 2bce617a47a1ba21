/*
 * Binds a layout made of a single RoundTextView, which serves both as the root and as tvExpertise.
 * The inflate overloads build the view from the layout resource and delegate to bind, which only
 * null-checks and casts the given view. Because the two fields share one object, changes made
 * through tvExpertise show on getRoot() too.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.roundview.RoundTextView;

import lorlavex.yesoulmobile.R;

public final class ItemTrainRecordDetailEvaluateBinding implements ViewBinding {
    @NonNull
    private final RoundTextView rootView;

    @NonNull
    public final RoundTextView tvExpertise;

    private ItemTrainRecordDetailEvaluateBinding(@NonNull RoundTextView rootView,
            @NonNull RoundTextView tvExpertise) {
        this.rootView = rootView;
        this.tvExpertise = tvExpertise;
    }

    @Override
    @NonNull
    public RoundTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTrainRecordDetailEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTrainRecordDetailEvaluateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. Attaching, when requested, happens on the
        // following lines, so bind receives the RoundTextView itself and not the parent.
        View root = inflater.inflate(R.layout.item_train_record_detail_evaluate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTrainRecordDetailEvaluateBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast is the only type check. A root of any other class throws ClassCastException
        // here, and rootView and tvExpertise then refer to the same view.
        RoundTextView tvExpertise = (RoundTextView) rootView;


        return new ItemTrainRecordDetailEvaluateBinding((RoundTextView) rootView, tvExpertise);
    }
}
