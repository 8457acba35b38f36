/*
 * Wraps one inflated item_image_viewpager layout, whose root is a RelativeLayout holding a
 * PhotoView, and exposes that PhotoView as a typed field. Both inflate overloads end in bind, and
 * bind can also be called on a view that already exists. bind resolves the child by id before it
 * calls the private constructor, so any instance it returns holds both views. When the child is
 * absent, bind throws instead of returning a partial binding.
 */
package com.gartelio.sz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.gartelio.sz.R;

public final class ItemImageViewpagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView gestureimageview;

  /**
   * Private, so bind is the only way to build an instance, after its lookup has succeeded.
   */
  private ItemImageViewpagerBinding(@NonNull RelativeLayout rootView,
      @NonNull PhotoView gestureimageview) {
    this.rootView = rootView;
    this.gestureimageview = gestureimageview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters from the parent without
    // attaching the root. Any attach is done just below, so bind always receives the layout's own
    // root.
    View root = inflater.inflate(R.layout.item_image_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageViewpagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.gestureimageview;
      PhotoView gestureimageview = ViewBindings.findChildViewById(rootView, id);
      if (gestureimageview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemImageViewpagerBinding((RelativeLayout) rootView, gestureimageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
