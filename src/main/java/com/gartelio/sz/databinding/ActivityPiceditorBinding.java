/*
 * Gives an activity typed references to the views of the activity_piceditor layout, so it needs no
 * lookups of its own. Both inflate overloads create the layout and hand its root to bind. bind
 * finds each required child by ID and passes them all to the private constructor. Every instance
 * therefore comes out of bind with all of its fields set. A layout that lacks any required view
 * fails with a NullPointerException naming that ID, rather than yielding a partly filled binding.
 */
package com.gartelio.sz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartelio.sz.CustomColorGroups;
import com.gartelio.sz.DrawView;
import com.gartelio.sz.R;

/**
 * Every field is final and is set once in the private constructor, so each field refers to the
 * same view object for the life of the binding.
 */
public final class ActivityPiceditorBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind requires it to be a RelativeLayout, and the same object is
   * also stored in eeeee.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout barBtnLeft;

  @NonNull
  public final TextView barTitle;

  @NonNull
  public final TextView barTxtRight;

  @NonNull
  public final TextView btnYanse;

  @NonNull
  public final CustomColorGroups cgColors;

  @NonNull
  public final CustomColorGroups cgColors2;

  @NonNull
  public final Button drawBtn;

  @NonNull
  public final DrawView drawView;

  @NonNull
  public final EditText edittext1;

  /**
   * eeeee is not found by lookup. bind casts rootView into it, so eeeee and getRoot return the
   * same view.
   */
  @NonNull
  public final RelativeLayout eeeee;

  @NonNull
  public final RelativeLayout huabi;

  @NonNull
  public final RelativeLayout huabi2;

  @NonNull
  public final Button jiantou;

  @NonNull
  public final Button lastBtn;

  @NonNull
  public final Button mosaicBtn;

  @NonNull
  public final GridView originalGridview;

  @NonNull
  public final Button qianz;

  @NonNull
  public final RelativeLayout qm;

  @NonNull
  public final RelativeLayout qm1;

  @NonNull
  public final TextView qmQx;

  @NonNull
  public final TextView qmQx1;

  @NonNull
  public final TextView qmQx12;

  @NonNull
  public final TextView qmWc;

  @NonNull
  public final TextView qmWc1;

  @NonNull
  public final TextView qmWc12;

  @NonNull
  public final TextView qmk1;

  @NonNull
  public final RelativeLayout relativeBottom;

  @NonNull
  public final RelativeLayout relativeBottom1;

  @NonNull
  public final RelativeLayout relativeBottom12;

  @NonNull
  public final RelativeLayout relativeBottom2;

  @NonNull
  public final RelativeLayout relativeBottoms;

  @NonNull
  public final RelativeLayout relativeTitle;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final FrameLayout sourceFrame;

  @NonNull
  public final Button textBtn;

  /**
   * Private, so instances come only from bind. The arguments are stored without checks, because
   * bind has already broken out on any null lookup before calling here.
   */
  private ActivityPiceditorBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout barBtnLeft, @NonNull TextView barTitle,
      @NonNull TextView barTxtRight, @NonNull TextView btnYanse, @NonNull CustomColorGroups cgColors,
      @NonNull CustomColorGroups cgColors2, @NonNull Button drawBtn, @NonNull DrawView drawView,
      @NonNull EditText edittext1, @NonNull RelativeLayout eeeee, @NonNull RelativeLayout huabi,
      @NonNull RelativeLayout huabi2, @NonNull Button jiantou, @NonNull Button lastBtn,
      @NonNull Button mosaicBtn, @NonNull GridView originalGridview, @NonNull Button qianz,
      @NonNull RelativeLayout qm, @NonNull RelativeLayout qm1, @NonNull TextView qmQx,
      @NonNull TextView qmQx1, @NonNull TextView qmQx12, @NonNull TextView qmWc,
      @NonNull TextView qmWc1, @NonNull TextView qmWc12, @NonNull TextView qmk1,
      @NonNull RelativeLayout relativeBottom, @NonNull RelativeLayout relativeBottom1,
      @NonNull RelativeLayout relativeBottom12, @NonNull RelativeLayout relativeBottom2,
      @NonNull RelativeLayout relativeBottoms, @NonNull RelativeLayout relativeTitle,
      @NonNull SeekBar seekbar, @NonNull FrameLayout sourceFrame, @NonNull Button textBtn) {
    this.rootView = rootView;
    this.barBtnLeft = barBtnLeft;
    this.barTitle = barTitle;
    this.barTxtRight = barTxtRight;
    this.btnYanse = btnYanse;
    this.cgColors = cgColors;
    this.cgColors2 = cgColors2;
    this.drawBtn = drawBtn;
    this.drawView = drawView;
    this.edittext1 = edittext1;
    this.eeeee = eeeee;
    this.huabi = huabi;
    this.huabi2 = huabi2;
    this.jiantou = jiantou;
    this.lastBtn = lastBtn;
    this.mosaicBtn = mosaicBtn;
    this.originalGridview = originalGridview;
    this.qianz = qianz;
    this.qm = qm;
    this.qm1 = qm1;
    this.qmQx = qmQx;
    this.qmQx1 = qmQx1;
    this.qmQx12 = qmQx12;
    this.qmWc = qmWc;
    this.qmWc1 = qmWc1;
    this.qmWc12 = qmWc12;
    this.qmk1 = qmk1;
    this.relativeBottom = relativeBottom;
    this.relativeBottom1 = relativeBottom1;
    this.relativeBottom12 = relativeBottom12;
    this.relativeBottom2 = relativeBottom2;
    this.relativeBottoms = relativeBottoms;
    this.relativeTitle = relativeTitle;
    this.seekbar = seekbar;
    this.sourceFrame = sourceFrame;
    this.textBtn = textBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact view that bind received, not a wrapper, and the same object held in eeeee.
    return rootView;
  }

  @NonNull
  public static ActivityPiceditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a parent and is not
    // added anywhere; the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPiceditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root rather than the
    // parent. A non-null parent still supplies the root's layout params, and attaching is done by
    // hand below.
    @NonNull View root = inflater.inflate(R.layout.activity_piceditor, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the exception comes after the
    // root has already been added to the parent.
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and returns a binding only if every one is
   * found. The first lookup that fails ends the search.
   */
  @NonNull
  public static ActivityPiceditorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Because id is
    // assigned before each lookup, it still holds the ID that failed when break leaves the block.
    missingId: {
      id = R.id.bar_btn_left;
      // findChildViewById searches the children of rootView, not rootView itself, so an ID placed
      // on the root would not be found this way.
      RelativeLayout barBtnLeft = ViewBindings.findChildViewById(rootView, id);
      if (barBtnLeft == null) {
        break missingId;
      }

      id = R.id.bar_title;
      TextView barTitle = ViewBindings.findChildViewById(rootView, id);
      if (barTitle == null) {
        break missingId;
      }

      id = R.id.bar_txt_right;
      TextView barTxtRight = ViewBindings.findChildViewById(rootView, id);
      if (barTxtRight == null) {
        break missingId;
      }

      id = R.id.btn_yanse;
      TextView btnYanse = ViewBindings.findChildViewById(rootView, id);
      if (btnYanse == null) {
        break missingId;
      }

      id = R.id.cg_colors;
      // The generic lookup is cast to the declared type. A view with ID cg_colors of another class
      // throws ClassCastException here instead of taking the missing-ID path.
      CustomColorGroups cgColors = ViewBindings.findChildViewById(rootView, id);
      if (cgColors == null) {
        break missingId;
      }

      id = R.id.cg_colors2;
      CustomColorGroups cgColors2 = ViewBindings.findChildViewById(rootView, id);
      if (cgColors2 == null) {
        break missingId;
      }

      id = R.id.draw_btn;
      Button drawBtn = ViewBindings.findChildViewById(rootView, id);
      if (drawBtn == null) {
        break missingId;
      }

      id = R.id.draw_view;
      DrawView drawView = ViewBindings.findChildViewById(rootView, id);
      if (drawView == null) {
        break missingId;
      }

      id = R.id.edittext1;
      EditText edittext1 = ViewBindings.findChildViewById(rootView, id);
      if (edittext1 == null) {
        break missingId;
      }

      // Taken from rootView by a cast, with no lookup and no null check. A root that is not a
      // RelativeLayout throws ClassCastException at this point.
      RelativeLayout eeeee = (RelativeLayout) rootView;

      id = R.id.huabi;
      RelativeLayout huabi = ViewBindings.findChildViewById(rootView, id);
      if (huabi == null) {
        break missingId;
      }

      id = R.id.huabi2;
      RelativeLayout huabi2 = ViewBindings.findChildViewById(rootView, id);
      if (huabi2 == null) {
        break missingId;
      }

      id = R.id.jiantou;
      Button jiantou = ViewBindings.findChildViewById(rootView, id);
      if (jiantou == null) {
        break missingId;
      }

      id = R.id.last_btn;
      Button lastBtn = ViewBindings.findChildViewById(rootView, id);
      if (lastBtn == null) {
        break missingId;
      }

      id = R.id.mosaic_btn;
      Button mosaicBtn = ViewBindings.findChildViewById(rootView, id);
      if (mosaicBtn == null) {
        break missingId;
      }

      id = R.id.original_gridview;
      GridView originalGridview = ViewBindings.findChildViewById(rootView, id);
      if (originalGridview == null) {
        break missingId;
      }

      id = R.id.qianz;
      Button qianz = ViewBindings.findChildViewById(rootView, id);
      if (qianz == null) {
        break missingId;
      }

      id = R.id.qm;
      RelativeLayout qm = ViewBindings.findChildViewById(rootView, id);
      if (qm == null) {
        break missingId;
      }

      id = R.id.qm1;
      RelativeLayout qm1 = ViewBindings.findChildViewById(rootView, id);
      if (qm1 == null) {
        break missingId;
      }

      id = R.id.qm_qx;
      TextView qmQx = ViewBindings.findChildViewById(rootView, id);
      if (qmQx == null) {
        break missingId;
      }

      id = R.id.qm_qx1;
      TextView qmQx1 = ViewBindings.findChildViewById(rootView, id);
      if (qmQx1 == null) {
        break missingId;
      }

      id = R.id.qm_qx12;
      TextView qmQx12 = ViewBindings.findChildViewById(rootView, id);
      if (qmQx12 == null) {
        break missingId;
      }

      id = R.id.qm_wc;
      TextView qmWc = ViewBindings.findChildViewById(rootView, id);
      if (qmWc == null) {
        break missingId;
      }

      id = R.id.qm_wc1;
      TextView qmWc1 = ViewBindings.findChildViewById(rootView, id);
      if (qmWc1 == null) {
        break missingId;
      }

      id = R.id.qm_wc12;
      TextView qmWc12 = ViewBindings.findChildViewById(rootView, id);
      if (qmWc12 == null) {
        break missingId;
      }

      id = R.id.qmk1;
      TextView qmk1 = ViewBindings.findChildViewById(rootView, id);
      if (qmk1 == null) {
        break missingId;
      }

      id = R.id.relative_bottom;
      RelativeLayout relativeBottom = ViewBindings.findChildViewById(rootView, id);
      if (relativeBottom == null) {
        break missingId;
      }

      id = R.id.relative_bottom1;
      RelativeLayout relativeBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeBottom1 == null) {
        break missingId;
      }

      id = R.id.relative_bottom12;
      RelativeLayout relativeBottom12 = ViewBindings.findChildViewById(rootView, id);
      if (relativeBottom12 == null) {
        break missingId;
      }

      id = R.id.relative_bottom2;
      RelativeLayout relativeBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeBottom2 == null) {
        break missingId;
      }

      id = R.id.relative_bottoms;
      RelativeLayout relativeBottoms = ViewBindings.findChildViewById(rootView, id);
      if (relativeBottoms == null) {
        break missingId;
      }

      id = R.id.relative_title;
      RelativeLayout relativeTitle = ViewBindings.findChildViewById(rootView, id);
      if (relativeTitle == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.sourceFrame;
      FrameLayout sourceFrame = ViewBindings.findChildViewById(rootView, id);
      if (sourceFrame == null) {
        break missingId;
      }

      id = R.id.text_btn;
      Button textBtn = ViewBindings.findChildViewById(rootView, id);
      if (textBtn == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again for the private root
      // field, which is why rootView and eeeee end up as one object.
      return new ActivityPiceditorBinding((RelativeLayout) rootView, barBtnLeft, barTitle,
          barTxtRight, btnYanse, cgColors, cgColors2, drawBtn, drawView, edittext1, eeeee, huabi,
          huabi2, jiantou, lastBtn, mosaicBtn, originalGridview, qianz, qm, qm1, qmQx, qmQx1, qmQx12,
          qmWc, qmWc1, qmWc12, qmk1, relativeBottom, relativeBottom1, relativeBottom12,
          relativeBottom2, relativeBottoms, relativeTitle, seekbar, sourceFrame, textBtn);
    }
    // Reached only through a break, with id left on the failed lookup. For example, if
    // bar_btn_left exists but bar_title does not, the search stopped at bar_title, and
    // getResourceName yields its full name in package:id/bar_title form.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown, not returned, so callers can never get a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
