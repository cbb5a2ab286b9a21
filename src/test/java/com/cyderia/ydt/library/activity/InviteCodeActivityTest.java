package com.cyderia.ydt.library.activity;

import com.cyderia.ydt.library.R;
import static org.junit.Assert.*;

import android.app.*;
import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.*;
import com.cyderia.ydt.*;
import com.cyderia.ydt.activity.*;
import com.cyderia.ydt.library.*;
import com.cyderia.ydt.library.common.store.*;
import com.cyderia.ydt.library.model.*;
import com.cyderia.ydt.library.net.*;
import org.junit.*;

/** Registration with invite code and city; the city comes from the area picker (browse or search). */
public class InviteCodeActivityTest extends AppTestBase {

    private static void pick(ListView list, int position) {
        list.performItemClick(null, position, 0);
    }

    @Test
    public void registersWithPickedCity() throws Exception {
        AccountStore.get().clear();
        String phone = "13966660001";
        APIUtils.executeAPI(APIBuilder.getSoulAPI().sendVerifyCode(
                RetrofitJsonBody.create().add("phone", phone).add("use_type", "login").build()));
        AboutUsActivity host = Ui.host();
        InviteCodeActivity.start(host, phone, server.smsCode(phone));
        InviteCodeActivity activity = Ui.next(host, InviteCodeActivity.class);
        View root = activity.getWindow().getDecorView();
        assertEquals("邀请码填写", Ui.title(activity));

        Ui.click(root, R.id.submit_btn);
        assertEquals("请选择注册城市", toast());

        // browse: province, then city; the city's first row is checked
        Ui.click(root, R.id.location_layout);
        Dialog dialog = Ui.dialog();
        View picker = dialog.getWindow().getDecorView();
        ListView provinces = picker.findViewById(R.id.list_view1);
        await(() -> provinces.getAdapter().getCount() > 0);
        pick(provinces, 0);
        ListView cities = picker.findViewById(R.id.list_view2);
        int city = 0;
        while (((Area) cities.getAdapter().getItem(city)).isHead()) {
            city++;
        }
        pick(cities, city);
        ListView counties = picker.findViewById(R.id.list_view3);
        assertEquals(View.VISIBLE, counties.getVisibility());
        assertEquals(0, counties.getCheckedItemPosition());

        // search: two characters switch to the results; a hit goes back to browsing with it checked
        Ui.type(picker, R.id.search_edit, "朝阳");
        assertEquals(View.VISIBLE, picker.findViewById(R.id.search_area_layout).getVisibility());
        View found = picker.findViewById(R.id.search_area_fragment);
        RecyclerView results = found instanceof RecyclerView ? (RecyclerView) found : found.findViewById(R.id.recycler_view);
        await(() -> results.getAdapter().getItemCount() > 0);
        results.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        results.layout(0, 0, 800, 1600);
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(View.VISIBLE, picker.findViewById(R.id.choose_area_layout).getVisibility());
        Area hit = (Area) counties.getAdapter().getItem(counties.getCheckedItemPosition());
        assertTrue(hit.getFullName(), hit.getFullName().contains("朝阳"));
        Ui.click(picker, R.id.ok_btn);
        assertEquals(hit.getFullName(), Ui.text(root, R.id.location_text));

        // the identity warning: the other button offers the other app, confirm registers
        Ui.click(root, R.id.submit_btn);
        Ui.click(Ui.dialogView(), R.id.xpopup_tv_cancel);
        assertTrue(nextStarted(activity).getDataString().startsWith("https://www.pgyer.com/"));
        Ui.type(root, R.id.invite_code_text, "INV01");
        Ui.click(root, R.id.submit_btn);
        Ui.confirm();
        await(() -> AccountStore.get().hasToken());
        assertEquals(DriverActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertEquals(phone, AccountStore.get().getLoginName());
        await(() -> server.events().stream().anyMatch(e -> e.toString().contains("\"8\"")));
    }
}
