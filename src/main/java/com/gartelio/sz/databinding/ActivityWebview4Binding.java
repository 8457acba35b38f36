/*
 * Binds the activity_webview4 layout, a LinearLayout root with a WebView, an ImageView, a
 * ProgressBar and three TextViews. Both inflate methods create that tree and pass it to bind. bind
 * resolves the six children in the order the checks appear, then either returns the filled binding
 * or throws with the first absent id's resource name.
 */
package com.gartelio.sz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartelio.sz.R;

public final class ActivityWebview4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView activityWebview;

  @NonNull
  public final TextView commNew;

  @NonNull
  public final ImageView imageTitleBack;

  @NonNull
  public final ProgressBar pbLoad;

  /**
   * Bound to the id textTitleNames, with a trailing s, not the textTitleName id used by other
   * bindings here. Renaming either id in the layout makes bind fail.
   */
  @NonNull
  public final TextView textTitleNames;

  @NonNull
  public final TextView tvTime;

  private ActivityWebview4Binding(@NonNull LinearLayout rootView,
      @NonNull WebView activityWebview, @NonNull TextView commNew,
      @NonNull ImageView imageTitleBack, @NonNull ProgressBar pbLoad,
      @NonNull TextView textTitleNames, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.activityWebview = activityWebview;
    this.commNew = commNew;
    this.imageTitleBack = imageTitleBack;
    this.pbLoad = pbLoad;
    this.textTitleNames = textTitleNames;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebview4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebview4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false for attaching and the view is added afterwards. This keeps the
    // layout params from parent while making attachment explicit.
    View root = inflater.inflate(R.layout.activity_webview4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebview4Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // There are six sequential checks. If, say, pb_load and tv_time are both absent, the first
      // three lookups succeed and the exception names pb_load.
      id = R.id.activity_webview;
      WebView activityWebview = ViewBindings.findChildViewById(rootView, id);
      if (activityWebview == null) {
        break missingId;
      }

      id = R.id.comm_new;
      TextView commNew = ViewBindings.findChildViewById(rootView, id);
      if (commNew == null) {
        break missingId;
      }

      id = R.id.imageTitleBack;
      ImageView imageTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (imageTitleBack == null) {
        break missingId;
      }

      id = R.id.pb_load;
      ProgressBar pbLoad = ViewBindings.findChildViewById(rootView, id);
      if (pbLoad == null) {
        break missingId;
      }

      id = R.id.textTitleNames;
      TextView textTitleNames = ViewBindings.findChildViewById(rootView, id);
      if (textTitleNames == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ActivityWebview4Binding((LinearLayout) rootView, activityWebview, commNew,
          imageTitleBack, pbLoad, textTitleNames, tvTime);
    }
    // The resource name rather than the raw integer goes into the message, so the failure
    // identifies the layout element by its id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
