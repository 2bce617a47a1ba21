/*
 * Wraps a layout whose root view is itself a single TextView, so the resulting binding's root and
 * text1 are the same view object. Both inflate overloads end in bind, which only checks for null
 * and casts the root.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import lorlavex.yesoulmobile.R;

public final class ItemOfListResolutionItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private ItemOfListResolutionItemBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfListResolutionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfListResolutionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for it, while false stops it from
    // attaching; a true attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_of_list_resolution_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfListResolutionItemBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // No child lookup happens here: the root itself is the text view, and a root of any other type
    // fails at this cast with ClassCastException.
    TextView text1 = (TextView) rootView;

    return new ItemOfListResolutionItemBinding((TextView) rootView, text1);
  }
}
