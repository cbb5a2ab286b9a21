package com.cyderia.ydt.service;

import com.cyderia.ydt.library.model.TradeStatus;
import com.cyderia.ydt.library.model.Waybill;
import com.cyderia.ydt.library.net.APIUtils;
import com.cyderia.ydt.library.net.RetrofitJsonBody;
import com.cyderia.ydt.net.APIGetter;

/**
 * Driver-side waybill (trade) calls that run synchronously (call them off the main thread).
 */
public class WaybillService {

    /**
     * Asks the server whether the trade is paid: true only when it reports the trade as PAID.
     * Never null.
     */
    public static Boolean queryPayStatus(String tradeNo) throws Exception {
        Waybill waybill = APIUtils.executeAPI(APIGetter.getSoulAPI().driverTradeDetail(RetrofitJsonBody.create()
                .add("trade_no", tradeNo)
                .build()));
        return waybill != null && waybill.getWaybillStatus() == TradeStatus.PAID;
    }
}
