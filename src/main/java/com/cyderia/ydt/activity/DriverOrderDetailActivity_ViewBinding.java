/*
 * Connects the driver order detail layout to DriverOrderDetailActivity: looks up each view by id
 * in a source view, stores it in the matching activity field, and routes clicks on five of them to
 * the activity's handler methods. Views that get a listener are also kept here, so unbind can
 * detach those listeners, null every field and then let the parent binding clear its own views.
 */
package com.cyderia.ydt.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyderia.ydt.driver.R;
import com.cyderia.ydt.library.activity.OrderDetailActivity_ViewBinding;
import com.makeramen.roundedimageview.RoundedImageView;

public class DriverOrderDetailActivity_ViewBinding extends OrderDetailActivity_ViewBinding {
    private DriverOrderDetailActivity target;

    private View viewBtnMore;
    private View viewPhoneBtn;
    private View viewShipperAvatar;
    private View viewBtnShare;
    private View viewSetAttention;

    /**
     * Uses the window's decor view as the source, so ids are searched across the whole activity
     * window.
     */
    public DriverOrderDetailActivity_ViewBinding(DriverOrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The parent binding runs first, so the base class's views are bound before this class's own.
     */
    public DriverOrderDetailActivity_ViewBinding(final DriverOrderDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;

        // The description string names the field and handler, for the error raised when the layout
        // lacks this id. A missing view fails here, not later as a null field.
        view = Utils.findRequiredView(source, R.id.btn_more, "field 'mBtnMore' and method 'onBtnMoreClicked'");
        target.mBtnMore = Utils.castView(view, R.id.btn_more, "field 'mBtnMore'", TextView.class);
        // Kept so unbind can remove the listener after the target's field has been cleared.
        viewBtnMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnMoreClicked();
            }
        });

        // The colour button gets no listener here because initViews assigns one to it, so no view
        // reference is kept for unbind.
        target.mColorBtn = Utils.findRequiredViewAsType(source, R.id.color_btn, "field 'mColorBtn'", TextView.class);

        view = Utils.findRequiredView(source, R.id.phone_btn, "field 'mPhoneBtn' and method 'onPhoneBtnClicked'");
        target.mPhoneBtn = Utils.castView(view, R.id.phone_btn, "field 'mPhoneBtn'", TextView.class);
        viewPhoneBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPhoneBtnClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.shipper_avatar_view, "field 'mShipperAvatarView' and method 'goShipperInfo'");
        target.mShipperAvatarView = Utils.castView(view, R.id.shipper_avatar_view, "field 'mShipperAvatarView'", RoundedImageView.class);
        viewShipperAvatar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goShipperInfo();
            }
        });

        target.mShipperNameText = Utils.findRequiredViewAsType(source, R.id.shipper_name_text, "field 'mShipperNameText'", TextView.class);
        target.hasVerifiedText = Utils.findRequiredViewAsType(source, R.id.has_verified_text, "field 'hasVerifiedText'", TextView.class);
        target.mShipperAchieveText = Utils.findRequiredViewAsType(source, R.id.shipper_achieve_text, "field 'mShipperAchieveText'", TextView.class);
        target.mShareRewardView = Utils.findRequiredView(source, R.id.share_reward_view, "field 'mShareRewardView'");


        // The share button is stored as a plain View, because the activity only sets listeners and
        // visibility on it.
        view = Utils.findRequiredView(source, R.id.btn_share, "field 'mShareView' and method 'onBtnShareClicked'");
        target.mShareView = view;
        viewBtnShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnShareClicked();
            }
        });


        view = Utils.findRequiredView(source, R.id.tv_set_attention, "field 'tvSetAttention' and method 'setAttention'");
        target.tvSetAttention = Utils.castView(view, R.id.tv_set_attention, "field 'tvSetAttention'", TextView.class);
        viewSetAttention = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setAttention();
            }
        });

    }

    /**
     * Clears the activity's fields first, then detaches the click listeners, and last runs the
     * parent unbind.
     */
    @Override
    public void unbind() {
        DriverOrderDetailActivity target = this.target;
        // target is nulled just below, so a second unbind call is reported as an error instead of
        // clearing things twice.
        if (null == target) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mBtnMore = null;
        target.mColorBtn = null;
        target.mPhoneBtn = null;
        target.mShipperAvatarView = null;
        target.mShipperNameText = null;
        target.hasVerifiedText = null;
        target.mShipperAchieveText = null;
        target.mShareRewardView = null;
        target.mShareView = null;
        target.tvSetAttention = null;
        // Each detached listener would otherwise keep a reference to the activity through its
        // captured target.
        viewBtnMore.setOnClickListener(null);
        viewBtnMore = null;
        viewPhoneBtn.setOnClickListener(null);
        viewPhoneBtn = null;
        viewShipperAvatar.setOnClickListener(null);
        viewShipperAvatar = null;
        viewBtnShare.setOnClickListener(null);
        viewBtnShare = null;

        viewSetAttention.setOnClickListener(null);
        viewSetAttention = null;

        // Runs last so the parent class's bindings are released only after this class's own.
        super.unbind();
    }
}
