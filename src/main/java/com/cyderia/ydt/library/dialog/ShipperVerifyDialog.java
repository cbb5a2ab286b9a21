/*
 * Shows a cancelable two-button prompt whose title and message come from the arguments bundle
 * written by newInstance. onCreateDialog reads those strings, then inflates and binds the layout
 * so the four @BindView fields are filled, then wires the buttons. The secondary button only
 * dismisses; the primary one asks LibApp's starter to begin verification with this fragment's
 * context and then dismisses. Touching outside the dialog or pressing back also closes it.
 */
package com.cyderia.ydt.library.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyderia.ydt.library.LibApp;
import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.R2;

/**
 * 货主暂未审核
 */
public class ShipperVerifyDialog extends AppCompatDialogFragment {

    private static String EXTRA_TITLE = "title";
    private static String EXTRA_MESSAGE = "message";

    public static ShipperVerifyDialog newInstance(String title, String message) {
        ShipperVerifyDialog fragment = new ShipperVerifyDialog();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TITLE, title);
        bundle.putString(EXTRA_MESSAGE, message);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // This needs arguments such as the ones newInstance sets; without them getArguments
        // returns null and this line throws.
        String title = getArguments().getString(EXTRA_TITLE);
        String message = getArguments().getString(EXTRA_MESSAGE);

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        View container = View.inflate(getContext(), R.layout.dialog_shipper_verify, null);

        dialog.setContentView(container);

        ButterKnife.bind(this, container);

        // The button and text fields stay null until the bind above runs, so listeners and texts
        // must be set after it.
        mSecondaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        mPrimaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LibApp.getStarter().startVerify(getContext());
                dismiss();
            }
        });

        mDialogTitle.setText(title);
        mDialogMessage.setText(message);

        return dialog;
    }

    @Override
    public int getTheme() {
        return R.style.theme_dialog_base;
    }

    @BindView(R2.id.secondary_button)
    TextView mSecondaryButton;

    @BindView(R2.id.primary_button)
    TextView mPrimaryButton;

    @BindView(R2.id.dialog_title)
    TextView mDialogTitle;

    @BindView(R2.id.dialog_message)
    TextView mDialogMessage;
}
