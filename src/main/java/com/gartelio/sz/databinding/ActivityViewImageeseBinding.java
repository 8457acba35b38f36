/*
 * Binds the activity_view_imageese layout, a LinearLayout root with a ViewPager_Exceptions, one
 * ImageView and three TextViews reachable by id. The inflate methods produce the tree and pass it
 * to bind. bind finds the five children in the order of its checks, then either builds the
 * instance or throws a NullPointerException carrying the absent id's resource name.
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

public final class ActivityViewImageeseBinding implements ViewBinding {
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

  /**
   * In this binding textTitleRight2 is a TextView, unlike the ImageView of the same name in
   * ActivityViewImageesBinding. The two classes are therefore not interchangeable for that field.
   */
  @NonNull
  public final TextView textTitleRight2;

  private ActivityViewImageeseBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager_Exceptions gestureimageViewpager, @NonNull ImageView imageTitleBack,
      @NonNull TextView textPage, @NonNull TextView textTitleName,
      @NonNull TextView textTitleRight2) {
    this.rootView = rootView;
    this.gestureimageViewpager = gestureimageViewpager;
    this.imageTitleBack = imageTitleBack;
    this.textPage = textPage;
    this.textTitleName = textTitleName;
    this.textTitleRight2 = textTitleRight2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewImageeseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: no parent is supplied, so nothing is added anywhere and the
    // caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewImageeseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_view_imageese, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewImageeseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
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

      id = R.id.textTitleRight2;
      TextView textTitleRight2 = ViewBindings.findChildViewById(rootView, id);
      if (textTitleRight2 == null) {
        break missingId;
      }

      return new ActivityViewImageeseBinding((LinearLayout) rootView, gestureimageViewpager,
          imageTitleBack, textPage, textTitleName, textTitleRight2);
    }
    // Reached only through a break, so id still holds the value set just before the failed lookup.
    // For an absent textTitleName that is R.id.textTitleName, after three checks have already
    // passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
