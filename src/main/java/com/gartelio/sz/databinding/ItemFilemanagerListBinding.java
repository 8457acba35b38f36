/*
 * Holds the root of the item_filemanager_list layout, whose root is a RelativeLayout rather than a
 * LinearLayout, and four required children as non-null final fields. inflate inflates the layout
 * and calls bind. bind looks up the children in the order iv_fileImage, tv_fileName, tv_fileSize,
 * tv_fileStyle and builds the binding only if all four are found. Otherwise it throws a
 * NullPointerException with the first missing ID's resource name.
 */
package com.gartelio.sz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartelio.sz.R;

public final class ItemFilemanagerListBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed RelativeLayout to match the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFileImage;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvFileStyle;

  private ItemFilemanagerListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFileImage, @NonNull TextView tvFileName, @NonNull TextView tvFileSize,
      @NonNull TextView tvFileStyle) {
    this.rootView = rootView;
    this.ivFileImage = ivFileImage;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvFileStyle = tvFileStyle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilemanagerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilemanagerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root, not the parent; when attachToParent
    // is true, the next step attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_filemanager_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilemanagerListBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break reports the first absent child. For example, if
    // iv_fileImage and tv_fileName exist but tv_fileSize does not, the message names tv_fileSize.
    missingId: {
      id = R.id.iv_fileImage;
      ImageView ivFileImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFileImage == null) {
        break missingId;
      }

      id = R.id.tv_fileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_fileSize;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_fileStyle;
      TextView tvFileStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvFileStyle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or ClassCastException is thrown after all children
      // resolved.
      return new ItemFilemanagerListBinding((RelativeLayout) rootView, ivFileImage, tvFileName,
          tvFileSize, tvFileStyle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
