package com.cyderia.ydt.library.fragment;

import com.cyderia.ydt.library.R;
import static org.junit.Assert.*;

import android.content.*;
import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.*;
import com.cyderia.ydt.*;
import com.cyderia.ydt.activity.*;
import com.cyderia.ydt.library.*;
import com.google.android.material.tabs.*;
import org.junit.*;

/** The order hall tab: the server's orders in the list, category tabs that change the search, the banner. */
@org.robolectric.annotation.Config(qualifiers = "w400dp-h2400dp")
public class OrderFragmentTest extends AppTestBase {

    static String shipper(String phone) {
        return server.createUser(phone, null, "shipper");
    }

    /** Every text in the hall's order list. */
    static String listTexts(View hall) {
        RecyclerView list = hall.findViewById(R.id.order_list_fragment).findViewById(R.id.recycler_layout);
        return String.join("|", texts(list));
    }

    private static ImageView firstImage(View view) {
        if (view instanceof ImageView) {
            return (ImageView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ImageView found = firstImage(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void hallShowsOrdersFiltersByCategoryAndOpensBanner() throws Exception {
        String shipper = shipper("13977770001");
        server.addOrder(shipper, "110105", "310115", "钢材二十吨", "普货", "9.6", "高栏", "20");
        server.addOrder(shipper, "440106", "110108", "冻肉五吨", "冷链", "7.6", "冷藏", "5");
        server.addBanner("加油优惠", "https://img.example/b.png", "https://h5.example/fuel");
        signIn("13977770002");
        DriverActivity main = start(DriverActivity.class, intentOf(DriverActivity.class));
        View hall = main.findViewById(R.id.tab_layout).getRootView();
        await(() -> listTexts(hall).contains("钢材二十吨"));

        TabLayout tabs = hall.findViewById(R.id.tab_layout);
        assertEquals("货源大厅", Ui.text(tabs.getTabAt(0).getCustomView(), R.id.text));
        tabs.getTabAt(2).select();
        assertEquals("冷链", Ui.text(tabs.getTabAt(2).getCustomView(), R.id.text));
        await(() -> listTexts(hall).contains("冻肉五吨") && !listTexts(hall).contains("钢材二十吨"));
        assertEquals(View.GONE, hall.findViewById(R.id.banner_layout).getVisibility());

        tabs.getTabAt(0).select();
        await(() -> hall.findViewById(R.id.banner_layout).getVisibility() == View.VISIBLE
                && firstImage(hall.findViewById(R.id.xbanner)) != null);
        firstImage(hall.findViewById(R.id.xbanner)).performClick();
        Intent page = nextStarted(main);
        assertEquals("https://h5.example/fuel", page.getStringExtra("url"));
        await(() -> server.events().stream().anyMatch(e -> e.toString().contains("\"21\"")));
    }
}
