/*
 * Holds the root of the fragment_sapplications layout and its six required children as non-null
 * final fields. The set matches FragmentSapplicationBinding except that pz_phone stands where
 * qm_phone does there. Either inflate overload inflates the layout and feeds the root to bind, or
 * a caller passes an already inflated root to bind directly. bind looks up the children in
 * declaration order and builds the binding only once all six are found; otherwise it throws naming
 * the first one missing.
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

public final class FragmentSapplicationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commNew;

  @NonNull
  public final ImageView imageTitleBack;

  @NonNull
  public final ListView mListView;

  @NonNull
  public final TextView pzPhone;

  @NonNull
  public final TextView textTitleName;

  @NonNull
  public final TextView tpPhone;

  private FragmentSapplicationsBinding(@NonNull LinearLayout rootView, @NonNull TextView commNew,
      @NonNull ImageView imageTitleBack, @NonNull ListView mListView, @NonNull TextView pzPhone,
      @NonNull TextView textTitleName, @NonNull TextView tpPhone) {
    this.rootView = rootView;
    this.commNew = commNew;
    this.imageTitleBack = imageTitleBack;
    this.mListView = mListView;
    this.pzPhone = pzPhone;
    this.textTitleName = textTitleName;
    this.tpPhone = tpPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSapplicationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSapplicationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout's own root rather than the
    // parent, while parent still shapes the layout params. Attaching happens in the next step and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sapplications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSapplicationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.comm_new;
      // The lookup result is cast by the assignment, so a comm_new that is not a TextView throws
      // ClassCastException instead of reaching the missing-view path.
      TextView commNew = ViewBindings.findChildViewById(rootView, id);
      if (commNew == null) {
        break missingId;
      }

      id = R.id.imageTitleBack;
      ImageView imageTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (imageTitleBack == null) {
        break missingId;
      }

      id = R.id.mListView;
      ListView mListView = ViewBindings.findChildViewById(rootView, id);
      if (mListView == null) {
        break missingId;
      }

      // Reaching here means comm_new, imageTitleBack and mListView were all found. A missing
      // pz_phone leaves id = R.id.pz_phone for the message below.
      id = R.id.pz_phone;
      TextView pzPhone = ViewBindings.findChildViewById(rootView, id);
      if (pzPhone == null) {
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

      // The cast to LinearLayout means bind rejects a root of any other type with
      // ClassCastException, even when all six children exist.
      return new FragmentSapplicationsBinding((LinearLayout) rootView, commNew, imageTitleBack,
          mListView, pzPhone, textTitleName, tpPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
