package com.cyderia.ydt.library.component;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.cyderia.ydt.library.dialog.RedPacketDialog;
import com.cyderia.ydt.library.event.PhoneRewardEvent;
import com.cyderia.ydt.library.event.ShareRewardEvent;
import com.cyderia.ydt.library.ui.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Asks for the red-packet reward after an order was shared to WeChat (event type "2") or its
 * shipper was called (event type "7"), and shows the result dialog on the host activity.
 */
public class RedPacketComponent implements LifecycleObserver {

    private final BaseActivity mActivity;

    public RedPacketComponent(BaseActivity activity) {
        this.mActivity = activity;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Several hosts can be alive at once (main screen under a detail page); only the resumed one
     * shows the dialog.
     */
    private boolean isActive() {
        return mActivity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareRewardEvent(ShareRewardEvent event) {
        if (isActive()) {
            RedPacketDialog.getReward(mActivity, "2", event.orderId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhoneRewardEvent(PhoneRewardEvent event) {
        if (isActive()) {
            RedPacketDialog.getReward(mActivity, "7", event.orderId);
        }
    }
}
