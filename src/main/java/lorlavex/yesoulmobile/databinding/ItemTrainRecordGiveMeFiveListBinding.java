/*
 * Holds typed references to the three children of the item_train_record_give_me_five_list layout:
 * a CircleImageView and two TextViews under a RelativeLayout root. inflate builds the tree and
 * passes its root to bind. bind finds each child by id and creates the binding only when all three
 * exist. Otherwise it throws, naming the first id it could not find.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.CircleImageView;

import lorlavex.yesoulmobile.R;

public final class ItemTrainRecordGiveMeFiveListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CircleImageView ivAvatar;

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final TextView tvUserPump;

    private ItemTrainRecordGiveMeFiveListBinding(@NonNull RelativeLayout rootView,
            @NonNull CircleImageView ivAvatar, @NonNull TextView tvNickName, @NonNull TextView tvUserPump) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvNickName = tvNickName;
        this.tvUserPump = tvUserPump;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTrainRecordGiveMeFiveListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root is returned detached and without parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTrainRecordGiveMeFiveListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the RelativeLayout root that bind casts.
        // Attaching to the parent, when asked, is done on the next lines.
        View root = inflater.inflate(R.layout.item_train_record_give_me_five_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTrainRecordGiveMeFiveListBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run ivAvatar, tvNickName, tvUserPump. If ivAvatar is found but tvNickName is
        // not, id still holds R.id.tvNickName when the break fires, so that is the id reported.
        missingId: {
            id = R.id.ivAvatar;
            CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.tvNickName;
            TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
            if (tvNickName == null) {
                break missingId;
            }

            id = R.id.tvUserPump;
            TextView tvUserPump = ViewBindings.findChildViewById(rootView, id);
            if (tvUserPump == null) {
                break missingId;
            }

            // The cast makes a root that is not a RelativeLayout fail with ClassCastException,
            // even after all three children were found.
            return new ItemTrainRecordGiveMeFiveListBinding((RelativeLayout) rootView, ivAvatar, tvNickName,
                    tvUserPump);
        }
        // Turns the numeric id into its package-qualified resource name, so the thrown message
        // identifies the missing view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
