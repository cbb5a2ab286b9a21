package com.cyderia.core;

import com.alibaba.fastjson.JSON;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.core.listener.ErrorAction;
import com.cyderia.core.listener.ViewListenerProxy;
import com.cyderia.data.local.preferences.MoneyData;
import com.cyderia.data.local.single.UserManager;
import com.cyderia.data.module.APIResult;
import com.cyderia.data.module.MoneyRecord;
import com.cyderia.data.module.SearchItem;
import com.cyderia.data.module.User;
import com.cyderia.data.remote.net.NetManager;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The wallet of the signed-in account: information fees for messages (by WeChat or from the
 * balance, or carried and paid offline), recharge by WeChat, the pay password and the records.
 */
public class MoneyCore {
    private static final int CODE_OK = 0;

    /**
     * Tells the server the driver carries the message and pays its publisher offline.
     */
    public void offlinePayForMessage(String content, String userident, String username, String photoident, String user,
                                     String remark, ActionListener<String> listener) {
        send(NetManager.getCommonService().offlinePayForMessage(body("content", content, "userident", userident,
                "username", username, "photoident", photoident, "user", user, "remark", remark)), listener);
    }

    /**
     * @param listener gets the trade number of a new, unpaid information fee for the message
     */
    public void getTNumber(String money, String photoident, String user, SearchItem item, String remark,
                           ActionListener<String> listener) {
        send(NetManager.getCommonService().getTNumber(body("username", username(), "money", money,
                "photoident", photoident, "user", user, "id", item.id, "content", item.content, "remark", remark)), listener);
    }

    /**
     * @param way      1 by WeChat, 2 from the balance with the pay password
     * @param listener gets the WeChat pay parameters (way 1) or the paid trade number (way 2)
     */
    public void payMoney(String money, String tNo, String remark, String pwd, int way, String key,
                         ActionListener<String> listener) {
        send(NetManager.getCommonService().payMoney(body("username", username(), "money", money, "tNo", tNo,
                "remark", remark, "password", pwd, "way", way, "key", key)), listener);
    }

    /**
     * @param listener gets the WeChat pay parameters of a new, unpaid recharge
     */
    public void recharge(String money, String app, ActionListener<String> listener) {
        send(NetManager.getCommonService().recharge(body("username", username(), "money", money, "app", app)), listener);
    }

    /**
     * @param oldPassword the password set before, null when none is
     */
    public void setPayPassword(String oldPassword, String password, ActionListener<String> listener) {
        send(NetManager.getCommonService().setPayPassword(body("username", username(), "old", oldPassword,
                "password", password)), listener);
    }

    /**
     * Loads into MoneyData whether the signed-in account's wallet has a pay password.
     */
    public void loadPayPassword() {
        send(NetManager.getCommonService().hasPayPassword(body("username", username())), new ActionListener<String>() {
            @Override
            public void onSuccess(String data) {
                MoneyData.savePayPassword("1".equals(data));
            }

            @Override
            public void onError(int code, String message) {
            }
        });
    }

    /**
     * @param type     1 recharges, 2 information fees
     * @param listener gets the records, newest first
     */
    public void getMoneyRecord(int type, ActionListener<List<MoneyRecord>> listener) {
        final ActionListener<List<MoneyRecord>> actionListener = ViewListenerProxy.proxy(listener);
        send(NetManager.getCommonService().getMoneyRecord(body("username", username(), "type", type)),
                new ActionListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        actionListener.onSuccess(JSON.parseArray(data, MoneyRecord.class));
                    }

                    @Override
                    public void onError(int code, String message) {
                        actionListener.onError(code, message);
                    }
                });
    }

    private static String username() {
        User user = UserManager.getUser();
        return user == null ? null : user.username;
    }

    private static RequestBody body(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(map));
    }

    /**
     * Hands the reply's data to the listener when the server accepted the call, else its code and
     * message.
     */
    private static void send(Observable<APIResult> call, ActionListener<String> listener) {
        final ActionListener<String> actionListener = ViewListenerProxy.proxy(listener);
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<APIResult>() {
                    @Override
                    public void call(APIResult result) {
                        if (result != null && result.code == CODE_OK) {
                            actionListener.onSuccess(result.data);
                        } else {
                            actionListener.onError(result == null ? 0 : result.code, result == null ? "" : result.message);
                        }
                    }
                }, new ErrorAction(actionListener));
    }
}
