package com.cyderia.core;

import com.alibaba.fastjson.JSONObject;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.core.listener.ErrorAction;
import com.cyderia.core.listener.ViewListenerProxy;
import com.cyderia.data.module.APIResult;
import com.cyderia.data.module.VersionInfo;
import com.cyderia.data.remote.net.NetManager;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * App-wide services: version check, privacy text, SMS or voice codes (one per minute).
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
     * Has the account server send a code to the number, the one registration then checks.
     *
     * @param type     11 by SMS, 6 by voice call
     * @param listener gets 0 when sent, else the seconds to wait
     */
    public void getCheckCode(final String mobile, int type, ActionListener<Long> listener) {
        final ActionListener<Long> actionListener = ViewListenerProxy.proxy(listener);
        final long wait = nextGetCheckCodeTime();
        if (wait > 0) {
            actionListener.onSuccess(wait);
            return;
        }
        JSONObject body = new JSONObject();
        body.put("mobile", mobile);
        body.put("type", type);
        NetManager.getCommonService().getCheckCode(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toJSONString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<APIResult>() {
                    @Override
                    public void call(APIResult result) {
                        if (result.code == 0) {
                            lastCheckCodeTime = System.currentTimeMillis();
                            actionListener.onSuccess(0L);
                        } else {
                            actionListener.onError(result.code, result.message);
                        }
                    }
                }, new ErrorAction(actionListener));
    }
}
