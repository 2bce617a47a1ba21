/*
 * Holds typed references to the views of the support_dialog_lorlavex_bootom_sheet_two layout. Both
 * inflate methods lead into bind, the one place that looks up the seven required children. bind
 * then either builds the binding through the private constructor or throws with the resource name
 * of the first missing view. The shorter inflate passes no parent and no attaching, so the caller
 * decides where the returned root goes.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cncoderx.wheelview.Wheel3DView;

import lorlavex.yesoulmobile.R;

/**
 * Binding for support_dialog_lorlavex_bootom_sheet_two: a title, cancel and submit buttons, and two
 * Wheel3DView columns. All fields are non-null once constructed.
 */
public final class SupportDialogLorlavexBootomSheetTwoBinding implements ViewBinding {
    /**
     * The root that bind cast to LinearLayout; getRoot returns it unchanged.
     */
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final TextView btnCancel;
    
    @NonNull
    public final TextView btnSubmit;
    
    @NonNull
    public final RelativeLayout layoutTime;
    
    @NonNull
    public final TextView tvTitle;
    
    @NonNull
    public final View vCenter;
    
    @NonNull
    public final Wheel3DView wheelViewData1;
    
    @NonNull
    public final Wheel3DView wheelViewData2;
    
    /**
     * Private, so a binding exists only after bind has found all seven children; the arguments are
     * stored without further checks.
     */
    private SupportDialogLorlavexBootomSheetTwoBinding(@NonNull LinearLayout rootView,
        @NonNull TextView btnCancel, @NonNull TextView btnSubmit,
        @NonNull RelativeLayout layoutTime, @NonNull TextView tvTitle, @NonNull View vCenter,
        @NonNull Wheel3DView wheelViewData1, @NonNull Wheel3DView wheelViewData2) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
        this.layoutTime = layoutTime;
        this.tvTitle = tvTitle;
        this.vCenter = vCenter;
        this.wheelViewData1 = wheelViewData1;
        this.wheelViewData2 = wheelViewData2;
    }
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static SupportDialogLorlavexBootomSheetTwoBinding inflate(
        @NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout attributes produce no LayoutParams until the
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static SupportDialogLorlavexBootomSheetTwoBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so that the inflater returns the inflated root rather than parent;
        // attaching is done separately below so that bind always receives that root.
        View root = inflater.inflate(R.layout.support_dialog_lorlavex_bootom_sheet_two, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    /**
     * Looks up btnCancel, btnSubmit, layoutTime, tvTitle, vCenter and then the two wheels,
     * stopping at the first miss. For example, if the first four resolve but vCenter does not, id
     * equals R.id.vCenter at the break, the wheels are never looked up, and the message names
     * vCenter.
     */
    @NonNull
    public static SupportDialogLorlavexBootomSheetTwoBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Every failed lookup breaks to the single throw after this block; only the success path
        // returns from inside it.
        missingId: {
            id = R.id.btnCancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }
    
            id = R.id.btnSubmit;
            TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }
    
            id = R.id.layoutTime;
            RelativeLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
            if (layoutTime == null) {
                break missingId;
            }
    
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
    
            id = R.id.vCenter;
            View vCenter = ViewBindings.findChildViewById(rootView, id);
            if (vCenter == null) {
                break missingId;
            }
    
            id = R.id.wheelViewData1;
            // Each wheel must be a Wheel3DView from com.cncoderx.wheelview; another view class
            // under this id fails the inferred cast with ClassCastException.
            Wheel3DView wheelViewData1 = ViewBindings.findChildViewById(rootView, id);
            if (wheelViewData1 == null) {
                break missingId;
            }
    
            id = R.id.wheelViewData2;
            Wheel3DView wheelViewData2 = ViewBindings.findChildViewById(rootView, id);
            if (wheelViewData2 == null) {
                break missingId;
            }
    
            // The root passed to bind must itself be a LinearLayout, or this cast throws even
            // though every child was found.
            return new SupportDialogLorlavexBootomSheetTwoBinding((LinearLayout) rootView, btnCancel,
                btnSubmit, layoutTime, tvTitle, vCenter, wheelViewData1, wheelViewData2);
        }
        // id still holds the value from the failed lookup, so getResourceName gives the readable
        // name of that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
