/*
 * Binds layout_action_sheet_item, whose whole layout is a single TextView. bind only null-checks
 * and casts the root, and that view is exposed both as text1 and through getRoot. The inflate
 * overloads route through bind in the same way as the other bindings here.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import lorlavex.yesoulmobile.R;

public final class LayoutActionSheetItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;
    @NonNull
    public final TextView text1;

    private LayoutActionSheetItemBinding(@NonNull TextView rootView, @NonNull TextView text1) {
        this.rootView = rootView;
        // text1 and rootView are the same TextView, so setting text through either reference
        // changes the one view.
        this.text1 = text1;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutActionSheetItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutActionSheetItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated unattached, and addView below attaches it when asked; that step
        // requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.layout_action_sheet_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LayoutActionSheetItemBinding bind(@NonNull View view) {
        // A null view throws NullPointerException with the message "rootView". A view that is not
        // a TextView instead throws ClassCastException on the next line.
        Objects.requireNonNull(view, "rootView");
        TextView textView = (TextView) view;
        return new LayoutActionSheetItemBinding(textView, textView);
    }
}
