package com.cyderia.ydt.library.activity;

import com.cyderia.ydt.library.R;
import static org.junit.Assert.*;

import android.*;
import android.content.*;
import android.database.*;
import android.net.*;
import android.provider.*;
import android.webkit.*;
import com.cyderia.ydt.*;
import com.cyderia.ydt.library.*;
import com.cyderia.ydt.library.common.*;
import com.cyderia.ydt.library.common.store.*;
import com.cyderia.ydt.library.activity.pay.*;
import com.google.gson.*;
import org.junit.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** The H5 container: opened from "about us", it loads the page and answers the page's bridge calls. */
public class NormalWebActivityTest extends AppTestBase {

    private org.robolectric.android.controller.ActivityController<NormalWebActivity> controller;

    private NormalWebActivity openUserAgreement() {
        AboutUsActivity about = start(AboutUsActivity.class, intentOf(AboutUsActivity.class));
        Ui.click(about.getWindow().getDecorView(), R.id.user_license_view);
        controller = Robolectric.buildActivity(NormalWebActivity.class, nextStarted(about)).setup();
        return controller.get();
    }

    private static ShadowWebView web(NormalWebActivity activity) {
        return Shadows.shadowOf((WebView) activity.findViewById(R.id.web_view));
    }

    /** The callback the page last got, as JSON. */
    private static JsonObject callback(NormalWebActivity activity, String name) {
        String js = web(activity).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith(name + "("));
        return JsonParser.parseString(js.substring(name.length() + 1, js.length() - 1)).getAsJsonObject();
    }

    @Test
    public void loadsPageAndAnswersBridge() throws Exception {
        signIn("13922220001");
        NormalWebActivity activity = openUserAgreement();
        assertEquals(Constants.getUserAgreement(), web(activity).getLastLoadedUrl());
        assertEquals("用户协议", Ui.title(activity));
        assertEquals(activity, web(activity).getJavascriptInterface("app"));

        // a link on the same site loads here; one to another site goes to the browser
        WebViewClient client = web(activity).getWebViewClient();
        WebView view = activity.findViewById(R.id.web_view);
        assertTrue(client.shouldOverrideUrlLoading(view, Constants.getPrivacyAgreement()));
        assertEquals(Constants.getPrivacyAgreement(), web(activity).getLastLoadedUrl());
        assertTrue(client.shouldOverrideUrlLoading(view, "https://other.example/page"));
        assertEquals(Constants.getPrivacyAgreement(), web(activity).getLastLoadedUrl());
        Intent browser = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://other.example/page", browser.getDataString());

        JsonObject params = JsonParser.parseString(Ui.bridge(activity::getCommonParams)).getAsJsonObject();
        assertEquals("5", params.get("client").getAsString());
        assertEquals("android", params.get("ua").getAsString());
        assertFalse(Ui.bridge(() -> activity.hasPermission("READ_CONTACTS")));
        Ui.bridge(() -> activity.setAppTitle("我的车辆"));
        assertEquals("我的车辆", Ui.title(activity));

        Ui.bridge(activity::goBindWX);
        await(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(BindWXActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        Ui.bridge(activity::logout);
        assertFalse(AccountStore.get().hasToken());
        assertEquals(LoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** A contacts provider with one contact and one number. */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String sort) {
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
                c.addRow(new Object[]{"+86 139-2222-0003"});
                return c;
            }
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.Contacts._ID,
                    ContactsContract.Contacts.DISPLAY_NAME});
            if (sort.endsWith("offset 0")) {
                c.addRow(new Object[]{1, "老王"});
            }
            return c;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void localContactsAfterConsentAndPermission() throws Exception {
        signIn("13922220003");
        signIn("13922220002");
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        NormalWebActivity activity = openUserAgreement();
        String request = "{\"callback\":\"onContacts\",\"params\":{\"page\":\"1\"}}";

        Ui.bridge(() -> activity.getLocalContacts(request));
        Ui.click(Ui.dialogView(), R.id.xpopup_tv_cancel);
        JsonObject refused = callback(activity, "onContacts");
        assertEquals(100, refused.get("code").getAsInt());

        Shadows.shadowOf(activity).grantPermissions(Manifest.permission.READ_CONTACTS);
        Ui.bridge(() -> activity.getLocalContacts(request));
        Ui.confirm();
        await(() -> web(activity).getLastEvaluatedJavascript().contains("\"code\":0"));
        JsonObject page = callback(activity, "onContacts").getAsJsonObject("result");
        assertEquals("13922220003", page.getAsJsonArray("list").get(0).getAsJsonObject().get("phone").getAsString());
        assertTrue(page.get("lastPage").getAsBoolean());
    }

    @Test
    public void goodsOrderPayOpensDetailAndReportsBack() {
        NormalWebActivity activity = openUserAgreement();
        Ui.bridge(() -> activity.callGoodsOrderDetail(
                "{\"callback\":\"onPay\",\"params\":{\"orderId\":\"G1\",\"goodsType\":\"1\"}}"));
        Intent plain = nextStarted(activity);
        assertEquals(GoodsOrderDetailActivity.class.getName(), plain.getComponent().getClassName());
        assertEquals("G1", plain.getStringExtra("order_id"));
        // back from the order page without paying
        controller.pause().stop().restart().start();
        JsonObject result = callback(activity, "onPay");
        assertEquals(102, result.get("code").getAsInt());
        controller.resume();

        Ui.bridge(() -> activity.callGoodsOrderDetail(
                "{\"callback\":\"onPay\",\"params\":{\"orderId\":\"G2\",\"goodsType\":\"2\",\"client\":\"5\"}}"));
        Intent vip = nextStarted(activity);
        assertEquals(GoodsOrderDetailActivityV2.class.getName(), vip.getComponent().getClassName());
        assertEquals("5", vip.getStringExtra("client"));
    }
}
