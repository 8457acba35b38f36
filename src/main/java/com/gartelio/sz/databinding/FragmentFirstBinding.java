/*
 * Binds the fragment_first layout: a ConstraintLayout root with one button and one text view
 * inside it, found by ID. The inflate overloads create the view tree and hand it to bind, which
 * either returns a binding with both views present or throws a NullPointerException naming the
 * missing one.
 */
package com.gartelio.sz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gartelio.sz.R;

public final class FragmentFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonFirst;

  @NonNull
  public final TextView textviewFirst;

  private FragmentFirstBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonFirst,
      @NonNull TextView textviewFirst) {
    this.rootView = rootView;
    this.buttonFirst = buttonFirst;
    this.textviewFirst = textviewFirst;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirstBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingName;
    // If button_first is missing the error names buttonFirst and textview_first is never looked
    // up.
    missingId: {
      missingName = "buttonFirst";
      Button buttonFirst = rootView.findViewById(R.id.button_first);
      if (buttonFirst == null) {
        break missingId;
      }

      missingName = "textviewFirst";
      TextView textviewFirst = rootView.findViewById(R.id.textview_first);
      if (textviewFirst == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast even when both child views exist.
      return new FragmentFirstBinding((ConstraintLayout) rootView, buttonFirst, textviewFirst);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
