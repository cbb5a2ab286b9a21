package com.cyderia.ydt.common.helper;

import android.app.Activity;

import com.cyderia.ydt.library.AppConfig;
import com.cyderia.ydt.library.common.util.GsonUtil;
import com.cyderia.ydt.library.model.PaymentParam;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Hands a payment the server prepared to WeChat. Its answer comes back through
 * WXPayEntryActivity.
 */
public class PayHelper {

    /**
     * @param serverPayData the server's WeChat pay parameters (JSON). The sign covers them, so
     *                      they are copied unaltered.
     */
    public static void payByWX(Activity activity, String serverPayData) {
        PaymentParam param = GsonUtil.createGson().fromJson(serverPayData, PaymentParam.class);
        IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
        api.registerApp(AppConfig.WX_APP_ID);
        PayReq req = new PayReq();
        req.appId = param.getAppId();
        req.partnerId = param.getPartnerId();
        req.prepayId = param.getPrepayId();
        req.packageValue = param.getPackage();
        req.nonceStr = param.getNonceStr();
        req.timeStamp = param.getTimestamp();
        req.sign = param.getSign();
        api.sendReq(req);
    }
}
