/*
 * Binds the book_item layout, whose LinearLayout root holds a TextView and an ImageView, and
 * exposes them as final fields. bind can also be called directly on an existing tree of this
 * layout; it resolves the two ids and throws if either is absent.
 */
package com.gartelio.sz.databinding;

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

import com.gartelio.sz.R;

public final class BookItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView edit;

  @NonNull
  public final ImageView tvEmailFile1;

  private BookItemBinding(@NonNull LinearLayout rootView, @NonNull TextView edit,
      @NonNull ImageView tvEmailFile1) {
    this.rootView = rootView;
    this.edit = edit;
    this.tvEmailFile1 = tvEmailFile1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater drops the root's layout_ attributes, so the returned view
    // carries no layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.book_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // edit is checked before tv_email_file1, so when neither is present the message names edit.
      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.tv_email_file1;
      ImageView tvEmailFile1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailFile1 == null) {
        break missingId;
      }

      // A root other than a LinearLayout throws ClassCastException at this cast.
      return new BookItemBinding((LinearLayout) rootView, edit, tvEmailFile1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
