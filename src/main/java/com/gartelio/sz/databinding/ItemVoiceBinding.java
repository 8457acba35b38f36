/*
 * Binds the item_voice layout, a LinearLayout root holding three Buttons and five TextViews, to
 * one typed field per view. The inflate overloads create the tree and funnel into bind. bind looks
 * the views up one by one in a fixed order and builds the binding only when all eight are found.
 * On the first missing view it throws NullPointerException with that view's resource name.
 */
package com.gartelio.sz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartelio.sz.R;

public final class ItemVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button butButongyi;

  @NonNull
  public final Button butTongyi;

  @NonNull
  public final TextView duzi;

  @NonNull
  public final TextView textLiucheng;

  @NonNull
  public final TextView textShenpi;

  @NonNull
  public final TextView textYoushi;

  @NonNull
  public final TextView wenzi;

  @NonNull
  public final Button yuying;

  /**
   * All eight child references are resolved by bind before this runs, so none of the public fields
   * is ever null.
   */
  private ItemVoiceBinding(@NonNull LinearLayout rootView, @NonNull Button butButongyi,
      @NonNull Button butTongyi, @NonNull TextView duzi, @NonNull TextView textLiucheng,
      @NonNull TextView textShenpi, @NonNull TextView textYoushi, @NonNull TextView wenzi,
      @NonNull Button yuying) {
    this.rootView = rootView;
    this.butButongyi = butButongyi;
    this.butTongyi = butTongyi;
    this.duzi = duzi;
    this.textLiucheng = textLiucheng;
    this.textShenpi = textShenpi;
    this.textYoushi = textYoushi;
    this.wenzi = wenzi;
    this.yuying = yuying;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attach, so the caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes layout parameters from parent but does not attach. Attaching happens
    // separately below, so bind gets the layout root itself.
    View root = inflater.inflate(R.layout.item_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Lookups run in field order and stop at the first miss, so id always holds the first missing
    // view's id. If duzi and wenzi were both absent, the block would break after the third lookup
    // with id equal to R.id.duzi. The last five lookups would never run, and the message would
    // name duzi only.
    missingId: {
      id = R.id.but_butongyi;
      Button butButongyi = ViewBindings.findChildViewById(rootView, id);
      if (butButongyi == null) {
        break missingId;
      }

      id = R.id.but_tongyi;
      Button butTongyi = ViewBindings.findChildViewById(rootView, id);
      if (butTongyi == null) {
        break missingId;
      }

      id = R.id.duzi;
      TextView duzi = ViewBindings.findChildViewById(rootView, id);
      if (duzi == null) {
        break missingId;
      }

      id = R.id.text_liucheng;
      TextView textLiucheng = ViewBindings.findChildViewById(rootView, id);
      if (textLiucheng == null) {
        break missingId;
      }

      id = R.id.text_shenpi;
      TextView textShenpi = ViewBindings.findChildViewById(rootView, id);
      if (textShenpi == null) {
        break missingId;
      }

      id = R.id.text_youshi;
      TextView textYoushi = ViewBindings.findChildViewById(rootView, id);
      if (textYoushi == null) {
        break missingId;
      }

      id = R.id.wenzi;
      TextView wenzi = ViewBindings.findChildViewById(rootView, id);
      if (wenzi == null) {
        break missingId;
      }

      id = R.id.yuying;
      Button yuying = ViewBindings.findChildViewById(rootView, id);
      if (yuying == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though every
      // child was found.
      return new ItemVoiceBinding((LinearLayout) rootView, butButongyi, butTongyi, duzi,
          textLiucheng, textShenpi, textYoushi, wenzi, yuying);
    }
    // Runs only after a break, when id holds the failing lookup's id. getResourceName gives its
    // full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
