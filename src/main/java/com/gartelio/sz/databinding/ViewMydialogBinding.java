/*
 * Gives typed access to the view_mydialog layout through a LinearLayout root and six children: two
 * LinearLayouts, one plain View and three TextViews. Both inflate overloads end in bind, which
 * resolves every child by ID and builds the holder only when all six are present; otherwise it
 * throws, naming the first missing ID. All fields are final and set once in the private
 * constructor, so a binding keeps pointing at the same view tree.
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

public final class ViewMydialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonSetLl;

  @NonNull
  public final LinearLayout myDialogLl;

  /**
   * This field is typed as plain View, so the lookup accepts any widget carrying the
   * veiw_dialog_line ID.
   */
  @NonNull
  public final View veiwDialogLine;

  @NonNull
  public final TextView viewDialogLeft;

  @NonNull
  public final TextView viewDialogRight;

  @NonNull
  public final TextView viewDialogTitle;

  private ViewMydialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttonSetLl,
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
  public static ViewMydialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMydialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself. Attaching happens
    // afterwards with addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_mydialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMydialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block to the throw below. The order of the checks
    // decides which ID is named when several are missing, so button_set_ll is reported ahead of
    // all the others.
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

      // The root must be a LinearLayout for this cast to succeed; it runs only after all six
      // children were found.
      return new ViewMydialogBinding((LinearLayout) rootView, buttonSetLl, myDialogLl,
          veiwDialogLine, viewDialogLeft, viewDialogRight, viewDialogTitle);
    }
    // getResourceName yields the package:type/entry form, so a missing my_dialog_ll gives a
    // message ending in id/my_dialog_ll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
