/*
 * Wires six views of PicEditorActivity into its fields by ID and clears them again on unbind.
 * Construction from the activity alone searches its window's decor view; the two-argument
 * constructor searches any given view. Each lookup checks both presence and type, and the quoted
 * field name is used in the error if either check fails.
 */
package com.gartelio.sz.myapplication;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartelio.sz.R;

public class PicEditorActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private PicEditorActivity target;

  @UiThread
  public PicEditorActivity_ViewBinding(PicEditorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicEditorActivity_ViewBinding(PicEditorActivity target, View source) {
    this.target = target;

    target.bar_btn_left = Utils.findRequiredViewAsType(source, R.id.bar_btn_left, "field 'bar_btn_left'", RelativeLayout.class);
    target.relative_bottom = Utils.findRequiredViewAsType(source, R.id.relative_bottom, "field 'relative_bottom'", RelativeLayout.class);
    target.relative_bottom12 = Utils.findRequiredViewAsType(source, R.id.relative_bottom2, "field 'relative_bottom12'", RelativeLayout.class);
    target.relative_bottoms = Utils.findRequiredViewAsType(source, R.id.relative_bottoms, "field 'relative_bottoms'", RelativeLayout.class);
    target.eeeee = Utils.findRequiredViewAsType(source, R.id.eeeee, "field 'eeeee'", RelativeLayout.class);
    target.bar_txt_right = Utils.findRequiredViewAsType(source, R.id.bar_txt_right, "field 'bar_txt_right'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicEditorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second unbind call throws instead of nulling them twice.
    this.target = null;

    target.bar_btn_left = null;
    target.relative_bottom = null;
    target.relative_bottom12 = null;
    target.relative_bottoms = null;
    target.eeeee = null;
    target.bar_txt_right = null;
  }
}
