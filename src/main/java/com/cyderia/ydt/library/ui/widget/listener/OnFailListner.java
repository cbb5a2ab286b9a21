package com.cyderia.ydt.library.ui.widget.listener;

public interface OnFailListner {
    void onFail();
}
