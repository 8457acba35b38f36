/*
 * Binds the item_selectwords layout, a LinearLayout root with one TextView, to typed fields. The
 * inflate overloads create the view tree and pass its root to bind. bind finds the TextView by id
 * and builds the binding, or throws NullPointerException naming the missing id. getRoot hands back
 * the same root view that bind received.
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

public final class ItemSelectwordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoTypeLable;

  private ItemSelectwordsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView infoTypeLable) {
    this.rootView = rootView;
    this.infoTypeLable = infoTypeLable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectwordsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectwordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to shape the root's layout parameters here. Attaching is a separate
    // step so that bind sees the layout root and not the parent.
    View root = inflater.inflate(R.layout.item_selectwords, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectwordsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.info_type_lable;
      TextView infoTypeLable = ViewBindings.findChildViewById(rootView, id);
      if (infoTypeLable == null) {
        break missingId;
      }

      // Reached only after the lookup succeeds. The layout root must be a LinearLayout, or this
      // cast throws ClassCastException.
      return new ItemSelectwordsBinding((LinearLayout) rootView, infoTypeLable);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception text
    // names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
