package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyderia.core.MoneyCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.local.preferences.MoneyData;
import com.cyderia.ydt.R;
import com.cyderia.ydt.common.dialog.TipDialog;
import com.cyderia.ydt.common.helper.Auto;
import com.johan.view.finder.AutoFind;

/**
 * Sets the wallet's pay password (six digits); changing a set one needs the old one too.
 */
@AutoFind
public class SetPayPasswordActivity extends BaseActivity<SetPayPasswordViewFinder> {

    private static final String FIELD_FIRST_SET = "first_set_field";

    @Auto
    public MoneyCore moneyCore;
    private boolean firstSet;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_set_pay_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWhiteStatusBar();
        firstSet = getIntent().getBooleanExtra(FIELD_FIRST_SET, true);
        finder.titleView.setText(firstSet ? "设置支付密码" : "修改支付密码");
        finder.oldPasswordView.setVisibility(firstSet ? View.GONE : View.VISIBLE);
    }

    public void setPassword(View view) {
        if (!firstSet && checkEmpty(finder.oldPasswordView, "请输入原支付密码")) return;
        if (checkEmpty(finder.passwordView, "请输入支付密码")) return;
        String password = finder.passwordView.getText().toString();
        if (!password.equals(finder.confirmPasswordView.getText().toString())) {
            toast("两次输入的密码不一致");
            return;
        }
        showWaiting();
        String oldPassword = firstSet ? null : finder.oldPasswordView.getText().toString();
        moneyCore.setPayPassword(oldPassword, password, setPayPasswordListener);
    }

    private ActionListener<String> setPayPasswordListener = new ActionListener<String>() {
        @Override
        public void onSuccess(String data) {
            hideWaiting();
            MoneyData.savePayPassword(true);
            toast("支付密码设置成功");
            finish();
        }

        @Override
        public void onError(int code, String message) {
            hideWaiting();
            TipDialog.create(SetPayPasswordActivity.this)
                    .setTitle("设置支付密码失败")
                    .setContent(message)
                    .show();
        }
    };

    /**
     * @param firstSet true when no pay password is set yet
     */
    public static void startActivity(Activity activity, boolean firstSet) {
        Intent intent = new Intent(activity, SetPayPasswordActivity.class);
        intent.putExtra(FIELD_FIRST_SET, firstSet);
        activity.startActivity(intent);
    }
}
