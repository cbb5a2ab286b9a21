/*
 * Bottom sheet with two share buttons and a cancel area. Each tap closes the sheet; for the two
 * share buttons it then passes the choice to an optional OnShareListener set by the caller.
 * onCreateDialog inflates and binds the layout, and that binding is what wires the three @OnClick
 * methods. The listener can be set before or after showing, since it is read only at click time,
 * and with no listener the share buttons just close the sheet.
 */
package com.cyderia.ydt.library.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.R2;
import com.cyderia.ydt.library.ui.BaseActivity;

public class ShareConfirmDialog extends BaseBottomDialogFragment {
    private OnShareListener mOnShareListener;
    private BaseActivity mActivity;

    public interface OnShareListener {
        void share2Wechat();

        void share2Moments();
    }

    public void setOnShareListener(OnShareListener onShareListener) {
        mOnShareListener = onShareListener;
    }

    public static ShareConfirmDialog newInstance() {
        return new ShareConfirmDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The host context is cast to BaseActivity, so showing this from any other context throws
        // ClassCastException.
        mActivity = (BaseActivity) getContext();
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        View container = View.inflate(getContext(), R.layout.dialog_share_wechat, null);

        dialog.setContentView(container);

        ButterKnife.bind(this, container);

        return dialog;
    }

    @OnClick(R2.id.share_wechat_btn)
    public void share2Wechat() {
        dismiss();
        if (mOnShareListener != null) {
            mOnShareListener.share2Wechat();
        }
    }

    @OnClick(R2.id.share_moments_btn)
    public void share2Moments() {
        dismiss();
        if (mOnShareListener != null) {
            mOnShareListener.share2Moments();
        }
    }

    @Override
    public int getTheme() {
        return R.style.theme_dialog_bottom_transparent;
    }

    @OnClick(R2.id.cancel_layout)
    public void onCloseClicked() {
        dismiss();
    }
}
