/*
 * Holds typed references to the views of the support_dialog_lorlavex_bootom_sheet_unit layout. It
 * works like the _two binding: both inflate methods inflate the layout detached, attach it only on
 * request, and hand the root to bind. bind requires all ten children, builds the binding through
 * the private constructor, and otherwise throws with the name of the first missing id. Since the
 * instances are immutable, a caller can keep one and read its fields for as long as the view tree
 * lives.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * Binding for support_dialog_lorlavex_bootom_sheet_unit: three Wheel3DView columns, a unit label, a
 * content frame, and the title and button views. Ids shared with the _two layout, such as
 * btnCancel and vCenter, use the same R.id constants.
 */
public final class SupportDialogLorlavexBootomSheetUnitBinding implements ViewBinding {
    /**
     * The root that bind cast to LinearLayout; getRoot returns it as is.
     */
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final TextView btnCancel;
    
    @NonNull
    public final TextView btnSubmit;
    
    @NonNull
    public final FrameLayout layoutContent;
    
    @NonNull
    public final RelativeLayout layoutTime;
    
    @NonNull
    public final TextView tvTitle;
    
    @NonNull
    public final TextView tvUnit;
    
    @NonNull
    public final View vCenter;
    
    @NonNull
    public final Wheel3DView wheelView;
    
    @NonNull
    public final Wheel3DView wheelViewMinute;
    
    @NonNull
    public final Wheel3DView wheelViewSecond;
    
    /**
     * Private, so instances come only from bind after all ten lookups succeed; the arguments are
     * stored without checks.
     */
    private SupportDialogLorlavexBootomSheetUnitBinding(@NonNull LinearLayout rootView,
        @NonNull TextView btnCancel, @NonNull TextView btnSubmit,
        @NonNull FrameLayout layoutContent, @NonNull RelativeLayout layoutTime,
        @NonNull TextView tvTitle, @NonNull TextView tvUnit, @NonNull View vCenter,
        @NonNull Wheel3DView wheelView, @NonNull Wheel3DView wheelViewMinute,
        @NonNull Wheel3DView wheelViewSecond) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
        this.layoutContent = layoutContent;
        this.layoutTime = layoutTime;
        this.tvTitle = tvTitle;
        this.tvUnit = tvUnit;
        this.vCenter = vCenter;
        this.wheelView = wheelView;
        this.wheelViewMinute = wheelViewMinute;
        this.wheelViewSecond = wheelViewSecond;
    }
    
    /**
     * Covariant override, so callers get the LinearLayout type with no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static SupportDialogLorlavexBootomSheetUnitBinding inflate(
        @NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root gets no parent LayoutParams and
        // is not yet in any hierarchy.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static SupportDialogLorlavexBootomSheetUnitBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching and makes it return the inflated root; a
        // non-null parent only supplies LayoutParams here.
        View root = inflater.inflate(R.layout.support_dialog_lorlavex_bootom_sheet_unit, parent, false);
        // Attaching happens only on request, and parent must then be non-null because addView is
        // called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind gets the inflated root even when it was attached, so getRoot is that root and never
        // parent.
        return bind(root);
    }
    
    /**
     * Looks up btnCancel, btnSubmit, layoutContent, layoutTime, tvTitle, tvUnit, vCenter,
     * wheelView, wheelViewMinute and wheelViewSecond in that order. Because the ids are shared
     * with the _two binding, a tree that passes that binding's seven lookups still breaks here at
     * layoutContent, third in the order, unless it also has that view.
     */
    @NonNull
    public static SupportDialogLorlavexBootomSheetUnitBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // A labeled block sends every miss to one throw after it, while the full success path
        // returns from inside the block.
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
    
            id = R.id.layoutContent;
            // findChildViewById returns null when nothing under rootView has this id, and its
            // generic result is cast to FrameLayout on assignment.
            FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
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
    
            id = R.id.tvUnit;
            TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }
    
            id = R.id.vCenter;
            View vCenter = ViewBindings.findChildViewById(rootView, id);
            if (vCenter == null) {
                break missingId;
            }
    
            id = R.id.wheelView;
            // Each of the three wheels must be a Wheel3DView; another class under its id throws
            // ClassCastException instead of a missing-view error.
            Wheel3DView wheelView = ViewBindings.findChildViewById(rootView, id);
            if (wheelView == null) {
                break missingId;
            }
    
            id = R.id.wheelViewMinute;
            Wheel3DView wheelViewMinute = ViewBindings.findChildViewById(rootView, id);
            if (wheelViewMinute == null) {
                break missingId;
            }
    
            id = R.id.wheelViewSecond;
            Wheel3DView wheelViewSecond = ViewBindings.findChildViewById(rootView, id);
            if (wheelViewSecond == null) {
                break missingId;
            }
    
            // rootView must itself be a LinearLayout for this cast; a tree with every child but a
            // different root type still throws ClassCastException.
            return new SupportDialogLorlavexBootomSheetUnitBinding((LinearLayout) rootView, btnCancel,
                btnSubmit, layoutContent, layoutTime, tvTitle, tvUnit, vCenter, wheelView,
                wheelViewMinute, wheelViewSecond);
        }
        // Reached only by a break, with id set to the failed lookup; getResourceName turns that
        // number into a readable package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
