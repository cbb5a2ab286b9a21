/*
 * Attaches to a BaseActivity's lifecycle to prompt for a WeChat binding and then perform it. On
 * create it registers with EventBus and loads the user info, showing a bind dialog when the
 * account is not bound. A WeChat auth event tagged "BIND" sends the auth code to the bind API. On
 * success it posts WXBindChangeEvent, which this same component receives to reload user info and
 * broadcast user-info and avatar change events. It unregisters on destroy, so events stop once the
 * activity is gone.
 */
package com.cyderia.ydt.library.component;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.gson.JsonElement;
import com.cyderia.ydt.library.dialog.BindWechatDialog;
import com.cyderia.ydt.library.event.UserAvatarEvent;
import com.cyderia.ydt.library.event.UserInfoChangeEvent;
import com.cyderia.ydt.library.event.WXAuthSuccessEvent;
import com.cyderia.ydt.library.event.WXBindChangeEvent;
import com.cyderia.ydt.library.model.UserInfo;
import com.cyderia.ydt.library.net.APIBuilder;
import com.cyderia.ydt.library.net.APICallback;
import com.cyderia.ydt.library.net.ActivityCallback;
import com.cyderia.ydt.library.net.RetrofitJsonBody;
import com.cyderia.ydt.library.service.UserManager;
import com.cyderia.ydt.library.ui.BaseActivity;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindWechatComponent implements LifecycleObserver {

    private final BaseActivity mActivity;
    /**
     * Holds the last dialog shown, and is checked so that the prompt is not stacked while it is
     * still attached.
     */
    private BindWechatDialog mBindWechatDialog;

    public BindWechatComponent(BaseActivity activity) {
        this.mActivity = activity;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        EventBus.getDefault().register(this);
        checkWechatBind();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    private void checkWechatBind() {
        // The user-info load is skipped entirely while a previously shown bind dialog is still
        // added to its fragment manager.
        if (mBindWechatDialog == null || !mBindWechatDialog.isAdded()) {
            UserManager.get(mActivity).loadData(new APICallback<UserInfo>() {
                @Override
                public void onData(UserInfo data) {
                    // A null result counts as unbound, so the dialog also appears when no user
                    // data comes back.
                    if (data == null || !data.isBindWechat()) {
                        mBindWechatDialog = BindWechatDialog.newInstance();
                        mActivity.showDialogFragment(mBindWechatDialog);
                    }
                }

                @Override
                public void onFail(String message) {

                }
            }, true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXAuthSuccessEvent(WXAuthSuccessEvent event) {
        // The same auth event can come from other WeChat flows, and only those tagged "BIND" are
        // handled here.
        if (!"BIND".equals(event.state)) {
            return;
        }
        // Events that arrive after the activity started finishing are dropped, so no loading UI or
        // request is started on a dead screen.
        if (mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }
        RequestBody requestBody = RetrofitJsonBody.create()
                .add("code", event.wxCode)
                .build();
        // The loading indicator is shown before enqueueing and hidden in both callbacks, so each
        // outcome clears it.
        mActivity.showLoading();
        APIBuilder.getSoulAPI().bindWechat(requestBody)
                .enqueue(new ActivityCallback<JsonElement>(mActivity) {
                    @Override
                    public void onData(JsonElement data) {
                        mActivity.hideLoading();
                        mActivity.showInfo("绑定成功");
                        // Because this component is itself subscribed, this post also triggers
                        // onWXBindChangeEvent below to refresh the user data.
                        EventBus.getDefault().post(new WXBindChangeEvent());
                    }

                    @Override
                    public void onFail(String message) {
                        mActivity.hideLoading();
                        mActivity.showInfo(message);
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXBindChangeEvent(WXBindChangeEvent event) {
        // Load failures are ignored, so no change events are posted when the refresh fails.
        UserManager.get(mActivity).loadData(new APICallback<UserInfo>() {
            @Override
            public void onData(UserInfo data) {
                EventBus.getDefault().post(new UserInfoChangeEvent(data));
                EventBus.getDefault().post(new UserAvatarEvent());
            }

            @Override
            public void onFail(String message) {

            }
        }, true);
    }
}
