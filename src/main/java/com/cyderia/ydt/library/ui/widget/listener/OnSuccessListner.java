package com.cyderia.ydt.library.ui.widget.listener;

public interface OnSuccessListner {
    void onSuccess();
}
