/*
 * Wraps the fragment_pdfapplications layout, a LinearLayout root with five required children:
 * three TextViews, an ImageView and a ListView. inflate turns the layout into views and passes the
 * root to bind. bind searches for each id in turn and, if all are found, hands them to the private
 * constructor. The constructor stores them in public final fields for the caller to fill and wire
 * up. A missing child aborts with a NullPointerException naming it.
 */
package com.gartelio.sz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartelio.sz.R;

public final class FragmentPdfapplicationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commNew;

  @NonNull
  public final ImageView imageTitleBack;

  @NonNull
  public final ListView mListView;

  @NonNull
  public final TextView textTitleName;

  @NonNull
  public final TextView tpPhone;

  /**
   * Argument order follows the field order; the three TextView parameters are not in one run, so a
   * swap between them still compiles.
   */
  private FragmentPdfapplicationsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commNew, @NonNull ImageView imageTitleBack, @NonNull ListView mListView,
      @NonNull TextView textTitleName, @NonNull TextView tpPhone) {
    this.rootView = rootView;
    this.commNew = commNew;
    this.imageTitleBack = imageTitleBack;
    this.mListView = mListView;
    this.textTitleName = textTitleName;
    this.tpPhone = tpPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdfapplicationsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdfapplicationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root; adding it to parent happens below
    // only on request.
    View root = inflater.inflate(R.layout.fragment_pdfapplications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdfapplicationsBinding bind(@NonNull View rootView) {
    // After a break, id still holds the first id in lookup order that could not be found.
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

      // The view with this id must be a ListView or a subclass, otherwise the assignment throws
      // ClassCastException.
      id = R.id.mListView;
      ListView mListView = ViewBindings.findChildViewById(rootView, id);
      if (mListView == null) {
        break missingId;
      }

      id = R.id.textTitleName;
      TextView textTitleName = ViewBindings.findChildViewById(rootView, id);
      if (textTitleName == null) {
        break missingId;
      }

      id = R.id.tp_phone;
      TextView tpPhone = ViewBindings.findChildViewById(rootView, id);
      if (tpPhone == null) {
        break missingId;
      }

      // Casting the root requires the layout's top-level view to be a LinearLayout.
      return new FragmentPdfapplicationsBinding((LinearLayout) rootView, commNew, imageTitleBack,
          mListView, textTitleName, tpPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message combines the fixed text with the id's full resource name, so the absent view can
    // be found in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
