/*
 * Wraps the activity_view_image layout, whose FrameLayout root holds a ViewPager_Exceptions and a
 * TextView, in an object that exposes both as final fields. Callers either inflate the layout
 * through one of the two inflate methods or pass an existing tree to bind. Both routes end in
 * bind, which checks the two ids in turn and throws if either is absent.
 */
package com.gartelio.sz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartelio.sz.R;
import com.gartelio.sz.widget.ViewPager_Exceptions;

public final class ActivityViewImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager_Exceptions gestureimageViewpager;

  @NonNull
  public final TextView textPage;

  private ActivityViewImageBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager_Exceptions gestureimageViewpager, @NonNull TextView textPage) {
    this.rootView = rootView;
    this.gestureimageViewpager = gestureimageViewpager;
    this.textPage = textPage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_view_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.gestureimage_viewpager;
      // The lookup's return type is inferred from the variable, so a view with this id that is not
      // a ViewPager_Exceptions fails here with ClassCastException rather than being skipped.
      ViewPager_Exceptions gestureimageViewpager = ViewBindings.findChildViewById(rootView, id);
      if (gestureimageViewpager == null) {
        break missingId;
      }

      id = R.id.text_page;
      TextView textPage = ViewBindings.findChildViewById(rootView, id);
      if (textPage == null) {
        break missingId;
      }

      return new ActivityViewImageBinding((FrameLayout) rootView, gestureimageViewpager, textPage);
    }
    // getResourceName turns the numeric id into its package:type/entry form. When only the
    // TextView is absent, the message therefore ends in id/text_page rather than showing a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
