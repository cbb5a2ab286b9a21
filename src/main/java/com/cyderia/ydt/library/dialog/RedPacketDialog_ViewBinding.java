/*
 * Binds RedPacketDialog's eight views for ButterKnife. The constructor finds each id in the
 * inflated layout, casts the view to its declared type and stores it in the dialog's field; unbind
 * nulls those fields once. No click listeners are installed here, because the dialog sets its own
 * after choosing a layout.
 */
package com.cyderia.ydt.library.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyderia.ydt.library.R;

public class RedPacketDialog_ViewBinding implements Unbinder {
  private RedPacketDialog target;

  public RedPacketDialog_ViewBinding(RedPacketDialog target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing, and fails as well if the view
    // is not of the given class.
    target.mOpenBtn = Utils.findRequiredViewAsType(source, R.id.open_btn, "field 'mOpenBtn'", ImageView.class);
    target.mLayout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'mLayout1'", LinearLayout.class);
    target.mTipsText = Utils.findRequiredViewAsType(source, R.id.tips_text, "field 'mTipsText'", TextView.class);
    target.mContentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'mContentText'", TextView.class);
    target.mOkBtn = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'mOkBtn'", TextView.class);
    target.mViewPacketText = Utils.findRequiredViewAsType(source, R.id.view_packet_text, "field 'mViewPacketText'", TextView.class);
    target.mRewardTipsText = Utils.findRequiredViewAsType(source, R.id.reward_tips_text, "field 'mRewardTipsText'", TextView.class);
    target.mLayout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'mLayout2'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RedPacketDialog target = this.target;
    // Calling unbind twice throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOpenBtn = null;
    target.mLayout1 = null;
    target.mTipsText = null;
    target.mContentText = null;
    target.mOkBtn = null;
    target.mViewPacketText = null;
    target.mRewardTipsText = null;
    target.mLayout2 = null;
  }
}
