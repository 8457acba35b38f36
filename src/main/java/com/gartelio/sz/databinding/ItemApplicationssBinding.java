/*
 * Holds the root of the item_applicationss layout, a LinearLayout, and its single required
 * TextView, edit, as a non-null final field. The inflate overloads inflate the layout and call
 * bind, which finds edit or throws.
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

public final class ItemApplicationssBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView edit;

  private ItemApplicationssBinding(@NonNull LinearLayout rootView, @NonNull TextView edit) {
    this.rootView = rootView;
    this.edit = edit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplicationssBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplicationssBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_applicationss, parent, false);
    // Needs a non-null parent when attachToParent is true; the inflate above used attachToRoot
    // false so that the returned view is the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplicationssBinding bind(@NonNull View rootView) {
    // With one child there is no labeled block: the single lookup either succeeds or throws naming
    // edit's resource.
    int id = R.id.edit;
    TextView edit = ViewBindings.findChildViewById(rootView, id);
    if (edit == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new ItemApplicationssBinding((LinearLayout) rootView, edit);
  }
}
