/*
 * Holds typed references to the arrow, progress and title views of the srl_classics_footer layout.
 * It has no standalone inflate: the layout is always inflated straight into a parent that the
 * caller supplies. The binding's root is then that parent rather than a view of its own. bind
 * finds the three children under that root and throws with the name of the first one that is
 * absent.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import lorlavex.yesoulmobile.R;

public final class SrlClassicsFooterBinding implements ViewBinding {
    /**
     * Typed as View and never cast, because it is whatever view bind was handed, which after
     * inflate is the caller's parent.
     */
    @NonNull
    private final View rootView;
    
    @NonNull
    public final ImageView srlClassicsArrow;
    
    @NonNull
    public final ImageView srlClassicsProgress;
    
    @NonNull
    public final TextView srlClassicsTitle;
    
    private SrlClassicsFooterBinding(@NonNull View rootView, @NonNull ImageView srlClassicsArrow,
        @NonNull ImageView srlClassicsProgress, @NonNull TextView srlClassicsTitle) {
        this.rootView = rootView;
        this.srlClassicsArrow = srlClassicsArrow;
        this.srlClassicsProgress = srlClassicsProgress;
        this.srlClassicsTitle = srlClassicsTitle;
    }
    
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
    
    @NonNull
    public static SrlClassicsFooterBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent) {
        // Rejects a null parent up front, because the layout must attach somewhere and parent is
        // what bind receives next.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches to parent, so the footer views become descendants of
        // parent; the returned view is not needed.
        inflater.inflate(R.layout.srl_classics_footer, parent);
        // bind gets parent because the footer views now live under it, so getRoot on the result
        // returns parent.
        return bind(parent);
    }
    
    @NonNull
    public static SrlClassicsFooterBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Looks up arrow, then progress, then title; id keeps the last id tried, so the exception
        // names the first missing one.
        missingId: {
            id = R.id.srl_classics_arrow;
            ImageView srlClassicsArrow = ViewBindings.findChildViewById(rootView, id);
            if (srlClassicsArrow == null) {
                break missingId;
            }
    
            id = R.id.srl_classics_progress;
            ImageView srlClassicsProgress = ViewBindings.findChildViewById(rootView, id);
            if (srlClassicsProgress == null) {
                break missingId;
            }
    
            id = R.id.srl_classics_title;
            TextView srlClassicsTitle = ViewBindings.findChildViewById(rootView, id);
            if (srlClassicsTitle == null) {
                break missingId;
            }
    
            // No cast is made here, so a root of any View type is accepted.
            return new SrlClassicsFooterBinding(rootView, srlClassicsArrow, srlClassicsProgress,
                srlClassicsTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
