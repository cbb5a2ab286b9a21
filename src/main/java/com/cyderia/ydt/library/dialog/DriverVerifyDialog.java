/*
 * Dialog fragment that offers two buttons: the secondary one just closes it, and the primary one
 * starts the verification flow through the app-wide starter and then closes it. It can also be
 * dismissed with back or an outside tap. Its look comes from the theme returned by getTheme.
 */
package com.cyderia.ydt.library.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyderia.ydt.library.LibApp;
import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.R2;

public class DriverVerifyDialog extends AppCompatDialogFragment {

    public static DriverVerifyDialog newInstance() {
        return new DriverVerifyDialog();
    }

    @BindView(R2.id.secondary_button)
    TextView mSecondaryButton;
    @BindView(R2.id.primary_button)
    TextView mPrimaryButton;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Both settings let the user leave without pressing either button.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        View view = View.inflate(getContext(), R.layout.dialog_driver_verify, null);
        dialog.setContentView(view);
        // Binding must happen before the buttons are used below.
        ButterKnife.bind(this, view);
        mSecondaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mPrimaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startVerify receives the fragment's context, and the dialog is dismissed after
                // it returns.
                LibApp.getStarter().startVerify(getContext());
                dismiss();
            }
        });
        return dialog;
    }

    @Override
    public int getTheme() {
        // DialogFragment builds its dialog with this theme inside super.onCreateDialog.
        return R.style.theme_dialog_base;
    }


}
