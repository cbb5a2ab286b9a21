package com.cyderia.core;

import com.cyderia.core.listener.ActionListener;
import com.cyderia.core.listener.ErrorAction;
import com.cyderia.core.listener.ViewListenerProxy;
import com.cyderia.data.module.VersionInfo;
import com.cyderia.data.remote.net.NetManager;
import com.cyderia.ydt.library.net.APIBuilder;
import com.cyderia.ydt.library.net.APIException;
import com.cyderia.ydt.library.net.APIUtils;
import com.cyderia.ydt.library.net.RetrofitJsonBody;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * App-wide services: version check, privacy text, SMS codes (one per minute).
 */
public class SystemCore {
    private static final long CHECK_CODE_INTERVAL = 60 * 1000;

    /** when the last code went out, shared by every instance */
    private static long lastCheckCodeTime;

    /**
     * @param listener gets the newer version, or onError(0, …) when versionCode is the newest
     */
    public void checkDriverVersion(final int versionCode, ActionListener<VersionInfo> listener) {
        final ActionListener<VersionInfo> actionListener = ViewListenerProxy.proxy(listener);
        NetManager.getCommonService().loadDriverVersionInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<VersionInfo>() {
                    @Override
                    public void call(VersionInfo info) {
                        if (info != null && info.versionCode > versionCode) {
                            actionListener.onSuccess(info);
                        } else {
                            actionListener.onError(0, "已是最新版本");
                        }
                    }
                }, new ErrorAction(actionListener));
    }

    public void loadPrivacy(ActionListener<String> listener) {
        final ActionListener<String> actionListener = ViewListenerProxy.proxy(listener);
        NetManager.getCommonService().loadPrivacy()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String text) {
                        actionListener.onSuccess(text);
                    }
                }, new ErrorAction(actionListener));
    }

    /**
     * @return seconds until another code may be asked for, 0 when now
     */
    public long nextGetCheckCodeTime() {
        long wait = lastCheckCodeTime + CHECK_CODE_INTERVAL - System.currentTimeMillis();
        return wait <= 0 ? 0 : (wait + 999) / 1000;
    }

    /**
     * Has the account server send a registration code to the number.
     *
     * @param type     11 by SMS, 6 by voice call (the account server sends every code by SMS)
     * @param listener gets 0 when sent, else the seconds to wait
     */
    public void getCheckCode(final String mobile, int type, ActionListener<Long> listener) {
        final ActionListener<Long> actionListener = ViewListenerProxy.proxy(listener);
        final long wait = nextGetCheckCodeTime();
        if (wait > 0) {
            actionListener.onSuccess(wait);
            return;
        }
        Observable.fromCallable(new Callable<Long>() {
            @Override
            public Long call() throws APIException {
                APIUtils.executeAPI(APIBuilder.getSoulAPI().sendVerifyCode(RetrofitJsonBody.create()
                        .add("phone", mobile).add("use_type", "register").build()));
                lastCheckCodeTime = System.currentTimeMillis();
                return 0L;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long result) {
                        actionListener.onSuccess(result);
                    }
                }, new ErrorAction(actionListener));
    }
}
