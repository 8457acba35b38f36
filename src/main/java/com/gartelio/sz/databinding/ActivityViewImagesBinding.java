/*
 * Binds the activity_view_images layout, a FrameLayout root with one ImageView child,
 * tvEmailFile1. Both inflate methods funnel into bind, which performs the single id lookup.
 */
package com.gartelio.sz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartelio.sz.R;

public final class ActivityViewImagesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView tvEmailFile1;

  private ActivityViewImagesBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView tvEmailFile1) {
    this.rootView = rootView;
    this.tvEmailFile1 = tvEmailFile1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. The root is added to parent below only
    // when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_view_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewImagesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tv_email_file1;
      // Any view with this id that is not an ImageView makes the inferred cast throw
      // ClassCastException.
      ImageView tvEmailFile1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailFile1 == null) {
        break missingId;
      }

      // Because of this FrameLayout cast, bind must be given the root of this layout, not a child
      // of it or another layout's root.
      return new ActivityViewImagesBinding((FrameLayout) rootView, tvEmailFile1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
