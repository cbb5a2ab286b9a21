package com.cyderia.core;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.core.listener.ErrorAction;
import com.cyderia.core.listener.ViewListenerProxy;
import com.cyderia.data.local.mpc.MpcHelper;
import com.cyderia.data.local.preferences.UserData;
import com.cyderia.data.local.single.UserManager;
import com.cyderia.data.module.RegisterResult;
import com.cyderia.data.module.User;
import com.cyderia.data.remote.mpc.MpcService;
import com.cyderia.data.remote.net.NetManager;
import com.cyderia.mpc.LocationMessage;
import com.cyderia.mpc.MpcResult;
import com.cyderia.ydt.library.model.LoginData;
import com.cyderia.ydt.library.net.APIBuilder;
import com.cyderia.ydt.library.net.APIException;
import com.cyderia.ydt.library.net.APIUtils;
import com.cyderia.ydt.library.net.RetrofitJsonBody;

import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Accounts: sign-in through the MPC client (by password or SMS code), the registered-number
 * check and registration on the account server, the ID check.
 */
public class UserCore {

    /**
     * Signs in, then loads the account so UserManager holds it when the listener hears success,
     * and the wallet's pay-password state into MoneyData.
     *
     * @param server MPC server; null keeps the last one
     */
    public void login(String server, final String username, String password, LocationMessage locationMessage,
                      ActionListener<Void> listener) {
        signIn(MpcService.login(server, username, password, locationMessage), username, listener);
    }

    /**
     * Signs the number in with the SMS code sent to it instead of the password, then loads the
     * account as login does.
     */
    public void smsLogin(final String mobile, String checkCode, LocationMessage locationMessage, ActionListener<Void> listener) {
        signIn(MpcService.smsLogin(null, mobile, checkCode, locationMessage), mobile, listener);
    }

    private void signIn(Observable<MpcResult> login, final String username, ActionListener<Void> listener) {
        final ActionListener<Void> actionListener = ViewListenerProxy.proxy(listener);
        login.subscribe(new Action1<MpcResult>() {
            @Override
            public void call(MpcResult mpcResult) {
                if (!mpcResult.isOk()) {
                    actionListener.onError(mpcResult.getErrCode(), mpcResult.getErrMsg());
                    return;
                }
                MpcService.getUserInfo(username).subscribe(new Action1<MpcResult>() {
                    @Override
                    public void call(MpcResult info) {
                        if (info.isOk()) {
                            User user = JSON.parseObject(info.getResult(), User.class);
                            UserManager.updateUser(user);
                            UserData.saveUser(user);
                            new MoneyCore().loadPayPassword();
                            actionListener.onSuccess(null);
                        } else {
                            actionListener.onError(info.getErrCode(), info.getErrMsg());
                        }
                    }
                }, new ErrorAction(actionListener));
            }
        }, new ErrorAction(actionListener));
    }

    /**
     * @param listener gets the account the number is registered to, or null when it is free
     */
    public void checkMobile(String mobile, ActionListener<String> listener) {
        final ActionListener<String> actionListener = ViewListenerProxy.proxy(listener);
        NetManager.getCommonService().checkMobile(mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String account) {
                        actionListener.onSuccess(account == null || account.trim().isEmpty() ? null : account.trim());
                    }
                }, new ErrorAction(actionListener));
    }

    /**
     * Registers the number on the account server with the SMS code it sent, in the city of the
     * given MPC site; the server keeps the password for the MPC login.
     */
    public void register(final int userType, final String mobile, final String password, final String checkCode, final int siteId,
                         final String invitation, final String version, ActionListener<RegisterResult> listener) {
        final ActionListener<RegisterResult> actionListener = ViewListenerProxy.proxy(listener);
        Observable.fromCallable(new Callable<RegisterResult>() {
            @Override
            public RegisterResult call() throws APIException {
                RetrofitJsonBody body = RetrofitJsonBody.create()
                        .add("login_id", mobile)
                        .add("sms_captcha", checkCode)
                        .add("user_pwd", password)
                        .add("user_type", String.valueOf(userType))
                        .add("version", version)
                        .add("area_code", String.valueOf(MpcHelper.toCountyCode(siteId)));
                if (invitation != null && !invitation.isEmpty()) {
                    body.add("invite_code", invitation);
                }
                LoginData data = APIUtils.executeAPI(APIBuilder.getSoulAPI().register(body.build()));
                RegisterResult result = new RegisterResult();
                result.uid = data.getUserInfo() == null ? null : data.getUserInfo().getUid();
                return result;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RegisterResult>() {
                    @Override
                    public void call(RegisterResult result) {
                        actionListener.onSuccess(result);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        int code = throwable instanceof APIException ? ((APIException) throwable).getCode() : ErrorAction.CODE_EXCEPTION;
                        actionListener.onError(code, throwable.getMessage());
                    }
                });
    }

    /**
     * Checks the name and ID card number with the ID service; when they pass, the signed-in
     * account counts as authenticated.
     */
    public void checkId(String name, String idNumber, ActionListener<Void> listener) {
        final ActionListener<Void> actionListener = ViewListenerProxy.proxy(listener);
        final User user = UserManager.getUser();
        JSONObject body = new JSONObject();
        body.put("name", name);
        body.put("idcard", idNumber);
        body.put("user", user.username);
        NetManager.getCommonService().checkId(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toJSONString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String answer) {
                        if ("1".equals(answer.trim())) {
                            user.auth = 1;
                            UserManager.updateUser(user);
                            UserData.saveUser(user);
                            actionListener.onSuccess(null);
                        } else {
                            actionListener.onError(0, answer.trim());
                        }
                    }
                }, new ErrorAction(actionListener));
    }
}
