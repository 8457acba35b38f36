/*
 * Binds the pop_chats layout, a LinearLayout root with three TextViews, to typed fields. Its ids
 * pw_framework_addchat and pw_framework_single also appear in PopChatBinding, but here they are
 * resolved inside the pop_chats tree. Inflation ends in bind, which checks the three ids in order.
 * bind builds the binding only when all three are found, else it throws NullPointerException
 * naming the first id that is missing.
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

public final class PopChatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pwFrameworkAddchat;

  @NonNull
  public final TextView pwFrameworkAddchat1;

  @NonNull
  public final TextView pwFrameworkSingle;

  private PopChatsBinding(@NonNull LinearLayout rootView, @NonNull TextView pwFrameworkAddchat,
      @NonNull TextView pwFrameworkAddchat1, @NonNull TextView pwFrameworkSingle) {
    this.rootView = rootView;
    this.pwFrameworkAddchat = pwFrameworkAddchat;
    this.pwFrameworkAddchat1 = pwFrameworkAddchat1;
    this.pwFrameworkSingle = pwFrameworkSingle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopChatsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters. Attaching is done
    // afterwards so bind works on the layout root.
    View root = inflater.inflate(R.layout.pop_chats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopChatsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Lookups go pwFrameworkAddchat, pwFrameworkAddchat1, pwFrameworkSingle. For example, with
    // only pw_framework_addchat1 absent, the first lookup succeeds, the second breaks with id
    // equal to R.id.pw_framework_addchat1, and the third never runs.
    missingId: {
      id = R.id.pw_framework_addchat;
      TextView pwFrameworkAddchat = ViewBindings.findChildViewById(rootView, id);
      if (pwFrameworkAddchat == null) {
        break missingId;
      }

      id = R.id.pw_framework_addchat1;
      TextView pwFrameworkAddchat1 = ViewBindings.findChildViewById(rootView, id);
      if (pwFrameworkAddchat1 == null) {
        break missingId;
      }

      id = R.id.pw_framework_single;
      TextView pwFrameworkSingle = ViewBindings.findChildViewById(rootView, id);
      if (pwFrameworkSingle == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new PopChatsBinding((LinearLayout) rootView, pwFrameworkAddchat, pwFrameworkAddchat1,
          pwFrameworkSingle);
    }
    // Reached only by a break, so id names the failing lookup; getResourceName turns it into a
    // readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
