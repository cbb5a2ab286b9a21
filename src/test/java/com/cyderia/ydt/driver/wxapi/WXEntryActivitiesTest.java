package com.cyderia.ydt.driver.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cyderia.ydt.ShellTestBase;
import com.cyderia.ydt.library.event.PayCancelEvent;
import com.cyderia.ydt.library.event.PaySuccessEvent;
import com.cyderia.ydt.library.event.WXAuthSuccessEvent;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** WeChat's answers, sent the way WeChat sends them, become the app's pay and auth events. */
public class WXEntryActivitiesTest extends ShellTestBase {

    public static class Events {
        final List<Object> got = new ArrayList<>();

        @Subscribe
        public void pay(PaySuccessEvent e) {
            got.add(e);
        }

        @Subscribe
        public void cancel(PayCancelEvent e) {
            got.add(e);
        }

        @Subscribe
        public void auth(WXAuthSuccessEvent e) {
            got.add(e);
        }
    }

    /** The intent WeChat would start in this app for the answer. */
    private static Intent fromWechat(Class<? extends Activity> entry, BaseResp resp) {
        Bundle b = new Bundle();
        resp.toBundle(b);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = "com.cyderia.ydt.driver";
        args.targetClassName = entry.getName();
        args.bundle = b;
        args.token = ConstantsAPI.Token.WX_TOKEN_VALUE_MSG;
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        // WeChat marks its own messages with its token.
        return started(entry).putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
    }

    @Test
    public void payAndAuthAnswersArePosted() {
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            PayResp paid = new PayResp();
            paid.errCode = BaseResp.ErrCode.ERR_OK;
            assertTrue(start(WXPayEntryActivity.class, fromWechat(WXPayEntryActivity.class, paid)).isFinishing());
            PayResp cancelled = new PayResp();
            cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
            start(WXPayEntryActivity.class, fromWechat(WXPayEntryActivity.class, cancelled));
            assertEquals(2, events.got.size());
            assertTrue(events.got.get(0) instanceof PaySuccessEvent);
            assertTrue(events.got.get(1) instanceof PayCancelEvent);

            SendAuth.Resp auth = new SendAuth.Resp();
            auth.errCode = BaseResp.ErrCode.ERR_OK;
            auth.code = "CODE42";
            auth.state = "bind";
            start(WXEntryActivity.class, fromWechat(WXEntryActivity.class, auth));
            SendAuth.Resp denied = new SendAuth.Resp();
            denied.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
            start(WXEntryActivity.class, fromWechat(WXEntryActivity.class, denied));
            assertEquals(3, events.got.size());
            WXAuthSuccessEvent e = (WXAuthSuccessEvent) events.got.get(2);
            assertEquals("CODE42", e.wxCode);
            assertEquals("bind", e.state);
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }
}
