/*
 * Gives typed access to the views of the activity_kefu2 layout: six text views plus a nested
 * binding for the section found under R.id.top. inflate creates the tree and delegates to bind,
 * which looks up each id in a fixed order and constructs the object only after every lookup
 * succeeds. A failed lookup ends in a NullPointerException naming the resource, so every public
 * field is non-null on a returned binding.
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

public final class ActivityKefu2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView qq;

  /**
   * A nested binding built from the view under R.id.top, not the raw view, so callers reach that
   * section's children through its own fields.
   */
  @NonNull
  public final ViewTopviewBinding top;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvQq;

  private ActivityKefu2Binding(@NonNull LinearLayout rootView, @NonNull TextView email,
      @NonNull TextView phone, @NonNull TextView qq, @NonNull ViewTopviewBinding top,
      @NonNull TextView tvEmail, @NonNull TextView tvPhone, @NonNull TextView tvQq) {
    this.rootView = rootView;
    this.email = email;
    this.phone = phone;
    this.qq = qq;
    this.top = top;
    this.tvEmail = tvEmail;
    this.tvPhone = tvPhone;
    this.tvQq = tvQq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKefu2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKefu2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's root rather than parent; the manual addView
    // then attaches it, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_kefu2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKefu2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.qq;
      TextView qq = ViewBindings.findChildViewById(rootView, id);
      if (qq == null) {
        break missingId;
      }

      id = R.id.top;
      // Kept as a plain View because it is only handed on to the nested binding below.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The nested binding is built before tv_email and the later ids are checked, so any error
      // thrown inside ViewTopviewBinding.bind surfaces ahead of a missing-id error for those later
      // views.
      ViewTopviewBinding binding_top = ViewTopviewBinding.bind(top);

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      return new ActivityKefu2Binding((LinearLayout) rootView, email, phone, qq, binding_top,
          tvEmail, tvPhone, tvQq);
    }
    // If tv_qq alone is missing, id equals R.id.tv_qq when the block is left, and the exception
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
