package com.cyderia.ydt;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.RuntimeEnvironment;

import com.cyderia.ydt.library.UpgradeHelper;
import com.cyderia.ydt.library.common.store.AccountStore;
import com.cyderia.ydt.library.common.store.CommonStore;
import com.cyderia.ydt.library.common.store.HistoryStore;
import com.cyderia.ydt.library.common.store.PopupStore;
import com.cyderia.ydt.library.service.AreaManager;
import com.cyderia.ydt.library.service.ConfigManager;
import com.cyderia.ydt.library.service.DictManager;
import com.cyderia.ydt.library.service.DriverManager;
import com.cyderia.ydt.library.service.GoodsInfoManager;
import com.cyderia.ydt.library.service.ShipperManager;
import com.cyderia.ydt.library.service.UserManager;
import com.cyderia.ydt.library.service.UserSettingsManager;
import com.cyderia.ydt.library.ui.widget.SingleToast;
import com.cyderia.ydt.library.model.LoginData;
import com.cyderia.ydt.library.net.APIBuilder;
import com.cyderia.ydt.library.net.APIException;
import com.cyderia.ydt.library.net.APIUtils;
import com.cyderia.ydt.library.net.RetrofitJsonBody;

import com.luck.picture.lib.utils.ToastUtils;
import com.ycbjie.ycupdatelib.index.G7AppUpgradeHelper;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Runs the app under Robolectric against the stand-in server on loopback.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StubServer server;

    /** Singletons that outlive Robolectric's per-test application, as a new process would not. */
    private static final Class<?>[] PROCESS_STATE = {AccountStore.class, CommonStore.class, HistoryStore.class,
            PopupStore.class, UserManager.class, DriverManager.class, ShipperManager.class, ConfigManager.class,
            DictManager.class, AreaManager.class, GoodsInfoManager.class, UserSettingsManager.class, SingleToast.class,
            EventBus.class, ToastUtils.class, UpgradeHelper.class};

    @BeforeClass
    public static void startServer() throws Exception {
        // Each Robolectric sandbox loads these classes anew, so each has its own server.
        if (server == null) {
            server = StubServer.start(0);
        }
    }

    @Before
    public void freshProcess() throws Exception {
        System.setProperty("ydt.base.url", server.baseUrl());
        for (Class<?> type : PROCESS_STATE) {
            for (Field field : type.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers)) {
                    field.setAccessible(true);
                    field.set(null, field.getType().isPrimitive() ? Array.get(Array.newInstance(field.getType(), 1), 0) : null);
                }
            }
        }
        // ButterKnife re-enables clicks by a post that a looper reset between tests drops.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        G7AppUpgradeHelper.INSTANCE.setUpdGradeDialogIfShow(false);
        CommonStore.get().setPrivacyDialogShowed();
    }

    /** Runs the main looper until the condition holds, letting network threads answer meanwhile. */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Signs a driver in through the app's own API, as the SMS login does, and stores the session. */
    protected static String signIn(String phone) throws APIException {
        APIUtils.executeAPI(APIBuilder.getSoulAPI().sendVerifyCode(
                RetrofitJsonBody.create().add("phone", phone).add("use_type", "login").build()));
        LoginData data = APIUtils.executeAPI(APIBuilder.getSoulAPI().phoneLogin(RetrofitJsonBody.create()
                .add("login_id", phone).add("sms_captcha", server.smsCode(phone)).build()));
        AccountStore.get().saveUserToken(data.getEovasid());
        AccountStore.get().saveUserId(data.getUserInfo().getUid());
        AccountStore.get().saveLoginName(phone);
        return data.getUserInfo().getUid();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity the given one asked to start, or null. */
    protected static Intent nextStarted(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    protected static Intent intentOf(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** Every shown text in the view tree, in order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    /** The text of the latest toast (the app's own toasts carry their own view), or null. */
    protected static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        return t.getView() != null ? String.join("|", texts(t.getView())) : ShadowToast.getTextOfLatestToast();
    }

    /** The first shown view in the tree whose text is exactly this one, or null. */
    protected static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = find(g.getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
