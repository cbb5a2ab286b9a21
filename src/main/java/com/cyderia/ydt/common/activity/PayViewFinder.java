package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.cyderia.ydt.R;
import com.johan.view.finder.ViewFinder;

/**
 * Views of activity_pay, in the form the view-finder processor gives an @AutoFind class.
 */
public class PayViewFinder implements ViewFinder {
    public TextView titleView;
    public TextView contentView;
    public TextView userView;
    public TextView userTipView;
    public TextView onlinePayView;
    public TextView offlinePayView;
    public View onlinePayLayout;
    public View moneyLayout;
    public View moneyLineView;
    public TextView payButton;
    public CompoundButton payTypeWechat;
    public CompoundButton payTypeMoney;
    public EditText remarkView;
    public EditText moneyView;

    @Override
    public void find(Activity activity) {
        find(activity.getWindow().getDecorView());
    }

    @Override
    public void find(View view) {
        this.titleView = (TextView) view.findViewById(R.id.title_view);
        this.contentView = (TextView) view.findViewById(R.id.content_view);
        this.userView = (TextView) view.findViewById(R.id.user_view);
        this.userTipView = (TextView) view.findViewById(R.id.user_tip_view);
        this.onlinePayView = (TextView) view.findViewById(R.id.online_pay_view);
        this.offlinePayView = (TextView) view.findViewById(R.id.offline_pay_view);
        this.onlinePayLayout = view.findViewById(R.id.online_pay_layout);
        this.moneyLayout = view.findViewById(R.id.money_layout);
        this.moneyLineView = view.findViewById(R.id.money_line_view);
        this.payButton = (TextView) view.findViewById(R.id.pay_button);
        this.payTypeWechat = (CompoundButton) view.findViewById(R.id.pay_type_wechat);
        this.payTypeMoney = (CompoundButton) view.findViewById(R.id.pay_type_money);
        this.remarkView = (EditText) view.findViewById(R.id.remark_view);
        this.moneyView = (EditText) view.findViewById(R.id.money_view);
    }
}
