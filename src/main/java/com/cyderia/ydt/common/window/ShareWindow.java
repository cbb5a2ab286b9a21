package com.cyderia.ydt.common.window;

import android.content.Context;
import android.view.View;

import com.cyderia.lib.util.ShareContent;
import com.cyderia.ydt.R;
import com.johan.view.finder.AutoFind;

/**
 * The share sheet: WeChat chat or timeline.
 */
@AutoFind
public class ShareWindow extends BasePopupWindow<ShareViewFinder> implements View.OnClickListener {

    public interface OnShareWaySelectedListener {
        void onShareWaySelected(int way);
    }

    private OnShareWaySelectedListener listener;

    public ShareWindow(Context context) {
        super(context);
        finder.wechatView.setOnClickListener(this);
        finder.momentsView.setOnClickListener(this);
        finder.cancelView.setOnClickListener(this);
    }

    @Override
    protected int getWindowLayout() {
        return R.layout.window_share;
    }

    public void setOnShareWaySelectedListener(OnShareWaySelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v == finder.cancelView || listener == null) {
            return;
        }
        listener.onShareWaySelected(v == finder.momentsView ? ShareContent.WAY_TIMELINE : ShareContent.WAY_SESSION);
    }
}
