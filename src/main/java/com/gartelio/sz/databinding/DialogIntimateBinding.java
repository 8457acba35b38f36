/*
 * Binds the dialog_intimate layout, exposing its LinearLayout root and eleven views inside it:
 * four edit texts, four text views, an image, a nested LinearLayout and a plain view. Instances
 * come only from bind, reached directly or through either inflate overload, and every field is set
 * once in the private constructor. bind checks the views in declaration order and stops at the
 * first one whose ID is not in the tree.
 */
package com.gartelio.sz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartelio.sz.R;

public final class DialogIntimateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonSetLl;

  @NonNull
  public final ImageView codes;

  @NonNull
  public final EditText etFindConfirm;

  @NonNull
  public final EditText etFindNewpass;

  @NonNull
  public final EditText etFindOldpsw;

  @NonNull
  public final TextView nameTv2;

  @NonNull
  public final TextView phoneTv;

  /**
   * Typed only as View, so callers get no widget-specific methods from this field without a cast.
   */
  @NonNull
  public final View veiwDialogLine;

  @NonNull
  public final TextView viewDialogLeft;

  @NonNull
  public final TextView viewDialogRight;

  @NonNull
  public final EditText yzmCode;

  private DialogIntimateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonSetLl, @NonNull ImageView codes,
      @NonNull EditText etFindConfirm, @NonNull EditText etFindNewpass,
      @NonNull EditText etFindOldpsw, @NonNull TextView nameTv2, @NonNull TextView phoneTv,
      @NonNull View veiwDialogLine, @NonNull TextView viewDialogLeft,
      @NonNull TextView viewDialogRight, @NonNull EditText yzmCode) {
    this.rootView = rootView;
    this.buttonSetLl = buttonSetLl;
    this.codes = codes;
    this.etFindConfirm = etFindConfirm;
    this.etFindNewpass = etFindNewpass;
    this.etFindOldpsw = etFindOldpsw;
    this.nameTv2 = nameTv2;
    this.phoneTv = phoneTv;
    this.veiwDialogLine = veiwDialogLine;
    this.viewDialogLeft = viewDialogLeft;
    this.viewDialogRight = viewDialogRight;
    this.yzmCode = yzmCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIntimateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIntimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand keeps the returned root equal
    // to the layout's own top view; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_intimate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIntimateBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingName;
    // missingName is reassigned just before each lookup, so whichever break fires leaves it naming
    // that view; e.g. if button_set_ll and codes are found but et_find_confirm is not, the message
    // ends with etFindConfirm and the later lookups never run.
    missingId: {
      missingName = "buttonSetLl";
      LinearLayout buttonSetLl = rootView.findViewById(R.id.button_set_ll);
      if (buttonSetLl == null) {
        break missingId;
      }

      missingName = "codes";
      ImageView codes = rootView.findViewById(R.id.codes);
      if (codes == null) {
        break missingId;
      }

      missingName = "etFindConfirm";
      EditText etFindConfirm = rootView.findViewById(R.id.et_find_confirm);
      if (etFindConfirm == null) {
        break missingId;
      }

      missingName = "etFindNewpass";
      EditText etFindNewpass = rootView.findViewById(R.id.et_find_newpass);
      if (etFindNewpass == null) {
        break missingId;
      }

      missingName = "etFindOldpsw";
      EditText etFindOldpsw = rootView.findViewById(R.id.et_find_oldpsw);
      if (etFindOldpsw == null) {
        break missingId;
      }

      missingName = "nameTv2";
      TextView nameTv2 = rootView.findViewById(R.id.name_tv2);
      if (nameTv2 == null) {
        break missingId;
      }

      missingName = "phoneTv";
      TextView phoneTv = rootView.findViewById(R.id.phone_tv);
      if (phoneTv == null) {
        break missingId;
      }

      missingName = "veiwDialogLine";
      View veiwDialogLine = rootView.findViewById(R.id.veiw_dialog_line);
      if (veiwDialogLine == null) {
        break missingId;
      }

      missingName = "viewDialogLeft";
      TextView viewDialogLeft = rootView.findViewById(R.id.view_dialog_left);
      if (viewDialogLeft == null) {
        break missingId;
      }

      missingName = "viewDialogRight";
      TextView viewDialogRight = rootView.findViewById(R.id.view_dialog_right);
      if (viewDialogRight == null) {
        break missingId;
      }

      missingName = "yzmCode";
      EditText yzmCode = rootView.findViewById(R.id.yzm_code);
      if (yzmCode == null) {
        break missingId;
      }

      // The cast assumes the bound view is a LinearLayout; any other root type throws
      // ClassCastException here, after all eleven lookups have succeeded.
      return new DialogIntimateBinding((LinearLayout) rootView, buttonSetLl, codes, etFindConfirm,
          etFindNewpass, etFindOldpsw, nameTv2, phoneTv, veiwDialogLine, viewDialogLeft,
          viewDialogRight, yzmCode);
    }
    // Reached only through a break, that is, when some lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
