/*
 * Dialog fragment that prompts the user to bind through WechatUtils. It inflates
 * dialog_bind_wechat into the dialog and binds views with ButterKnife. The submit button is wired
 * by hand, while the close view uses an @OnClick handler. Submitting calls bindWechat and then
 * dismisses; closing, tapping outside or pressing back only dismisses.
 */
package com.cyderia.ydt.library.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.R2;
import com.cyderia.ydt.library.common.util.WechatUtils;

/**
 * 绑定微信提醒弹框
 */
public class BindWechatDialog extends AppCompatDialogFragment {
    /**
     * Filled by ButterKnife.bind during onCreateDialog and null before that.
     */
    @BindView(R2.id.submit_btn)
    TextView mSubmitButton;

    @BindView(R2.id.close_view)
    ImageView closeView;

    public static BindWechatDialog newInstance(){
        return new BindWechatDialog();
    }

    @Override
    public Dialog onCreateDialog (Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        View view = View.inflate(getContext(), R.layout.dialog_bind_wechat, null);
        dialog.setContentView(view);
        // Must run after the view is inflated and before the listener below reads mSubmitButton,
        // which is still null until this call.
        ButterKnife.bind(this,view);

        mSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // The bind call is made first and the dialog closes afterwards.
               bindWechat();
               dismiss();
            }
        });

        return dialog;
    }

    public void bindWechat() {
        // Hands the host activity to WechatUtils.bindByWechat.
        WechatUtils.bindByWechat(getActivity());
    }

    @Override
    public int getTheme () {
        // Returning this style makes the dialog created in onCreateDialog use theme_dialog_base.
        return R.style.theme_dialog_base;
    }

    @OnClick(R2.id.close_view)
    public void onCloseClicked() {
        dismiss();
    }

    @Override
    public void dismiss () {
        super.dismiss();
    }

}
