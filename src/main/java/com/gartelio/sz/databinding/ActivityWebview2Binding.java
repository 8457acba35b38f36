/*
 * Binds the activity_webview2 layout: a LinearLayout root holding a WebView, a ProgressBar, a
 * TextView and an included layout exposed as a nested ViewTopviewBinding. inflate builds the tree
 * and hands it to bind, which checks the four ids in turn. bind also binds the include's view
 * through ViewTopviewBinding.bind and throws naming the first absent id.
 */
package com.gartelio.sz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartelio.sz.R;

public final class ActivityWebview2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView activityWebview;

  @NonNull
  public final ProgressBar pbLoad;

  /**
   * Holds the nested binding for the view with id top rather than the raw View, so callers reach
   * that included layout's children through it.
   */
  @NonNull
  public final ViewTopviewBinding top;

  @NonNull
  public final TextView tvTime;

  private ActivityWebview2Binding(@NonNull LinearLayout rootView,
      @NonNull WebView activityWebview, @NonNull ProgressBar pbLoad,
      @NonNull ViewTopviewBinding top, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.activityWebview = activityWebview;
    this.pbLoad = pbLoad;
    this.top = top;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebview2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebview2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_webview2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebview2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.activity_webview;
      WebView activityWebview = ViewBindings.findChildViewById(rootView, id);
      if (activityWebview == null) {
        break missingId;
      }

      id = R.id.pb_load;
      ProgressBar pbLoad = ViewBindings.findChildViewById(rootView, id);
      if (pbLoad == null) {
        break missingId;
      }

      id = R.id.top;
      // Fetched as a plain View because only its presence is checked here; its own children are
      // resolved by ViewTopviewBinding.bind in the next step.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Runs before tv_time is checked, so the nested bind has already happened even when the
      // outer bind then fails on an absent tv_time.
      ViewTopviewBinding binding_top = ViewTopviewBinding.bind(top);

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ActivityWebview2Binding((LinearLayout) rootView, activityWebview, pbLoad,
          binding_top, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
