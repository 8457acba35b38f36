/*
 * Wraps the activity_sign layout in typed fields for a confirm LinearLayout, a TextView, a
 * CustomColorGroup, a HandwritingBoardView and a SeekBar. inflate creates the layout and passes
 * its root to bind, which finds each of the five children by ID in a fixed order. Only when all
 * five exist does it build the binding; otherwise it throws a NullPointerException naming the
 * first missing ID.
 */
package com.gartelio.sz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartelio.sz.CustomColorGroup;
import com.gartelio.sz.R;
import com.gartelio.sz.sign.HandwritingBoardView;

/**
 * All fields are final and are set only by the private constructor, which bind alone calls, so
 * none is ever null.
 */
public final class ActivitySignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnSignConfirm;

  @NonNull
  public final TextView btnYanse;

  @NonNull
  public final CustomColorGroup cgColors;

  @NonNull
  public final HandwritingBoardView llSignPanel;

  @NonNull
  public final SeekBar seekbar;

  private ActivitySignBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnSignConfirm, @NonNull TextView btnYanse,
      @NonNull CustomColorGroup cgColors, @NonNull HandwritingBoardView llSignPanel,
      @NonNull SeekBar seekbar) {
    this.rootView = rootView;
    this.btnSignConfirm = btnSignConfirm;
    this.btnYanse = btnYanse;
    this.cgColors = cgColors;
    this.llSignPanel = llSignPanel;
    this.seekbar = seekbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the root itself reaches bind. A non-null parent still lends
    // layout params, and attachToParent true requires a non-null parent for addView.
    @NonNull View root = inflater.inflate(R.layout.activity_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.btn_sign_confirm;
      LinearLayout btnSignConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnSignConfirm == null) {
        break missingId;
      }

      id = R.id.btn_yanse;
      TextView btnYanse = ViewBindings.findChildViewById(rootView, id);
      if (btnYanse == null) {
        break missingId;
      }

      id = R.id.cg_colors;
      // The generic lookup is cast to CustomColorGroup. A view with ID cg_colors of another class
      // throws ClassCastException here rather than taking the missing-ID path.
      CustomColorGroup cgColors = ViewBindings.findChildViewById(rootView, id);
      if (cgColors == null) {
        break missingId;
      }

      id = R.id.ll_sign_panel;
      HandwritingBoardView llSignPanel = ViewBindings.findChildViewById(rootView, id);
      if (llSignPanel == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivitySignBinding((RelativeLayout) rootView, btnSignConfirm, btnYanse,
          cgColors, llSignPanel, seekbar);
    }
    // Reached only through a break. If, say, btn_sign_confirm and btn_yanse exist but cg_colors
    // does not, id holds cg_colors and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
