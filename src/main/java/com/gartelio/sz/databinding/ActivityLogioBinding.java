/*
 * Binds the activity_logio layout, exposing only its LinearLayout root; bind looks up no child
 * ids.
 */
package com.gartelio.sz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartelio.sz.R;

public final class ActivityLogioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityLogioBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout's root because false is passed; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_logio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogioBinding bind(@NonNull View rootView) {
    // With no child lookups, this check alone guards the root, so a null root fails here with the
    // message rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityLogioBinding((LinearLayout) rootView);
  }
}
