/*
 * Binds the spinner_layout layout, whose root is a single CheckedTextView. The binding has no
 * child fields; bind only checks for null and casts the root. getRoot then returns that
 * CheckedTextView typed as such. The inflate overloads inflate the layout and pass its root to
 * bind.
 */
package com.gartelio.sz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartelio.sz.R;

public final class SpinnerLayoutBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  private SpinnerLayoutBinding(@NonNull CheckedTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only; any attaching is the separate addView below.
    View root = inflater.inflate(R.layout.spinner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerLayoutBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message rootView, since the annotation alone does not
    // stop null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a CheckedTextView, or this cast throws ClassCastException.
    return new SpinnerLayoutBinding((CheckedTextView) rootView);
  }
}
