package com.cyderia.ydt.library.activity;

import com.cyderia.ydt.library.R;
import static org.junit.Assert.*;

import android.content.*;
import android.webkit.*;
import android.widget.*;
import com.amap.api.navi.*;
import com.cyderia.ydt.*;
import com.cyderia.ydt.library.*;
import org.junit.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** The fuel page container with its "czb" bridge, and the plain external page container. */
public class TYWebActivityTest extends AppTestBase {

    @Test
    public void fuelPageLoadsAndBridgeWorks() {
        AboutUsActivity host = Ui.host();
        TYWebActivity.start(host, "https://fuel.example/home", "优惠加油");
        TYWebActivity activity = Ui.next(host, TYWebActivity.class);
        WebView view = activity.findViewById(R.id.wv);
        ShadowWebView web = Shadows.shadowOf(view);
        assertEquals("https://fuel.example/home", web.getLastLoadedUrl());
        assertEquals("YDTAndroid", view.getSettings().getUserAgentString());
        assertEquals("优惠加油", Ui.title(activity));
        TYWebActivity.CustomNavigationJsObject czb = (TYWebActivity.CustomNavigationJsObject) web.getJavascriptInterface("czb");

        Ui.bridge(() -> czb.startNavigate("30.1", "120.2", "31.2", "121.4"));
        assertEquals(31.2, AmapNaviPage.getInstance().getLastParams().getEnd().getCoordinate().latitude, 1e-9);
        Ui.bridge(() -> czb.startNavigate("", "120.2", "31.2", "121.4"));
        assertEquals("有不正确的数据", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        Ui.bridge(() -> czb.requestPayment("B100", "88.00"));
        assertTrue(((TextView) Ui.dialog().findViewById(android.R.id.message)).getText().toString().contains("B100"));

        Ui.bridge(() -> czb.setExtraInfoHead("czb-token", "t1"));
        WebViewClient client = web.getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(view, "https://fuel.example/station/9"));
        assertEquals("https://fuel.example/station/9", web.getLastLoadedUrl());
        assertEquals("t1", web.getLastAdditionalHttpHeaders().get("czb-token"));
        assertTrue(client.shouldOverrideUrlLoading(view, "androidamap://route?x=1"));
        assertTrue(client.shouldOverrideUrlLoading(view, "https://ditu.amap.com/dir"));
        assertEquals("https://fuel.example/station/9", web.getLastLoadedUrl());
        assertTrue(client.shouldOverrideUrlLoading(view, "alipays://platformapi/startapp"));
        assertEquals("alipays://platformapi/startapp", nextStarted(activity).getDataString());
        // a link to another host goes without the page's header
        assertTrue(client.shouldOverrideUrlLoading(view, "https://other.example/page"));
        assertNull(web.getLastAdditionalHttpHeaders());
    }

    @Test
    public void externalPageKeepsWebLinksAndHandsOthersOut() {
        AboutUsActivity host = Ui.host();
        ExternalWebActivity.start(host, "https://tender.example/hall", "线路招标");
        ExternalWebActivity activity = Ui.next(host, ExternalWebActivity.class);
        WebView view = activity.findViewById(R.id.webview);
        ShadowWebView web = Shadows.shadowOf(view);
        assertEquals("https://tender.example/hall", web.getLastLoadedUrl());
        assertEquals("线路招标", Ui.title(activity));
        assertFalse(web.getWebViewClient().shouldOverrideUrlLoading(view, "https://tender.example/next"));
        assertNull(nextStarted(activity));
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(view, "weixin://dl/business"));
        Intent out = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("weixin://dl/business", out.getDataString());
    }
}
