/*
 * Binds the item_order_route layout's six views, including a LinkView and a GroupLayout, to
 * fields. inflate creates the tree without letting the inflater attach it, adds it to the parent
 * when attachToParent is true, then hands it to bind. bind looks up link_view, no_more_layout,
 * subscribe_btn, subscribe_from_text, subscribe_layout and subscribe_to_text in that order. It
 * throws a NullPointerException named after the first one missing, and otherwise returns an
 * instance whose fields point at those views.
 */
package com.cyderia.ydt.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.ui.widget.LinkView;
import com.cyderia.ydt.library.ui.widget.gouplayout.GroupLayout;

public final class ItemOrderRouteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinkView linkView;

  @NonNull
  public final LinearLayout noMoreLayout;

  /**
   * subscribe_btn is bound as a TextView, so whatever view class the layout declares there must
   * extend TextView, or bind fails with ClassCastException.
   */
  @NonNull
  public final TextView subscribeBtn;

  @NonNull
  public final TextView subscribeFromText;

  @NonNull
  public final GroupLayout subscribeLayout;

  @NonNull
  public final TextView subscribeToText;

  private ItemOrderRouteBinding(@NonNull LinearLayout rootView, @NonNull LinkView linkView,
      @NonNull LinearLayout noMoreLayout, @NonNull TextView subscribeBtn,
      @NonNull TextView subscribeFromText, @NonNull GroupLayout subscribeLayout,
      @NonNull TextView subscribeToText) {
    this.rootView = rootView;
    this.linkView = linkView;
    this.noMoreLayout = noMoreLayout;
    this.subscribeBtn = subscribeBtn;
    this.subscribeFromText = subscribeFromText;
    this.subscribeLayout = subscribeLayout;
    this.subscribeToText = subscribeToText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. With attachToParent true, addView attaches the
    // root, and parent must be non-null.
    View root = inflater.inflate(R.layout.item_order_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderRouteBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // id is rewritten before every search. For example, if subscribe_from_text is the first absent
    // view, the block breaks with id set to it. subscribe_layout and subscribe_to_text are not
    // searched, and the thrown message names subscribe_from_text.
    missingId: {
      id = R.id.link_view;
      LinkView linkView = ViewBindings.findChildViewById(rootView, id);
      if (linkView == null) {
        break missingId;
      }

      id = R.id.no_more_layout;
      LinearLayout noMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (noMoreLayout == null) {
        break missingId;
      }

      id = R.id.subscribe_btn;
      TextView subscribeBtn = ViewBindings.findChildViewById(rootView, id);
      if (subscribeBtn == null) {
        break missingId;
      }

      id = R.id.subscribe_from_text;
      TextView subscribeFromText = ViewBindings.findChildViewById(rootView, id);
      if (subscribeFromText == null) {
        break missingId;
      }

      id = R.id.subscribe_layout;
      GroupLayout subscribeLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribeLayout == null) {
        break missingId;
      }

      id = R.id.subscribe_to_text;
      TextView subscribeToText = ViewBindings.findChildViewById(rootView, id);
      if (subscribeToText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout after all six child lookups, so a root of another class
      // fails here with ClassCastException.
      return new ItemOrderRouteBinding((LinearLayout) rootView, linkView, noMoreLayout,
          subscribeBtn, subscribeFromText, subscribeLayout, subscribeToText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
