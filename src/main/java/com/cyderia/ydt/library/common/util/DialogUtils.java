package com.cyderia.ydt.library.common.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AlertDialog;

import com.cyderia.ydt.library.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class DialogUtils {

    public static BottomListPopupView showBottomChooseDialog(Context context, String title, String[] items,
            final OnSelectListener onSelectListener) {
        // The popup is shown only when a listener is given. Without one, the caller gets it back
        // unshown.
        BottomListPopupView basePopup = new XPopup.Builder(context).asBottomList(title, items, null,
                -1, false, null, 0, R.layout.xpopup_adapter_text_match);
        if (onSelectListener != null) {
            basePopup.setOnSelectListener(new com.lxj.xpopup.interfaces.OnSelectListener() {
                @Override
                public void onSelect(int position, String text) {
                    // Forwards to this class's own listener type, which also receives the popup.
                    onSelectListener.onSelect(basePopup, position, text);
                }
            });
            basePopup.show();
        }
        return basePopup;
    }

    public static void showTipsDialog(Context context, String content,
                                      OnConfirmListener confirmListener) {
        // No title is passed, only the content.
        new XPopup
                .Builder(context)
                .asConfirm(null, content, confirmListener)
                .show();
    }

    public static ConfirmPopupView showDoubleDialog(Context context, String content,
            OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        // Back press and outside touch are disabled, so only the two buttons close this dialog.
        ConfirmPopupView confirmPopupView = new XPopup
                .Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asConfirm("\u63d0\u793a", content, confirmListener, cancelListener);
        // Content is left-aligned after creation and before show.
        confirmPopupView.getContentTextView().setGravity(Gravity.LEFT);
        confirmPopupView.show();
        return confirmPopupView;
    }

    /**
     * Same non-dismissable behaviour as showDoubleDialog, with a custom title and button texts.
     * Note that asConfirm takes cancelText before confirmText.
     */
    public static ConfirmPopupView showCustomDoubleDialog(Context context, String title, CharSequence content,
            OnConfirmListener confirmListener, String confirmText, OnCancelListener cancelListener, String cancelText) {
        ConfirmPopupView confirmPopupView = new XPopup
                .Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asConfirm(title, content, cancelText, confirmText, confirmListener, cancelListener, false);
        TextView textView = confirmPopupView.getTitleTextView();
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        // The link movement method makes clickable spans in the title respond to taps, and links
        // are drawn blue.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setLinkTextColor(Color.BLUE);
        confirmPopupView.getContentTextView().setGravity(Gravity.LEFT);
        confirmPopupView.show();
        if (context instanceof ComponentActivity) {
            ComponentActivity activity = (ComponentActivity) context;
        }
        return confirmPopupView;
    }

    public static void showRationaleDialog(final Context context, String message) {
        new AlertDialog.Builder(context)
                .setTitle("\u6743\u9650\u8bbe\u7f6e")
                .setMessage(message)
                .setNegativeButton("\u53d6\u6d88", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("\u8bbe\u7f6e", (dialog, which) -> {
                    // Opens the permission settings first, then closes the dialog; the negative
                    // button only closes it.
                    IntentUtils.startPermissionSetting(context);
                    dialog.dismiss();
                })
                .create()
                .show();
    }

    /**
     * Differs from the library listener by also passing the popup.
     */
    public interface OnSelectListener {
        void onSelect(BasePopupView popupView, int position, String text);
    }


}
