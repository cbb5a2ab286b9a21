/*
 * Wires a driver-center fragment to its inflated layout: the constructor finds each view by id in
 * the source view, stores some of them in the fragment's fields, and attaches debounced click
 * listeners that forward taps to the fragment's handler methods. Every view that gets a listener
 * is also kept in a private field of this binding, so that unbind can later detach the listeners.
 * unbind undoes the constructor's work: it nulls the fragment's view fields, removes every
 * listener and drops the saved views. The binding expects one constructor call followed by at most
 * one unbind; a second unbind throws.
 */
package com.cyderia.ydt.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyderia.ydt.driver.R;
import com.cyderia.ydt.library.ui.widget.GridItemView;

public class DriverCenterFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind, so a null value marks a binding that has
     * already been released.
     */
    private DriverCenterFragment target;

    /**
     * Each listener view is remembered here so unbind can call setOnClickListener(null) on it; for
     * views bound only for a click handler, such as the user group or exit button, this field is
     * the only reference.
     */
    private View avatarView;
    private View helpCenterView;
    private View inviteListView;
    private View orderHistoryView;
    private View identityView;
    private View adItemView;
    private View userGroupView;
    private View exitBtnView;
    private View attentionListView;
    private View myCarView;
    private View qrcodeBtnView;
    private View myRedPacketView;
    private View myPhoneView;

    public DriverCenterFragment_ViewBinding(final DriverCenterFragment target, View source) {
        this.target = target;

        // Scratch variable reused for every lookup below; its value is copied into the matching
        // private field before it is overwritten.
        View view;
        // findRequiredView throws IllegalStateException, quoting this description, when the id is
        // missing from the layout, so every id used in this constructor must exist in the inflated
        // view.
        avatarView = Utils.findRequiredView(source, R.id.avatar_view, "field 'mAvatarView' and method 'onAvatarClick'");
        // castView also throws IllegalStateException if the found view is not an ImageView, so a
        // layout change of widget type fails here at bind time rather than later.
        target.mAvatarView = Utils.castView(avatarView, R.id.avatar_view, "field 'mAvatarView'", ImageView.class);
        // Each anonymous listener captures the final target, so while attached it keeps the
        // fragment reachable from the view; unbind removes these listeners.
        avatarView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed through, so the handler can tell avatar taps from the
                // user group taps bound further down to the same method.
                target.onAvatarClick(p0);
            }
        });
        // These lookups combine find and cast and attach no listener, so no private reference is
        // kept and unbind only nulls the fragment's field.
        target.mNameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'mNameText'", TextView.class);
        target.mVerifyView = Utils.findRequiredViewAsType(source, R.id.verify_image, "field 'mVerifyView'", ImageView.class);
        target.mPhoneText = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'mPhoneText'", TextView.class);
        target.mWechatBindView = Utils.findRequiredViewAsType(source, R.id.wechat_bind_view, "field 'mWechatBindView'", GridItemView.class);
        view = Utils.findRequiredView(source, R.id.help_center_view, "field 'mHelpCenterView' and method 'onHelpCenterClick'");
        target.mHelpCenterView = Utils.castView(view, R.id.help_center_view, "field 'mHelpCenterView'", GridItemView.class);
        helpCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHelpCenterClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.invite_list_view, "field 'mInviteListView' and method 'onInviteListClicked'");
        target.mInviteListView = Utils.castView(view, R.id.invite_list_view, "field 'mInviteListView'", GridItemView.class);
        inviteListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInviteListClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.order_history_view, "field 'mOrderHistoryView' and method 'onOrderHistoryViewClick'");
        target.mOrderHistoryView = Utils.castView(view, R.id.order_history_view, "field 'mOrderHistoryView'", GridItemView.class);
        orderHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOrderHistoryViewClick();
            }
        });
        // The identity view routes to the generic onClick with the tapped view, leaving the
        // handler to decide what to do from the view it receives.
        view = Utils.findRequiredView(source, R.id.identity_view, "field 'myIdentityView' and method 'onClick'");
        target.myIdentityView = Utils.castView(view, R.id.identity_view, "field 'myIdentityView'", GridItemView.class);
        identityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ad_item, "field 'mADItemView' and method 'onAdItemClick'");
        // Assigned without castView, so this field takes the plain View and any widget type in the
        // layout is accepted.
        target.mADItemView = view;
        adItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAdItemClick();
            }
        });

        // Display-only views the fragment fills in itself; none of them respond to taps through
        // this binding.
        target.myRedPacketValue = Utils.findRequiredViewAsType(source, R.id.my_redpacket_value, "field 'myRedPacketValue'", TextView.class);
        target.cv_pay_free = Utils.findRequiredViewAsType(source, R.id.cv_pay_free, "field 'cv_pay_free'", CardView.class);
        target.tv_free_try_date = Utils.findRequiredViewAsType(source, R.id.tv_free_try_date, "field 'tv_free_try_date'", TextView.class);
        target.tv_free_try_title = Utils.findRequiredViewAsType(source, R.id.tv_free_try_title, "field 'tv_free_try_title'", TextView.class);
        target.cv_outdate = Utils.findRequiredViewAsType(source, R.id.cv_outdate, "field 'cv_outdate'", CardView.class);

        // From here on, bindings only attach a click handler; the fragment has no field for these
        // views, and the description string names just the method.
        view = Utils.findRequiredView(source, R.id.user_group, "method 'onAvatarClick'");
        userGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAvatarClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.exit_btn, "method 'exitApp'");
        exitBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.exitApp(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.attention_list_view, "method 'onAttentionClicked'");
        attentionListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAttentionClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.my_car_view, "method 'onMyCarClicked'");
        myCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMyCarClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.qrcode_btn, "method 'onQrCodeClick'");
        qrcodeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onQrCodeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.my_red_packet, "method 'onRedPacketClick'");
        myRedPacketView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRedPacketClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.my_phone_view, "method 'onMyPhoneViewClick'");
        myPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMyPhoneViewClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.permission_setting_view, "method 'onPermissionSettingClick'");
        // The remaining listener fields are declared at the bottom of the class; Java allows this
        // because fields may be used in any method regardless of where they are declared.
        permissionSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPermissionSettingClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.complaint_view, "method 'onComplaintViewClick'");
        complaintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onComplaintViewClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.black_list_view, "method 'onBlackListViewClick'");
        blackListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBlackListViewClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.add_wechat_view, "method 'onWechatClick'");
        addWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWechatClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.app_upgrade_view, "method 'onUpgradeClick'");
        appUpgradeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUpgradeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.feedback_view, "method 'onFeedbackClick'");
        feedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFeedbackClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.oil_view, "method 'onOilViewClick'");
        oilView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOilViewClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.my_waybill_view, "method 'onMyWaybillViewClick'");
        myWaybillView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMyWaybillViewClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.cjx_view, "method 'CJXViewClick'");
        cjxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.CJXViewClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.find_car_view, "method 'findCarViewClick'");
        findCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.findCarViewClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.zhaobiao_view, "method 'zhaobiaoViewClick'");
        zhaobiaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.zhaobiaoViewClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.video_course, "method 'onVideoCourseClick'");
        videoCourseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVideoCourseClick();
            }
        });


        view = Utils.findRequiredView(source, R.id.privacy_setup, "method 'onPrivacySetUpViewClick'");
        privacySetupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPrivacySetUpViewClick();
            }
        });


        view = Utils.findRequiredView(source, R.id.notify_view, "method 'onNotifyViewClick'");
        notifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNotifyViewClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy is taken so that this.target can be cleared first while the fragment's
        // fields are still reachable.
        DriverCenterFragment target = this.target;
        if(target != null) {
            // Clearing the reference before anything else means any later call takes the else
            // branch and throws.
            this.target = null;
            // Nulling the view fields lets the fragment release the old view tree, for example
            // when its view is destroyed but the fragment instance stays alive.
            target.mAvatarView = null;
            target.mNameText = null;
            target.mVerifyView = null;
            target.mPhoneText = null;
            target.mWechatBindView = null;
            target.mHelpCenterView = null;
            target.mInviteListView = null;
            target.mOrderHistoryView = null;
            target.myIdentityView = null;
            target.mADItemView = null;


            target.myRedPacketValue = null;


            target.cv_pay_free = null;
            target.tv_free_try_date = null;
            target.tv_free_try_title = null;
            target.cv_outdate = null;
            // Removing each listener breaks the view-to-fragment link created by the captured
            // target, and nulling the field drops this binding's own reference.
            avatarView.setOnClickListener(null);
            avatarView = null;
            helpCenterView.setOnClickListener(null);
            helpCenterView = null;
            inviteListView.setOnClickListener(null);
            inviteListView = null;
            orderHistoryView.setOnClickListener(null);
            orderHistoryView = null;
            identityView.setOnClickListener(null);
            identityView = null;
            adItemView.setOnClickListener(null);
            adItemView = null;
            userGroupView.setOnClickListener(null);
            userGroupView = null;
            exitBtnView.setOnClickListener(null);
            exitBtnView = null;
            attentionListView.setOnClickListener(null);
            attentionListView = null;
            myCarView.setOnClickListener(null);
            myCarView = null;
            qrcodeBtnView.setOnClickListener(null);
            qrcodeBtnView = null;
            myRedPacketView.setOnClickListener(null);
            myRedPacketView = null;
            myPhoneView.setOnClickListener(null);
            myPhoneView = null;
            permissionSettingView.setOnClickListener(null);
            permissionSettingView = null;
            complaintView.setOnClickListener(null);
            complaintView = null;
            blackListView.setOnClickListener(null);
            blackListView = null;
            addWechatView.setOnClickListener(null);
            addWechatView = null;
            appUpgradeView.setOnClickListener(null);
            appUpgradeView = null;
            feedbackView.setOnClickListener(null);
            feedbackView = null;
            oilView.setOnClickListener(null);
            oilView = null;

            myWaybillView.setOnClickListener(null);
            myWaybillView = null;

            cjxView.setOnClickListener(null);
            cjxView = null;

            findCarView.setOnClickListener(null);
            findCarView = null;

            zhaobiaoView.setOnClickListener(null);
            zhaobiaoView = null;

            videoCourseView.setOnClickListener(null);
            videoCourseView = null;

            privacySetupView.setOnClickListener(null);
            privacySetupView = null;

            notifyView.setOnClickListener(null);
            notifyView = null;

            return;
        } else {
            // A second unbind is reported as an error instead of being ignored.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }

    private View myWaybillView;
    private View cjxView;
    private View findCarView;
    private View zhaobiaoView;
    private View videoCourseView;
    private View privacySetupView;
    private View notifyView;
    private View permissionSettingView;
    private View complaintView;
    private View blackListView;
    private View addWechatView;
    private View appUpgradeView;
    private View feedbackView;
    private View oilView;

}
