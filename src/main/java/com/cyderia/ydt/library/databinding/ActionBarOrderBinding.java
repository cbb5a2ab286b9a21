/*
 * Gives typed access to the action_bar_order layout: a LinearLayout root with a TagTabLayout and a
 * left image. inflate builds the views and passes the root to bind, which resolves both children
 * by id before constructing the binding.
 */
package com.cyderia.ydt.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.ui.widget.TagTabLayout;

public final class ActionBarOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagTabLayout tabLayout;

  @NonNull
  public final ImageView titleLeftView;

  private ActionBarOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TagTabLayout tabLayout, @NonNull ImageView titleLeftView) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.titleLeftView = titleLeftView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are dropped and the caller must add the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so its layout params apply; addView attaches only on
    // request.
    View root = inflater.inflate(R.layout.action_bar_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarOrderBinding bind(@NonNull View rootView) {
    int id;
    // tab_layout is checked before title_left_view; if both were absent, the message would name
    // tab_layout.
    missingId: {
      id = R.id.tab_layout;
      TagTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_left_view;
      ImageView titleLeftView = ViewBindings.findChildViewById(rootView, id);
      if (titleLeftView == null) {
        break missingId;
      }

      // Throws ClassCastException when the bound root is not a LinearLayout.
      return new ActionBarOrderBinding((LinearLayout) rootView, tabLayout, titleLeftView);
    }
    // getResourceName gives the full package:type/name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
