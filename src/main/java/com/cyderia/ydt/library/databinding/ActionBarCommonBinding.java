/*
 * Gives typed access to the action_bar_common layout: a RelativeLayout root holding a title text
 * and a right-side button. inflate builds the view tree and hands it to bind, which finds each
 * child by id; bind also wraps a view inflated elsewhere.
 */
package com.cyderia.ydt.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderia.ydt.library.R;

public final class ActionBarCommonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView commonTitleText;

  @NonNull
  public final TextView rightBtn;

  /**
   * Holds the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout titleLayout;

  private ActionBarCommonBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView commonTitleText, @NonNull TextView rightBtn,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.commonTitleText = commonTitleText;
    this.rightBtn = rightBtn;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so a given parent only supplies layout params; addView then attaches, and
    // attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.action_bar_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarCommonBinding bind(@NonNull View rootView) {
    int id;
    // The first child not found breaks out with id still set, so the exception names that child.
    missingId: {
      id = R.id.common_title_text;
      TextView commonTitleText = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleText == null) {
        break missingId;
      }

      id = R.id.right_btn;
      TextView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      // findChildViewById searches below the root, so the root is cast directly instead of looked
      // up.
      RelativeLayout titleLayout = (RelativeLayout) rootView;

      return new ActionBarCommonBinding((RelativeLayout) rootView, commonTitleText, rightBtn,
          titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
