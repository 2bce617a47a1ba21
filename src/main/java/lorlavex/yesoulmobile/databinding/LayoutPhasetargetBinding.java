/*
 * Binds the phase-and-target card layout, whose root is a RoundRelativeLayout over an arc progress
 * view, a number text view and two text views. inflate builds the tree and passes its root to
 * bind. bind casts the root first and then resolves five children by id in order. A missing child
 * stops the lookup and throws with that child's resource name; on success the private constructor
 * stores every reference. The root is reachable through both getRoot and layoutPhaseTarget.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundRelativeLayout;
import com.fenlazo.support.widget.ArcProgress2;
import com.fenlazo.support.widget.LorlavexNumTextView;

import lorlavex.yesoulmobile.R;

/**
 * 文件说明: 阶段，目标
 */
public final class LayoutPhasetargetBinding implements ViewBinding {

    /**
     * Same instance as layoutPhaseTarget. It is kept private and returned by getRoot.
     */
    @NonNull
    private final RoundRelativeLayout rootView;

    @NonNull
    public final LinearLayout layoutPhaseTargetLeftTime;

    @NonNull
    public final ArcProgress2 pbPhaseTargetLeftTime;

    @NonNull
    public final LorlavexNumTextView tvPhaseTargetLeftTime;

    @NonNull
    public final RoundRelativeLayout layoutPhaseTarget;

    @NonNull
    public final TextView tvPhaseTargetName;

    @NonNull
    public final TextView tvTarget;

    /**
     * Argument order differs from the field order above: the root comes twice, first as rootView
     * and then as layoutPhaseTarget.
     */
    private LayoutPhasetargetBinding(@NonNull RoundRelativeLayout rootView,
        @NonNull RoundRelativeLayout layoutPhaseTarget,
        @NonNull LinearLayout layoutPhaseTargetLeftTime,
        @NonNull ArcProgress2 pbPhaseTargetLeftTime,
        @NonNull LorlavexNumTextView tvPhaseTargetLeftTime,
        @NonNull TextView tvPhaseTargetName,
        @NonNull TextView tvTarget) {
        this.rootView = rootView;
        this.layoutPhaseTarget = layoutPhaseTarget;
        this.layoutPhaseTargetLeftTime = layoutPhaseTargetLeftTime;
        this.pbPhaseTargetLeftTime = pbPhaseTargetLeftTime;
        this.tvPhaseTargetLeftTime = tvPhaseTargetLeftTime;
        this.tvPhaseTargetName = tvPhaseTargetName;
        this.tvTarget = tvTarget;
    }

    @Override
    @NonNull
    public RoundRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPhasetargetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPhasetargetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout parameters only. Attaching is done by addView, so bind
        // gets the root and not the parent.
        View root = inflater.inflate(R.layout.layout_phasetarget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPhasetargetBinding bind(@NonNull View rootView) {
        // Unlike in the other bindings, this cast runs before the labeled block. A root of the
        // wrong type therefore throws ClassCastException before any child is searched and never
        // reaches the missing-id message.
        RoundRelativeLayout layoutPhaseTarget = (RoundRelativeLayout) rootView;

        int id;
        missingId: {
            id = R.id.layoutPhaseTargetLeftTime;
            LinearLayout layoutPhaseTargetLeftTime = ViewBindings.findChildViewById(rootView, id);
            if (layoutPhaseTargetLeftTime == null) {
                break missingId;
            }

            id = R.id.pbPhaseTargetLeftTime;
            // ArcProgress2 is inferred as the target type. A view with this id but of another
            // class fails the implicit cast instead of yielding null.
            ArcProgress2 pbPhaseTargetLeftTime = ViewBindings.findChildViewById(rootView, id);
            if (pbPhaseTargetLeftTime == null) {
                break missingId;
            }

            id = R.id.tvPhaseTargetLeftTime;
            LorlavexNumTextView tvPhaseTargetLeftTime = ViewBindings.findChildViewById(rootView, id);
            if (tvPhaseTargetLeftTime == null) {
                break missingId;
            }

            id = R.id.tvPhaseTargetName;
            TextView tvPhaseTargetName = ViewBindings.findChildViewById(rootView, id);
            if (tvPhaseTargetName == null) {
                break missingId;
            }

            id = R.id.tvTarget;
            TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
            if (tvTarget == null) {
                break missingId;
            }

            // rootView is cast a second time here; both arguments refer to the same object already
            // held in layoutPhaseTarget.
            return new LayoutPhasetargetBinding((RoundRelativeLayout) rootView, layoutPhaseTarget,
                layoutPhaseTargetLeftTime, pbPhaseTargetLeftTime, tvPhaseTargetLeftTime,
                tvPhaseTargetName, tvTarget);
        }
        // Example: if layoutPhaseTargetLeftTime, pbPhaseTargetLeftTime and tvPhaseTargetLeftTime
        // are found but tvPhaseTargetName is not, id is R.id.tvPhaseTargetName and the message
        // ends with its package:id/tvPhaseTargetName name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
