/*
 * Binds the activity_view_imagees layout: a LinearLayout root with a ViewPager_Exceptions, two
 * ImageViews and three TextViews. inflate creates the tree and delegates to bind, which resolves
 * six ids one after another and throws with the resource name of the first absent one. Otherwise
 * bind returns an instance whose fields stay fixed for its lifetime.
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
import com.gartelio.sz.widget.ViewPager_Exceptions;

public final class ActivityViewImageesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager_Exceptions gestureimageViewpager;

  @NonNull
  public final ImageView imageTitleBack;

  @NonNull
  public final TextView textPage;

  @NonNull
  public final TextView textTitleName;

  @NonNull
  public final TextView textTitleRight1;

  /**
   * Despite the text-style name, this field is an ImageView, while textTitleRight1 is a TextView.
   * The layout element with this id must be an ImageView for bind to succeed.
   */
  @NonNull
  public final ImageView textTitleRight2;

  private ActivityViewImageesBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager_Exceptions gestureimageViewpager, @NonNull ImageView imageTitleBack,
      @NonNull TextView textPage, @NonNull TextView textTitleName,
      @NonNull TextView textTitleRight1, @NonNull ImageView textTitleRight2) {
    this.rootView = rootView;
    this.gestureimageViewpager = gestureimageViewpager;
    this.imageTitleBack = imageTitleBack;
    this.textPage = textPage;
    this.textTitleName = textTitleName;
    this.textTitleRight1 = textTitleRight1;
    this.textTitleRight2 = textTitleRight2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewImageesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewImageesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the root pick up layout params from
    // parent, while the add below happens only on request.
    View root = inflater.inflate(R.layout.activity_view_imagees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewImageesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The lookups run in this order, so with several ids absent the exception names the
      // earliest, e.g. gestureimage_viewpager rather than text_page when both are gone.
      id = R.id.gestureimage_viewpager;
      ViewPager_Exceptions gestureimageViewpager = ViewBindings.findChildViewById(rootView, id);
      if (gestureimageViewpager == null) {
        break missingId;
      }

      id = R.id.imageTitleBack;
      ImageView imageTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (imageTitleBack == null) {
        break missingId;
      }

      id = R.id.text_page;
      TextView textPage = ViewBindings.findChildViewById(rootView, id);
      if (textPage == null) {
        break missingId;
      }

      id = R.id.textTitleName;
      TextView textTitleName = ViewBindings.findChildViewById(rootView, id);
      if (textTitleName == null) {
        break missingId;
      }

      id = R.id.textTitleRight1;
      TextView textTitleRight1 = ViewBindings.findChildViewById(rootView, id);
      if (textTitleRight1 == null) {
        break missingId;
      }

      id = R.id.textTitleRight2;
      ImageView textTitleRight2 = ViewBindings.findChildViewById(rootView, id);
      if (textTitleRight2 == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; a root of any other type
      // makes this throw ClassCastException.
      return new ActivityViewImageesBinding((LinearLayout) rootView, gestureimageViewpager,
          imageTitleBack, textPage, textTitleName, textTitleRight1, textTitleRight2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
