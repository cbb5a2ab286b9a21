package com.cyderia.ydt.library.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.R2;
import com.cyderia.ydt.library.common.Constants;
import com.cyderia.ydt.library.common.store.CommonStore;

/**
 * 用户隐私政策弹框, shown at the first start: it shows the short privacy summary. Agreeing stores
 * the flag in CommonStore and continues; quitting closes the app.
 */
public class UserPrivacyDialog extends AppCompatDialogFragment {
    @BindView(R2.id.wv_content)
    WebView mWebview;

    private Runnable mOnAgreeListener;

    public static UserPrivacyDialog newInstance() {
        return new UserPrivacyDialog();
    }

    /**
     * Runs onAgree at once when the user agreed before; otherwise shows the dialog, which runs it
     * after agreement.
     */
    public static void showIfNeeded(FragmentActivity activity, Runnable onAgree) {
        if (CommonStore.get().isPrivacyDialogShowed()) {
            onAgree.run();
            return;
        }
        UserPrivacyDialog dialog = newInstance();
        dialog.setOnAgreeListener(onAgree);
        dialog.show(activity.getSupportFragmentManager(), UserPrivacyDialog.class.getName());
    }

    public void setOnAgreeListener(Runnable onAgreeListener) {
        mOnAgreeListener = onAgreeListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Only the two buttons close it: consent cannot be skipped by back or an outside touch.
        setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        View view = View.inflate(getContext(), R.layout.dialog_user_privacy, null);
        dialog.setContentView(view);
        ButterKnife.bind(this, view);

        mWebview.setWebViewClient(new WebViewClient());
        mWebview.loadUrl(Constants.getUserSimplePrivacy());
        return dialog;
    }

    @Override
    public int getTheme() {
        return R.style.theme_dialog_base;
    }

    @OnClick(R2.id.submit_btn)
    public void onSubmitClicked() {
        CommonStore.get().setPrivacyDialogShowed();
        dismiss();
        if (mOnAgreeListener != null) {
            mOnAgreeListener.run();
        }
    }

    @OnClick(R2.id.quit_btn)
    public void onQuitClicked() {
        dismiss();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finishAffinity();
        }
    }
}
