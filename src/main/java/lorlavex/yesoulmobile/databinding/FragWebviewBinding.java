/*
 * Binds the web-page layout: its root, a web view, a progress bar, an error notice block and a
 * refresh button. Views reach it either through `inflate`, which builds the tree and passes it on,
 * or straight through `bind`. `bind` requires all four children and throws, naming the first
 * absent id, if any is missing.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.bicycle.widget.SlidingConflictWebView;
import com.fenlazo.support.widget.LorlavexButton;

import lorlavex.yesoulmobile.R;

public final class FragWebviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LorlavexButton btnErrorRefresh;

    @NonNull
    public final LinearLayout layoutErrorNotice;

    @NonNull
    public final ProgressBar pb;

    @NonNull
    public final SlidingConflictWebView webView;

    private FragWebviewBinding(@NonNull RelativeLayout rootView,
            @NonNull LorlavexButton btnErrorRefresh, @NonNull LinearLayout layoutErrorNotice,
            @NonNull ProgressBar pb, @NonNull SlidingConflictWebView webView) {
        this.rootView = rootView;
        this.btnErrorRefresh = btnErrorRefresh;
        this.layoutErrorNotice = layoutErrorNotice;
        this.pb = pb;
        this.webView = webView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout's own root, which `bind`
        // needs. The parent only supplies layout params here.
        View root = inflater.inflate(R.layout.frag_webview, parent, false);
        // A true flag with a null parent fails at `addView`.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragWebviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Checks run in order, from `btnErrorRefresh` to `webView`, and the first null ends
            // the block with `id` still set to that view's id.
            id = R.id.btnErrorRefresh;
            LorlavexButton btnErrorRefresh = ViewBindings.findChildViewById(rootView, id);
            if (btnErrorRefresh == null) {
                break missingId;
            }

            id = R.id.layoutErrorNotice;
            LinearLayout layoutErrorNotice = ViewBindings.findChildViewById(rootView, id);
            if (layoutErrorNotice == null) {
                break missingId;
            }

            id = R.id.pb;
            ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
            if (pb == null) {
                break missingId;
            }

            id = R.id.webView;
            // The found view must be a `SlidingConflictWebView` or a subclass, or the assignment
            // throws a ClassCastException.
            SlidingConflictWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new FragWebviewBinding((RelativeLayout) rootView, btnErrorRefresh,
                    layoutErrorNotice, pb, webView);
        }
        // Reached only through a `break`. The numeric id is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
