/*
 * Binds the activity_more_aboutwe layout, exposing its LinearLayout root and three required text
 * views. inflate creates the tree and passes the root to bind, which looks up each id in order and
 * throws with the first missing one.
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

public final class ActivityMoreAboutweBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutweString;

  @NonNull
  public final TextView aboutweVersion;

  @NonNull
  public final TextView bah;

  private ActivityMoreAboutweBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aboutweString, @NonNull TextView aboutweVersion, @NonNull TextView bah) {
    this.rootView = rootView;
    this.aboutweString = aboutweString;
    this.aboutweVersion = aboutweVersion;
    this.bah = bah;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreAboutweBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreAboutweBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root, not parent; parent still supplies layout params
    // and must be non-null when attachToParent is true, since the root is then added by hand.
    View root = inflater.inflate(R.layout.activity_more_aboutwe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreAboutweBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.aboutwe_string;
      TextView aboutweString = ViewBindings.findChildViewById(rootView, id);
      if (aboutweString == null) {
        break missingId;
      }

      id = R.id.aboutwe_version;
      TextView aboutweVersion = ViewBindings.findChildViewById(rootView, id);
      if (aboutweVersion == null) {
        break missingId;
      }

      // This third lookup is reached only after aboutwe_string and aboutwe_version were both
      // found.
      id = R.id.bah;
      TextView bah = ViewBindings.findChildViewById(rootView, id);
      if (bah == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after every child
      // was found.
      return new ActivityMoreAboutweBinding((LinearLayout) rootView, aboutweString, aboutweVersion,
          bah);
    }
    // If aboutwe_version is missing, id holds R.id.aboutwe_version, and the message ends with its
    // resource name; bah is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
