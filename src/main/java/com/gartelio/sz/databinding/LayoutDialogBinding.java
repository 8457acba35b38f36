/*
 * Binds the layout_dialog layout, a LinearLayout root with a ColorTagImageView, an EditText and
 * three TextViews, to typed fields. Inflation and direct binding both pass through bind. bind
 * looks up each child by id in a fixed order, and stops with a NullPointerException naming the
 * first id it cannot find. The constructor runs only when all five are present.
 */
package com.gartelio.sz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartelio.sz.R;
import com.gartelio.sz.view.ColorTagImageView;

public final class LayoutDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorTagImageView colorTag;

  @NonNull
  public final EditText dialogEdittext;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTips;

  /**
   * Private; instances come only from bind, after every view has been found.
   */
  private LayoutDialogBinding(@NonNull LinearLayout rootView, @NonNull ColorTagImageView colorTag,
      @NonNull EditText dialogEdittext, @NonNull TextView tvCancel, @NonNull TextView tvOk,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.colorTag = colorTag;
    this.dialogEdittext = dialogEdittext;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters come from the layout alone and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false only lets the inflater build the root's layout parameters from it.
    // The explicit addView below does any attaching, so bind receives the layout root.
    View root = inflater.inflate(R.layout.layout_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Checks run colorTag, dialogEdittext, tvCancel, tvOk, tvTips. For example, if tvOk is the
    // only view absent, three lookups succeed, the fourth breaks with id equal to R.id.tv_ok, and
    // tvTips is never looked up.
    missingId: {
      id = R.id.color_tag;
      // The found view is cast to ColorTagImageView at this assignment, so a different view class
      // under color_tag throws ClassCastException rather than NullPointerException.
      ColorTagImageView colorTag = ViewBindings.findChildViewById(rootView, id);
      if (colorTag == null) {
        break missingId;
      }

      id = R.id.dialog_edittext;
      EditText dialogEdittext = ViewBindings.findChildViewById(rootView, id);
      if (dialogEdittext == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new LayoutDialogBinding((LinearLayout) rootView, colorTag, dialogEdittext, tvCancel,
          tvOk, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
