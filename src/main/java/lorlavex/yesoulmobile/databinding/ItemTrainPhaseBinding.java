/*
 * Gives typed access to the views of the item_train_phase layout: three text views, two round
 * frame layouts and three plain views under a ConstraintLayout root. Either inflate overload
 * builds the view tree from the layout resource and passes its root to bind. bind can also be
 * called directly on a view inflated elsewhere. It finds each child by id and builds the binding
 * only when all eight are present. Otherwise it throws an exception naming the first missing id,
 * so no partly filled binding is returned.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundFrameLayout;

import lorlavex.yesoulmobile.R;

public final class ItemTrainPhaseBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the given view to ConstraintLayout, so a root of any other
     * class fails there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvCourseName;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvWeekDay;

    @NonNull
    public final RoundFrameLayout vBigPoint;

    @NonNull
    public final View vBottom;

    @NonNull
    public final View vLine;

    @NonNull
    public final RoundFrameLayout vPoint;

    @NonNull
    public final View vTop;

    /**
     * Private, so the only way to get an instance is bind, which calls this only after every
     * lookup returned a non-null view.
     */
    private ItemTrainPhaseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCourseName,
            @NonNull TextView tvDate, @NonNull TextView tvWeekDay, @NonNull RoundFrameLayout vBigPoint,
            @NonNull View vBottom, @NonNull View vLine, @NonNull RoundFrameLayout vPoint, @NonNull View vTop) {
        this.rootView = rootView;
        this.tvCourseName = tvCourseName;
        this.tvDate = tvDate;
        this.tvWeekDay = tvWeekDay;
        this.vBigPoint = vBigPoint;
        this.vBottom = vBottom;
        this.vLine = vLine;
        this.vPoint = vPoint;
        this.vTop = vTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTrainPhaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout params from a parent and is
        // returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTrainPhaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the root's layout params can be derived from it. With
        // attachToRoot false, inflate returns the item root rather than the parent, and bind needs
        // that root. Attaching, when asked, is done by hand on the next lines.
        View root = inflater.inflate(R.layout.item_train_phase, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTrainPhaseBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id in id before the lookup, so a break leaves the block with id
        // naming the view that was not found. Lookups run in this order, so only the first missing
        // view is reported. For example, if tvCourseName and tvDate are found but tvWeekDay is
        // absent, id equals R.id.tvWeekDay when the exception is built.
        missingId: {
            id = R.id.tvCourseName;
            TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseName == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvWeekDay;
            TextView tvWeekDay = ViewBindings.findChildViewById(rootView, id);
            if (tvWeekDay == null) {
                break missingId;
            }

            id = R.id.vBigPoint;
            RoundFrameLayout vBigPoint = ViewBindings.findChildViewById(rootView, id);
            if (vBigPoint == null) {
                break missingId;
            }

            id = R.id.vBottom;
            View vBottom = ViewBindings.findChildViewById(rootView, id);
            if (vBottom == null) {
                break missingId;
            }

            id = R.id.vLine;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            id = R.id.vPoint;
            RoundFrameLayout vPoint = ViewBindings.findChildViewById(rootView, id);
            if (vPoint == null) {
                break missingId;
            }

            id = R.id.vTop;
            View vTop = ViewBindings.findChildViewById(rootView, id);
            if (vTop == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeeded. The cast here is what rejects a root
            // that is not a ConstraintLayout.
            return new ItemTrainPhaseBinding((ConstraintLayout) rootView, tvCourseName, tvDate, tvWeekDay, vBigPoint,
                    vBottom, vLine, vPoint, vTop);
        }
        // Turns the numeric id into its full resource name, such as
        // "lorlavex.yesoulmobile:id/tvDate", so the error names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
