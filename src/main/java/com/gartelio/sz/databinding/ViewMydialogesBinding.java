/*
 * Gives typed access to the view_mydialoges layout: a LinearLayout root with seven required
 * children. These are two LinearLayouts, one plain View and four TextViews, the last being
 * viewDialogTitle1. inflate creates the tree and delegates to bind, which checks each child in a
 * fixed order and either returns a fully populated holder or throws for the first ID it cannot
 * find. The final fields are assigned once in the private constructor and never change.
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

public final class ViewMydialogesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonSetLl;

  @NonNull
  public final LinearLayout myDialogLl;

  /**
   * Declared as View rather than a subclass, so whatever widget has the veiw_dialog_line ID
   * satisfies the lookup.
   */
  @NonNull
  public final View veiwDialogLine;

  @NonNull
  public final TextView viewDialogLeft;

  @NonNull
  public final TextView viewDialogRight;

  @NonNull
  public final TextView viewDialogTitle;

  /**
   * This field is the only one beyond the six found in the other dialog bindings, and it is looked
   * up last.
   */
  @NonNull
  public final TextView viewDialogTitle1;

  private ViewMydialogesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttonSetLl,
      @NonNull LinearLayout myDialogLl, @NonNull View veiwDialogLine,
      @NonNull TextView viewDialogLeft, @NonNull TextView viewDialogRight,
      @NonNull TextView viewDialogTitle, @NonNull TextView viewDialogTitle1) {
    this.rootView = rootView;
    this.buttonSetLl = buttonSetLl;
    this.myDialogLl = myDialogLl;
    this.veiwDialogLine = veiwDialogLine;
    this.viewDialogLeft = viewDialogLeft;
    this.viewDialogRight = viewDialogRight;
    this.viewDialogTitle = viewDialogTitle;
    this.viewDialogTitle1 = viewDialogTitle1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMydialogesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMydialogesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is called with false so it returns this layout's root, not the parent. The
    // parent still supplies layout params, and the manual addView below needs it to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_mydialoges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMydialogesBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Any null lookup jumps out of this labeled block to the throw, with id left at the failing
    // ID. Because view_dialog_title1 is checked last, it is named only when every other child
    // exists.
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

      id = R.id.view_dialog_title1;
      TextView viewDialogTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogTitle1 == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout; the cast is attempted only after all
      // seven lookups succeed.
      return new ViewMydialogesBinding((LinearLayout) rootView, buttonSetLl, myDialogLl,
          veiwDialogLine, viewDialogLeft, viewDialogRight, viewDialogTitle, viewDialogTitle1);
    }
    // The resource name comes back as package:type/entry, so a missing view_dialog_title1 yields a
    // message ending in id/view_dialog_title1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
