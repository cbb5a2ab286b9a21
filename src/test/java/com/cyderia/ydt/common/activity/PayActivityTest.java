package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.cyderia.data.local.preferences.MoneyData;
import com.cyderia.data.local.single.UserManager;
import com.cyderia.data.module.MessageInfo;
import com.cyderia.data.module.SearchItem;
import com.cyderia.data.module.User;
import com.cyderia.ydt.AppTestBase;
import com.cyderia.ydt.R;
import com.cyderia.ydt.ShadowWxApi;
import com.cyderia.ydt.library.Ui;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The older information-fee and recharge screens: WeChat gets the server's request and the trade
 * stays unpaid; a wallet pay needs a pay password, and the server refuses a wrong one; an offline
 * pay records its trade.
 */
public class PayActivityTest extends AppTestBase {

    @Before
    public void clear() {
        ShadowWxApi.SENT.clear();
    }

    private static void signedInAs(String username) {
        User user = new User();
        user.userid = Long.parseLong(username.substring(5));
        user.userident = username;
        user.username = username;
        UserManager.updateUser(user);
    }

    static PayActivity payFor(String content) {
        SearchItem item = new SearchItem();
        item.id = 31;
        item.content = content;
        MessageInfo info = new MessageInfo();
        info.user = "13900000031";
        info.photoident = "P31";
        return start(PayActivity.class, intentOf(PayActivity.class).putExtra("item_field", item).putExtra("info_field", info));
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static boolean dialogSays(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(text);
    }

    private static JsonObject onlyTrade(String username) {
        List<JsonObject> trades = server.moneyTrades(username);
        assertEquals(1, trades.size());
        return trades.get(0);
    }

    @Test
    public void payingForAMessageByWechatBuildsTheRequestAndStaysUnpaid() {
        signedInAs("13800000031");
        PayActivity pay = payFor("广州->上海,家电,求9.6米车");
        assertTrue(texts(pay.getWindow().getDecorView()).contains("13900000031"));
        assertEquals("备注（选填）", ((EditText) pay.findViewById(R.id.remark_view)).getHint().toString());
        type(pay, R.id.money_view, "50");
        pay.findViewById(R.id.pay_button).performClick();
        await(() -> ShadowWxApi.SENT.size() == 1);

        PayReq req = (PayReq) ShadowWxApi.SENT.get(0);
        JsonObject trade = onlyTrade("13800000031");
        assertEquals(trade.get("prepay_id").getAsString(), req.prepayId);
        assertEquals("Sign=WXPay", req.packageValue);
        assertEquals("50.00", trade.get("money").getAsString());
        assertEquals("待支付", trade.get("state").getAsString());
    }

    @Test
    public void aWalletPayLeadsToSettingAPasswordAndAWrongOneIsRefused() {
        signedInAs("13800000032");
        server.putMoney("13800000032", 100);
        PayActivity pay = payFor("北京->天津,钢材");
        ((View) pay.findViewById(R.id.pay_type_money).getParent()).performClick();
        pay.findViewById(R.id.pay_button).performClick();
        assertTrue(dialogSays("您当前还没设置密码，请先设置密码"));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();

        SetPayPasswordActivity set = start(SetPayPasswordActivity.class, nextStarted(pay));
        type(set, R.id.password_view, "246810");
        type(set, R.id.confirm_password_view, "246810");
        set.findViewById(R.id.ok_button).performClick();
        await(set::isFinishing);

        type(pay, R.id.money_view, "30");
        pay.findViewById(R.id.pay_button).performClick();
        await(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow window = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) window.getContentView().findViewById(R.id.password_view)).setText("135791");
        await(() -> dialogSays("支付密码错误"));
        assertEquals("待支付", onlyTrade("13800000032").get("state").getAsString());
    }

    @Test
    public void anOfflinePayRecordsItsTrade() {
        signedInAs("13800000034");
        PayActivity pay = payFor("杭州->武汉,日用品");
        pay.findViewById(R.id.offline_pay_view).performClick();
        type(pay, R.id.remark_view, "到付");
        pay.findViewById(R.id.pay_button).performClick();
        await(pay::isFinishing);
        assertEquals(MoneyRecordActivity.class.getName(), nextStarted(pay).getComponent().getClassName());
        JsonObject trade = onlyTrade("13800000034");
        assertEquals("线下支付", trade.get("state").getAsString());
        assertEquals("到付", trade.get("remark").getAsString());
    }

    @Test
    public void aRechargeBuildsTheRequestAndStaysUnpaid() {
        signedInAs("13800000033");
        MoneyData.savePayPassword(true);
        RechargeActivity recharge = start(RechargeActivity.class, intentOf(RechargeActivity.class));
        type(recharge, R.id.money_view, "200");
        recharge.findViewById(R.id.recharge_button).performClick();
        await(() -> ShadowWxApi.SENT.size() == 1);

        JsonObject trade = onlyTrade("13800000033");
        assertEquals(trade.get("prepay_id").getAsString(), ((PayReq) ShadowWxApi.SENT.get(0)).prepayId);
        // WeChat's word closes the screen with success; the server, which billed nothing, keeps it unpaid.
        Ui.wechatPays(BaseResp.ErrCode.ERR_OK);
        assertTrue(recharge.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(recharge).getResultCode());
        assertEquals("待支付", onlyTrade("13800000033").get("state").getAsString());
    }

    @Test
    public void startedWithoutAMessageItClosesCleanly() {
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, intentOf(PayActivity.class)).setup().destroy().get();
        assertTrue(pay.isFinishing());
    }
}
