/*
 * Binds the other-contact layout, a LinearLayout root holding two TextViews and three nested
 * LinearLayouts, to typed fields. The inflate methods build R.layout.activity_other_contact and
 * pass the root to bind. bind finds all six children by id before building the holder and throws
 * if any is absent.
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

public final class ActivityOtherContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addBtn;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final LinearLayout phoneGroup;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final TextView removeBtn;

  /**
   * Only bind calls this, after every lookup has returned non-null, so each public field is set
   * and never null.
   */
  private ActivityOtherContactBinding(@NonNull LinearLayout rootView, @NonNull TextView addBtn,
      @NonNull LinearLayout emptyLayout, @NonNull TextView labelText,
      @NonNull LinearLayout phoneGroup, @NonNull LinearLayout phoneLayout,
      @NonNull TextView removeBtn) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.emptyLayout = emptyLayout;
    this.labelText = labelText;
    this.phoneGroup = phoneGroup;
    this.phoneLayout = phoneLayout;
    this.removeBtn = removeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not parent, reaches bind; attaching happens
    // below with addView.
    View root = inflater.inflate(R.layout.activity_other_contact, parent, false);
    // A true attachToParent needs a non-null parent, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherContactBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id for the error message.
    int id;
    // Checks run in field order: add_btn, empty_layout, label_text, phone_group, phone_layout,
    // remove_btn. If phone_group is missing, id holds R.id.phone_group, and phone_layout and
    // remove_btn are not searched.
    missingId: {
      id = R.id.add_btn;
      TextView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      // The view under empty_layout must be a LinearLayout or subclass, or the typed assignment
      // throws ClassCastException.
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.phone_group;
      LinearLayout phoneGroup = ViewBindings.findChildViewById(rootView, id);
      if (phoneGroup == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.remove_btn;
      TextView removeBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeBtn == null) {
        break missingId;
      }

      // Casting the root requires the layout's outer element to be a LinearLayout.
      return new ActivityOtherContactBinding((LinearLayout) rootView, addBtn, emptyLayout,
          labelText, phoneGroup, phoneLayout, removeBtn);
    }
    // getResourceName turns the numeric id into its package:id/name string for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
