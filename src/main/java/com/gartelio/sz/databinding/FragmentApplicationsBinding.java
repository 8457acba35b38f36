/*
 * Gives typed access to the 37 required child views of the fragment_applications layout, whose
 * root is a ScrollView. Both inflate methods inflate that layout and pass its root to bind. bind
 * resolves each child id in a fixed sequence, checks its view class at the same time, and only
 * then calls the private constructor, which stores the views in public final fields. One missing
 * id stops the whole bind with a NullPointerException, so a partly filled binding is never
 * returned. Callers reach the views through the fields and attach getRoot() where the fragment
 * needs its content view.
 */
package com.gartelio.sz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartelio.sz.R;

public final class FragmentApplicationsBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ScrollView; getRoot() is the only way out.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout aijt;

  @NonNull
  public final LinearLayout checkKefu;

  @NonNull
  public final LinearLayout checkUpdate;

  @NonNull
  public final LinearLayout checkUpdate1;

  @NonNull
  public final RelativeLayout clearLayout;

  @NonNull
  public final RelativeLayout clearLayoutzx;

  @NonNull
  public final TextView cs;

  @NonNull
  public final TextView dqsj;

  @NonNull
  public final LinearLayout hyym;

  @NonNull
  public final ImageView imagview;

  @NonNull
  public final ImageView imagview11;

  @NonNull
  public final ImageView imagview2;

  @NonNull
  public final ImageView imagview6;

  @NonNull
  public final ImageView imagview7;

  @NonNull
  public final ImageView imagview8;

  @NonNull
  public final ImageView imagview9;

  @NonNull
  public final ImageView imagview99;

  @NonNull
  public final ImageView imagviewzx;

  @NonNull
  public final ImageView imagviewzx2;

  /**
   * kt, kt1 and kt4 are RelativeLayouts while kt3 is a LinearLayout, so changing the container
   * type of any one of them in the layout means changing its field type here too, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout kt;

  @NonNull
  public final RelativeLayout kt1;

  @NonNull
  public final LinearLayout kt3;

  @NonNull
  public final RelativeLayout kt4;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final Button loginButton12;

  @NonNull
  public final Button loginButtons;

  @NonNull
  public final Button loginButtons1;

  @NonNull
  public final LinearLayout phoneRel;

  @NonNull
  public final LinearLayout phoneRel1;

  @NonNull
  public final TextView phoneSj;

  @NonNull
  public final TextView phoneSj1;

  @NonNull
  public final RelativeLayout sign;

  @NonNull
  public final RelativeLayout sign8;

  @NonNull
  public final TextView xufei;

  @NonNull
  public final RelativeLayout yhBkt;

  @NonNull
  public final RelativeLayout yhKt;

  /**
   * Declared as plain View, so whatever class the layout uses under zxview passes bind; it is the
   * only child here without a narrower type.
   */
  @NonNull
  public final View zxview;

  /**
   * Takes the root plus 37 views in field order. Several runs share a type, such as the ten
   * ImageViews and the four Buttons, so swapping two arguments of the same type still compiles and
   * silently links fields to the wrong views.
   */
  private FragmentApplicationsBinding(@NonNull ScrollView rootView, @NonNull RelativeLayout aijt,
      @NonNull LinearLayout checkKefu, @NonNull LinearLayout checkUpdate,
      @NonNull LinearLayout checkUpdate1, @NonNull RelativeLayout clearLayout,
      @NonNull RelativeLayout clearLayoutzx, @NonNull TextView cs, @NonNull TextView dqsj,
      @NonNull LinearLayout hyym, @NonNull ImageView imagview, @NonNull ImageView imagview11,
      @NonNull ImageView imagview2, @NonNull ImageView imagview6, @NonNull ImageView imagview7,
      @NonNull ImageView imagview8, @NonNull ImageView imagview9, @NonNull ImageView imagview99,
      @NonNull ImageView imagviewzx, @NonNull ImageView imagviewzx2, @NonNull RelativeLayout kt,
      @NonNull RelativeLayout kt1, @NonNull LinearLayout kt3, @NonNull RelativeLayout kt4,
      @NonNull Button loginButton, @NonNull Button loginButton12, @NonNull Button loginButtons,
      @NonNull Button loginButtons1, @NonNull LinearLayout phoneRel,
      @NonNull LinearLayout phoneRel1, @NonNull TextView phoneSj, @NonNull TextView phoneSj1,
      @NonNull RelativeLayout sign, @NonNull RelativeLayout sign8, @NonNull TextView xufei,
      @NonNull RelativeLayout yhBkt, @NonNull RelativeLayout yhKt, @NonNull View zxview) {
    this.rootView = rootView;
    this.aijt = aijt;
    this.checkKefu = checkKefu;
    this.checkUpdate = checkUpdate;
    this.checkUpdate1 = checkUpdate1;
    this.clearLayout = clearLayout;
    this.clearLayoutzx = clearLayoutzx;
    this.cs = cs;
    this.dqsj = dqsj;
    this.hyym = hyym;
    this.imagview = imagview;
    this.imagview11 = imagview11;
    this.imagview2 = imagview2;
    this.imagview6 = imagview6;
    this.imagview7 = imagview7;
    this.imagview8 = imagview8;
    this.imagview9 = imagview9;
    this.imagview99 = imagview99;
    this.imagviewzx = imagviewzx;
    this.imagviewzx2 = imagviewzx2;
    this.kt = kt;
    this.kt1 = kt1;
    this.kt3 = kt3;
    this.kt4 = kt4;
    this.loginButton = loginButton;
    this.loginButton12 = loginButton12;
    this.loginButtons = loginButtons;
    this.loginButtons1 = loginButtons1;
    this.phoneRel = phoneRel;
    this.phoneRel1 = phoneRel1;
    this.phoneSj = phoneSj;
    this.phoneSj1 = phoneSj1;
    this.sign = sign;
    this.sign8 = sign8;
    this.xufei = xufei;
    this.yhBkt = yhBkt;
    this.yhKt = yhKt;
    this.zxview = zxview;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // The return type narrows ViewBinding's View to ScrollView, so callers can scroll it without a
    // cast.
    return rootView;
  }

  @NonNull
  public static FragmentApplicationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false during inflation, and the root is added by hand afterwards. This
   * keeps the returned binding built on the layout root rather than on the parent. A null parent
   * with attachToParent true fails at addView.
   */
  @NonNull
  public static FragmentApplicationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_applications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplicationsBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, which after a break is the one not found.
    int id;
    // Each successful lookup falls through to the next, and any null breaks out to the code that
    // builds the error. For example, if hyym is absent, the eight lookups before it succeed, the
    // ninth breaks with id equal to R.id.hyym, and none of the 28 after it run.
    missingId: {
      // findChildViewById searches the descendants of rootView, not rootView itself, so the root's
      // own id never satisfies any of these lookups.
      id = R.id.aijt;
      RelativeLayout aijt = ViewBindings.findChildViewById(rootView, id);
      if (aijt == null) {
        break missingId;
      }

      id = R.id.check_kefu;
      LinearLayout checkKefu = ViewBindings.findChildViewById(rootView, id);
      if (checkKefu == null) {
        break missingId;
      }

      id = R.id.check_update;
      LinearLayout checkUpdate = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdate == null) {
        break missingId;
      }

      id = R.id.check_update1;
      LinearLayout checkUpdate1 = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdate1 == null) {
        break missingId;
      }

      id = R.id.clearLayout;
      RelativeLayout clearLayout = ViewBindings.findChildViewById(rootView, id);
      if (clearLayout == null) {
        break missingId;
      }

      id = R.id.clearLayoutzx;
      RelativeLayout clearLayoutzx = ViewBindings.findChildViewById(rootView, id);
      if (clearLayoutzx == null) {
        break missingId;
      }

      id = R.id.cs;
      TextView cs = ViewBindings.findChildViewById(rootView, id);
      if (cs == null) {
        break missingId;
      }

      id = R.id.dqsj;
      TextView dqsj = ViewBindings.findChildViewById(rootView, id);
      if (dqsj == null) {
        break missingId;
      }

      id = R.id.hyym;
      LinearLayout hyym = ViewBindings.findChildViewById(rootView, id);
      if (hyym == null) {
        break missingId;
      }

      // Ten ImageView lookups in a row; the class of each one is checked only by the cast at
      // assignment.
      id = R.id.imagview;
      ImageView imagview = ViewBindings.findChildViewById(rootView, id);
      if (imagview == null) {
        break missingId;
      }

      id = R.id.imagview11;
      ImageView imagview11 = ViewBindings.findChildViewById(rootView, id);
      if (imagview11 == null) {
        break missingId;
      }

      id = R.id.imagview2;
      ImageView imagview2 = ViewBindings.findChildViewById(rootView, id);
      if (imagview2 == null) {
        break missingId;
      }

      id = R.id.imagview6;
      ImageView imagview6 = ViewBindings.findChildViewById(rootView, id);
      if (imagview6 == null) {
        break missingId;
      }

      id = R.id.imagview7;
      ImageView imagview7 = ViewBindings.findChildViewById(rootView, id);
      if (imagview7 == null) {
        break missingId;
      }

      id = R.id.imagview8;
      ImageView imagview8 = ViewBindings.findChildViewById(rootView, id);
      if (imagview8 == null) {
        break missingId;
      }

      id = R.id.imagview9;
      ImageView imagview9 = ViewBindings.findChildViewById(rootView, id);
      if (imagview9 == null) {
        break missingId;
      }

      id = R.id.imagview99;
      ImageView imagview99 = ViewBindings.findChildViewById(rootView, id);
      if (imagview99 == null) {
        break missingId;
      }

      id = R.id.imagviewzx;
      ImageView imagviewzx = ViewBindings.findChildViewById(rootView, id);
      if (imagviewzx == null) {
        break missingId;
      }

      id = R.id.imagviewzx2;
      ImageView imagviewzx2 = ViewBindings.findChildViewById(rootView, id);
      if (imagviewzx2 == null) {
        break missingId;
      }

      id = R.id.kt;
      RelativeLayout kt = ViewBindings.findChildViewById(rootView, id);
      if (kt == null) {
        break missingId;
      }

      id = R.id.kt1;
      RelativeLayout kt1 = ViewBindings.findChildViewById(rootView, id);
      if (kt1 == null) {
        break missingId;
      }

      id = R.id.kt3;
      LinearLayout kt3 = ViewBindings.findChildViewById(rootView, id);
      if (kt3 == null) {
        break missingId;
      }

      id = R.id.kt4;
      RelativeLayout kt4 = ViewBindings.findChildViewById(rootView, id);
      if (kt4 == null) {
        break missingId;
      }

      // All four Buttons must really be Buttons (or subclasses) in the layout; a plain TextView
      // with the same id throws ClassCastException.
      id = R.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_button12;
      Button loginButton12 = ViewBindings.findChildViewById(rootView, id);
      if (loginButton12 == null) {
        break missingId;
      }

      id = R.id.login_buttons;
      Button loginButtons = ViewBindings.findChildViewById(rootView, id);
      if (loginButtons == null) {
        break missingId;
      }

      id = R.id.login_buttons1;
      Button loginButtons1 = ViewBindings.findChildViewById(rootView, id);
      if (loginButtons1 == null) {
        break missingId;
      }

      id = R.id.phone_rel;
      LinearLayout phoneRel = ViewBindings.findChildViewById(rootView, id);
      if (phoneRel == null) {
        break missingId;
      }

      id = R.id.phone_rel1;
      LinearLayout phoneRel1 = ViewBindings.findChildViewById(rootView, id);
      if (phoneRel1 == null) {
        break missingId;
      }

      id = R.id.phone_sj;
      TextView phoneSj = ViewBindings.findChildViewById(rootView, id);
      if (phoneSj == null) {
        break missingId;
      }

      id = R.id.phone_sj1;
      TextView phoneSj1 = ViewBindings.findChildViewById(rootView, id);
      if (phoneSj1 == null) {
        break missingId;
      }

      id = R.id.sign;
      RelativeLayout sign = ViewBindings.findChildViewById(rootView, id);
      if (sign == null) {
        break missingId;
      }

      id = R.id.sign8;
      RelativeLayout sign8 = ViewBindings.findChildViewById(rootView, id);
      if (sign8 == null) {
        break missingId;
      }

      id = R.id.xufei;
      TextView xufei = ViewBindings.findChildViewById(rootView, id);
      if (xufei == null) {
        break missingId;
      }

      id = R.id.yh_bkt;
      RelativeLayout yhBkt = ViewBindings.findChildViewById(rootView, id);
      if (yhBkt == null) {
        break missingId;
      }

      id = R.id.yh_kt;
      RelativeLayout yhKt = ViewBindings.findChildViewById(rootView, id);
      if (yhKt == null) {
        break missingId;
      }

      // The last lookup; reaching the constructor call means all 37 were found.
      id = R.id.zxview;
      View zxview = ViewBindings.findChildViewById(rootView, id);
      if (zxview == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a ScrollView, which is checked
      // only after every child lookup.
      return new FragmentApplicationsBinding((ScrollView) rootView, aijt, checkKefu, checkUpdate,
          checkUpdate1, clearLayout, clearLayoutzx, cs, dqsj, hyym, imagview, imagview11, imagview2,
          imagview6, imagview7, imagview8, imagview9, imagview99, imagviewzx, imagviewzx2, kt, kt1,
          kt3, kt4, loginButton, loginButton12, loginButtons, loginButtons1, phoneRel, phoneRel1,
          phoneSj, phoneSj1, sign, sign8, xufei, yhBkt, yhKt, zxview);
    }
    // Gives the package:type/entry form, for example "com.gartelio.sz:id/aijt" when aijt is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, the exception propagates through inflate to its caller with no throws
    // clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
