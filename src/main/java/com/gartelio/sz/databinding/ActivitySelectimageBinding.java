/*
 * Binds the activity_selectimage layout to typed fields: a RecyclerView, an ImageView and two
 * TextViews. Both inflate overloads end in bind. bind looks up comm_new, imageTitleBack,
 * rv_selected_image and textTitleNames in that order. It returns a binding only when all four are
 * present, and otherwise throws a NullPointerException carrying the resource name of the first one
 * missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartelio.sz.R;

public final class ActivitySelectimageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commNew;

  @NonNull
  public final ImageView imageTitleBack;

  @NonNull
  public final RecyclerView rvSelectedImage;

  @NonNull
  public final TextView textTitleNames;

  private ActivitySelectimageBinding(@NonNull LinearLayout rootView, @NonNull TextView commNew,
      @NonNull ImageView imageTitleBack, @NonNull RecyclerView rvSelectedImage,
      @NonNull TextView textTitleNames) {
    this.rootView = rootView;
    this.commNew = commNew;
    this.imageTitleBack = imageTitleBack;
    this.rvSelectedImage = rvSelectedImage;
    this.textTitleNames = textTitleNames;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectimageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind receives the layout root itself. With attachToParent
    // true, parent must be non-null for the addView below.
    @NonNull View root = inflater.inflate(R.layout.activity_selectimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectimageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block with id still holding its ID; only a full set of
    // lookups reaches the return.
    missingId: {
      id = R.id.comm_new;
      TextView commNew = ViewBindings.findChildViewById(rootView, id);
      if (commNew == null) {
        break missingId;
      }

      id = R.id.imageTitleBack;
      ImageView imageTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (imageTitleBack == null) {
        break missingId;
      }

      id = R.id.rv_selected_image;
      RecyclerView rvSelectedImage = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedImage == null) {
        break missingId;
      }

      id = R.id.textTitleNames;
      TextView textTitleNames = ViewBindings.findChildViewById(rootView, id);
      if (textTitleNames == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivitySelectimageBinding((LinearLayout) rootView, commNew, imageTitleBack,
          rvSelectedImage, textTitleNames);
    }
    // Runs only after a break. For example, if rv_selected_image is absent, comm_new and
    // imageTitleBack were found first and id names rv_selected_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
