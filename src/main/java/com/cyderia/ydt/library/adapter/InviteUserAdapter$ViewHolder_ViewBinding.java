/*
 * Fills an InviteUserAdapter row holder's seven TextView fields by looking each id up in the row
 * view, and sets them back to null on unbind. findRequiredViewAsType throws if a view is missing
 * or has another type, and the quoted field name goes into that message.
 */
package com.cyderia.ydt.library.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyderia.ydt.library.R;

public class InviteUserAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InviteUserAdapter.ViewHolder target;

  public InviteUserAdapter$ViewHolder_ViewBinding(InviteUserAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.phoneText = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'phoneText'", TextView.class);
    target.userTypeText = Utils.findRequiredViewAsType(source, R.id.user_type_text, "field 'userTypeText'", TextView.class);
    target.hasVerifiedText = Utils.findRequiredViewAsType(source, R.id.has_verified_text, "field 'hasVerifiedText'", TextView.class);
    target.noneVerifiedText = Utils.findRequiredViewAsType(source, R.id.none_verified_text, "field 'noneVerifiedText'", TextView.class);
    target.registerTimeText = Utils.findRequiredViewAsType(source, R.id.register_time_text, "field 'registerTimeText'", TextView.class);
    target.loginTimeText = Utils.findRequiredViewAsType(source, R.id.login_time_text, "field 'loginTimeText'", TextView.class);
    target.phoneView = Utils.findRequiredViewAsType(source, R.id.phone_view, "field 'phoneView'", TextView.class);
  }

  @Override
  public void unbind() {
    InviteUserAdapter.ViewHolder target = this.target;
    // target is cleared right after this check, so a second unbind always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneText = null;
    target.userTypeText = null;
    target.hasVerifiedText = null;
    target.noneVerifiedText = null;
    target.registerTimeText = null;
    target.loginTimeText = null;
    target.phoneView = null;
  }
}
