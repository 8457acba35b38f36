/*
 * Binds the activity_login layout, exposing its LinearLayout root plus an image view, a button and
 * two text views as non-null fields. inflate turns the layout into a view tree and passes the root
 * to bind, which resolves the four ids in order and fails with the first missing one.
 */
package com.gartelio.sz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartelio.sz.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backs;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView qt;

  @NonNull
  public final TextView textView;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView backs,
      @NonNull Button loginButton, @NonNull TextView qt, @NonNull TextView textView) {
    this.rootView = rootView;
    this.backs = backs;
    this.loginButton = loginButton;
    this.qt = qt;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent passed as false, inflate returns the layout's own root, which bind
    // needs; parent only shapes layout params here and is attached to afterwards, so it must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.backs;
      ImageView backs = ViewBindings.findChildViewById(rootView, id);
      if (backs == null) {
        break missingId;
      }

      id = R.id.login_button;
      // The generic lookup is cast at this assignment, so the view under R.id.login_button must be
      // a Button or subclass, otherwise ClassCastException is thrown instead of the missing-id
      // error.
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.qt;
      TextView qt = ViewBindings.findChildViewById(rootView, id);
      if (qt == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ActivityLoginBinding((LinearLayout) rootView, backs, loginButton, qt, textView);
    }
    // When backs is found but login_button is not, id holds R.id.login_button here, and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
