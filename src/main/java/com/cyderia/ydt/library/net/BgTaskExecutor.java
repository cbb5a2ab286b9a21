package com.cyderia.ydt.library.net;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台任务：任务在工作线程执行，结果回到主线程
 */
public class BgTaskExecutor {

    private static final ExecutorService sExecutor = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "bg-task");
        thread.setDaemon(true);
        return thread;
    });

    public interface BgTask<T> {
        void execute(MainThreadCallback<T> callback) throws Exception;
    }

    public static <T> void execute(BgTask<T> task, MainThreadCallback<T> callback) {
        sExecutor.execute(() -> {
            try {
                task.execute(callback);
            } catch (APIException e) {
                if (e.getCode() == APIUtils.ERROR_CODE_TOKEN_INVALID) {
                    callback.post(callback::onTokenInvalid);
                } else {
                    callback.post(() -> callback.onFail(e.getCode(), e.getMessage()));
                }
            } catch (Exception e) {
                String msg = e.getMessage() != null ? e.getMessage() : e.toString();
                callback.post(() -> callback.onFail(APIUtils.ERROR_CODE_NETWORK, msg));
            }
        });
    }

    public abstract static class MainThreadCallback<T> {
        void post(Runnable runnable) {
            new Handler(Looper.getMainLooper()).post(runnable);
        }

        public void respData(T data) {
            post(() -> onData(data));
        }

        public void respFail(String msg) {
            post(() -> onFail(APIUtils.ERROR_CODE_NETWORK, msg));
        }

        protected abstract void onData(T data);

        protected abstract void onFail(int code, String msg);

        protected void onTokenInvalid() {
            APIUtils.toLogin(null);
        }
    }
}
