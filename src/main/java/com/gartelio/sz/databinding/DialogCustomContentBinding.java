/*
 * Wraps the dialog_custom_content layout, holding its LinearLayout root plus the colour-picker
 * image and text input found inside it. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated view straight to bind. bind
 * looks each required view up by ID and fails with a NullPointerException naming the first one
 * absent, so a built instance never holds a null view.
 */
package com.gartelio.sz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartelio.sz.R;

public final class DialogCustomContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView colorPicker;

  @NonNull
  public final EditText etInput;

  private DialogCustomContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView colorPicker, @NonNull EditText etInput) {
    this.rootView = rootView;
    this.colorPicker = colorPicker;
    this.etInput = etInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives layout params suited to it; attaching is done
    // separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_custom_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomContentBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingName;
    missingId: {
      missingName = "colorPicker";
      ImageView colorPicker = rootView.findViewById(R.id.color_picker);
      if (colorPicker == null) {
        break missingId;
      }

      missingName = "etInput";
      EditText etInput = rootView.findViewById(R.id.et_input);
      if (etInput == null) {
        break missingId;
      }

      return new DialogCustomContentBinding((LinearLayout) rootView, colorPicker, etInput);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
