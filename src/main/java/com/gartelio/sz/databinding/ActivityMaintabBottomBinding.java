/*
 * Binds the activity_maintab_bottom layout, exposing its LinearLayout root and fifteen required
 * children: five image views, five relative layouts and five text views. inflate builds the tree
 * and delegates to bind, which checks every id in a fixed order and constructs the binding only
 * after all succeed. A missing id stops the search and is reported by resource name in a
 * NullPointerException, so a returned binding never holds a null field.
 */
package com.gartelio.sz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartelio.sz.R;

public final class ActivityMaintabBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five ImageView fields share one type, so only their names tell them apart; the same holds
   * for the RelativeLayout and TextView groups below.
   */
  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivFive;

  @NonNull
  public final ImageView ivFouth;

  @NonNull
  public final ImageView ivPDF;

  @NonNull
  public final ImageView ivSix;

  @NonNull
  public final RelativeLayout relayout1;

  @NonNull
  public final RelativeLayout relayout2;

  @NonNull
  public final RelativeLayout relayout4;

  @NonNull
  public final RelativeLayout relayout5;

  @NonNull
  public final RelativeLayout relayout6;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvFive;

  @NonNull
  public final TextView tvFouth;

  @NonNull
  public final TextView tvPDF;

  @NonNull
  public final TextView tvSix;

  private ActivityMaintabBottomBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFirst,
      @NonNull ImageView ivFive, @NonNull ImageView ivFouth, @NonNull ImageView ivPDF,
      @NonNull ImageView ivSix, @NonNull RelativeLayout relayout1, @NonNull RelativeLayout relayout2,
      @NonNull RelativeLayout relayout4, @NonNull RelativeLayout relayout5,
      @NonNull RelativeLayout relayout6, @NonNull TextView tvFirst, @NonNull TextView tvFive,
      @NonNull TextView tvFouth, @NonNull TextView tvPDF, @NonNull TextView tvSix) {
    this.rootView = rootView;
    this.ivFirst = ivFirst;
    this.ivFive = ivFive;
    this.ivFouth = ivFouth;
    this.ivPDF = ivPDF;
    this.ivSix = ivSix;
    this.relayout1 = relayout1;
    this.relayout2 = relayout2;
    this.relayout4 = relayout4;
    this.relayout5 = relayout5;
    this.relayout6 = relayout6;
    this.tvFirst = tvFirst;
    this.tvFive = tvFive;
    this.tvFouth = tvFouth;
    this.tvPDF = tvPDF;
    this.tvSix = tvSix;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintabBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintabBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate hand back the layout's root rather than parent; attaching is then done
    // with addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_maintab_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaintabBottomBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in groups: image views, then relative layouts, then text views. If both iv_five
    // and tv_first are missing, only iv_five is reported, since it is reached first.
    missingId: {
      id = R.id.iv_first;
      ImageView ivFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.iv_five;
      ImageView ivFive = ViewBindings.findChildViewById(rootView, id);
      if (ivFive == null) {
        break missingId;
      }

      id = R.id.iv_fouth;
      ImageView ivFouth = ViewBindings.findChildViewById(rootView, id);
      if (ivFouth == null) {
        break missingId;
      }

      // The id is written iv_PDF while the field is ivPDF; code reaching the view directly must
      // use R.id.iv_PDF.
      id = R.id.iv_PDF;
      ImageView ivPDF = ViewBindings.findChildViewById(rootView, id);
      if (ivPDF == null) {
        break missingId;
      }

      id = R.id.iv_six;
      ImageView ivSix = ViewBindings.findChildViewById(rootView, id);
      if (ivSix == null) {
        break missingId;
      }

      // Each relayout id must resolve to a RelativeLayout or subclass, or the assignment throws
      // ClassCastException before the null check.
      id = R.id.relayout1;
      RelativeLayout relayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relayout1 == null) {
        break missingId;
      }

      id = R.id.relayout2;
      RelativeLayout relayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relayout2 == null) {
        break missingId;
      }

      id = R.id.relayout4;
      RelativeLayout relayout4 = ViewBindings.findChildViewById(rootView, id);
      if (relayout4 == null) {
        break missingId;
      }

      id = R.id.relayout5;
      RelativeLayout relayout5 = ViewBindings.findChildViewById(rootView, id);
      if (relayout5 == null) {
        break missingId;
      }

      id = R.id.relayout6;
      RelativeLayout relayout6 = ViewBindings.findChildViewById(rootView, id);
      if (relayout6 == null) {
        break missingId;
      }

      id = R.id.tv_first;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_five;
      TextView tvFive = ViewBindings.findChildViewById(rootView, id);
      if (tvFive == null) {
        break missingId;
      }

      id = R.id.tv_fouth;
      TextView tvFouth = ViewBindings.findChildViewById(rootView, id);
      if (tvFouth == null) {
        break missingId;
      }

      id = R.id.tv_PDF;
      TextView tvPDF = ViewBindings.findChildViewById(rootView, id);
      if (tvPDF == null) {
        break missingId;
      }

      id = R.id.tv_six;
      TextView tvSix = ViewBindings.findChildViewById(rootView, id);
      if (tvSix == null) {
        break missingId;
      }

      // Sixteen arguments: the root cast to LinearLayout, then the fifteen children in field
      // order. Because five arguments share each type, swapping two of the same type would compile
      // and silently misassign fields.
      return new ActivityMaintabBottomBinding((LinearLayout) rootView, ivFirst, ivFive, ivFouth,
          ivPDF, ivSix, relayout1, relayout2, relayout4, relayout5, relayout6, tvFirst, tvFive,
          tvFouth, tvPDF, tvSix);
    }
    // The name comes from the last id assigned before the block was left, so a lone missing tv_six
    // gives a message ending with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
