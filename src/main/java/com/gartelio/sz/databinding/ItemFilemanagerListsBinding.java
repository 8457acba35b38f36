/*
 * Holds the root of the item_filemanager_lists layout, a RelativeLayout, and six required children
 * as non-null final fields. These are the four of ItemFilemanagerListBinding plus mCheckBox and
 * tioamu. The inflate overloads inflate the layout and pass the root to bind, which resolves each
 * child in declaration order. The private constructor runs only when all six are found. A missing
 * one ends the search with a NullPointerException naming its resource.
 */
package com.gartelio.sz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartelio.sz.R;

public final class ItemFilemanagerListsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast ensures it is a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFileImage;

  @NonNull
  public final CheckBox mCheckBox;

  @NonNull
  public final RelativeLayout tioamu;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvFileStyle;

  private ItemFilemanagerListsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFileImage, @NonNull CheckBox mCheckBox,
      @NonNull RelativeLayout tioamu, @NonNull TextView tvFileName, @NonNull TextView tvFileSize,
      @NonNull TextView tvFileStyle) {
    this.rootView = rootView;
    this.ivFileImage = ivFileImage;
    this.mCheckBox = mCheckBox;
    this.tioamu = tioamu;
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
  public static ItemFilemanagerListsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilemanagerListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself; the addView below
    // attaches it and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_filemanager_lists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilemanagerListsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being searched, so the break path names the first missing child. For
    // example, if iv_fileImage is found but mCheckBox is not, the message names mCheckBox.
    missingId: {
      id = R.id.iv_fileImage;
      ImageView ivFileImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFileImage == null) {
        break missingId;
      }

      id = R.id.mCheckBox;
      // The assignment casts the found view, so a view under mCheckBox that is not a CheckBox
      // throws ClassCastException rather than the missing-view exception.
      CheckBox mCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (mCheckBox == null) {
        break missingId;
      }

      id = R.id.tioamu;
      RelativeLayout tioamu = ViewBindings.findChildViewById(rootView, id);
      if (tioamu == null) {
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

      // A root passed to bind that is not a RelativeLayout throws ClassCastException here despite
      // every child being present.
      return new ItemFilemanagerListsBinding((RelativeLayout) rootView, ivFileImage, mCheckBox,
          tioamu, tvFileName, tvFileSize, tvFileStyle);
    }
    // Converts the numeric ID to its package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
