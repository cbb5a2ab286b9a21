package com.cyderia.ydt.library.ui.widget.listener;

public interface OnPositionSelectedListner {
    void onItemSelect(int position);
}
