/*
 * Collects a phone number and a six-character verification code, asks the server to send the code,
 * and submits both to unbind, reporting the result to an optional OnUnbindListener. The host must
 * be a BaseActivity, captured in onAttach, because every info message, loading indicator and error
 * goes through it. onCreateDialog builds the AlertDialog, binds the views, and pre-fills and locks
 * the phone field when newInstance received a number. A successful getVerifyCode starts a
 * 60-second countdown, which onDestroyView cancels.
 */
package com.cyderia.ydt.library.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.R2;
import com.cyderia.ydt.library.common.util.RegexUtils;
import com.cyderia.ydt.library.common.util.ScreenUtils;
import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.net.APIBuilder;
import com.cyderia.ydt.library.net.APICallback;
import com.cyderia.ydt.library.net.ActivityCallback;
import com.cyderia.ydt.library.net.RetrofitJsonBody;
import com.cyderia.ydt.library.ui.BaseActivity;

import okhttp3.RequestBody;

/**
 * 解除绑定微信对话框
 */

public class UnbindWechatDialog extends AppCompatDialogFragment {
    private static String EXTRA_PHONE = "phone";

    @BindView(R2.id.phone_text)
    EditText mPhoneText;
    @BindView(R2.id.code_text)
    EditText mCodeText;
    @BindView(R2.id.get_code_text)
    TextView mGetCodeText;

    private String mPhone;

    private BaseActivity mActivity;

    private AlertDialog mDialog;
    private OnUnbindListener mOnUnbindListener;
    /**
     * Set by startCountDown and cancelled in onDestroyView, so ticks stop writing into views that
     * are gone.
     */
    private CountDownTimer mCountDownTimer;

    public static UnbindWechatDialog newInstance(String phone) {
        UnbindWechatDialog fragment = new UnbindWechatDialog();

        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_PHONE, phone);
        fragment.setArguments(bundle);

        return fragment;
    }

    public void setOnUnbindListener(OnUnbindListener onUnbindListener) {
        mOnUnbindListener = onUnbindListener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException unless the host is a BaseActivity, which every message shown
        // below relies on.
        mActivity = (BaseActivity) context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View container = View.inflate(getContext(), R.layout.dialog_unbind_wechat, null);

        mDialog = new AlertDialog.Builder(getContext())
                .setView(container)
                .create();

        mDialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_round_dialog));

        ButterKnife.bind(this, container);

        // When Utils.isNotEmpty rejects the number, the field stays editable so the user can type
        // one.
        mPhone = getArguments().getString(EXTRA_PHONE);
        if(Utils.isNotEmpty(mPhone)) {
            mPhoneText.setText(mPhone);
            mPhoneText.setEnabled(false);
        }

        return mDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, once the dialog window exists. It fixes the width to 310 dp
        // converted by ScreenUtils and lets the height follow the content.
        mDialog.getWindow().setLayout(ScreenUtils.dp2px(310), ViewGroup.LayoutParams.WRAP_CONTENT); //紧贴内容
    }

    @Override
    public void onDestroyView() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroyView();
    }

    /**
     * Validates in a fixed order and stops at the first failure with one info message: phone
     * present, phone passes RegexUtils, code present, code exactly six characters. For example,
     * "12345" passes the emptiness check but fails the length check, and no request is sent.
     */
    public void doSubmit() {
        String phone = mPhoneText.getText().toString();

        if(TextUtils.isEmpty(phone)) {
            mActivity.showInfo("手机号不能为空");
            return;
        }

        if(!RegexUtils.isValidPhoneNumber(phone)) {
            mActivity.showInfo("请输入正确的手机号");
            return;
        }

        String code = mCodeText.getText().toString();

        if(TextUtils.isEmpty(code)) {
            mActivity.showInfo("验证码不能为空");
            return;
        }

        if(code.length() != 6) {
            mActivity.showInfo("验证码格式不正确");
            return;
        }

        // Loading is hidden again in each of the three callbacks, so every way out of the request
        // clears it.
        mActivity.showLoading();

        RequestBody body = RetrofitJsonBody.create()
                .add("phone", phone)
                .add("code", code)
                .build();

        APIBuilder.getSoulAPI().unGDBindWechat(body)
                .enqueue(new ActivityCallback<JsonElement>(mActivity) {
                    @Override
                    public void onData(JsonElement data) {
                        UnbindWechatDialog.this.mActivity.hideLoading();

                        if(mOnUnbindListener != null) {
                            mOnUnbindListener.onSuccess();
                        }

                        UnbindWechatDialog.this.dismiss();
                    }

                    // Error number 1000 goes to the listener and closes the dialog; any other
                    // number is shown through the activity and leaves the dialog open for another
                    // try. true is returned in both cases.
                    @Override
                    public boolean onAPIError(String message, int errNo) {
                        UnbindWechatDialog.this.mActivity.hideLoading();

                        if (errNo == 1000) {
                            if(mOnUnbindListener != null) {
                                mOnUnbindListener.onError(message);
                            }

                            UnbindWechatDialog.this.dismiss();
                        } else {
                            UnbindWechatDialog.this.mActivity.hideLoading();
                            UnbindWechatDialog.this.mActivity.showError(message);
                        }

                        return true;
                    }

                    @Override
                    public void onFail(String message) {
                        UnbindWechatDialog.this.mActivity.hideLoading();
                        UnbindWechatDialog.this.mActivity.showError(message);
                    }
                });

    }

    @OnClick(R2.id.get_code_text)
    public void getVerifyCode() {
        String phone = mPhoneText.getText().toString();

        if(TextUtils.isEmpty(phone)) {
            mActivity.showInfo("手机号不能为空");
            return;
        }

        if(!RegexUtils.isValidPhoneNumber(phone)) {
            mActivity.showInfo("请输入正确的手机号");
            return;
        }

        RequestBody body = RetrofitJsonBody.create()
                .add("phone", phone)
                .add("use_type", "bindWechat")
                .build();

        mActivity.showLoading();

        APIBuilder.getSoulAPI().sendVerifyCode(body).enqueue(new APICallback<JsonElement>() {
            @Override
            public void onData(JsonElement data) {
                mActivity.hideLoading();
                mActivity.showInfo("验证码已发送");

                // The countdown starts only after the server confirms sending, so a failed request
                // leaves the get-code text clickable.
                startCountDown();
            }

            @Override
            public void onFail(String message) {
                mActivity.hideLoading();
                mActivity.showError(message);
            }
        });
    }

    /**
     * Locks the get-code text for 60 seconds with one tick per second, showing the remaining whole
     * seconds. Integer division means 59,500 ms left shows "59秒". onFinish puts back the
     * text_get_code label and makes the text clickable again.
     */
    private void startCountDown() {
        mGetCodeText.setClickable(false);
        mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long sec = millisUntilFinished / 1000;
                mGetCodeText.setText(sec + "秒");
            }

            @Override
            public void onFinish() {
                mGetCodeText.setText(R.string.text_get_code);
                mGetCodeText.setClickable(true);
            }
        };
        mCountDownTimer.start();
    }

    @OnClick(R2.id.secondary_button)
    public void onSecondaryClicked(View view) {
        dismiss();
    }

    @OnClick(R2.id.primary_button)
    public void onPrimaryClicked(View view) {
        doSubmit();
    }

    /**
     * onSuccess follows a successful unbind. onError receives the server message only for error
     * number 1000; other errors never reach the listener.
     */
    public interface OnUnbindListener {
        void onSuccess();
        void onError(String message);
    }
}
