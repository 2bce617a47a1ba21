/*
 * Binds the activity_qrcode_scan layout. Its RelativeLayout root holds four required children: the
 * FrameLayout fl, the torch image ivTorch, a SurfaceView, and a ViewfinderView from the zxing
 * library. Both inflate overloads pass the new root to bind. bind looks the children up in a fixed
 * order and returns a binding only when all four exist.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.king.zxing.ViewfinderView;

import lorlavex.yesoulmobile.R;

public final class ActivityQrcodeScanBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed only as FrameLayout. bind requires a view with this ID to exist but places no other
     * rule on its contents.
     */
    @NonNull
    public final FrameLayout fl;

    @NonNull
    public final ImageView ivTorch;

    @NonNull
    public final SurfaceView surfaceView;

    @NonNull
    public final ViewfinderView viewfinderView;

    private ActivityQrcodeScanBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout fl,
            @NonNull ImageView ivTorch, @NonNull SurfaceView surfaceView, @NonNull ViewfinderView viewfinderView) {
        this.rootView = rootView;
        this.fl = fl;
        this.ivTorch = ivTorch;
        this.surfaceView = surfaceView;
        this.viewfinderView = viewfinderView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityQrcodeScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQrcodeScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is never left to the inflater. When attachToParent is true it is done by
        // addView below, which throws if parent is null.
        View root = inflater.inflate(R.layout.activity_qrcode_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityQrcodeScanBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its ID for the error below.
        int id;
        missingId: {
            // Lookups run in the order fl, ivTorch, surfaceView, viewfinderView. When several are
            // missing, the error names the earliest one in that order.
            id = R.id.fl;
            FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
            if (fl == null) {
                break missingId;
            }

            id = R.id.ivTorch;
            ImageView ivTorch = ViewBindings.findChildViewById(rootView, id);
            if (ivTorch == null) {
                break missingId;
            }

            id = R.id.surfaceView;
            SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
            if (surfaceView == null) {
                break missingId;
            }

            id = R.id.viewfinderView;
            // The found view is assigned to the zxing ViewfinderView type, so an element with this
            // ID of another class throws ClassCastException.
            ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
            if (viewfinderView == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed.
            return new ActivityQrcodeScanBinding((RelativeLayout) rootView, fl, ivTorch, surfaceView, viewfinderView);
        }
        // Reached only after a break, with id still holding the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
