/*
 * Wraps an inflated activity_ota_ws8100 view tree and holds a typed reference to fourteen child
 * views found by ID, plus the root itself. The root is exposed both through getRoot() and as
 * layoutContent. Both inflate overloads produce the root and pass it to bind. bind resolves the
 * children in a fixed order and either builds the binding or throws, naming the first ID it could
 * not find. Every field is final and set once in the private constructor, so an instance always
 * reflects the single view tree it was bound to.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.fenlazo.bicycle.widget.OtaUpdatingProgressView;
import com.fenlazo.support.widget.LorlavexButton;

import lorlavex.yesoulmobile.R;

/**
 * OTA screen layout: upload in progress / fail / finish
 */
public final class ActivityOtaWs8100Binding implements ViewBinding {
    /**
     * The inflated root. bind casts it to RelativeLayout, so a layout whose top element is another
     * type fails with a ClassCastException instead of producing a binding.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final LorlavexButton btnFinish;

    @NonNull
    public final LorlavexButton btnRetry;

    /**
     * Declared as a TextView. bind assigns the view it finds to this type, so the layout element
     * with this ID must be a TextView or the assignment throws ClassCastException.
     */
    @NonNull
    public final TextView ivOtaFailMsg;

    @NonNull
    public final ImageView ivOtaFailTitle;

    /**
     * Never looked up by ID: bind sets it to the root view itself. It and getRoot() therefore
     * return the same object, and changing its visibility hides the whole screen.
     */
    @NonNull
    public final RelativeLayout layoutContent;

    @NonNull
    public final RelativeLayout layoutFail;

    @NonNull
    public final RelativeLayout layoutUpdating;

    @NonNull
    public final RelativeLayout layoutUpload;

    @NonNull
    public final OtaUpdatingProgressView pbOtaUpdating;

    @NonNull
    public final SVGAImageView svSuccess;

    @NonNull
    public final TextView tvOtaFailTitle;

    @NonNull
    public final TextView tvOtaUpdating;

    @NonNull
    public final TextView tvUploadNotice;

    @NonNull
    public final TextView tvUploadTitle;

