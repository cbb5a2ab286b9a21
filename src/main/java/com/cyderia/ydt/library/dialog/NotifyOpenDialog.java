package com.cyderia.ydt.library.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.R2;
import com.cyderia.ydt.library.common.util.IntentUtils;

/**
 * 开启通知提醒弹框: the submit button opens the app's notification settings.
 */
public class NotifyOpenDialog extends AppCompatDialogFragment {
    @BindView(R2.id.submit_btn)
    TextView mSubmitButton;

    public static NotifyOpenDialog newInstance() {
        return new NotifyOpenDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        View view = View.inflate(getContext(), R.layout.dialog_notify_open, null);
        dialog.setContentView(view);
        ButterKnife.bind(this, view);

        mSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The settings page is opened while getActivity() still reaches the host.
                IntentUtils.startSystemNotifySetting(getActivity());
                dismiss();
            }
        });
        return dialog;
    }

    @Override
    public int getTheme() {
        return R.style.theme_dialog_base;
    }
}
