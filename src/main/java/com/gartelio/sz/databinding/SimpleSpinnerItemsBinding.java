/*
 * Binds the simple_spinner_items layout, whose root is itself a TextView with no child views. bind
 * therefore does no id lookup. It casts the root and stores that same view both as the root and as
 * text1. The inflate overloads inflate the layout and pass the root to bind.
 */
package com.gartelio.sz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartelio.sz.R;

public final class SimpleSpinnerItemsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private SimpleSpinnerItemsBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleSpinnerItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleSpinnerItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_spinner_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout root whether or not it was attached to parent.
    return bind(root);
  }

  @NonNull
  public static SimpleSpinnerItemsBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this explicit check turns a null argument into a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 and the root are the same object, so getRoot() and text1 return the same TextView. A
    // root of another type throws ClassCastException here.
    TextView text1 = (TextView) rootView;

    return new SimpleSpinnerItemsBinding((TextView) rootView, text1);
  }
}
