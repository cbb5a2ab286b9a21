package com.cyderia.ydt.library;

import android.app.*;
import android.view.*;
import android.widget.*;
import androidx.appcompat.app.*;
import com.cyderia.ydt.driver.wxapi.*;
import com.cyderia.ydt.library.event.*;
import com.cyderia.ydt.library.net.*;
import com.cyderia.ydt.library.ui.widget.listener.*;
import com.tencent.mm.opensdk.modelpay.*;
import org.greenrobot.eventbus.*;
import org.robolectric.*;
import org.robolectric.shadows.*;
import java.lang.reflect.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.*;

/** Small lookups the library's screen tests share. */
public final class Ui {
    private Ui() {
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** The title shown in the screen's custom title bar. */
    public static String title(AppCompatActivity activity) {
        return text(activity.getSupportActionBar().getCustomView(), R.id.common_title_text);
    }

    /** Idles the main looper until the view's text passes the check; fails with the text shown. */
    public static String awaitText(View root, int id, Predicate<String> check) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            String shown = text(root, id);
            if (check.test(shown)) {
                return shown;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("text shown: " + shown);
            }
            sleep();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks as a user would after a pause (both click debouncers let it through). */
    public static void click(View root, int id) {
        ShadowLooper.idleMainLooper();
        View view = root.findViewById(id);
        View.OnClickListener listener = Shadows.shadowOf(view).getOnClickListener();
        if (listener instanceof OneClickListener) {
            setField(listener, OneClickListener.class, "lastClickTime", 0L);
        }
        try {
            setField(null, Class.forName("butterknife.internal.DebouncingOnClickListener"), "enabled", true);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        view.performClick();
    }

    private static void setField(Object target, Class<?> type, String name, Object value) {
        try {
            Field f = type.getDeclaredField(name);
            f.setAccessible(true);
            f.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A plain screen to start others from. */
    public static com.cyderia.ydt.library.activity.AboutUsActivity host() {
        return Robolectric.buildActivity(com.cyderia.ydt.library.activity.AboutUsActivity.class).setup().get();
    }

    /** Starts the screen the given one asked for. */
    public static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, Shadows.shadowOf(from).getNextStartedActivity()).setup().get();
    }

    public static Dialog dialog() {
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    public static View dialogView() {
        return dialog().getWindow().getDecorView();
    }

    /** Clicks the confirm button of the latest XPopup confirm dialog. */
    public static void confirm() {
        click(dialogView(), R.id.xpopup_tv_confirm);
    }

    /** Runs a JS bridge method as the page does, on a thread of its own, then lets the main looper run. */
    public static <T> T bridge(Callable<T> call) {
        FutureTask<T> task = new FutureTask<>(call);
        new Thread(task, "JavaBridge").start();
        try {
            T result = task.get(10, TimeUnit.SECONDS);
            ShadowLooper.idleMainLooper();
            return result;
        } catch (ExecutionException e) {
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

    /** Reports a WeChat payment result the way the SDK does, through the app's pay callback screen. */
    public static void wechatPays(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(resp);
        ShadowLooper.idleMainLooper();
    }

    /** The goods order's pay status as the server reports it through the app's API (0 unpaid, 2 cancelled). */
    public static int goodsOrderStatus(String orderId) throws Exception {
        return APIUtils.executeAPI(APIBuilder.getSoulAPI().getGoodsOrderDetail(
                RetrofitJsonBody.create().add("order_id", orderId).build())).getPayStatus();
    }

    /** Keeps the app's events a test looks for. */
    public static class Events {
        public final List<Object> list = new ArrayList<>();

        public Events() {
            EventBus.getDefault().register(this);
        }

        @Subscribe
        public void on(Object e) {
            list.add(e);
        }

        public boolean has(Class<?> type) {
            return list.stream().anyMatch(type::isInstance);
        }

        public void stop() {
            EventBus.getDefault().unregister(this);
        }
    }
}
