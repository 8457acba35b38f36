/*
 * Gives typed references to the nine child views of the activity_phone layout, whose root is a
 * LinearLayout. The inflate methods inflate that layout and pass its root to bind, or a caller can
 * call bind directly on an existing root. bind looks each id up in a fixed order and stops at the
 * first one that is absent, throwing an exception with that resource name. Only when every view is
 * found does it call the private constructor, so every field is non-null and final.
 */
package com.gartelio.sz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartelio.sz.R;

public final class ActivityPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView code;

  @NonNull
  public final EditText etFindOldpsw;

  @NonNull
  public final CheckBox privacyPolicyCheckBox;

  @NonNull
  public final TextView privacyPolicyLink;

  @NonNull
  public final TextView qt;

  /**
   * This field is typed as Button, and bind also looks it up as a Button, whatever its name
   * suggests.
   */
  @NonNull
  public final Button textView8;

  @NonNull
  public final TextView userAgreementLink;

  @NonNull
  public final EditText yzmCodes;

  /**
   * The constructor is private, so bind is the only way an instance is built here.
   */
  private ActivityPhoneBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView code, @NonNull EditText etFindOldpsw, @NonNull CheckBox privacyPolicyCheckBox,
      @NonNull TextView privacyPolicyLink, @NonNull TextView qt, @NonNull Button textView8,
      @NonNull TextView userAgreementLink, @NonNull EditText yzmCodes) {
    this.rootView = rootView;
    this.back = back;
    this.code = code;
    this.etFindOldpsw = etFindOldpsw;
    this.privacyPolicyCheckBox = privacyPolicyCheckBox;
    this.privacyPolicyLink = privacyPolicyLink;
    this.qt = qt;
    this.textView8 = textView8;
    this.userAgreementLink = userAgreementLink;
    this.yzmCodes = yzmCodes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the parent only supplies layout params and the method
    // receives the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_phone, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneBinding bind(@NonNull View rootView) {
    // id records the most recent lookup, which is why it is declared outside the labelled block.
    int id;
    // Any break out of this labelled block skips the return and falls through to the throw.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.et_find_oldpsw;
      EditText etFindOldpsw = ViewBindings.findChildViewById(rootView, id);
      if (etFindOldpsw == null) {
        break missingId;
      }

      id = R.id.privacyPolicyCheckBox;
      CheckBox privacyPolicyCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyCheckBox == null) {
        break missingId;
      }

      id = R.id.privacyPolicyLink;
      TextView privacyPolicyLink = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyLink == null) {
        break missingId;
      }

      id = R.id.qt;
      TextView qt = ViewBindings.findChildViewById(rootView, id);
      if (qt == null) {
        break missingId;
      }

      id = R.id.textView8;
      Button textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.userAgreementLink;
      TextView userAgreementLink = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementLink == null) {
        break missingId;
      }

      id = R.id.yzm_codes;
      EditText yzmCodes = ViewBindings.findChildViewById(rootView, id);
      if (yzmCodes == null) {
        break missingId;
      }

      // This is reached only when all nine lookups returned non-null views.
      return new ActivityPhoneBinding((LinearLayout) rootView, back, code, etFindOldpsw,
          privacyPolicyCheckBox, privacyPolicyLink, qt, textView8, userAgreementLink, yzmCodes);
    }
    // For example, if only yzm_codes is absent, the eight earlier lookups pass, the last check
    // breaks, and the message names yzm_codes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
