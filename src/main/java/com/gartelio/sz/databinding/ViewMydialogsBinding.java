/*
 * Gives typed access to the view_mydialogs layout: a LinearLayout root with an EditText and six
 * other required children. The other children are two LinearLayouts, a plain View and three
 * TextViews. Callers use either inflate overload, which hands the new root to bind. bind finds
 * every child by ID and builds the holder only if none is missing; otherwise it throws with the
 * first absent ID. The final fields are written once in the private constructor.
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

public final class ViewMydialogsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonSetLl;

  /**
   * This is the only editable child; it is looked up second, right after button_set_ll.
   */
  @NonNull
  public final EditText etitCmm;

  @NonNull
  public final LinearLayout myDialogLl;

  /**
   * Typed as plain View, so the lookup for veiw_dialog_line accepts any widget class.
   */
  @NonNull
  public final View veiwDialogLine;

  @NonNull
  public final TextView viewDialogLeft;

  @NonNull
  public final TextView viewDialogRight;

  @NonNull
  public final TextView viewDialogTitle;

  private ViewMydialogsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttonSetLl,
      @NonNull EditText etitCmm, @NonNull LinearLayout myDialogLl, @NonNull View veiwDialogLine,
      @NonNull TextView viewDialogLeft, @NonNull TextView viewDialogRight,
      @NonNull TextView viewDialogTitle) {
    this.rootView = rootView;
    this.buttonSetLl = buttonSetLl;
    this.etitCmm = etitCmm;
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
  public static ViewMydialogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMydialogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's own root; parent only contributes layout params
    // here. Attaching is done by the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_mydialogs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMydialogsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks to the throw with id still holding that ID. For example, if both
    // etit_cmm and view_dialog_title are missing, only etit_cmm is reported because it is checked
    // first.
    missingId: {
      id = R.id.button_set_ll;
      LinearLayout buttonSetLl = ViewBindings.findChildViewById(rootView, id);
      if (buttonSetLl == null) {
        break missingId;
      }

      id = R.id.etit_cmm;
      EditText etitCmm = ViewBindings.findChildViewById(rootView, id);
      if (etitCmm == null) {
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

      // This cast succeeds only if the root is a LinearLayout, and it is reached only after all
      // seven children were found.
      return new ViewMydialogsBinding((LinearLayout) rootView, buttonSetLl, etitCmm, myDialogLl,
          veiwDialogLine, viewDialogLeft, viewDialogRight, viewDialogTitle);
    }
    // getResourceName gives package:type/entry, so the message ends in something like id/etit_cmm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
