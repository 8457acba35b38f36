/*
 * Gives typed access to the view_filegrid_item layout. inflate builds the view tree and passes its
 * root to bind, which finds the two ImageView children and stores them with the FrameLayout root
 * in final fields, so callers never look these views up by ID.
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

public final class ViewFilegridItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivFileDel;

  @NonNull
  public final ImageView tvEmailFile1;

  private ViewFilegridItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivFileDel,
      @NonNull ImageView tvEmailFile1) {
    this.rootView = rootView;
    this.ivFileDel = ivFileDel;
    this.tvEmailFile1 = tvEmailFile1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilegridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilegridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root rather than the parent. The
    // parent only lends layout params and is attached by hand below, so it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_filegrid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilegridItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Breaking out of this labeled block skips the return and lands on the throw, with id still
    // holding the failed lookup.
    missingId: {
      id = R.id.iv_file_del;
      ImageView ivFileDel = ViewBindings.findChildViewById(rootView, id);
      if (ivFileDel == null) {
        break missingId;
      }

      id = R.id.tv_email_file1;
      ImageView tvEmailFile1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailFile1 == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; it is reached only after both children
      // were found.
      return new ViewFilegridItemBinding((FrameLayout) rootView, ivFileDel, tvEmailFile1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
