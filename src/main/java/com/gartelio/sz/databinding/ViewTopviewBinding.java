/*
 * View-binding code for the title bar layout. inflate builds the view without attaching it, adds
 * it to the parent if asked, and hands it to bind, which wraps the root in the binding. The root
 * must be a RelativeLayout, because bind casts it.
 */
package com.gartelio.sz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartelio.sz.R;

/**
 * Binding for R.layout.view_topview, the title bar that other layouts include as "top". No child ids are looked
 * up, so it holds only the root.
 */
public final class ViewTopviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ViewTopviewBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTopviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that the parent can be added to below; passing true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_topview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTopviewBinding bind(@NonNull View rootView) {
    // @NonNull does not stop a null at run time, so this check throws a NullPointerException
    // naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A layout whose root is not a RelativeLayout makes this cast throw ClassCastException.
    return new ViewTopviewBinding((RelativeLayout) rootView);
  }
}
