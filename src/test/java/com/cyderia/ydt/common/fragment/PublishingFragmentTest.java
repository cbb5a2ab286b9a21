package com.cyderia.ydt.common.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.cyderia.core.MessageCore;
import com.cyderia.core.UserCore;
import com.cyderia.data.database.DaoManager;
import com.cyderia.data.database.module.PublishHistory;
import com.cyderia.data.local.single.UserManager;
import com.cyderia.data.module.User;
import com.cyderia.data.remote.mpc.MpcService;
import com.cyderia.mpc.MpcClientTest;
import com.cyderia.mpc.MpcWiring;
import com.cyderia.ydt.AppTestBase;
import com.cyderia.ydt.R;
import com.cyderia.ydt.common.activity.PublishCargoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import static com.cyderia.ydt.common.activity.ConsignorAuthenticationActivityTest.mpcSignIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The consignor's publishing list: open messages with their visit counts, stale ones checked with
 * the server and shown expired, delete through the server, and the publish permission gate as the
 * server holds the account: the ID check, the agent's numbers and the permission to publish.
 */
public class PublishingFragmentTest extends AppTestBase {

    @Test
    public void listsChecksDeletesAndGatesPublishing() {
        server.createUser("13800000012", "secret", "driver");
        MpcWiring.serveBinds();
        assertTrue(MpcClientTest.call(MpcService.login("", "13800000012", "secret", null)).isOk());
        PublishHistory fresh = new PublishHistory();
        fresh.setFrom(2883846);
        fresh.setTo(2752774);
        fresh.setFromAddress("");
        fresh.setToAddress("");
        fresh.setCargoName("家电");
        AtomicReference<Object> out = new AtomicReference<>();
        new MessageCore().publish(fresh, "13800000012", MpcClientTest.into(out));
        await(() -> out.get() != null);

        PublishHistory stale = new PublishHistory();   // published yesterday, gone from the server
        stale.setId(424242L);
        stale.setFrom(721157);
        stale.setTo(2031887);
        stale.setContent("朝阳区->浦东新区,有货.");
        stale.setPutTime(System.currentTimeMillis() - 26 * 3600 * 1000L);
        DaoManager.getDaoSession().getPublishHistoryDao().insertOrReplace(stale);

        User user = new User();
        user.userid = 7;
        user.userident = "13800000012";
        UserManager.updateUser(user);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PublishingFragment fragment = new PublishingFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        await(() -> texts(fragment.getView()).contains("已过期") && texts(fragment.getView()).contains("已有0人访问"));
        assertEquals(3, DaoManager.getDaoSession().getPublishHistoryDao().load(424242L).getState());
        assertTrue(texts(fragment.getView()).contains("广州天河"));

        ListView list = fragment.getView().findViewById(R.id.list_view);
        int rows = list.getCount();
        list.getChildAt(0).findViewById(R.id.delete_button).performClick();
        await(() -> "信息已删除".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(rows - 1, list.getAdapter().getCount());
        assertEquals(2, DaoManager.getDaoSession().getPublishHistoryDao().load(fresh.getId()).getState());

        fragment.getView().findViewById(R.id.publish_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("您还没实名认证，不能发布货源，是否去认证？"));
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.publish_button).getVisibility());
    }

    @Test
    public void anAuthenticatedAccountIsOfferedItsAgentUntilItMayPublish() {
        String uid = server.createUser("13800000016", "secret", "driver");
        server.setAgentPhone(uid, "13900000061");
        MpcWiring.serveBinds();
        mpcSignIn("13800000016", "secret");
        AtomicReference<Object> out = new AtomicReference<>();
        new UserCore().checkId("陈晓东", "440106199003071231", MpcClientTest.into(out));
        await(() -> out.get() != null);
        mpcSignIn("13800000016", "secret");

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PublishingFragment fragment = new PublishingFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.getView().findViewById(R.id.publish_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("您没有发布货源的权限，请联系客服咨询原因！"));
        dialog.findViewById(R.id.ok_button).performClick();
        ListView numbers = shadowOf(host.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list_view);
        assertEquals("13900000061", numbers.getAdapter().getItem(0));

        server.grantPublish(uid);
        mpcSignIn("13800000016", "secret");
        fragment.getView().findViewById(R.id.publish_button).performClick();
        assertEquals(PublishCargoActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
