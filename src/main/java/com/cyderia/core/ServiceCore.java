package com.cyderia.core;

import com.cyderia.core.listener.ActionListener;
import com.cyderia.core.listener.ErrorAction;
import com.cyderia.core.listener.ViewListenerProxy;
import com.cyderia.data.module.APIResult;
import com.cyderia.data.remote.net.NetManager;
import com.cyderia.mpc.MpClnt;

import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Tool services: road distance between two regions, short links for sharing.
 */
public class ServiceCore {

    /**
     * @param listener gets the distance in metres between the two regions
     */
    public void getLocationDistance(final int from, final int to, ActionListener<Integer> listener) {
        final ActionListener<Integer> actionListener = ViewListenerProxy.proxy(listener);
        Observable.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                return Integer.parseInt(MpClnt.LocDist(from, to).trim());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer distance) {
                        if (distance > 0) {
                            actionListener.onSuccess(distance);
                        } else {
                            actionListener.onError(0, "无法计算距离");
                        }
                    }
                }, new ErrorAction(actionListener));
    }

    /**
     * @param listener gets the short form of longUrl
     */
    public void getShortUrl(String longUrl, ActionListener<String> listener) {
        final ActionListener<String> actionListener = ViewListenerProxy.proxy(listener);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                com.alibaba.fastjson.JSON.toJSONString(java.util.Collections.singletonMap("url", longUrl)));
        NetManager.getCommonService().getShortUrl(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<APIResult>() {
                    @Override
                    public void call(APIResult result) {
                        if (result != null && result.data != null && !result.data.isEmpty()) {
                            actionListener.onSuccess(result.data);
                        } else {
                            actionListener.onError(result == null ? 0 : result.code, result == null ? "" : result.message);
                        }
                    }
                }, new ErrorAction(actionListener));
    }
}
