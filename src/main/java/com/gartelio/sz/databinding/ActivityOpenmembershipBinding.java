/*
 * Gives typed, final references to the views of the activity_openmembership layout, whose root is
 * a LinearLayout. The inflate methods inflate that layout and pass its root to bind, and bind can
 * also be called directly on a view that has already been inflated. bind looks up each required
 * child by resource id in a fixed order and stops at the first one it cannot find, throwing an
 * exception that names that id. If every lookup succeeds, it hands all the views to the private
 * constructor. The included top view is wrapped in its own ViewTopviewBinding rather than stored
 * as a plain view.
 */
package com.gartelio.sz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartelio.sz.R;

public final class ActivityOpenmembershipBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot. bind casts the view it is given to
   * LinearLayout, so a root of another type fails there, after all the child lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbChitemCheckBox1;

  @NonNull
  public final CheckBox cbChitemCheckBox2;

  @NonNull
  public final TextView huiyuan1;

  @NonNull
  public final TextView huiyuanyd;

  @NonNull
  public final TextView hyXz;

  @NonNull
  public final TextView ljzf;

  /**
   * This holds a nested binding rather than a raw View, so the included layout's own children are
   * reached through it.
   */
  @NonNull
  public final ViewTopviewBinding top;

  @NonNull
  public final RelativeLayout wx;

  @NonNull
  public final ImageView wxZf;

  @NonNull
  public final LinearLayout yd;

  @NonNull
  public final TextView ydHy;

  @NonNull
  public final TextView ydHyq;

  @NonNull
  public final LinearLayout yj;

  @NonNull
  public final TextView yjHy;

  @NonNull
  public final TextView yjHyq;

  @NonNull
  public final RelativeLayout zfb;

  @NonNull
  public final ImageView zfbZf;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found
   * to be non-null.
   */
  private ActivityOpenmembershipBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbChitemCheckBox1, @NonNull CheckBox cbChitemCheckBox2,
      @NonNull TextView huiyuan1, @NonNull TextView huiyuanyd, @NonNull TextView hyXz,
      @NonNull TextView ljzf, @NonNull ViewTopviewBinding top, @NonNull RelativeLayout wx,
      @NonNull ImageView wxZf, @NonNull LinearLayout yd, @NonNull TextView ydHy,
      @NonNull TextView ydHyq, @NonNull LinearLayout yj, @NonNull TextView yjHy,
      @NonNull TextView yjHyq, @NonNull RelativeLayout zfb, @NonNull ImageView zfbZf) {
    this.rootView = rootView;
    this.cbChitemCheckBox1 = cbChitemCheckBox1;
    this.cbChitemCheckBox2 = cbChitemCheckBox2;
    this.huiyuan1 = huiyuan1;
    this.huiyuanyd = huiyuanyd;
    this.hyXz = hyXz;
    this.ljzf = ljzf;
    this.top = top;
    this.wx = wx;
    this.wxZf = wxZf;
    this.yd = yd;
    this.ydHy = ydHy;
    this.ydHyq = ydHyq;
    this.yj = yj;
    this.yjHy = yjHy;
    this.yjHyq = yjHyq;
    this.zfb = zfb;
    this.zfbZf = zfbZf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenmembershipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes are not resolved against any
    // parent when it is inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenmembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the parent only supplies layout params. Attaching is done
    // separately below, which keeps root as the layout's own root; inflating with attach set to
    // true would have returned the parent instead.
    View root = inflater.inflate(R.layout.activity_openmembership, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenmembershipBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id of the view that was
    // not found.
    int id;
    // Every break out of this labelled block skips the return and falls through to the throw
    // below.
    missingId: {
      id = R.id.cb_chitem_checkBox1;
      CheckBox cbChitemCheckBox1 = ViewBindings.findChildViewById(rootView, id);
      if (cbChitemCheckBox1 == null) {
        break missingId;
      }

      id = R.id.cb_chitem_checkBox2;
      CheckBox cbChitemCheckBox2 = ViewBindings.findChildViewById(rootView, id);
      if (cbChitemCheckBox2 == null) {
        break missingId;
      }

      id = R.id.huiyuan1;
      TextView huiyuan1 = ViewBindings.findChildViewById(rootView, id);
      if (huiyuan1 == null) {
        break missingId;
      }

      id = R.id.huiyuanyd;
      TextView huiyuanyd = ViewBindings.findChildViewById(rootView, id);
      if (huiyuanyd == null) {
        break missingId;
      }

      id = R.id.hy_xz;
      TextView hyXz = ViewBindings.findChildViewById(rootView, id);
      if (hyXz == null) {
        break missingId;
      }

      id = R.id.ljzf;
      TextView ljzf = ViewBindings.findChildViewById(rootView, id);
      if (ljzf == null) {
        break missingId;
      }

      id = R.id.top;
      // top is fetched as a plain View because only its id is needed before it is handed to the
      // nested binding.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The nested binding is built as soon as top is found, before the remaining lookups run.
      ViewTopviewBinding binding_top = ViewTopviewBinding.bind(top);

      id = R.id.wx;
      RelativeLayout wx = ViewBindings.findChildViewById(rootView, id);
      if (wx == null) {
        break missingId;
      }

      id = R.id.wx_zf;
      ImageView wxZf = ViewBindings.findChildViewById(rootView, id);
      if (wxZf == null) {
        break missingId;
      }

      id = R.id.yd;
      LinearLayout yd = ViewBindings.findChildViewById(rootView, id);
      if (yd == null) {
        break missingId;
      }

      id = R.id.yd_hy;
      TextView ydHy = ViewBindings.findChildViewById(rootView, id);
      if (ydHy == null) {
        break missingId;
      }

      id = R.id.yd_hyq;
      TextView ydHyq = ViewBindings.findChildViewById(rootView, id);
      if (ydHyq == null) {
        break missingId;
      }

      id = R.id.yj;
      LinearLayout yj = ViewBindings.findChildViewById(rootView, id);
      if (yj == null) {
        break missingId;
      }

      id = R.id.yj_hy;
      TextView yjHy = ViewBindings.findChildViewById(rootView, id);
      if (yjHy == null) {
        break missingId;
      }

      id = R.id.yj_hyq;
      TextView yjHyq = ViewBindings.findChildViewById(rootView, id);
      if (yjHyq == null) {
        break missingId;
      }

      id = R.id.zfb;
      RelativeLayout zfb = ViewBindings.findChildViewById(rootView, id);
      if (zfb == null) {
        break missingId;
      }

      id = R.id.zfb_zf;
      ImageView zfbZf = ViewBindings.findChildViewById(rootView, id);
      if (zfbZf == null) {
        break missingId;
      }

      // This is reached only when all seventeen lookups returned non-null views.
      return new ActivityOpenmembershipBinding((LinearLayout) rootView, cbChitemCheckBox1,
          cbChitemCheckBox2, huiyuan1, huiyuanyd, hyXz, ljzf, binding_top, wx, wxZf, yd, ydHy,
          ydHyq, yj, yjHy, yjHyq, zfb, zfbZf);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, if
    // cb_chitem_checkBox1 is absent, no later lookup runs, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
