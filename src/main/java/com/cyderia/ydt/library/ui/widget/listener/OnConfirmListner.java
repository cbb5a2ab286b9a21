package com.cyderia.ydt.library.ui.widget.listener;

public interface OnConfirmListner {
    void onConfirm();
}
