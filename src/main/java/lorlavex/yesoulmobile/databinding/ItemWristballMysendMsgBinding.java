/*
 * Wraps the list-item layout item_wristball_mysend_msg so callers reach its star icon, like
 * container, delete, message, star-count and time views through typed fields instead of repeated
 * ID lookups. Both inflate overloads end in bind, which finds each child once, checks that it
 * exists and builds a holder whose fields never change afterwards. getRoot then returns the
 * LinearLayout root, which an adapter or parent attaches and displays.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorlavex.yesoulmobile.R;

public final class ItemWristballMysendMsgBinding implements ViewBinding {
    @NonNull
    public final ImageView ivStar;
    /**
     * Root of the inflated item. It is private, so callers reach it only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout llLike;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvStarNum;
    @NonNull
    public final TextView tvTime;

    /**
     * Private, so instances come only from bind, which passes in views it has already found and
     * null-checked.
     */
    private ItemWristballMysendMsgBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStar, @NonNull LinearLayout llLike, @NonNull TextView tvDelete, @NonNull TextView tvMessage, @NonNull TextView tvStarNum, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivStar = ivStar;
        this.llLike = llLike;
        this.tvDelete = tvDelete;
        this.tvMessage = tvMessage;
        this.tvStarNum = tvStarNum;
        this.tvTime = tvTime;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemWristballMysendMsgBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the inflater has no container to build layout params from, so the root's
        // layout_* attributes stay unresolved until the view is added somewhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemWristballMysendMsgBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing false lets viewGroup supply matching layout params without attaching. Attaching
        // is done explicitly below, so bind always receives the layout's own root and not the
        // parent that an attaching inflate would return.
        View inflate = layoutInflater.inflate(R.layout.item_wristball_mysend_msg, viewGroup, false);
        // viewGroup must be non-null whenever attachToParent is true, because addView is called on
        // it directly and a null throws NullPointerException.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemWristballMysendMsgBinding bind(@NonNull View view) {
        // i always holds the ID currently being looked up, so a null result leaves it naming
        // exactly that view. For example, if ivStar is found but llLike is not, i is R.id.llLike
        // when control falls through to the throw.
        int i = R.id.ivStar;
        ImageView ivStar = (ImageView) ViewBindings.findChildViewById(view, R.id.ivStar);
        if (ivStar != null) {
            i = R.id.llLike;
            LinearLayout llLike = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llLike);
            if (llLike != null) {
                i = R.id.tvDelete;
                TextView tvDelete = (TextView) ViewBindings.findChildViewById(view, R.id.tvDelete);
                if (tvDelete != null) {
                    i = R.id.tvMessage;
                    TextView tvMessage = (TextView) ViewBindings.findChildViewById(view, R.id.tvMessage);
                    if (tvMessage != null) {
                        i = R.id.tvStarNum;
                        TextView tvStarNum = (TextView) ViewBindings.findChildViewById(view, R.id.tvStarNum);
                        if (tvStarNum != null) {
                            i = R.id.tvTime;
                            TextView tvTime = (TextView) ViewBindings.findChildViewById(view, R.id.tvTime);
                            if (tvTime != null) {
                                // The root is cast to LinearLayout, so binding a view of another
                                // type fails with ClassCastException rather than the missing-view
                                // error.
                                return new ItemWristballMysendMsgBinding((LinearLayout) view, ivStar, llLike, tvDelete, tvMessage, tvStarNum, tvTime);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six lookups returned null. getResourceName turns the
        // integer ID into a readable package:type/name string for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
