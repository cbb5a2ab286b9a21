/*
 * Connects BindWXActivity to its layout. The constructor looks up each required view by id, casts
 * it and stores it in the activity's fields. It also attaches a debounced click listener to the
 * authorize button that calls authByWX. unbind reverses this by nulling those fields and removing
 * the listener, and it can succeed only once.
 */
package com.cyderia.ydt.library.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyderia.ydt.library.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class BindWXActivity_ViewBinding implements Unbinder {
  private BindWXActivity target;

  private View wxAuthBtnView;

  /**
   * Uses the window's decor view as the root for the lookups, so the activity's content view must
   * already be set.
   */
  public BindWXActivity_ViewBinding(BindWXActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindWXActivity_ViewBinding(final BindWXActivity target, View source) {
    this.target = target;

    target.mSaveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'mSaveBtn'", TextView.class);
    target.wxAvatarView = Utils.findRequiredViewAsType(source, R.id.wx_avatar_view, "field 'wxAvatarView'", RoundedImageView.class);
    target.wxNameView = Utils.findRequiredViewAsType(source, R.id.wx_name_view, "field 'wxNameView'", TextView.class);
    // The view is kept in a field because unbind has to remove its click listener later.
    View wxAuthBtnView = Utils.findRequiredView(source, R.id.wx_auth_btn, "field 'wxAuthBtn' and method 'authByWX'");
    target.wxAuthBtn = Utils.castView(wxAuthBtnView, R.id.wx_auth_btn, "field 'wxAuthBtn'", TextView.class);
    this.wxAuthBtnView = wxAuthBtnView;
    wxAuthBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.authByWX();
      }
    });
    target.wxLayout = Utils.findRequiredViewAsType(source, R.id.wx_layout, "field 'wxLayout'", ViewGroup.class);
    target.mUnbindTipsLayout = Utils.findRequiredViewAsType(source, R.id.unbind_tip_layout, "field 'mUnbindTipsLayout'", ViewGroup.class);
    target.mUnbindErrorText = Utils.findRequiredViewAsType(source, R.id.unbind_error_text, "field 'mUnbindErrorText'", TextView.class);
  }

  @Override
  public void unbind() {
    BindWXActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSaveBtn = null;
    target.wxAvatarView = null;
    target.wxNameView = null;
    target.wxAuthBtn = null;
    target.wxLayout = null;
    target.mUnbindTipsLayout = null;
    target.mUnbindErrorText = null;

    wxAuthBtnView.setOnClickListener(null);
    wxAuthBtnView = null;
  }
}
