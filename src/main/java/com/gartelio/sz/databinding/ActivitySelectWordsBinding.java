/*
 * Gives typed access to the three TextViews of the activity_select_words layout. inflate creates
 * the layout and passes its root to bind. bind finds infoTypeLable, infoTypeLable1 and
 * infoTypeLable2 in that order and builds the binding only when all three exist; otherwise it
 * throws, naming the first missing ID.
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

public final class ActivitySelectWordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoTypeLable;

  @NonNull
  public final TextView infoTypeLable1;

  @NonNull
  public final TextView infoTypeLable2;

  private ActivitySelectWordsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView infoTypeLable, @NonNull TextView infoTypeLable1,
      @NonNull TextView infoTypeLable2) {
    this.rootView = rootView;
    this.infoTypeLable = infoTypeLable;
    this.infoTypeLable1 = infoTypeLable1;
    this.infoTypeLable2 = infoTypeLable2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectWordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the root rather than the parent comes back. A given parent
    // still supplies layout params, and attachToParent true needs a non-null parent for the
    // addView below.
    @NonNull View root = inflater.inflate(R.layout.activity_select_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectWordsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it on the ID that was not found.
    missingId: {
      id = R.id.info_type_lable;
      TextView infoTypeLable = ViewBindings.findChildViewById(rootView, id);
      if (infoTypeLable == null) {
        break missingId;
      }

      id = R.id.info_type_lable1;
      TextView infoTypeLable1 = ViewBindings.findChildViewById(rootView, id);
      if (infoTypeLable1 == null) {
        break missingId;
      }

      id = R.id.info_type_lable2;
      TextView infoTypeLable2 = ViewBindings.findChildViewById(rootView, id);
      if (infoTypeLable2 == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivitySelectWordsBinding((LinearLayout) rootView, infoTypeLable,
          infoTypeLable1, infoTypeLable2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
