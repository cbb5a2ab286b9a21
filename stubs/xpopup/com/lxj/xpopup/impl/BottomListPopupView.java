/*
 * Stand-in for the XPopup library (com.lxj.xpopup): a small working replacement that shows each
 * popup on a plain android.app.Dialog. Only the members this app calls exist.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyderia.ydt.library.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.widget.CheckView;

/**
 * An optional title over a list of texts (with optional icons and a check mark on the checked
 * row). Tapping a row reports it to the listener, then closes the popup. The item layout must
 * hold tv_text, and may hold iv_image and check_view.
 */
public class BottomListPopupView extends BottomPopupView {
    private final int bindItemLayoutId;
    private CharSequence title;
    private String[] data;
    private int[] iconIds;
    private int checkedPosition = -1;
    private OnSelectListener selectListener;

    public BottomListPopupView(Context context, int bindLayoutId, int bindItemLayoutId) {
        super(context);
        this.bindItemLayoutId = bindItemLayoutId != 0 ? bindItemLayoutId : R.layout.xpopup_adapter_text_match;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_bottom_impl_list;
    }

    public BottomListPopupView setStringData(CharSequence title, String[] data, int[] iconIds) {
        this.title = title;
        this.data = data;
        this.iconIds = iconIds;
        return this;
    }

    public BottomListPopupView setCheckedPosition(int position) {
        this.checkedPosition = position;
        return this;
    }

    public BottomListPopupView setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvTitle = findViewById(R.id.xpopup_tv_title);
        tvTitle.setText(title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        LinearLayout list = findViewById(R.id.xpopup_list);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        int pad = (int) (15 * getResources().getDisplayMetrics().density);
        for (int i = 0; data != null && i < data.length; i++) {
            final int position = i;
            View item = inflater.inflate(bindItemLayoutId, list, false);
            item.setPadding(pad, pad, pad, pad);
            TextView tvText = item.findViewById(R.id.tv_text);
            tvText.setText(data[i]);
            ImageView ivImage = item.findViewById(R.id.iv_image);
            if (ivImage != null) {
                if (iconIds != null && i < iconIds.length) {
                    ivImage.setImageResource(iconIds[i]);
                    ivImage.setVisibility(View.VISIBLE);
                } else {
                    ivImage.setVisibility(View.GONE);
                }
            }
            CheckView checkView = item.findViewById(R.id.check_view);
            if (checkView != null) {
                checkView.setVisibility(i == checkedPosition ? View.VISIBLE : View.GONE);
                checkView.setChecked(i == checkedPosition);
            }
            item.setOnClickListener(v -> {
                if (checkedPosition != -1) checkedPosition = position;
                if (selectListener != null) selectListener.onSelect(position, data[position]);
                if (Boolean.TRUE.equals(popupInfo.autoDismiss)) dismiss();
            });
            list.addView(item);
        }
    }
}
