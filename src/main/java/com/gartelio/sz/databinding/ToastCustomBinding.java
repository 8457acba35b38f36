/*
 * Binds the toast_custom layout, a LinearLayout root holding one TextView, to a typed field. The
 * inflate overloads inflate the layout and call bind on its root. bind resolves the TextView by
 * the id text_ai. It builds the binding when the view exists, or throws NullPointerException
 * naming the missing id.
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

public final class ToastCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textAi;

  private ToastCustomBinding(@NonNull LinearLayout rootView, @NonNull TextView textAi) {
    this.rootView = rootView;
    this.textAi = textAi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout parameters. The explicit addView below does any
    // attaching, so bind is given the layout root.
    View root = inflater.inflate(R.layout.toast_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastCustomBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // One lookup gates the constructor. A null result leaves the block with id equal to
    // R.id.text_ai.
    missingId: {
      id = R.id.text_ai;
      TextView textAi = ViewBindings.findChildViewById(rootView, id);
      if (textAi == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new ToastCustomBinding((LinearLayout) rootView, textAi);
    }
    // The int id becomes its full resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
