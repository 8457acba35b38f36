/*
 * Binds the selected_image_item layout, a FrameLayout root holding two ImageViews, to typed
 * fields. The inflate overloads inflate the layout and call bind on its root. bind resolves
 * ivFileDel and then ivSelectedImage by id. It returns a binding only when both are present,
 * otherwise it throws NullPointerException with the first missing id's resource name.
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

public final class SelectedImageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivFileDel;

  @NonNull
  public final ImageView ivSelectedImage;

  /**
   * Private; bind calls it only after both image views have been found.
   */
  private SelectedImageItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivFileDel,
      @NonNull ImageView ivSelectedImage) {
    this.rootView = rootView;
    this.ivFileDel = ivFileDel;
    this.ivSelectedImage = ivSelectedImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gives the inflater the parent for layout parameters while leaving the attach to the explicit
    // addView below. That way bind always gets the layout root.
    View root = inflater.inflate(R.layout.selected_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedImageItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // ivFileDel is checked before ivSelectedImage. If both were missing, the block would break at
    // the first lookup, and the message would name iv_file_del only.
    missingId: {
      id = R.id.iv_file_del;
      ImageView ivFileDel = ViewBindings.findChildViewById(rootView, id);
      if (ivFileDel == null) {
        break missingId;
      }

      id = R.id.iv_selected_image;
      ImageView ivSelectedImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedImage == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new SelectedImageItemBinding((FrameLayout) rootView, ivFileDel, ivSelectedImage);
    }
    // Runs only after a break; id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
