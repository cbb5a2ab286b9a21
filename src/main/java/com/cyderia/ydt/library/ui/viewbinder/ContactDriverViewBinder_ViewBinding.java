/*
 * Connects a ContactDriverViewBinder to its inflated card. The constructor finds each of the seven
 * view fields by id in the source view and assigns it with its declared type, and unbind sets all
 * seven back to null. The target reference is cleared on the first unbind, so a second call
 * throws.
 */
package com.cyderia.ydt.library.ui.viewbinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyderia.ydt.library.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ContactDriverViewBinder_ViewBinding implements Unbinder {
  private ContactDriverViewBinder target;

  public ContactDriverViewBinder_ViewBinding(ContactDriverViewBinder target, View source) {
    this.target = target;

    // The quoted field description is passed with each lookup, so a failed lookup can name the
    // member it was filling.
    target.mDriverAvatarView = Utils.findRequiredViewAsType(source, R.id.driver_avatar_view, "field 'mDriverAvatarView'", RoundedImageView.class);
    target.mDriverNameText = Utils.findRequiredViewAsType(source, R.id.driver_name_text, "field 'mDriverNameText'", TextView.class);
    target.mHasVerifiedText = Utils.findRequiredViewAsType(source, R.id.has_verified_text, "field 'mHasVerifiedText'", TextView.class);
    target.mContactTimeText = Utils.findRequiredViewAsType(source, R.id.contact_time_text, "field 'mContactTimeText'", TextView.class);
    target.mNoneVerifiedText = Utils.findRequiredViewAsType(source, R.id.none_verified_text, "field 'mNoneVerifiedText'", TextView.class);
    target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.phone_view, "field 'mPhoneView'", TextView.class);
    target.mFollowView = Utils.findRequiredViewAsType(source, R.id.follow_view, "field 'mFollowView'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactDriverViewBinder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so the guard above catches every later
    // call.
    this.target = null;

    target.mDriverAvatarView = null;
    target.mDriverNameText = null;
    target.mHasVerifiedText = null;
    target.mContactTimeText = null;
    target.mNoneVerifiedText = null;
    target.mPhoneView = null;
    target.mFollowView = null;
  }
}
