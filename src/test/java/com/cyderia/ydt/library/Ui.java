package com.cyderia.ydt.library;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Small lookups the library's screen tests share. */
public final class Ui {
    private Ui() {
    }

    /** Text of the latest SingleToast (it shows a custom view). */
    public static String toast() {
        if (ShadowToast.getLatestToast() == null || ShadowToast.getLatestToast().getView() == null) {
            return null;
        }
        TextView talks = ShadowToast.getLatestToast().getView().findViewById(R.id.talks);
        return talks.getText().toString();
    }

    /** Idles the main looper until the view's text passes the check; fails with the text shown. */
    public static String awaitText(View root, int id, java.util.function.Predicate<String> check) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            String shown = text(root, id);
            if (check.test(shown)) {
                return shown;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("text shown: " + shown);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs a JS bridge method as the page does, on a thread of its own, then lets the main looper run. */
    public static <T> T bridge(java.util.concurrent.Callable<T> call) {
        java.util.concurrent.FutureTask<T> task = new java.util.concurrent.FutureTask<>(call);
        Thread thread = new Thread(task, "JavaBridge");
        thread.start();
        try {
            T result = task.get(10, java.util.concurrent.TimeUnit.SECONDS);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            return result;
        } catch (java.util.concurrent.ExecutionException e) {
            throw new AssertionError(e.getCause());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public static void bridge(Runnable call) {
        bridge(() -> {
            call.run();
            return null;
        });
    }

    /** The title shown in the screen's custom title bar. */
    public static String title(android.app.Activity activity) {
        return ((androidx.appcompat.app.AppCompatActivity) activity).getSupportActionBar().getCustomView()
                .findViewById(R.id.common_title_text) instanceof TextView
                ? ((TextView) ((androidx.appcompat.app.AppCompatActivity) activity).getSupportActionBar()
                .getCustomView().findViewById(R.id.common_title_text)).getText().toString() : null;
    }

    /** A WeChat API that keeps the requests the app hands it (the WeChat app is not installed here). */
    public static com.tencent.mm.opensdk.openapi.IWXAPI wechat(java.util.List<Object> sent) {
        return (com.tencent.mm.opensdk.openapi.IWXAPI) java.lang.reflect.Proxy.newProxyInstance(
                Ui.class.getClassLoader(), new Class<?>[]{com.tencent.mm.opensdk.openapi.IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) {
                        sent.add(args[0]);
                    }
                    Class<?> type = method.getReturnType();
                    return type == boolean.class ? (Object) true : type == int.class ? (Object) 0 : null;
                });
    }

    /** Reports a WeChat payment result the way the SDK does, through the app's pay callback screen. */
    public static void wechatPays(int errCode) {
        com.tencent.mm.opensdk.modelpay.PayResp resp = new com.tencent.mm.opensdk.modelpay.PayResp();
        resp.errCode = errCode;
        org.robolectric.Robolectric.buildActivity(com.cyderia.ydt.driver.wxapi.WXPayEntryActivity.class)
                .setup().get().onResp(resp);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    public static void setField(Object target, String name, Object value) {
        try {
            java.lang.reflect.Field f = target.getClass().getDeclaredField(name);
            f.setAccessible(true);
            f.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The goods order's pay status as the server reports it through the app's API (0 unpaid, 2 cancelled). */
    public static int goodsOrderStatus(String orderId) throws Exception {
        return com.cyderia.ydt.library.net.APIUtils.executeAPI(com.cyderia.ydt.library.net.APIBuilder.getSoulAPI()
                .getGoodsOrderDetail(com.cyderia.ydt.library.net.RetrofitJsonBody.create().add("order_id", orderId)
                        .build())).getPayStatus();
    }

    public static Dialog dialog() {
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** Lets earlier clicks settle (ButterKnife's debounce re-enables on the main looper; OneClickListener waits 1 s), then clicks. */
    public static void click(View root, int id) {
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        View view = root.findViewById(id);
        try {
            View.OnClickListener listener = org.robolectric.Shadows.shadowOf(view).getOnClickListener();
            if (listener instanceof com.cyderia.ydt.library.ui.widget.listener.OneClickListener) {
                java.lang.reflect.Field last = com.cyderia.ydt.library.ui.widget.listener.OneClickListener.class
                        .getDeclaredField("lastClickTime");
                last.setAccessible(true);
                last.setLong(listener, 0L);
            }
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener")
                    .getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
    }

    /** Clicks the confirm button of the latest XPopup confirm dialog. */
    public static void confirm() {
        click(dialog().getWindow().getDecorView(), R.id.xpopup_tv_confirm);
    }
}
