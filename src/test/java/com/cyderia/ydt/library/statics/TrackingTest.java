package com.cyderia.ydt.library.statics;

import static org.junit.Assert.assertEquals;

import com.cyderia.ydt.AppTestBase;
import com.cyderia.ydt.library.common.store.AccountStore;
import com.cyderia.ydt.activity.DriverActivity;
import com.cyderia.ydt.fragment.DriverCenterFragment;
import com.cyderia.ydt.library.event.IGotoVipPageEvent;
import com.cyderia.ydt.library.fragment.OrderFragment;
import com.g7.mylibrary.G7BuryEngineHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.matomo.sdk.TrackMe;

import java.util.List;

/** Tab screens become Matomo screen views with their registered titles; business events are recorded. */
public class TrackingTest extends AppTestBase {

    /** Leaves no session (the store keeps it in memory across tests) for the tests that follow. */
    @After
    public void signOut() {
        AccountStore.get().clear();
    }

    private static List<TrackMe> tracked() {
        return G7BuryEngineHelper.INSTANCE.getIG7BuryEngine().getTracker().getTracked();
    }

    private static TrackMe find(String key, String value) {
        for (TrackMe t : tracked()) {
            if (value.equals(t.get(key))) {
                return t;
            }
        }
        return null;
    }

    @Test
    public void tabScreensAndEventsAreTracked() throws Exception {
        String uid = signIn("13700000501");
        DriverActivity activity = start(DriverActivity.class, intentOf(DriverActivity.class));
        await(() -> find("action_name", "货源") != null);
        assertEquals(OrderFragment.class.getName(), find("action_name", "货源").get("url"));
        activity.showTab(4);
        await(() -> find("action_name", "我的") != null);
        assertEquals(DriverCenterFragment.class.getName(), find("action_name", "我的").get("url"));

        // once the user is loaded, later hits carry the user id
        await(() -> uid.equals(G7BuryEngineHelper.INSTANCE.getIG7BuryEngine().getTracker().getUserId()));
        EventBus.getDefault().post(new IGotoVipPageEvent());
        TrackMe event = find("e_c", "MemberRenewalDriver");
        assertEquals("Activation", event.get("e_a"));
        assertEquals(uid, event.get("uid"));
    }
}
