/*
 * Gives typed references to the three views of the activity_paf layout, whose root is a
 * RelativeLayout. inflate inflates that layout and passes the root to bind, and bind checks
 * comm_new, imageTitleBack and textTitleName in that order. At the first one it cannot find, bind
 * throws an exception naming the missing id; otherwise it builds the binding.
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

public final class ActivityPafBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView commNew;

  @NonNull
  public final ImageView imageTitleBack;

  @NonNull
  public final TextView textTitleName;

  private ActivityPafBinding(@NonNull RelativeLayout rootView, @NonNull TextView commNew,
      @NonNull ImageView imageTitleBack, @NonNull TextView textTitleName) {
    this.rootView = rootView;
    this.commNew = commNew;
    this.imageTitleBack = imageTitleBack;
    this.textTitleName = textTitleName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPafBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPafBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching happens below, so bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.activity_paf, parent, false);
    if (attachToParent) {
      // This throws a NullPointerException if attach is requested with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPafBinding bind(@NonNull View rootView) {
    int id;
    // If a lookup fails, the break jumps here to the throw, and id still holds the id of the view
    // that was not found.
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

      id = R.id.textTitleName;
      TextView textTitleName = ViewBindings.findChildViewById(rootView, id);
      if (textTitleName == null) {
        break missingId;
      }

      return new ActivityPafBinding((RelativeLayout) rootView, commNew, imageTitleBack,
          textTitleName);
    }
    // For example, if imageTitleBack is absent, comm_new passes, the next check breaks, and the
    // message names imageTitleBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
