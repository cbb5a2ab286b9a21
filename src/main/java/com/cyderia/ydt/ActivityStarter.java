/*
 * Maps the shared library's IStarter navigation requests onto this app's driver screens. Most
 * methods forward directly to a screen's static start method. startMain also starts a driver data
 * load and binds the push account. The waybill pay and detail routes cast the context to
 * BaseActivity, while startOrderDetail checks the type first and can also start from a plain
 * Context.
 */
package com.cyderia.ydt;

import android.content.Context;

import com.cyderia.ydt.activity.DriverActivity;
import com.cyderia.ydt.activity.DriverOrderDetailActivity;
import com.cyderia.ydt.activity.DriverVerify1Activity;
import com.cyderia.ydt.activity.DriverWaybillDetailActivity;
import com.cyderia.ydt.activity.WaybillPaymentConfirmActivity;
import com.cyderia.ydt.library.IStarter;
import com.cyderia.ydt.library.activity.LoginActivity;
import com.cyderia.ydt.library.common.util.AliPushUtils;
import com.cyderia.ydt.library.model.Waybill;
import com.cyderia.ydt.library.service.DriverManager;
import com.cyderia.ydt.library.ui.BaseActivity;

public class ActivityStarter implements IStarter {
    @Override
    public void startLogin(Context context) {
        LoginActivity.start(context);
    }

    @Override
    public void startMain(Context context) {
        DriverActivity.start(context);
        // Starts a driver data reload with no callback right after the home screen is launched, so
        // the load runs alongside the new screen.
        DriverManager.get(context).loadData(null, true);
        AliPushUtils.bindAccount(context);
    }

    @Override
    public void startVerify(Context context) {
        DriverVerify1Activity.startVerify(context);
    }

    @Override
    public void startWaybillPay(Context context, Waybill waybill) {
        // The cast means callers must pass a BaseActivity; any other Context, such as an
        // Application, throws ClassCastException here. Only the id and pay amount are read from
        // the waybill.
        WaybillPaymentConfirmActivity.startFromWaybill((BaseActivity) context, waybill.getWaybillId(), waybill.getPayAmount());
    }

    @Override
    public void startWaybillDetail(Context context, String waybillId) {
        DriverWaybillDetailActivity.start((BaseActivity) context, waybillId);
    }

    @Override
    public void startOrderDetail(Context context, String orderId, Integer source) {
        // Chooses the starter by context type, so this route also works from a non-activity
        // context where the casting routes above would fail.
        if(context instanceof BaseActivity) {
            DriverOrderDetailActivity.startForOrderId((BaseActivity) context, orderId, source);
        }else {
            DriverOrderDetailActivity.startWithContext(context, orderId, source);
        }
    }

    @Override
    public void startOrderUpdate(Context context, String orderId) {

    }

    @Override
    public void startOrderPublish(Context context) {

    }

    @Override
    public void startTruckLocationQuery(Context context, String truckId) {

    }
}
