/*
 * Wraps the toast_course_add_remind_success layout with a binding that holds only the root: both
 * inflate methods produce the tree, and bind checks the root for null and casts it without looking
 * up any child views.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import lorlavex.yesoulmobile.R;

public final class ToastCourseAddRemindSuccessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    
    private ToastCourseAddRemindSuccessBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static ToastCourseAddRemindSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ToastCourseAddRemindSuccessBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the inflated root, not parent, is what reaches bind;
        // parent only contributes LayoutParams.
        View root = inflater.inflate(R.layout.toast_course_add_remind_success, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ToastCourseAddRemindSuccessBinding bind(@NonNull View rootView) {
        // @NonNull is only an annotation, so this explicit check is what turns a null root into
        // NullPointerException before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
    
        // No children are checked, so bind succeeds for any LinearLayout and throws
        // ClassCastException for any other view.
        return new ToastCourseAddRemindSuccessBinding((LinearLayout) rootView);
    }
}
