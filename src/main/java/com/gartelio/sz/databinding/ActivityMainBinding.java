/*
 * Binds the activity_main layout, exposing its FrameLayout root and one required AppStoreViewpager
 * child. inflate produces the tree and bind resolves tab_viewpager, throwing a
 * NullPointerException with the resource name if it is absent.
 */
package com.gartelio.sz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartelio.sz.R;
import com.gartelio.sz.view.AppStoreViewpager;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppStoreViewpager tabViewpager;

  private ActivityMainBinding(@NonNull FrameLayout rootView,
      @NonNull AppStoreViewpager tabViewpager) {
    this.rootView = rootView;
    this.tabViewpager = tabViewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root rather than parent; a non-null parent is
    // needed when attachToParent is true, since the root is then added to it by hand.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.tab_viewpager;
      // The lookup is typed as AppStoreViewpager, so the view under this id must be that class or
      // a subclass, or the assignment throws ClassCastException.
      AppStoreViewpager tabViewpager = ViewBindings.findChildViewById(rootView, id);
      if (tabViewpager == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ActivityMainBinding((FrameLayout) rootView, tabViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
