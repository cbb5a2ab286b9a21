/*
 * Bottom sheet confirmation dialog whose layout the caller chooses through newInstance, with
 * dialog_id_card_confirm as the fallback. The chosen layout must contain submit_btn and btn_close,
 * which ButterKnife wires to onOkClicked and onCloseClicked. Confirming dismisses the dialog and
 * then notifies the listener set through setOnConfirmListner, if any; closing only dismisses.
 */
package com.cyderia.ydt.library.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.R2;
import com.cyderia.ydt.library.ui.BaseActivity;
import com.cyderia.ydt.library.ui.widget.listener.OnConfirmListner;

public class CardConfirmDialog extends BaseBottomDialogFragment {
    private static String EXTRA_LAYOUT_RES_ID = "layoutResId";

    private OnConfirmListner mOnConfirmListner;

    private BaseActivity mActivity;

    public void setOnConfirmListner (OnConfirmListner listner) {
        this.mOnConfirmListner = listner;
    }

    public static CardConfirmDialog newInstance(int layoutResId) {
        CardConfirmDialog dialog = new CardConfirmDialog();
        Bundle arguments = new Bundle();
        arguments.putInt(EXTRA_LAYOUT_RES_ID, layoutResId);
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog must be hosted by a BaseActivity, or this cast throws.
        mActivity = (BaseActivity) getContext();
        // newInstance always stores the key, so the fallback layout applies only when the
        // arguments lack it.
        int layoutResId = getArguments().getInt(EXTRA_LAYOUT_RES_ID, R.layout.dialog_id_card_confirm);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        View view = View.inflate(getContext(), layoutResId, null);
        dialog.setContentView(view);
        // Fails if the chosen layout lacks submit_btn or btn_close, because both click bindings
        // are required.
        ButterKnife.bind(this, view);
        return dialog;
    }

    @OnClick(R2.id.submit_btn)
    public void onOkClicked() {
        // Dismissal is requested before the optional listener runs, so the listener is called
        // while the dialog is closing.
        dismiss();
        if (mOnConfirmListner != null) {
            mOnConfirmListner.onConfirm();
        }
    }

    @OnClick(R2.id.btn_close)
    public void onCloseClicked () {
        dismiss();
    }
}
