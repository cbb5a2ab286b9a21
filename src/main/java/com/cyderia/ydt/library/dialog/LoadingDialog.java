package com.cyderia.ydt.library.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.cyderia.ydt.library.R;

/**
 * A modal spinner shown while a request runs. It cannot be dismissed by touching outside.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.theme_dialog_base);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
    }
}
