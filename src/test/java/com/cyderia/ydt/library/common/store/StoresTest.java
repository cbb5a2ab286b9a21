package com.cyderia.ydt.library.common.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cyderia.ydt.AppTestBase;
import com.cyderia.ydt.activity.DriverActivity;
import com.cyderia.ydt.library.activity.LoginActivity;
import com.cyderia.ydt.library.service.AccountService;

import org.junit.After;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;

/** The session, per-day flags and recent-area lists the screens keep in preferences. */
public class StoresTest extends AppTestBase {

    /** Leaves no session (the store keeps it in memory across tests) for the tests that follow. */
    @After
    public void signOut() {
        AccountStore.get().clear();
    }

    /** A fresh store reads the file again, as after a restart of the app. */
    private static AccountStore restarted() throws Exception {
        Field field = AccountStore.class.getDeclaredField("sInstance");
        field.setAccessible(true);
        field.set(null, null);
        return AccountStore.get();
    }

    @Test
    public void sessionSurvivesRestartAndLogoutClearsIt() throws Exception {
        String uid = signIn("13700000201");
        AccountStore store = restarted();
        assertTrue(store.hasToken());
        assertEquals(uid, store.getUserId());
        assertEquals("13700000201", store.getLoginName());

        Activity main = start(DriverActivity.class, intentOf(DriverActivity.class));
        AccountService.doLogout(main);
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertFalse(AccountStore.get().hasToken());
        store = restarted();
        assertFalse(store.hasToken());
        assertNull(store.getUserId());
        assertNull(store.getLoginName());
    }

    @Test
    public void dayFlagsHoldForTodayOnly() {
        CommonStore store = CommonStore.get();
        store.saveStringPreference("com.cyderia.ydt.last_close_banner", "2000-01-01");
        assertTrue(store.isShowBanner());
        store.setBannerClose();
        assertFalse(store.isShowBanner());

        assertFalse(store.isSafePayNotified());
        store.setSafePayNotified();
        assertTrue(store.isSafePayNotified());

        AccountStore.get().saveUserId("1");
        store.setTipsClose();
        assertFalse(store.isShowTips());
        AccountStore.get().saveUserId("2");
        assertTrue(store.isShowTips());
    }

    @Test
    public void historyIsNewestFirstWithoutDuplicatesAndBounded() {
        HistoryStore store = HistoryStore.get();
        String key = HistoryStore.KEY_ORDER_SEARCH_AREA_HISTORY_LIST;
        assertNull(store.getHistoryItems(key));
        assertFalse(store.isNotEmpty(key));
        for (String code : new String[]{"110105", "310115", "440106", "330106"}) {
            store.addHistoryItem(key, code, 4);
        }
        assertEquals(Arrays.asList("330106", "440106", "310115", "110105"), store.getHistoryItems(key));
        store.addHistoryItem(key, "310115", 4);
        assertEquals(Arrays.asList("310115", "330106", "440106", "110105"), store.getHistoryItems(key));
        store.addHistoryItem(key, "420106", 4);
        assertEquals(Arrays.asList("420106", "310115", "330106", "440106"), store.getHistoryItems(key));
        store.clearHistoryItems(key);
        assertNull(store.getHistoryItems(key));
    }
}