    private ActivityOtaWs8100Binding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
            @NonNull LorlavexButton btnFinish, @NonNull LorlavexButton btnRetry, @NonNull TextView ivOtaFailMsg,
            @NonNull ImageView ivOtaFailTitle, @NonNull RelativeLayout layoutContent,
            @NonNull RelativeLayout layoutFail, @NonNull RelativeLayout layoutUpdating,
            @NonNull RelativeLayout layoutUpload, @NonNull OtaUpdatingProgressView pbOtaUpdating,
            @NonNull SVGAImageView svSuccess, @NonNull TextView tvOtaFailTitle, @NonNull TextView tvOtaUpdating,
            @NonNull TextView tvUploadNotice, @NonNull TextView tvUploadTitle) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnFinish = btnFinish;
        this.btnRetry = btnRetry;
        this.ivOtaFailMsg = ivOtaFailMsg;
        this.ivOtaFailTitle = ivOtaFailTitle;
        this.layoutContent = layoutContent;
        this.layoutFail = layoutFail;
        this.layoutUpdating = layoutUpdating;
        this.layoutUpload = layoutUpload;
        this.pbOtaUpdating = pbOtaUpdating;
        this.svSuccess = svSuccess;
        this.tvOtaFailTitle = tvOtaFailTitle;
        this.tvOtaUpdating = tvOtaUpdating;
        this.tvUploadNotice = tvUploadNotice;
        this.tvUploadTitle = tvUploadTitle;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout. The value is the exact view object
     * that was handed to bind.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. The root therefore gets no layout parameters from
     * a container, and the caller must add it to a hierarchy itself.
     */
    @NonNull
    public static ActivityOtaWs8100Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, and attachment happens below with addView. The
     * parent is still passed so the root's layout attributes are turned into LayoutParams for that
     * parent. With attachToParent true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static ActivityOtaWs8100Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_ota_ws8100, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The freshly inflated root goes through the same checked lookups as a view supplied from
        // outside.
        return bind(root);
    }

    /**
     * Returns a binding only when all fourteen lookups find a view. If any is absent it throws, so
     * a partially filled binding is never returned.
     */
    @NonNull
    public static ActivityOtaWs8100Binding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its ID for the error below.
        int id;
        missingId: {
            id = R.id.btnClose;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnFinish;
            LorlavexButton btnFinish = ViewBindings.findChildViewById(rootView, id);
            if (btnFinish == null) {
                break missingId;
            }

            id = R.id.btnRetry;
            LorlavexButton btnRetry = ViewBindings.findChildViewById(rootView, id);
            if (btnRetry == null) {
                break missingId;
            }

            id = R.id.ivOtaFailMsg;
            TextView ivOtaFailMsg = ViewBindings.findChildViewById(rootView, id);
            if (ivOtaFailMsg == null) {
                break missingId;
            }

            id = R.id.ivOtaFailTitle;
            ImageView ivOtaFailTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivOtaFailTitle == null) {
                break missingId;
            }

            // The root serves as layoutContent, so there is no lookup or null check and id keeps
            // its previous value here. A root that is not a RelativeLayout throws
            // ClassCastException at this cast, after the five lookups above have already run.
            RelativeLayout layoutContent = (RelativeLayout) rootView;

            id = R.id.layoutFail;
            RelativeLayout layoutFail = ViewBindings.findChildViewById(rootView, id);
            if (layoutFail == null) {
                break missingId;
            }

            id = R.id.layoutUpdating;
            RelativeLayout layoutUpdating = ViewBindings.findChildViewById(rootView, id);
            if (layoutUpdating == null) {
                break missingId;
            }

            id = R.id.layoutUpload;
            RelativeLayout layoutUpload = ViewBindings.findChildViewById(rootView, id);
            if (layoutUpload == null) {
                break missingId;
            }

            id = R.id.pbOtaUpdating;
            OtaUpdatingProgressView pbOtaUpdating = ViewBindings.findChildViewById(rootView, id);
            if (pbOtaUpdating == null) {
                break missingId;
            }

            id = R.id.svSuccess;
            SVGAImageView svSuccess = ViewBindings.findChildViewById(rootView, id);
            if (svSuccess == null) {
                break missingId;
            }

            id = R.id.tvOtaFailTitle;
            TextView tvOtaFailTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOtaFailTitle == null) {
                break missingId;
            }

            id = R.id.tvOtaUpdating;
            TextView tvOtaUpdating = ViewBindings.findChildViewById(rootView, id);
            if (tvOtaUpdating == null) {
                break missingId;
            }

            id = R.id.tvUploadNotice;
            TextView tvUploadNotice = ViewBindings.findChildViewById(rootView, id);
            if (tvUploadNotice == null) {
                break missingId;
            }

            id = R.id.tvUploadTitle;
            TextView tvUploadTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvUploadTitle == null) {
                break missingId;
            }

            // Reached only when no lookup broke out of the block, so every argument here is
            // non-null.
            return new ActivityOtaWs8100Binding((RelativeLayout) rootView, btnClose, btnFinish, btnRetry, ivOtaFailMsg,
                    ivOtaFailTitle, layoutContent, layoutFail, layoutUpdating, layoutUpload, pbOtaUpdating, svSuccess,
                    tvOtaFailTitle, tvOtaUpdating, tvUploadNotice, tvUploadTitle);
        }
        // Reached only through a break, so id holds the ID whose lookup just returned null. For
        // example, if btnClose and btnRetry are both absent, the message names btnClose, because
        // the block exits on the first miss in the order written.
        String missingId = rootView.getResources().getResourceName(id);
        // The text joins the fixed prefix with the full resource name from getResourceName. Being
        // unchecked, the exception needs no throws clause on bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
