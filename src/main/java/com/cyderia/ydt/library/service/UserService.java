/*
 * Wraps account-related server calls and the real-name verification gate used before protected
 * actions. redPacketReward builds one JSON body from the event type, the target id and the stored
 * user id, and sends it through APIUtils.executeAPI, which hands back the result directly or
 * throws APIException. Each verification check shows the loading dialog and loads driver or
 * shipper info through the matching manager. It then hides the dialog on every outcome and runs
 * the given Runnable only when the status is VERIFIED. A pending status shows an error message,
 * and any other status opens the matching verification dialog.
 */
package com.cyderia.ydt.library.service;

import com.cyderia.ydt.library.AppConfig;
import com.cyderia.ydt.library.common.store.AccountStore;
import com.cyderia.ydt.library.dialog.DriverVerifyDialog;
import com.cyderia.ydt.library.dialog.ShipperVerifyDialog;
import com.cyderia.ydt.library.model.DriverInfo;
import com.cyderia.ydt.library.model.DriverStatus;
import com.cyderia.ydt.library.model.RedPacketReward;
import com.cyderia.ydt.library.model.ShipperInfo;
import com.cyderia.ydt.library.model.ShipperStatus;
import com.cyderia.ydt.library.net.APIBuilder;
import com.cyderia.ydt.library.net.APIException;
import com.cyderia.ydt.library.net.APIUtils;
import com.cyderia.ydt.library.net.ActivityCallback;
import com.cyderia.ydt.library.net.RetrofitJsonBody;
import com.cyderia.ydt.library.ui.BaseActivity;
import com.cyderia.ydt.library.ui.BaseFragment;

public class UserService {


    /**
     * The body builder is built twice, so both requests carry the same three fields; if
     * saveUserEvent throws, the reward request is never sent and the exception reaches the caller.
     */
    public RedPacketReward redPacketReward(String targetId, String eventType) throws APIException {
        RetrofitJsonBody body = RetrofitJsonBody.create()
                .add("event_type", eventType)
                .add("target_id", targetId)
                .add("uid", AccountStore.get().getUserId());
        // Only event type "2" records the event before asking for the reward; every other type
        // goes straight to the reward call.
        if("2".equals(eventType)){
            APIUtils.executeAPI(APIBuilder.getSoulAPI().saveUserEvent(body.build()));
        }
        return APIUtils.executeAPI(APIBuilder.getSoulAPI().redPacketReward(body.build()));
    }

    /**
     * 检测账户实名认证（司机端或货主端）
     */
    public static void checkUserVerify(BaseFragment baseFragment, Runnable runnable) {
        // AppConfig.IS_DRIVER alone picks the branch; the shipper path is used whenever it is
        // false.
        if (AppConfig.IS_DRIVER) {
            checkDriverVerify(baseFragment, runnable);
            return;
        }
        checkShipperVerify(baseFragment, runnable);
    }

    /**
     * 检测司机端账户状态
     */
    public static void checkDriverVerify(BaseFragment baseFragment, Runnable runnable) {
        // The load is asynchronous, so the loading dialog stays up until onData or onFail; each of
        // those hides it before doing anything else.
        baseFragment.showLoading();
        DriverManager.get(baseFragment.getSafeActivity()).loadData(new ActivityCallback<DriverInfo>(baseFragment.getSafeActivity()) {
            @Override
            public void onData(DriverInfo driverInfo) {
                baseFragment.hideLoading();
                // A null result is reported as an account problem and the Runnable is not run.
                if (driverInfo == null) {
                    baseFragment.showError("司机账号有问题，请联系客服");
                    return;
                }
                // Decision order is VERIFING (message only, Runnable skipped), then VERIFIED
                // (Runnable runs), then every other status falls through to the verification
                // dialog.
                if (driverInfo.getDriverStatus() == DriverStatus.VERIFING) {
                    baseFragment.showError("实名认证中，请耐心等待认证结果");
                    return;
                }
                if (driverInfo.getDriverStatus() == DriverStatus.VERIFIED) {
                    runnable.run();
                    return;
                }
                // Shown with the parent fragment manager under the class name as its tag.
                DriverVerifyDialog verifyDialog = DriverVerifyDialog.newInstance();
                verifyDialog.show(baseFragment.getParentFragmentManager(), DriverVerifyDialog.class.getName());
            }

            @Override
            public void onFail(String error) {
                baseFragment.hideLoading();
                // The failure text from the callback is shown unchanged and the Runnable is not
                // run.
                baseFragment.showError(error);
            }
        }, true);
    }

    /**
     * 检测司机端账户状态
     */
    public static void checkDriverVerify(BaseActivity baseActivity, Runnable runnable) {
        // Same decision order as the fragment variant; the dialog goes through the activity's
        // support fragment manager.
        baseActivity.showLoading();
        DriverManager.get(baseActivity).loadData(new ActivityCallback<DriverInfo>(baseActivity) {
            @Override
            public void onData(DriverInfo driverInfo) {
                baseActivity.hideLoading();
                if (driverInfo == null) {
                    baseActivity.showError("司机账号有问题，请联系客服");
                    return;
                }
                if (driverInfo.getDriverStatus() == DriverStatus.VERIFING) {
                    baseActivity.showError("实名认证中，请耐心等待认证结果");
                    return;
                }
                if (driverInfo.getDriverStatus() == DriverStatus.VERIFIED) {
                    runnable.run();
                    return;
                }
                DriverVerifyDialog verifyDialog = DriverVerifyDialog.newInstance();
                verifyDialog.show(baseActivity.getSupportFragmentManager(), DriverVerifyDialog.class.getName());
            }

            @Override
            public void onFail(String error) {
                baseActivity.hideLoading();
                baseActivity.showError(error);
            }
        }, true);
    }

    /**
     * 检测货主账户状态
     */
    public static void checkShipperVerify(BaseFragment baseFragment, Runnable runnable) {
        // Mirrors the driver check using ShipperStatus; the shipper dialog is built with a title
        // and a prompt text instead of no arguments.
        baseFragment.showLoading();
        ShipperManager.get(baseFragment.getSafeActivity()).loadData(new ActivityCallback<ShipperInfo>(baseFragment.getSafeActivity()) {
            @Override
            public void onData(ShipperInfo shipperInfo) {
                baseFragment.hideLoading();
                if (shipperInfo == null) {
                    baseFragment.showError("货主账号有问题，请联系客服");
                    return;
                }
                if (shipperInfo.getShipperStatus() == ShipperStatus.VERIFING) {
                    baseFragment.showError("实名认证中，请耐心等待认证结果");
                    return;
                }
                if (shipperInfo.getShipperStatus() == ShipperStatus.VERIFIED) {
                    runnable.run();
                    return;
                }
                ShipperVerifyDialog difyDialog = ShipperVerifyDialog.newInstance("温馨提示", "您还没有进行实名认证，认证后才可查看货源，快去认证吧！");
                difyDialog.show(baseFragment.getParentFragmentManager(), ShipperVerifyDialog.class.getName());
            }

            @Override
            public void onFail(String error) {
                baseFragment.hideLoading();
                baseFragment.showError(error);
            }
        }, true);
    }

}
