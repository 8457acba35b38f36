/*
 * Binds the activity_mains layout, which holds a CameraX PreviewView, several image views, a title
 * text, relative and linear containers and a CircleTextView. inflate creates the view tree and
 * passes its root to bind, which resolves nine required ids in a fixed order and builds the
 * binding only when all are found. The first id that cannot be found is turned into a
 * NullPointerException carrying its resource name, so each public field is non-null on any
 * returned binding.
 */
package com.gartelio.sz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartelio.sz.R;
import com.gartelio.sz.camera.CircleTextView;

public final class ActivityMainsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout an;

  @NonNull
  public final ImageView captureImageView;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ImageView takePhotoButton;

  @NonNull
  public final TextView textTitleName;

  @NonNull
  public final RelativeLayout todayTopview;

  @NonNull
  public final LinearLayout topviewMessage;

  @NonNull
  public final CircleTextView topviewMessageCount;

  @NonNull
  public final ImageView tup;

  private ActivityMainsBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout an,
      @NonNull ImageView captureImageView, @NonNull PreviewView previewView,
      @NonNull ImageView takePhotoButton, @NonNull TextView textTitleName,
      @NonNull RelativeLayout todayTopview, @NonNull LinearLayout topviewMessage,
      @NonNull CircleTextView topviewMessageCount, @NonNull ImageView tup) {
    this.rootView = rootView;
    this.an = an;
    this.captureImageView = captureImageView;
    this.previewView = previewView;
    this.takePhotoButton = takePhotoButton;
    this.textTitleName = textTitleName;
    this.todayTopview = todayTopview;
    this.topviewMessage = topviewMessage;
    this.topviewMessageCount = topviewMessageCount;
    this.tup = tup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root rather than parent; the root is then
    // attached by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mains, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Ids are checked in the same order as the fields and constructor parameters; changing the
    // order only alters which id gets reported when more than one is missing.
    missingId: {
      id = R.id.an;
      RelativeLayout an = ViewBindings.findChildViewById(rootView, id);
      if (an == null) {
        break missingId;
      }

      id = R.id.captureImageView;
      ImageView captureImageView = ViewBindings.findChildViewById(rootView, id);
      if (captureImageView == null) {
        break missingId;
      }

      id = R.id.previewView;
      // The view under R.id.previewView must be a PreviewView or subclass, since the generic
      // result is cast at this assignment.
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.take_photo_button;
      ImageView takePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoButton == null) {
        break missingId;
      }

      id = R.id.textTitleName;
      TextView textTitleName = ViewBindings.findChildViewById(rootView, id);
      if (textTitleName == null) {
        break missingId;
      }

      id = R.id.today_topview;
      RelativeLayout todayTopview = ViewBindings.findChildViewById(rootView, id);
      if (todayTopview == null) {
        break missingId;
      }

      id = R.id.topview_message;
      LinearLayout topviewMessage = ViewBindings.findChildViewById(rootView, id);
      if (topviewMessage == null) {
        break missingId;
      }

      id = R.id.topview_message_count;
      // Found views must match the declared class exactly or by subclass; a plain TextView under
      // this id would throw ClassCastException here.
      CircleTextView topviewMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (topviewMessageCount == null) {
        break missingId;
      }

      id = R.id.tup;
      ImageView tup = ViewBindings.findChildViewById(rootView, id);
      if (tup == null) {
        break missingId;
      }

      // Ten arguments in declaration order: the root cast to LinearLayout, then the nine children;
      // both RelativeLayout and three ImageView arguments share types, so swapping them would
      // still compile.
      return new ActivityMainsBinding((LinearLayout) rootView, an, captureImageView, previewView,
          takePhotoButton, textTitleName, todayTopview, topviewMessage, topviewMessageCount, tup);
    }
    // If both today_topview and tup are missing, only today_topview is named here, because the
    // block is left at the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
