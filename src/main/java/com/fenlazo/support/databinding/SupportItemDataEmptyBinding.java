/*
 * Wraps an inflated empty-state item layout and keeps direct references to its image, progress bar
 * and message text. Callers get an instance in one of two ways: inflate builds the view hierarchy
 * from the layout resource, and bind takes a root that already exists. Both paths end in bind,
 * which looks up the three children and fails at once if any of them is absent.
 */
package com.fenlazo.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.R;

public final class SupportItemDataEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView supportIvEmpty;

  @NonNull
  public final ProgressBar supportPbLoading;

  @NonNull
  public final TextView supportTvEmptyMsg;

  private SupportItemDataEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView supportIvEmpty, @NonNull ProgressBar supportPbLoading,
      @NonNull TextView supportTvEmptyMsg) {
    this.rootView = rootView;
    this.supportIvEmpty = supportIvEmpty;
    this.supportPbLoading = supportPbLoading;
    this.supportTvEmptyMsg = supportTvEmptyMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportItemDataEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportItemDataEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView keeps the returned root the
    // inflated view itself, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.support_item_data_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportItemDataEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first child
    // that was not found, and the exception message then names that child.
    missingId: {
      id = R.id.supportIvEmpty;
      ImageView supportIvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (supportIvEmpty == null) {
        break missingId;
      }

      id = R.id.supportPbLoading;
      ProgressBar supportPbLoading = ViewBindings.findChildViewById(rootView, id);
      if (supportPbLoading == null) {
        break missingId;
      }

      id = R.id.supportTvEmptyMsg;
      TextView supportTvEmptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (supportTvEmptyMsg == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, and any other root type
      // throws ClassCastException here.
      return new SupportItemDataEmptyBinding((LinearLayout) rootView, supportIvEmpty,
          supportPbLoading, supportTvEmptyMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
