/*
 * Binds layout_action_sheet, a LinearLayout sheet holding a list for the options and a cancel area
 * containing a cancel text. bind confirms that the cancel text, its container and the list all
 * exist, in that order, before it creates the holder. The inflate overloads produce a detached
 * view, attach it to a parent if asked, and pass it to bind, so each path yields the same checked
 * fields.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorlavex.yesoulmobile.R;

public final class LayoutActionSheetBinding implements ViewBinding {
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final LinearLayout layoutCancel;
    @NonNull
    public final ListView lvContent;
    /**
     * Sheet root, returned by getRoot and never found by lookup.
     */
    @NonNull
    private final LinearLayout rootView;

    private LayoutActionSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel, @NonNull LinearLayout layoutCancel, @NonNull ListView lvContent) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.layoutCancel = layoutCancel;
        this.lvContent = lvContent;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutActionSheetBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is passed, so the sheet root's layout_* attributes have no params until it is
        // added to a container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutActionSheetBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated unattached, so bind sees the sheet's own root. attachToParent true
        // with a null viewGroup throws NullPointerException at addView.
        View inflate = layoutInflater.inflate(R.layout.layout_action_sheet, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LayoutActionSheetBinding bind(@NonNull View view) {
        // i holds the ID of the pending lookup so that the exception names the first absent view.
        // For example, if the cancel text exists but layoutCancel does not, i is
        // R.id.layoutCancel.
        int i = R.id.btnCancel;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.btnCancel);
        if (textView != null) {
            i = R.id.layoutCancel;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutCancel);
            if (linearLayout != null) {
                i = R.id.lvContent;
                ListView listView = (ListView) ViewBindings.findChildViewById(view, R.id.lvContent);
                if (listView != null) {
                    // Casting the root to LinearLayout throws ClassCastException if the bound view
                    // is another type.
                    return new LayoutActionSheetBinding((LinearLayout) view, textView, linearLayout, listView);
                }
            }
        }
        // Reached only if one of the three lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
