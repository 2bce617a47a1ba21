/*
 * Binds the activity_rank layout. Its RelativeLayout root holds seven required children: a back
 * ImageView, a help container, two TextViews named as buttons, an action-bar FrameLayout, a title
 * TextView and a NoScrollViewPager. Both inflate overloads pass the new root to bind. bind
 * resolves the children in order and either returns a binding or throws, naming the first missing
 * ID.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.NoScrollViewPager;

import lorlavex.yesoulmobile.R;

public final class ActivityRankBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnBack;

    /**
     * Declared as a RelativeLayout, not a button class. The layout element with this ID must be a
     * RelativeLayout, or bind's assignment throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout btnHelp;

    /**
     * Declared as a TextView. Any click behaviour has to be set on it by the caller, since the
     * binding only holds the reference.
     */
    @NonNull
    public final TextView btnRankFatBurning;

    @NonNull
    public final TextView btnRankKeepOn;

    @NonNull
    public final FrameLayout layoutActionBar;

    @NonNull
    public final TextView tvTitle;

    /**
     * Uses the NoScrollViewPager type from the support widgets, so the element with this ID must
     * be that class or a subclass of it.
     */
    @NonNull
    public final NoScrollViewPager vpContent;

    private ActivityRankBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
            @NonNull RelativeLayout btnHelp, @NonNull TextView btnRankFatBurning, @NonNull TextView btnRankKeepOn,
            @NonNull FrameLayout layoutActionBar, @NonNull TextView tvTitle, @NonNull NoScrollViewPager vpContent) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnHelp = btnHelp;
        this.btnRankFatBurning = btnRankFatBurning;
        this.btnRankKeepOn = btnRankKeepOn;
        this.layoutActionBar = layoutActionBar;
        this.tvTitle = tvTitle;
        this.vpContent = vpContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches. When attachToParent is true the root is added by addView
        // below, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRankBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its ID for the error below.
        int id;
        // Lookups follow the field order. For example, if layoutActionBar and tvTitle are both
        // absent, the message names layoutActionBar, because the block exits at the first null.
        missingId: {
            id = R.id.btnBack;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnHelp;
            RelativeLayout btnHelp = ViewBindings.findChildViewById(rootView, id);
            if (btnHelp == null) {
                break missingId;
            }

            id = R.id.btnRankFatBurning;
            TextView btnRankFatBurning = ViewBindings.findChildViewById(rootView, id);
            if (btnRankFatBurning == null) {
                break missingId;
            }

            id = R.id.btnRankKeepOn;
            TextView btnRankKeepOn = ViewBindings.findChildViewById(rootView, id);
            if (btnRankKeepOn == null) {
                break missingId;
            }

            id = R.id.layoutActionBar;
            FrameLayout layoutActionBar = ViewBindings.findChildViewById(rootView, id);
            if (layoutActionBar == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vpContent;
            NoScrollViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
            if (vpContent == null) {
                break missingId;
            }

            // Every argument is non-null here. The root cast throws ClassCastException if the
            // layout's top element is not a RelativeLayout.
            return new ActivityRankBinding((RelativeLayout) rootView, btnBack, btnHelp, btnRankFatBurning,
                    btnRankKeepOn, layoutActionBar, tvTitle, vpContent);
        }
        // id holds the ID that failed, turned into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
