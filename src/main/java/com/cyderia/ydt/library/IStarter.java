package com.cyderia.ydt.library;

import android.content.Context;

import com.cyderia.ydt.library.model.Waybill;

/**
 * The library's way to the app's own screens; the app implements it and LibApp holds it.
 */
public interface IStarter {
    void startLogin(Context context);

    void startMain(Context context);

    void startVerify(Context context);

    void startWaybillPay(Context context, Waybill waybill);

    void startWaybillDetail(Context context, String waybillId);

    void startOrderDetail(Context context, String orderId, Integer source);

    void startOrderUpdate(Context context, String orderId);

    void startOrderPublish(Context context);

    void startTruckLocationQuery(Context context, String truckNo);
}
