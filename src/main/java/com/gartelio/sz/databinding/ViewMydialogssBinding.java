/*
 * Gives typed access to the view_mydialogss layout, whose LinearLayout root must contain six
 * children with fixed IDs. These are two LinearLayouts, one plain View and three TextViews.
 * inflate builds the tree and passes the root to bind. bind resolves the children in a fixed order
 * and returns a holder only when all are present; otherwise it throws naming the first missing ID.
 * The fields are final, so the binding stays tied to one view tree.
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

public final class ViewMydialogssBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonSetLl;

  @NonNull
  public final LinearLayout myDialogLl;

  /**
   * Typed as plain View, so any widget class with the veiw_dialog_line ID satisfies this field.
   */
  @NonNull
  public final View veiwDialogLine;

  @NonNull
  public final TextView viewDialogLeft;

  @NonNull
  public final TextView viewDialogRight;

  @NonNull
  public final TextView viewDialogTitle;

  private ViewMydialogssBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttonSetLl,
      @NonNull LinearLayout myDialogLl, @NonNull View veiwDialogLine,
      @NonNull TextView viewDialogLeft, @NonNull TextView viewDialogRight,
      @NonNull TextView viewDialogTitle) {
    this.rootView = rootView;
    this.buttonSetLl = buttonSetLl;
    this.myDialogLl = myDialogLl;
    this.veiwDialogLine = veiwDialogLine;
    this.viewDialogLeft = viewDialogLeft;
    this.viewDialogRight = viewDialogRight;
    this.viewDialogTitle = viewDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMydialogssBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMydialogssBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout's root, which bind needs. The
    // addView below then attaches it, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_mydialogss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMydialogssBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Every null result breaks out of this block, skipping the return and reaching the throw with
    // id set to the failed lookup. Since button_set_ll is checked first, it is the one named if it
    // and later children are all missing.
    missingId: {
      id = R.id.button_set_ll;
      LinearLayout buttonSetLl = ViewBindings.findChildViewById(rootView, id);
      if (buttonSetLl == null) {
        break missingId;
      }

      id = R.id.my_dialog_ll;
      LinearLayout myDialogLl = ViewBindings.findChildViewById(rootView, id);
      if (myDialogLl == null) {
        break missingId;
      }

      id = R.id.veiw_dialog_line;
      View veiwDialogLine = ViewBindings.findChildViewById(rootView, id);
      if (veiwDialogLine == null) {
        break missingId;
      }

      id = R.id.view_dialog_left;
      TextView viewDialogLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogLeft == null) {
        break missingId;
      }

      id = R.id.view_dialog_right;
      TextView viewDialogRight = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogRight == null) {
        break missingId;
      }

      id = R.id.view_dialog_title;
      TextView viewDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups have succeeded.
      return new ViewMydialogssBinding((LinearLayout) rootView, buttonSetLl, myDialogLl,
          veiwDialogLine, viewDialogLeft, viewDialogRight, viewDialogTitle);
    }
    // The resource name has the package:type/entry form, so a missing view_dialog_left produces a
    // message ending in id/view_dialog_left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
