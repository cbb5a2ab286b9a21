package com.cyderia.ydt.library.net;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.cyderia.ydt.library.model.Result;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 页面内的接口回调：页面已结束或销毁后不再回调；登录失效时从该页面打开登录页
 */
public abstract class ActivityCallback<T> extends APICallback<T> {

    private final Context mContext;

    public ActivityCallback(Context context) {
        mContext = context;
    }

    private boolean isAlive() {
        Context context = mContext;
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    @Override
    public void onResponse(Call<Result<T>> call, Response<Result<T>> response) {
        if (isAlive()) {
            super.onResponse(call, response);
        }
    }

    @Override
    public void onFailure(Call<Result<T>> call, Throwable t) {
        if (isAlive()) {
            super.onFailure(call, t);
        }
    }

    @Override
    protected void onTokenInvalid() {
        APIUtils.toLogin(mContext);
    }
}
