/*
 * Binds the activity_riding_more_mode layout: a LinearLayout root holding three required
 * ImageViews, btnFreeTrain, btnOutdoorScene and btnTwelveTrain. Both inflate overloads pass the
 * new root to bind. bind returns a binding only when all three are found and otherwise throws,
 * naming the first missing ID.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorlavex.yesoulmobile.R;

public final class ActivityRidingMoreModeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as ImageView, so click handling must be set by the caller. The element with this ID
     * must be an ImageView or a subclass.
     */
    @NonNull
    public final ImageView btnFreeTrain;

    @NonNull
    public final ImageView btnOutdoorScene;

    @NonNull
    public final ImageView btnTwelveTrain;

    private ActivityRidingMoreModeBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnFreeTrain,
            @NonNull ImageView btnOutdoorScene, @NonNull ImageView btnTwelveTrain) {
        this.rootView = rootView;
        this.btnFreeTrain = btnFreeTrain;
        this.btnOutdoorScene = btnOutdoorScene;
        this.btnTwelveTrain = btnTwelveTrain;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRidingMoreModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRidingMoreModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, so the root is added to a parent at most once, by
        // the addView below. That call throws if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.activity_riding_more_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRidingMoreModeBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its ID for the error below.
        int id;
        // Lookups follow the order btnFreeTrain, btnOutdoorScene, btnTwelveTrain. If the last two
        // are absent, the message names btnOutdoorScene.
        missingId: {
            id = R.id.btnFreeTrain;
            ImageView btnFreeTrain = ViewBindings.findChildViewById(rootView, id);
            if (btnFreeTrain == null) {
                break missingId;
            }

            id = R.id.btnOutdoorScene;
            ImageView btnOutdoorScene = ViewBindings.findChildViewById(rootView, id);
            if (btnOutdoorScene == null) {
                break missingId;
            }

            id = R.id.btnTwelveTrain;
            ImageView btnTwelveTrain = ViewBindings.findChildViewById(rootView, id);
            if (btnTwelveTrain == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded. The root cast throws
            // ClassCastException if the top element is not a LinearLayout.
            return new ActivityRidingMoreModeBinding((LinearLayout) rootView, btnFreeTrain, btnOutdoorScene,
                    btnTwelveTrain);
        }
        // Reached only by a break, with id holding the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
