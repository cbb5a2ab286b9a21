/*
 * Callback for order actions run from a BaseActivity. On success, or on a need-refresh API error,
 * it hides the loading indicator, shows a message and posts an OrderRefreshEvent so subscribers on
 * the default EventBus reload orders. Other failures show an error.
 */
package com.cyderia.ydt.net;

import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.event.OrderRefreshEvent;
import com.cyderia.ydt.library.net.APIUtils;
import com.cyderia.ydt.library.net.ActivityCallback;
import com.cyderia.ydt.library.ui.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class OrderCallback<T> extends ActivityCallback<T>{

    private final BaseActivity mBaseActivity;
    private final String mSuccessMsg;

    public OrderCallback(BaseActivity activity, String successMsg) {
        super(activity);
        mBaseActivity = activity;
        mSuccessMsg = successMsg;
    }

    @Override
    public void onData(T data) {
        // Each handler stops here once the activity is destroyed, so no UI is touched on it.
        if (mBaseActivity.isDestroyed()) {
            return;
        }

        mBaseActivity.hideLoading();
        // With an empty success message the event is still posted; only the message is skipped.
        if (Utils.isNotEmpty(mSuccessMsg)) {
            mBaseActivity.showInfo(mSuccessMsg);
        }

        EventBus.getDefault().post(new OrderRefreshEvent());
    }

    @Override
    public void onFail(String msg) {
        if (mBaseActivity.isDestroyed()) {
            return;
        }

        mBaseActivity.hideLoading();
        mBaseActivity.showError(msg);
    }

    @Override
    public boolean onAPIError(String msg, int errorCode) {
        if (mBaseActivity.isDestroyed()) {
            return true;
        }

        if(APIUtils.ERROR_CODE_NEED_REFRESH==errorCode){

            mBaseActivity.hideLoading();
            mBaseActivity.showInfo(msg);

            EventBus.getDefault().post(new OrderRefreshEvent());
            return true;
        }

        return super.onAPIError(msg,errorCode);
    }
}
