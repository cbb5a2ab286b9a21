package com.cyderia.ydt.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.cyderia.ydt.R;

/**
 * A titled message with an OK and a cancel button, built fluently and shown on a Dialog.
 */
public class TipDialog {

    public interface OnDismissListener {
        void onDismiss(boolean isClickOk);
    }

    private final Dialog dialog;
    private final TextView titleView;
    private final TextView contentView;
    private final TextView okButton;
    private final TextView cancelButton;
    private boolean clickOk;
    private OnDismissListener onDismissListener;

    private TipDialog(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_tip);
        titleView = dialog.findViewById(R.id.title_view);
        contentView = dialog.findViewById(R.id.content_view);
        okButton = dialog.findViewById(R.id.ok_button);
        cancelButton = dialog.findViewById(R.id.cancel_button);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickOk = true;
                dialog.dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (onDismissListener != null) {
                    onDismissListener.onDismiss(clickOk);
                }
            }
        });
    }

    public static TipDialog create(Context context) {
        return new TipDialog(context);
    }

    public TipDialog setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public TipDialog setContent(CharSequence content) {
        contentView.setText(content);
        return this;
    }

    public TipDialog setHtmlContent(String html) {
        contentView.setText(Html.fromHtml(html));
        return this;
    }

    public TipDialog setScrollContent(String content) {
        contentView.setMaxLines(12);
        contentView.setVerticalScrollBarEnabled(true);
        contentView.setMovementMethod(new ScrollingMovementMethod());
        contentView.setText(content);
        return this;
    }

    public TipDialog setContentGravity(int gravity) {
        contentView.setGravity(gravity);
        return this;
    }

    /**
     * The OK button closes the dialog, then runs the listener.
     */
    public TipDialog setOkButtonListener(String text, final View.OnClickListener listener) {
        okButton.setText(text);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickOk = true;
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return this;
    }

    public TipDialog setCancelButtonListener(String text, final View.OnClickListener listener) {
        cancelButton.setText(text);
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return this;
    }

    public TipDialog setCancelButtonTip(String text) {
        cancelButton.setText(text);
        cancelButton.setVisibility(View.VISIBLE);
        return this;
    }

    public TipDialog setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
        return this;
    }

    public void show() {
        dialog.show();
    }
}
