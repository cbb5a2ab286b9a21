package com.cyderia.ydt.library.net;

import android.content.Context;

import com.cyderia.ydt.library.LibApp;
import com.cyderia.ydt.library.activity.LoginActivity;
import com.cyderia.ydt.library.common.store.AccountStore;
import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.model.Result;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 接口同步调用与错误码
 */
public class APIUtils {
    /** 登录失效，需重新登录 */
    public static final int ERROR_CODE_TOKEN_INVALID = 401;
    /** 数据已变化，需刷新 */
    public static final int ERROR_CODE_NEED_REFRESH = 409;
    /** 网络失败（未拿到服务端结果） */
    public static final int ERROR_CODE_NETWORK = -1;

    public static final String MSG_NETWORK = "网络连接失败，请稍后重试";

    /**
     * 在当前线程执行请求，成功返回 data，否则抛出 APIException
     */
    public static <T> T executeAPI(Call<Result<T>> call) throws APIException {
        Response<Result<T>> response;
        try {
            response = call.execute();
        } catch (IOException e) {
            throw new APIException(ERROR_CODE_NETWORK, MSG_NETWORK);
        }
        Result<T> result = response.body();
        if (!response.isSuccessful() || result == null) {
            throw new APIException(response.code(), httpMessage(response.code()));
        }
        if (!result.isSuccessful()) {
            throw new APIException(result.getCode(), message(result));
        }
        return result.getData();
    }

    static String httpMessage(int httpCode) {
        return "服务器异常(" + httpCode + ")";
    }

    static String message(Result<?> result) {
        String msg = result.getMessage();
        return Utils.isEmpty(msg) ? "请求失败(" + result.getCode() + ")" : msg;
    }

    /**
     * 登录失效的默认处理：仍有登录信息时清除并打开登录页
     */
    static void toLogin(Context context) {
        if (AccountStore.get().hasToken()) {
            AccountStore.get().clear();
            LoginActivity.start(context != null ? context : LibApp.getApp());
        }
    }
}
