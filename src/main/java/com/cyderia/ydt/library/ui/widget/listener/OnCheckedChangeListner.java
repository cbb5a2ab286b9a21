package com.cyderia.ydt.library.ui.widget.listener;

public interface OnCheckedChangeListner {
    void onChange();
}
