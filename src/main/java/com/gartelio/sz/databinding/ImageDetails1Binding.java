/*
 * Holds the root of the image_details1 layout, a LinearLayout, and six required children as
 * non-null final fields. inflate builds the view tree and passes its root to bind. bind resolves
 * the children in the order bar_btn_left, bar_title, bar_txt_right, bcj, cropImageView,
 * relative_title. The first ID not found stops the search and is reported by resource name in a
 * NullPointerException, and the private constructor runs only when all six resolve.
 */
package com.gartelio.sz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartelio.sz.R;
import com.gartelio.sz.view.CustomImageCropView;

/**
 * Binds image_details1. cropImageView must be the CustomImageCropView from com.gartelio.sz.view, not
 * the CropImageView used by the other image layouts.
 */
public final class ImageDetails1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout barBtnLeft;

  @NonNull
  public final TextView barTitle;

  @NonNull
  public final TextView barTxtRight;

  @NonNull
  public final TextView bcj;

  @NonNull
  public final CustomImageCropView cropImageView;

  @NonNull
  public final RelativeLayout relativeTitle;

  private ImageDetails1Binding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout barBtnLeft, @NonNull TextView barTitle,
      @NonNull TextView barTxtRight, @NonNull TextView bcj,
      @NonNull CustomImageCropView cropImageView, @NonNull RelativeLayout relativeTitle) {
    this.rootView = rootView;
    this.barBtnLeft = barBtnLeft;
    this.barTitle = barTitle;
    this.barTxtRight = barTxtRight;
    this.bcj = bcj;
    this.cropImageView = cropImageView;
    this.relativeTitle = relativeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageDetails1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageDetails1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's root, which bind
    // needs; the parent, if given, only supplies layout params until addView attaches it.
    View root = inflater.inflate(R.layout.image_details1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageDetails1Binding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that, after a break, it names the first absent view.
    // For example, if only relative_title is missing, all five earlier lookups succeed and id ends
    // as R.id.relative_title.
    missingId: {
      id = R.id.bar_btn_left;
      RelativeLayout barBtnLeft = ViewBindings.findChildViewById(rootView, id);
      if (barBtnLeft == null) {
        break missingId;
      }

      id = R.id.bar_title;
      TextView barTitle = ViewBindings.findChildViewById(rootView, id);
      if (barTitle == null) {
        break missingId;
      }

      id = R.id.bar_txt_right;
      TextView barTxtRight = ViewBindings.findChildViewById(rootView, id);
      if (barTxtRight == null) {
        break missingId;
      }

      id = R.id.bcj;
      TextView bcj = ViewBindings.findChildViewById(rootView, id);
      if (bcj == null) {
        break missingId;
      }

      id = R.id.cropImageView;
      // The assignment casts the found view to CustomImageCropView, so a view of an unrelated type
      // under cropImageView throws ClassCastException rather than the missing-view exception.
      CustomImageCropView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.relative_title;
      RelativeLayout relativeTitle = ViewBindings.findChildViewById(rootView, id);
      if (relativeTitle == null) {
        break missingId;
      }

      // The root cast means a non-LinearLayout root fails here with ClassCastException after every
      // child was found.
      return new ImageDetails1Binding((LinearLayout) rootView, barBtnLeft, barTitle, barTxtRight,
          bcj, cropImageView, relativeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
