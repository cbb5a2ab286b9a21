/*
 * Lets a user share an order to WeChat from a ShareConfirmDialog; the result arrives
 * asynchronously through the dialog's listener. The friend option may first ask DistanceCalculator
 * for the distance between the first start place and the last destination. It then inflates an
 * order card off-screen, renders it to a bitmap and shares it with a page path that carries the
 * order id. It also records a forward event and, when asked, posts a ShareRewardEvent. The moments
 * option shares a web link with the app logo instead. getLoadSiteNameList and
 * getUnLoadSiteNameList give the place names shown on the card.
 */
package com.cyderia.ydt.library.service;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.common.util.DistanceCalculator;
import com.cyderia.ydt.library.common.util.ScreenUtils;
import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.common.util.WechatUtils;
import com.cyderia.ydt.library.dialog.ShareConfirmDialog;
import com.cyderia.ydt.library.event.ShareRewardEvent;
import com.cyderia.ydt.library.model.ESOrder;
import com.cyderia.ydt.library.model.ESOrderPlace;
import com.cyderia.ydt.library.statics.BuryPointHelper;
import com.cyderia.ydt.library.statics.SupplyShareEWxFriend;
import com.cyderia.ydt.library.statics.SupplyShareEWxMoment;
import com.cyderia.ydt.library.ui.BaseActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderService {

    /**
     * 显示分享对话框. 注意该方法为异步，因此无法在方法的下一行代码得到分享结果
     */
    public static void showShareDialog(final BaseActivity baseActivity, final ESOrder order, final boolean joinReward) {
        final ShareConfirmDialog dialog = ShareConfirmDialog.newInstance();
        // Each option records its own bury-point event before sharing.
        dialog.setOnShareListener(new ShareConfirmDialog.OnShareListener() {
            @Override
            public void share2Wechat() {
                BuryPointHelper.INSTANCE.buryEvent(SupplyShareEWxFriend.INSTANCE);
                // 0: 微信好友
                shareOrder(baseActivity, order, joinReward, 0);
            }

            @Override
            public void share2Moments() {
                BuryPointHelper.INSTANCE.buryEvent(SupplyShareEWxMoment.INSTANCE);
                // The moments branch shares a web page built from the order id with the logo as
                // thumbnail and scene 1. It does not use joinReward and records no forward event.
                Bitmap bitmap = BitmapFactory.decodeResource(baseActivity.getResources(), R.mipmap.ic_logo_share);
                String url = "https://share.example/YDT/s.html?o=" + order.getOrderId();
                // 1: 朋友圈
                WechatUtils.shareWeb2Wechat(baseActivity, order.getShareTitle(), null, url, bitmap, 1);
            }
        });
        dialog.show(baseActivity.getSupportFragmentManager(), ShareConfirmDialog.class.getName());
    }

    private static void shareOrder(final BaseActivity baseActivity, final ESOrder order, final boolean joinReward,
                                   final int scene) {
        ESOrderPlace fromPlace = order.getFirstStartPlace();
        ESOrderPlace toPlace = order.getLastToPlace();
        // Without both endpoints no distance is calculated and the card is shared with no distance
        // line.
        if (fromPlace == null || toPlace == null) {
            shareOrder(baseActivity, order, null, joinReward, scene);
            return;
        }
        // Loading is shown before the asynchronous calculation and hidden in both onCompleted and
        // onError, so every completion path must call hideLoading.
        baseActivity.showLoading();
        DistanceCalculator calculator = new DistanceCalculator(baseActivity);
        calculator.setFromPlace(fromPlace.getFullName());
        calculator.setToPlace(toPlace.getFullName());
        calculator.setOnCalculateListener(new DistanceCalculator.OnCalculateListener() {
            @Override
            public void onCompleted(int distance) {
                baseActivity.hideLoading();
                // Example: a distance of 120 gives "预估里程 120km".
                String distanceDesc = "预估里程 " + distance + "km";
                shareOrder(baseActivity, order, distanceDesc, joinReward, scene);
            }

            @Override
            public void onError(String msg) {
                baseActivity.hideLoading();
                shareOrder(baseActivity, order, null, joinReward, scene);
            }
        });
        calculator.startCalculate();
    }

    /**
     * 分享给别人
     */
    private static void shareOrder(BaseActivity activity, ESOrder order, String wxFriendText, boolean joinReward,
                                   int scene) {
        // The view is inflated with no parent and never attached; it exists only to be rendered to
        // a 300 by 500 dp bitmap further down.
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_order_detail, null);

        TextView fromProvinceTv = view.findViewById(R.id.from_province_text);
        TextView fromCityTv = view.findViewById(R.id.from_city_text);

        TextView distanceTv = view.findViewById(R.id.distance_text);

        TextView toProvinceTv = view.findViewById(R.id.to_province_text);
        TextView toCityTv = view.findViewById(R.id.to_city_text);

        // A null or empty list hides both views, one name fills only the province view, and two or
        // more fill the first two. Example: province and county set with no city gives the list
        // [province, county], so the county appears in the city view; with three names the county
        // is not shown.
        ArrayList<String> loadSiteList = getLoadSiteNameList(order);
        if (Utils.isEmpty(loadSiteList)) {
            fromProvinceTv.setVisibility(View.GONE);
            fromCityTv.setVisibility(View.GONE);
        } else if (loadSiteList.size() == 1) {
            fromProvinceTv.setVisibility(View.VISIBLE);
            fromCityTv.setVisibility(View.GONE);
            fromProvinceTv.setText(loadSiteList.get(0));
        } else {
            fromProvinceTv.setVisibility(View.VISIBLE);
            fromCityTv.setVisibility(View.VISIBLE);
            fromProvinceTv.setText(loadSiteList.get(0));
            fromCityTv.setText(loadSiteList.get(1));
        }

        // Same display rules as the load side, though getUnLoadSiteNameList returns an empty list
        // rather than null when there is no last destination.
        ArrayList<String> unLoadSiteList = getUnLoadSiteNameList(order);
        if (Utils.isEmpty(unLoadSiteList)) {
            toProvinceTv.setVisibility(View.GONE);
            toCityTv.setVisibility(View.GONE);
        } else if (unLoadSiteList.size() == 1) {
            toProvinceTv.setVisibility(View.VISIBLE);
            toCityTv.setVisibility(View.GONE);
            toProvinceTv.setText(unLoadSiteList.get(0));
        } else {
            toProvinceTv.setVisibility(View.VISIBLE);
            toCityTv.setVisibility(View.VISIBLE);
            toProvinceTv.setText(unLoadSiteList.get(0));
            toCityTv.setText(unLoadSiteList.get(1));
        }

        String distanceDesc = wxFriendText;
        // The distance line is hidden when wxFriendText is null or empty, which is the case when
        // endpoints are missing or the calculation failed.
        if (Utils.isEmpty(distanceDesc)) {
            distanceTv.setVisibility(View.GONE);
        } else {
            distanceTv.setVisibility(View.VISIBLE);
            distanceTv.setText(distanceDesc);
        }

        TextView goodsInfo = view.findViewById(R.id.goods_info_item);
        TextView carInfo = view.findViewById(R.id.car_info_item);
        TextView shippingTime = view.findViewById(R.id.shipping_time_item);

        goodsInfo.setText(order.getGoodsInfoStrForDetail(" "));
        carInfo.setText(order.getCarInfoStrForDetail());
        shippingTime.setText(order.getShippingDesc());

        String title = "找车找货好轻松，物流人自己的平台";
        // The caller's scene is passed through, which is 0 from the friend option; the rendered
        // card is sent as the share image.
        WechatUtils.share2Wechat(activity, title, order.getGoodsInfoStrForDetail(" "),
                "pages/packageSupply/detail/index?orderId=" + order.getOrderId(),
                WechatUtils.createBitmapFromView(view, ScreenUtils.dp2px(300), ScreenUtils.dp2px(500)), scene);

        // A JSONException only skips the forward event; the share call before it has already been
        // made.
        try {
            //事件统计
            JSONObject object = new JSONObject();
            object.put("target", "wechat");
            EventService.syncEvent(UserManager.STRATEGY_EVENT_TYPE_FORWARD, String.valueOf(order.getOrderId()), object);
        } catch (JSONException ignored) {}

        // The reward event carries only the order id and is posted only when joinReward is true.
        if (joinReward) {
            EventBus.getDefault().post(new ShareRewardEvent(order.getOrderId()));
        }
    }

    /**
     * 装货地简短地址列表
     */
    public static ArrayList<String> getLoadSiteNameList(ESOrder order) {
        // Returns null when the order has no first start place. Otherwise it lists up to three
        // non-empty names in province, city, county order, so missing levels shift later ones
        // forward.
        ArrayList<String> res = new ArrayList<>(3);

        ESOrderPlace place = order.getFirstStartPlace();
        if (place == null) {
            return null;
        }
        if (Utils.isNotEmpty(place.getProvName())) {
            res.add(place.getProvName());
        }

        if (Utils.isNotEmpty(place.getCityName())) {
            res.add(place.getCityName());
        }

        if (Utils.isNotEmpty(place.getCountyName())) {
            res.add(place.getCountyName());
        }
        return res;
    }

    /**
     * 卸货地简短地址列表
     */
    public static ArrayList<String> getUnLoadSiteNameList(ESOrder order) {
        ArrayList<String> res = new ArrayList<>(3);

        // Unlike the load-side list, a missing last destination gives an empty list, not null.
        ESOrderPlace place = order.getLastToPlace();
        if (place == null) {
            return res;
        }

        if (Utils.isNotEmpty(place.getProvName())) {
            res.add(place.getProvName());
        }

        if (Utils.isNotEmpty(place.getCityName())) {
            res.add(place.getCityName());
        }

        if (Utils.isNotEmpty(place.getCountyName())) {
            res.add(place.getCountyName());
        }
        return res;
    }
}
