/*
 * Holds typed references to the views of the frag_sport layout so callers use fields instead of
 * looking views up by id. Both inflate overloads build the tree from R.layout.frag_sport and pass
 * its root to bind. bind finds each required child by id, reuses the root as layoutContent and
 * builds an immutable holder. A missing child stops binding with a NullPointerException that names
 * its id.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.bicycle.widget.LorlavexTabLayout;
import com.fenlazo.support.widget.NoScrollViewPagerAndAnimation;

import lorlavex.yesoulmobile.R;

public final class FragSportBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivSwitch;

    /**
     * Same ConstraintLayout object as rootView, because bind fills it by casting the root itself
     * rather than by an id lookup.
     */
    @NonNull
    public final ConstraintLayout layoutContent;

    @NonNull
    public final LorlavexTabLayout tabLayout;

    @NonNull
    public final NoScrollViewPagerAndAnimation vpContent;

    private FragSportBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSwitch,
            @NonNull ConstraintLayout layoutContent, @NonNull LorlavexTabLayout tabLayout,
            @NonNull NoScrollViewPagerAndAnimation vpContent) {
        this.rootView = rootView;
        this.ivSwitch = ivSwitch;
        this.layoutContent = layoutContent;
        this.tabLayout = tabLayout;
        this.vpContent = vpContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragSportBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the new root is attached nowhere and has no container to
        // build layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragSportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // Always inflates detached and adds the root afterwards, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.frag_sport, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragSportBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.ivSwitch;
            ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
            if (ivSwitch == null) {
                break missingId;
            }

            ConstraintLayout layoutContent = (ConstraintLayout) rootView;

            id = R.id.tabLayout;
            LorlavexTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.vpContent;
            NoScrollViewPagerAndAnimation vpContent = ViewBindings.findChildViewById(rootView, id);
            if (vpContent == null) {
                break missingId;
            }

            return new FragSportBinding((ConstraintLayout) rootView, ivSwitch, layoutContent, tabLayout,
                    vpContent);
        }
        // Reached only through a break, so id still holds the first id that was not found. For
        // example, if ivSwitch is found but tabLayout is not, the message ends with the resource
        // name for id/tabLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
