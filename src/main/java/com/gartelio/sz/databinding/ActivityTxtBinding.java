/*
 * Gives typed access to the four id-bearing children of the activity_txt layout under its
 * LinearLayout root. The inflate overloads build the tree from that layout and pass it to bind.
 * bind resolves each child by id in a fixed order, then either returns a filled instance or throws
 * naming the first id it could not find.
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

public final class ActivityTxtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commNew;

  @NonNull
  public final ImageView imageTitleBack;

  @NonNull
  public final TextView textTitleName;

  @NonNull
  public final TextView textView;

  private ActivityTxtBinding(@NonNull LinearLayout rootView, @NonNull TextView commNew,
      @NonNull ImageView imageTitleBack, @NonNull TextView textTitleName,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.commNew = commNew;
    this.imageTitleBack = imageTitleBack;
    this.textTitleName = textTitleName;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTxtBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the XML have no parent to be resolved
    // against, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build fitting layout params, and attaching is done by hand below.
    // A null parent with attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTxtBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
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

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ActivityTxtBinding((LinearLayout) rootView, commNew, imageTitleBack,
          textTitleName, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
