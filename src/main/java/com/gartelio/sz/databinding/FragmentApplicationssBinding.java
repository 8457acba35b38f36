/*
 * Binds the fragment_applicationss layout, whose LinearLayout root holds four required children,
 * three TextViews and one GridView. inflate inflates the layout and calls bind, which finds each
 * child by id in order and builds the binding only if all four exist. Otherwise it throws a
 * NullPointerException naming the first id that is absent.
 */
package com.gartelio.sz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartelio.sz.R;

public final class FragmentApplicationssBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView edit;

  @NonNull
  public final GridView originalGridview;

  @NonNull
  public final TextView wc;

  private FragmentApplicationssBinding(@NonNull LinearLayout rootView, @NonNull TextView delete,
      @NonNull TextView edit, @NonNull GridView originalGridview, @NonNull TextView wc) {
    this.rootView = rootView;
    this.delete = delete;
    this.edit = edit;
    this.originalGridview = originalGridview;
    this.wc = wc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplicationssBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplicationssBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_applicationss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplicationssBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves the failing id here; with both edit and wc absent,
    // only edit is named.
    int id;
    missingId: {
      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      // A view with this id that is not a GridView throws ClassCastException rather than the
      // missing-view exception.
      id = R.id.original_gridview;
      GridView originalGridview = ViewBindings.findChildViewById(rootView, id);
      if (originalGridview == null) {
        break missingId;
      }

      id = R.id.wc;
      TextView wc = ViewBindings.findChildViewById(rootView, id);
      if (wc == null) {
        break missingId;
      }

      // Needs the layout root to be a LinearLayout, or ClassCastException is thrown here.
      return new FragmentApplicationssBinding((LinearLayout) rootView, delete, edit,
          originalGridview, wc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
