package com.cyderia.ydt.library.net;

import com.cyderia.ydt.library.model.Result;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 接口回调：code 为 0 时 onData；登录失效时 onTokenInvalid；其它错误先交给 onAPIError，未处理则 onFail
 */
public abstract class APICallback<T> implements Callback<Result<T>> {

    public abstract void onData(T data);

    public abstract void onFail(String msg);

    /**
     * 返回 true 表示已处理，不再调用 onFail
     */
    public boolean onAPIError(String msg, int code) {
        return false;
    }

    protected void onTokenInvalid() {
        APIUtils.toLogin(null);
    }

    @Override
    public void onResponse(Call<Result<T>> call, Response<Result<T>> response) {
        Result<T> result = response.body();
        if (!response.isSuccessful() || result == null) {
            onFail(APIUtils.httpMessage(response.code()));
            return;
        }
        if (result.isSuccessful()) {
            onData(result.getData());
            return;
        }
        if (result.getCode() == APIUtils.ERROR_CODE_TOKEN_INVALID) {
            onTokenInvalid();
            return;
        }
        String msg = APIUtils.message(result);
        if (!onAPIError(msg, result.getCode())) {
            onFail(msg);
        }
    }

    @Override
    public void onFailure(Call<Result<T>> call, Throwable t) {
        if (call.isCanceled()) {
            return;
        }
        onFail(APIUtils.MSG_NETWORK);
    }
}
