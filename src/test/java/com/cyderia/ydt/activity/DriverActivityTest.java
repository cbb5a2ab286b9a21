package com.cyderia.ydt.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.cyderia.ydt.ShellTestBase;
import com.cyderia.ydt.fragment.DriverCenterFragment;
import com.cyderia.ydt.fragment.DriverWaybillTabFragment;
import com.cyderia.ydt.fragment.RouteFragment;
import com.cyderia.ydt.library.activity.LoginActivity;
import com.cyderia.ydt.library.activity.NormalWebActivity;
import com.cyderia.ydt.library.common.store.AccountStore;
import com.cyderia.ydt.library.event.IGotoVipPageEvent;
import com.cyderia.ydt.library.event.JumpInviteEvent;
import com.cyderia.ydt.library.event.JumpOrderListEvent;
import com.cyderia.ydt.library.event.JumpRouteTabEvent;
import com.cyderia.ydt.library.fragment.OrderFragment;
import com.cyderia.ydt.library.ui.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

/** The main screen: four tabs, the first one chosen by tab_index, tab clicks and the jump events. */
public class DriverActivityTest extends ShellTestBase {

    private static BaseFragment shown(DriverActivity a) {
        await(() -> true);
        for (int i = 1; i <= 4; i++) {
            BaseFragment f = a.getTabFragment(i);
            if (f.isAdded() && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    /** The bottom bar (the fragments hold views with the same id, so it is found by position). */
    private static View tabs(DriverActivity a) {
        ViewGroup content = a.findViewById(android.R.id.content);
        return ((ViewGroup) content.getChildAt(0)).getChildAt(1);
    }

    @Test
    public void tabsSwitchByClickExtraAndEvents() throws Exception {
        newDriver();
        DriverActivity a = start(DriverActivity.class, intentOf(DriverActivity.class));
        View root = a.getWindow().getDecorView();
        assertTrue(shown(a) instanceof OrderFragment);
        click(tabs(a), "配货");
        assertTrue(shown(a) instanceof RouteFragment);
        assertTrue(texts(root).contains("配货"));
        click(tabs(a), "订单");
        assertTrue(shown(a) instanceof DriverWaybillTabFragment);
        assertTrue(texts(root).contains("我的订单"));

        EventBus.getDefault().post(new JumpInviteEvent());
        assertTrue(shown(a) instanceof DriverCenterFragment);
        EventBus.getDefault().post(new JumpRouteTabEvent());
        assertTrue(shown(a) instanceof RouteFragment);
        EventBus.getDefault().post(new JumpOrderListEvent());
        assertTrue(shown(a) instanceof OrderFragment);

        EventBus.getDefault().post(new IGotoVipPageEvent());
        Intent web = started(NormalWebActivity.class);
        assertNotNull(web);
        String url = String.valueOf(web.getStringExtra(NormalWebActivity.ARG_URL));
        assertTrue(url, url.contains("memberBuy?token=" + AccountStore.get().getUserToken()));

        // Back leaves the screen running.
        a.onBackPressed();
        assertFalse(a.isFinishing());
    }

    @Test
    public void tabIndexExtraChoosesFirstTab() throws Exception {
        newDriver();
        DriverActivity a = start(DriverActivity.class, intentOf(DriverActivity.class).putExtra("tab_index", 1));
        assertTrue(shown(a) instanceof RouteFragment);
    }

    @Test
    public void withoutSessionGoesToLogin() {
        AccountStore.get().clear();
        DriverActivity a = start(DriverActivity.class, intentOf(DriverActivity.class));
        assertNotNull(started(LoginActivity.class));
        assertTrue(a.isFinishing());
    }
}
