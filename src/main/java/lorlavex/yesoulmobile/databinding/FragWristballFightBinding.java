/*
 * Binds the challenge-list layout, whose root is a `ConstraintLayout`. It holds a `RecyclerView`,
 * a `SmartRefreshLayout`, a challenge button with its icon, and two text views. `inflate` creates
 * the tree and passes its root to `bind`. `bind` finds each required child by id and builds the
 * holder only when all six are present; otherwise it throws with the missing view's name. The
 * fields are final and point into that one view tree.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import lorlavex.yesoulmobile.R;

public final class FragWristballFightBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout btnChallenge;

    @NonNull
    public final ImageView ivChallengeFight;

    @NonNull
    public final RecyclerView rvFight;

    /**
     * Declared as the `SmartRefreshLayout` library class, so the view with this id in the layout
     * must be of that type for `bind` to succeed.
     */
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final TextView tvChallenge;

    @NonNull
    public final TextView tvStartChallenge;

    /**
     * Reached only from `bind` after every lookup has passed, so none of the stored views is null.
     */
    private FragWristballFightBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout btnChallenge, @NonNull ImageView ivChallengeFight,
            @NonNull RecyclerView rvFight, @NonNull SmartRefreshLayout smartRefreshLayout,
            @NonNull TextView tvChallenge, @NonNull TextView tvStartChallenge) {
        this.rootView = rootView;
        this.btnChallenge = btnChallenge;
        this.ivChallengeFight = ivChallengeFight;
        this.rvFight = rvFight;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tvChallenge = tvChallenge;
        this.tvStartChallenge = tvStartChallenge;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragWristballFightBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout's root `layout_*` attributes are not applied, and the caller
        // must attach the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragWristballFightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps `root` as the layout's top view, not the parent.
        // A true `attachToParent` needs a non-null parent for the `addView` below.
        View root = inflater.inflate(R.layout.frag_wristball_fight, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragWristballFightBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each lookup sets `id` first, so a failed lookup leaves the exact id for the error
            // message. If `rvFight` is missing, for example, the message names `rvFight` even
            // though the first two lookups succeeded.
            id = R.id.btnChallenge;
            LinearLayout btnChallenge = ViewBindings.findChildViewById(rootView, id);
            if (btnChallenge == null) {
                break missingId;
            }

            id = R.id.ivChallengeFight;
            ImageView ivChallengeFight = ViewBindings.findChildViewById(rootView, id);
            if (ivChallengeFight == null) {
                break missingId;
            }

            id = R.id.rvFight;
            RecyclerView rvFight = ViewBindings.findChildViewById(rootView, id);
            if (rvFight == null) {
                break missingId;
            }

            id = R.id.smartRefreshLayout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tvChallenge;
            TextView tvChallenge = ViewBindings.findChildViewById(rootView, id);
            if (tvChallenge == null) {
                break missingId;
            }

            id = R.id.tvStartChallenge;
            TextView tvStartChallenge = ViewBindings.findChildViewById(rootView, id);
            if (tvStartChallenge == null) {
                break missingId;
            }

            // Throws a ClassCastException if the root is not a `ConstraintLayout`, even when all
            // children were found.
            return new FragWristballFightBinding((ConstraintLayout) rootView, btnChallenge,
                    ivChallengeFight, rvFight, smartRefreshLayout, tvChallenge, tvStartChallenge);
        }
        // Reports only the first missing id in lookup order. Later absent views are not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
