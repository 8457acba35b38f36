/*
 * Wraps the dialog_schedule layout in an object with a typed field for each of its ten required
 * child views. Both inflate methods build the view tree and hand its root to bind. bind looks up
 * every child by id and passes them, with the root, to the private constructor. A binding
 * therefore exists only when all ten views were found. The first absent view makes bind throw a
 * NullPointerException that names its resource, and callers then read the public final fields and
 * show getRoot() in the dialog.
 */
package com.gartelio.sz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartelio.sz.R;
import com.gartelio.sz.utils.ReSpinner;

public final class DialogScheduleBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; it is kept private and is reached only through
   * getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final TextView flowName;

  @NonNull
  public final TextView flowName1;

  @NonNull
  public final TextView flowName3;

  @NonNull
  public final TextView lc;

  @NonNull
  public final RelativeLayout myDialogLc;

  @NonNull
  public final RelativeLayout myDialogLl;

  /**
   * Typed as ReSpinner, so the view with id tv_value must be a ReSpinner or a subclass; any other
   * class there makes bind throw ClassCastException at the assignment rather than the missing-view
   * exception.
   */
  @NonNull
  public final ReSpinner tvValue;

  @NonNull
  public final ReSpinner tvValues;

  private DialogScheduleBinding(@NonNull LinearLayout rootView, @NonNull Button button1,
      @NonNull Button button2, @NonNull TextView flowName, @NonNull TextView flowName1,
      @NonNull TextView flowName3, @NonNull TextView lc, @NonNull RelativeLayout myDialogLc,
      @NonNull RelativeLayout myDialogLl, @NonNull ReSpinner tvValue,
      @NonNull ReSpinner tvValues) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.flowName = flowName;
    this.flowName1 = flowName1;
    this.flowName3 = flowName3;
    this.lc = lc;
    this.myDialogLc = myDialogLc;
    this.myDialogLl = myDialogLl;
    this.tvValue = tvValue;
    this.tvValues = tvValues;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params are not built for any particular container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attachToRoot false and adds the root by hand, so bind receives the
   * layout's own root and not the parent. The parent still gives the root layout params of its
   * type. If attachToParent is true, parent must not be null, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static DialogScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScheduleBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it holds the id that failed. The lookups run
    // in a fixed order: if flow_name1 and lc are both absent, only flow_name1 is reported and lc
    // is never searched.
    int id;
    missingId: {
      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.flow_name;
      TextView flowName = ViewBindings.findChildViewById(rootView, id);
      if (flowName == null) {
        break missingId;
      }

      id = R.id.flow_name1;
      TextView flowName1 = ViewBindings.findChildViewById(rootView, id);
      if (flowName1 == null) {
        break missingId;
      }

      id = R.id.flow_name3;
      TextView flowName3 = ViewBindings.findChildViewById(rootView, id);
      if (flowName3 == null) {
        break missingId;
      }

      id = R.id.lc;
      TextView lc = ViewBindings.findChildViewById(rootView, id);
      if (lc == null) {
        break missingId;
      }

      id = R.id.my_dialog_lc;
      RelativeLayout myDialogLc = ViewBindings.findChildViewById(rootView, id);
      if (myDialogLc == null) {
        break missingId;
      }

      id = R.id.my_dialog_ll;
      RelativeLayout myDialogLl = ViewBindings.findChildViewById(rootView, id);
      if (myDialogLl == null) {
        break missingId;
      }

      id = R.id.tv_value;
      ReSpinner tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_values;
      ReSpinner tvValues = ViewBindings.findChildViewById(rootView, id);
      if (tvValues == null) {
        break missingId;
      }

      // The layout root itself must be a LinearLayout; any other root class throws
      // ClassCastException here, even though all ten lookups passed.
      return new DialogScheduleBinding((LinearLayout) rootView, button1, button2, flowName,
          flowName1, flowName3, lc, myDialogLc, myDialogLl, tvValue, tvValues);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
