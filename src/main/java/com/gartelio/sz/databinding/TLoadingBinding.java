/*
 * Binds the t_loading layout, a LinearLayout root with one TextView, to a typed field. Both
 * inflate overloads inflate the layout and hand the root to bind. bind finds the TextView by the
 * id tipsLoding. It builds the binding when the view is found, or throws NullPointerException
 * naming that id.
 */
package com.gartelio.sz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartelio.sz.R;

public final class TLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tipsLoding;

  private TLoadingBinding(@NonNull LinearLayout rootView, @NonNull TextView tipsLoding) {
    this.rootView = rootView;
    this.tipsLoding = tipsLoding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach the returned root wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater create matching layout parameters. Attaching stays a
    // separate step, so bind sees the inflated root.
    View root = inflater.inflate(R.layout.t_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TLoadingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // The single lookup either reaches the constructor or breaks out with id still set to
    // R.id.tipsLoding.
    missingId: {
      id = R.id.tipsLoding;
      TextView tipsLoding = ViewBindings.findChildViewById(rootView, id);
      if (tipsLoding == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new TLoadingBinding((LinearLayout) rootView, tipsLoding);
    }
    // getResourceName expands the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
