/*
 * Holds the root of a view tree inflated from the fragment_sapplication layout, and its six
 * required child views as non-null final fields. Both inflate overloads inflate that layout and
 * pass the root to bind, and bind can also take a root that was inflated elsewhere. bind looks up
 * each child by ID in a fixed order. It calls the private constructor only when all six are found
 * and throws otherwise, so no instance has an unset field.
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

public final class FragmentSapplicationBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot; its type is LinearLayout because bind casts
   * the root to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commNew;

  @NonNull
  public final ImageView imageTitleBack;

  @NonNull
  public final ListView mListView;

  @NonNull
  public final TextView qmPhone;

  @NonNull
  public final TextView textTitleName;

  @NonNull
  public final TextView tpPhone;

  private FragmentSapplicationBinding(@NonNull LinearLayout rootView, @NonNull TextView commNew,
      @NonNull ImageView imageTitleBack, @NonNull ListView mListView, @NonNull TextView qmPhone,
      @NonNull TextView textTitleName, @NonNull TextView tpPhone) {
    this.rootView = rootView;
    this.commNew = commNew;
    this.imageTitleBack = imageTitleBack;
    this.mListView = mListView;
    this.qmPhone = qmPhone;
    this.textTitleName = textTitleName;
    this.tpPhone = tpPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSapplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSapplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets matching layout params. attachToRoot stays false, and
    // the addView below does the attaching; that throws NullPointerException if attachToParent is
    // true but parent is null.
    View root = inflater.inflate(R.layout.fragment_sapplication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSapplicationBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching, so a break leaves id on the first view not
    // found. For example, if comm_new and imageTitleBack are present but mListView is absent, id
    // ends as R.id.mListView.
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

      id = R.id.mListView;
      ListView mListView = ViewBindings.findChildViewById(rootView, id);
      if (mListView == null) {
        break missingId;
      }

      id = R.id.qm_phone;
      TextView qmPhone = ViewBindings.findChildViewById(rootView, id);
      if (qmPhone == null) {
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

      return new FragmentSapplicationBinding((LinearLayout) rootView, commNew, imageTitleBack,
          mListView, qmPhone, textTitleName, tpPhone);
    }
    // Turns the int ID back into its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
