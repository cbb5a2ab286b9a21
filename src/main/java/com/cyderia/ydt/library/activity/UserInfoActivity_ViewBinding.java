/*
 * Connects UserInfoActivity's annotated fields and click handlers to views found under a source
 * view, and undoes that in unbind. The constructor fills the three fields and attaches debounced
 * click listeners that call onLogoutClick and onSaveClick, keeping the two clicked views so unbind
 * can detach them.
 */
package com.cyderia.ydt.library.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.ui.widget.ItemView2;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View logoutView;

  private View saveView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // The one-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field or method, when the id is missing or the view has the
    // wrong type.
    target.mNameItemView = Utils.findRequiredViewAsType(source, R.id.name_item_view, "field 'mNameItemView'", ItemView2.class);
    target.mPhoneItemView = Utils.findRequiredViewAsType(source, R.id.phone_item_view, "field 'mPhoneItemView'", ItemView2.class);
    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.avatar_view, "field 'mAvatarView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.logout_item_view, "method 'onLogoutClick'");
    logoutView = view;
    // DebouncingOnClickListener ignores a repeat tap that comes too quickly, so a double tap on
    // save runs onSaveClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.save_btn, "method 'onSaveClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind throws. target is cleared first so this binding cannot be used again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameItemView = null;
    target.mPhoneItemView = null;
    target.mAvatarView = null;

    // Removing the listeners stops the views from keeping a reference to the activity through
    // these callbacks.
    logoutView.setOnClickListener(null);
    logoutView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
