/*
 * Binds the pop_chat layout, a LinearLayout root with two TextViews, to typed fields. The inflate
 * overloads inflate the layout and pass the root to bind. bind resolves pwFrameworkAddchat and
 * then pwFrameworkSingle by id. It returns a binding only when both exist; otherwise it throws
 * NullPointerException naming the first id not found.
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

public final class PopChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pwFrameworkAddchat;

  @NonNull
  public final TextView pwFrameworkSingle;

  private PopChatBinding(@NonNull LinearLayout rootView, @NonNull TextView pwFrameworkAddchat,
      @NonNull TextView pwFrameworkSingle) {
    this.rootView = rootView;
    this.pwFrameworkAddchat = pwFrameworkAddchat;
    this.pwFrameworkSingle = pwFrameworkSingle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container: the root is neither attached nor given layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Uses parent for layout parameters only. Attaching is done below, so bind can treat root as
    // the layout's own top view.
    View root = inflater.inflate(R.layout.pop_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopChatBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // The order is pwFrameworkAddchat first, then pwFrameworkSingle. If both are missing, the
    // block breaks at the first lookup, so only pw_framework_addchat appears in the message.
    missingId: {
      id = R.id.pw_framework_addchat;
      TextView pwFrameworkAddchat = ViewBindings.findChildViewById(rootView, id);
      if (pwFrameworkAddchat == null) {
        break missingId;
      }

      id = R.id.pw_framework_single;
      TextView pwFrameworkSingle = ViewBindings.findChildViewById(rootView, id);
      if (pwFrameworkSingle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new PopChatBinding((LinearLayout) rootView, pwFrameworkAddchat, pwFrameworkSingle);
    }
    // id still holds the lookup that failed; getResourceName gives its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
