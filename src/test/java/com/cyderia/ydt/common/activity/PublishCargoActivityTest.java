package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.widget.EditText;
import android.widget.GridView;

import com.cyderia.data.database.DaoManager;
import com.cyderia.data.database.module.PublishHistory;
import com.cyderia.data.remote.mpc.MpcService;
import com.cyderia.mpc.MpcClientTest;
import com.cyderia.mpc.MpcWiring;
import com.cyderia.ydt.AppTestBase;
import com.cyderia.ydt.R;

import org.junit.Test;

import static com.cyderia.ydt.common.window.LocationWindowTest.shownWindow;
import static com.cyderia.ydt.common.window.LocationWindowTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The publish form sends a cargo message through the native client and returns RESULT_OK; the
 * visitor list then shows who viewed it.
 */
public class PublishCargoActivityTest extends AppTestBase {

    private static void pick(PublishCargoActivity form, int viewId, String... names) {
        form.findViewById(viewId).performClick();
        GridView grid = shownWindow().getContentView().findViewById(R.id.can_select_grid_view);
        for (String name : names) {
            tap(grid, name);
        }
    }

    @Test
    public void publishesThenListsWhoViewedIt() {
        server.createUser("13800000041", "pass41", "driver");
        server.createUser("13800000042", "pass42", "driver");
        MpcWiring.serveBinds();
        assertTrue(MpcClientTest.call(MpcService.login("", "13800000041", "pass41", null)).isOk());

        PublishCargoActivity form = start(PublishCargoActivity.class, intentOf(PublishCargoActivity.class));
        pick(form, R.id.from_view, "广东省", "广州市", "天河区");
        pick(form, R.id.to_view, "浙江省", "杭州市", "西湖区");
        ((EditText) form.findViewById(R.id.cargo_name_view)).setText("钢材");
        ((EditText) form.findViewById(R.id.cargo_weight_view)).setText("12");
        ((EditText) form.findViewById(R.id.mobile_view)).setText("13800000041");
        form.findViewById(R.id.publish_button).performClick();
        await(() -> {
            MpcWiring.runStartedService();
            return form.isFinishing();
        });
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        PublishHistory published = DaoManager.getDaoSession().getPublishHistoryDao().loadAll().get(0);
        assertTrue(published.getContent(), published.getContent().startsWith("天河区->西湖区,有12吨钢材"));

        // another user opens it
        assertTrue(MpcClientTest.call(MpcService.login("", "13800000042", "pass42", null)).isOk());
        assertTrue(MpcClientTest.call(MpcService.getMessage(published.getId(), published.getContent())).isOk());
        assertTrue(MpcClientTest.call(MpcService.login("", "13800000041", "pass41", null)).isOk());

        PublishVisitedActivity visited = start(PublishVisitedActivity.class, intentOf(PublishVisitedActivity.class)
                .putExtra(PublishVisitedActivity.FIELD_HISTORY, published));
        await(() -> texts(visited.getWindow().getDecorView()).contains("已有1人访问"));
        assertTrue(texts(visited.findViewById(R.id.list_view)).contains("13800000042"));
    }
}
