package com.cyderia.ydt.library.ui.widget.listener;

public interface OnLoadedListner<T> {
    void onLoad(T data);
}
