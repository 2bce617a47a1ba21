/*
 * Binds the activity_photo_detail layout, whose FrameLayout root holds one required child, the
 * HackyViewPager vpContent. Both inflate overloads hand the new root to bind, which returns a
 * binding only if that pager is found.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bilibili.boxing_impl.view.HackyViewPager;

import lorlavex.yesoulmobile.R;

public final class ActivityPhotoDetailBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final HackyViewPager vpContent;

    private ActivityPhotoDetailBinding(@NonNull FrameLayout rootView, @NonNull HackyViewPager vpContent) {
        this.rootView = rootView;
        this.vpContent = vpContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhotoDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhotoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only to build layout parameters for the root. Attachment is done
        // separately by addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_photo_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhotoDetailBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its ID for the error below.
        int id;
        // With a single lookup, any failure here always reports vpContent.
        missingId: {
            id = R.id.vpContent;
            HackyViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
            if (vpContent == null) {
                break missingId;
            }

            // Casting the root to FrameLayout throws ClassCastException if the layout's top
            // element is some other view type.
            return new ActivityPhotoDetailBinding((FrameLayout) rootView, vpContent);
        }
        // Turns the failed ID into its full resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
