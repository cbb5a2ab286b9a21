/*
 * Binds InviteListActivity's two counter TextViews by id and sets them back to null on unbind.
 * There are no click handlers, so no views are kept besides the target.
 */
package com.cyderia.ydt.library.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyderia.ydt.library.R;

public class InviteListActivity_ViewBinding implements Unbinder {
  private InviteListActivity target;

  public InviteListActivity_ViewBinding(InviteListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteListActivity_ViewBinding(InviteListActivity target, View source) {
    this.target = target;

    target.mInviteAllCount = Utils.findRequiredViewAsType(source, R.id.invite_all_count, "field 'mInviteAllCount'", TextView.class);
    target.mInviteVerifiedCount = Utils.findRequiredViewAsType(source, R.id.invite_verified_count, "field 'mInviteVerifiedCount'", TextView.class);
  }

  @Override
  public void unbind() {
    InviteListActivity target = this.target;
    // Throws when unbind runs twice, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInviteAllCount = null;
    target.mInviteVerifiedCount = null;
  }
}
