/*
 * Wraps the activity_jt layout in a binding object whose final public fields hold three required
 * child views, so callers get typed, non-null references instead of repeated id lookups. inflate
 * builds the view tree and hands its root to bind, which resolves every id before the constructor
 * runs, so a partly filled binding is never returned.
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

public final class ActivityJtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commNew;

  @NonNull
  public final ImageView imageTitleBack;

  @NonNull
  public final TextView textTitleName;

  private ActivityJtBinding(@NonNull LinearLayout rootView, @NonNull TextView commNew,
      @NonNull ImageView imageTitleBack, @NonNull TextView textTitleName) {
    this.rootView = rootView;
    this.commNew = commNew;
    this.imageTitleBack = imageTitleBack;
    this.textTitleName = textTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root instead of parent, while
    // parent still supplies layout params; attaching is then done by hand, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_jt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJtBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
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

      // The layout's root element must be a LinearLayout, otherwise this cast throws
      // ClassCastException even though all three children were found.
      return new ActivityJtBinding((LinearLayout) rootView, commNew, imageTitleBack, textTitleName);
    }
    // id still holds the last id tried, so when only imageTitleBack is absent, the message ends
    // with the full resource name of R.id.imageTitleBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
