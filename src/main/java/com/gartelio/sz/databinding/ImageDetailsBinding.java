/*
 * Holds the root of the image_details layout, a LinearLayout, and eight required children as
 * non-null final fields, among them a CropImageView under polygonView and an ImageView inside
 * sourceFrame. Either inflate overload inflates the layout and calls bind, and bind can also wrap
 * a root inflated elsewhere. bind walks the eight IDs in a fixed order. It constructs the binding
 * only if every lookup returns a view, and otherwise throws a NullPointerException naming the
 * first ID that was not found.
 */
package com.gartelio.sz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartelio.sz.CropImageView;
import com.gartelio.sz.R;

public final class ImageDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind guarantees it is a LinearLayout by casting the root before
   * construction.
   */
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
  public final CropImageView polygonView;

  @NonNull
  public final RelativeLayout relativeTitle;

  @NonNull
  public final FrameLayout sourceFrame;

  @NonNull
  public final ImageView sourceImageView;

  private ImageDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout barBtnLeft, @NonNull TextView barTitle,
      @NonNull TextView barTxtRight, @NonNull TextView bcj,
      @NonNull CropImageView polygonView, @NonNull RelativeLayout relativeTitle,
      @NonNull FrameLayout sourceFrame, @NonNull ImageView sourceImageView) {
    this.rootView = rootView;
    this.barBtnLeft = barBtnLeft;
    this.barTitle = barTitle;
    this.barTxtRight = barTxtRight;
    this.bcj = bcj;
    this.polygonView = polygonView;
    this.relativeTitle = relativeTitle;
    this.sourceFrame = sourceFrame;
    this.sourceImageView = sourceImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this call returns the layout's own root, not the parent. The
    // explicit addView that follows attaches it and requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.image_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search lets a single throw site report whichever view was missing.
    // For example, if bar_btn_left through relative_title are found but sourceFrame is not, id is
    // left as R.id.sourceFrame.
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

      id = R.id.polygonView;
      // Assignment casts the found view to com.gartelio.sz.CropImageView. Another view type under
      // polygonView throws ClassCastException.
      CropImageView polygonView = ViewBindings.findChildViewById(rootView, id);
      if (polygonView == null) {
        break missingId;
      }

      id = R.id.relative_title;
      RelativeLayout relativeTitle = ViewBindings.findChildViewById(rootView, id);
      if (relativeTitle == null) {
        break missingId;
      }

      // Only reached when the first six children, including polygonView, were all found.
      id = R.id.sourceFrame;
      FrameLayout sourceFrame = ViewBindings.findChildViewById(rootView, id);
      if (sourceFrame == null) {
        break missingId;
      }

      id = R.id.sourceImageView;
      ImageView sourceImageView = ViewBindings.findChildViewById(rootView, id);
      if (sourceImageView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here even though
      // all eight children resolved.
      return new ImageDetailsBinding((LinearLayout) rootView, barBtnLeft, barTitle, barTxtRight,
          bcj, polygonView, relativeTitle, sourceFrame, sourceImageView);
    }
    // getResourceName maps the numeric ID to its package:id/name string so the message identifies
    // the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
