/*
 * Shows the details of one freight order passed in through the intent, computes two driving
 * distances, and lets the user subscribe to the order's route. onCreate reads the order into
 * mOrder, then fills the views from it in initViews and starts both distance calculations. The
 * first distance runs from the last stored device location to the first loading place, and the
 * second from that place to the last destination. Each distance row turns into a navigation
 * launcher once its calculation completes. A GPS event combined with a stored preference flag
 * re-runs the calculation after location permission is granted, and subclasses supply the layout
 * and decide whether the subscribe section is shown.
 */
package com.cyderia.ydt.library.activity;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.services.core.LatLonPoint;
import com.google.gson.JsonElement;
import com.cyderia.ydt.library.AppConfig;
import com.cyderia.ydt.library.R2;
import com.cyderia.ydt.library.adapter.OrderPlaceAdapter;
import com.cyderia.ydt.library.common.store.AccountStore;
import com.cyderia.ydt.library.common.store.CommonStore;
import com.cyderia.ydt.library.common.util.DialogUtils;
import com.cyderia.ydt.library.common.util.DistanceCalculator;
import com.cyderia.ydt.library.common.util.GpsUtils;
import com.cyderia.ydt.library.common.util.NumberUtils;
import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.common.util.ViewUtils;
import com.cyderia.ydt.library.component.RedPacketComponent;
import com.cyderia.ydt.library.event.GpsSuccess2Event;
import com.cyderia.ydt.library.event.RouteAddEvent;
import com.cyderia.ydt.library.model.Area;
import com.cyderia.ydt.library.model.ESOrder;
import com.cyderia.ydt.library.model.ESOrderPlace;
import com.cyderia.ydt.library.model.OrderStatus;
import com.cyderia.ydt.library.net.APIBuilder;
import com.cyderia.ydt.library.net.ActivityCallback;
import com.cyderia.ydt.library.net.RetrofitJsonBody;
import com.cyderia.ydt.library.service.AreaManager;
import com.cyderia.ydt.library.statics.BuryPointHelper;
import com.cyderia.ydt.library.statics.SupplyDetailDriverELoadDistance;
import com.cyderia.ydt.library.statics.SupplyDetailDriverEOneSubscribe;
import com.cyderia.ydt.library.statics.SupplyDetailDriverEShipDistance;
import com.cyderia.ydt.library.statics.SupplyDetailELoadDistance;
import com.cyderia.ydt.library.statics.SupplyDetailEShipDistance;
import com.cyderia.ydt.library.ui.BaseActivity;
import com.cyderia.ydt.library.ui.widget.SingleToast;
import com.cyderia.ydt.library.ui.widget.URLColorSpan;
import com.cyderia.ydt.library.ui.widget.gouplayout.SelectGroupItemView2;
import com.cyderia.ydt.library.ui.widget.listener.OneClickListener;
import com.luck.picture.lib.utils.SpUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.tbruyelle.rxpermissions3.RxPermissions;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单详细
 */
public abstract class OrderDetailActivity extends BaseActivity {

    /**
     * Intent extra key. The caller must put a Parcelable ESOrder under it, otherwise onCreate
     * finishes the activity at once.
     */
    public static String EXTRA_ORDER = "order";

    @BindView(R2.id.order_no_text)
    TextView mOrderNoText;
    @BindView(R2.id.goods_info_item)
    SelectGroupItemView2 mGoodsInfoItem;
    @BindView(R2.id.car_info_item)
    SelectGroupItemView2 mCarInfoItem;
    @BindView(R2.id.shipping_time_item)
    SelectGroupItemView2 mShippingTimeItem;
    @BindView(R2.id.shipping_price_item)
    SelectGroupItemView2 mShippingPriceItem;
    @BindView(R2.id.other_require_item)
    SelectGroupItemView2 mOtherRequireItem;
    @BindView(R2.id.place_list_view)
    RecyclerView mPlaceListView;
    @BindView(R2.id.info_fee_item)
    SelectGroupItemView2 mInfoFeeItem;
    @BindView(R2.id.load_distance_text)
    TextView mLoadDistanceText;
    @BindView(R2.id.load_layout)
    View mLoadLayout;
    @BindView(R2.id.transport_distance_text)
    TextView mTransportDistanceText;
    @BindView(R2.id.transport_layout)
    View mTransportLayout;
    @BindView(R2.id.shipping_info_text)
    TextView mShippingInfoText;
    @BindView(R2.id.pay_tips_text)
    TextView mPayTipsText;
    @BindView(R2.id.rl_conscience_platform)
    RelativeLayout rlConsciencePlatform;

    /** 订阅配置 */
    @BindView(R2.id.subscribe_layout)
    ViewGroup mSubscribeLayout;
    @BindView(R2.id.subscribe_from_text)
    TextView mSubscribeFromText;
    @BindView(R2.id.subscribe_to_text)
    TextView mSubscribeToText;

    /**
     * Set once in onCreate before any other use. Later methods dereference it without checks,
     * which holds because onCreate returns before initViews when it is null.
     */
    protected ESOrder mOrder;

    private OrderPlaceAdapter mOrderPlaceAdapter;

    private LayoutInflater mLayoutInflater;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mLayoutInflater = LayoutInflater.from(this);
        setTitle("货源详情");

        // The content view must be set before ButterKnife.bind, or the bound fields and click
        // handlers would find no views.
        setContentView(getLayoutResId());
        ButterKnife.bind(this);
        // Registration happens before the null-order check, so even an activity that finishes
        // right away is registered, and onDestroy's unregister stays balanced.
        EventBus.getDefault().register(this);

        mOrder = getIntent().getParcelableExtra(EXTRA_ORDER);
        if (mOrder == null) {
            finish();
            return;
        }

        // Attached to the lifecycle only when an order is present, because the early return skips
        // it otherwise.
        getLifecycle().addObserver(new RedPacketComponent(this));
        initViews();
        // Runs after initViews so the distance texts and layouts already show the order's data
        // when listeners are attached to them.
        calculateDistance();
    }

    /**
     * Acts only when setupGoToOpenLocationPermission's click flow has stored the
     * isRefreshOrderDetail flag. The flag is cleared first so later GPS events do nothing. The
     * distances are then recomputed and the load row's current click listener is fired
     * programmatically.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderRefreshEvent(GpsSuccess2Event event) {
        if (SpUtils.getBoolean(this, "isRefreshOrderDetail", false)){
            SpUtils.putBoolean(this, "isRefreshOrderDetail", false);
            calculateDistance();
            mLoadLayout.callOnClick();
        }

    }

    /**
     * Subclasses return a layout that must contain every id bound above, plus btn_copy_order_no
     * and subscribe_btn, or binding fails.
     */
    protected abstract int getLayoutResId();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fills every static row from mOrder and is called once from onCreate. Subclasses may override
     * it, but the fields it sets up, such as the place adapter, are needed by the rest of this
     * class.
     */
    protected void initViews() {

        mOrderNoText.setText("货源编号：" + mOrder.getOrderId());
        mGoodsInfoItem.setValueText(mOrder.getGoodsInfoStrForDetail(" "));
        mCarInfoItem.setValueText(mOrder.getCarInfoStrForDetail());
        mShippingTimeItem.setValueText(mOrder.getShippingDesc());
        // The remarks row is hidden entirely when there is no remark text, rather than shown
        // empty.
        if (Utils.isEmpty(mOrder.getRemarkStr())) {
            mOtherRequireItem.setVisibility(View.GONE);
        } else {
            mOtherRequireItem.setVisibility(View.VISIBLE);
            mOtherRequireItem.setValueText(mOrder.getRemarkStr());
        }

        // A null or zero expected price is shown as "面议" (negotiable) instead of a zero amount.
        if (Utils.nullOrZero(mOrder.getExpectShippingPrice())) {
            mShippingPriceItem.setValueText("面议");
        } else {
            mShippingPriceItem.setValueText(mOrder.getExpectShippingPriceStr());
        }

        // 配置列表
        mOrderPlaceAdapter = new OrderPlaceAdapter(this);
        mPlaceListView.setAdapter(mOrderPlaceAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mPlaceListView.setLayoutManager(layoutManager);
        // The adapter receives the whole place list, so every loading and unloading stop appears
        // in order.
        mOrderPlaceAdapter.updateData(mOrder.getOrderPlaceList());

        // 信息费
        if (mOrder.getInfoFee() != null && mOrder.getInfoFee().doubleValue() != 0.0) {
            // Only a non-null, non-zero fee shows this row, formatted by NumberUtils with a " 元"
            // suffix. For example, a fee of 50 shows as the formatted amount followed by 元.
            mInfoFeeItem.setVisibility(View.VISIBLE);
            mInfoFeeItem.setValueText(NumberUtils.formatMoney(mOrder.getInfoFee()) + " 元");
        } else {
            mInfoFeeItem.setVisibility(View.GONE);
        }

        mShippingInfoText.setText(mOrder.getShippingDesc() + " 可装货，" + mOrder.getNumStr());

        // 设置订阅
        if (isShowSubscribeLayout()) {
            mSubscribeLayout.setVisibility(View.VISIBLE);
            mSubscribeFromText.setText(mOrder.getSubscribeLoadName());
            mSubscribeToText.setText(mOrder.getSubscibeUnLoadName());
        } else {
            mSubscribeLayout.setVisibility(View.GONE);
        }

        //司机端展示支付信息费说明
        if (AppConfig.IS_DRIVER && !mOrder.isExternal() && mOrder.getOrderStatus() == OrderStatus.PUBLISHED) {
            mPayTipsText.setVisibility(View.VISIBLE);
        } else {
            mPayTipsText.setVisibility(View.GONE);
        }

        if(AppConfig.IS_DRIVER){
            rlConsciencePlatform.setVisibility(View.VISIBLE);
        } else {
            rlConsciencePlatform.setVisibility(View.GONE);
        }

    //带链接超链接文字
        String rulesUrl = AppConfig.H5_URL + "#/h5/blackList?token=" + AccountStore.get().getUserToken();
        // The word "黑名单" inside the warning becomes a colored link to the blacklist page, with the
        // user's token appended. The text is set even when the view is hidden.
        mPayTipsText.setText(ViewUtils.addUrlSpan(
                new URLColorSpan(rulesUrl, "黑名单", 0xFFFFDE15),
                "请通过平台支付信息费，严禁微信或支付宝私对私转账。上当受骗，平台无法保证追回。遇到可疑情况，您可以搜索黑名单提前核实。", "黑名单"));
        // Without LinkMovementMethod, taps on the URL span would not be dispatched and the link
        // would not open.
        mPayTipsText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 检查权限
     */
    private void checkPermission(String permission, Runnable doSth) {
        // From Android 13 on, WRITE_EXTERNAL_STORAGE is never granted and navigation needs no
        // storage permission, so it is skipped there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || new RxPermissions(this).isGranted(permission)) {
            // The action runs immediately when the permission is not needed or is already granted.
            // Otherwise the user first sees an explanation dialog.
            doSth.run();
        } else {
            showPermissionDialog(permission, doSth);
        }
    }

    /**
     * 说明用途后请求权限
     */
    private void showPermissionDialog(String s, Runnable doSth) {
        // A confirm-only notice explains why storage access is requested. Only pressing "我知道了"
        // moves on to the actual system permission request.
        new XPopup.Builder(this)
                .asConfirm("温馨提示", "使用地图导航，会用到您的【写入外置存储器】权限，用于【存储缓存信息】,平台不会用作其他用途。",
                        null, "我知道了", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                requestPermission(s, doSth);
                            }
                        }, null, true)
                .show();
    }

    /**
     * Asks the system for the permission. On grant, doSth runs. On denial, a toast points the user
     * to the settings, and doSth is never run.
     */
    private void requestPermission(String s, Runnable doSth){
        new RxPermissions(this)
                .request(s)
                .subscribe(b -> {
                    if (b) {
                        doSth.run();
                    } else {
                        SingleToast.showToast(this,"为了更好地为您服务，请点击手机设置-权限-打开所需权限");
                    }
                });
    }

    /**
     * 计算距离
     */
    private void calculateDistance() {
        // Both the first loading place and the last destination are required. If either is null,
        // neither distance is computed and both rows keep their layout defaults.
        ESOrderPlace firstPlace = mOrder.getFirstStartPlace();
        ESOrderPlace lastPlace = mOrder.getLastToPlace();
        if (firstPlace != null && lastPlace != null) {
            // The device location is read as strings stored in CommonStore, so the load distance
            // depends on a location saved earlier, not on a fresh GPS fix.
            String latStr = CommonStore.get().getStringPreference("latitude", null);
            String lngStr = CommonStore.get().getStringPreference("longitude", null);
            if (Utils.isNotEmpty(latStr) && Utils.isNotEmpty(lngStr)) {
                // Any exception while parsing the stored location or setting up the load
                // calculation leaves the load row untouched. The transport calculation below still
                // runs.
                try {
                    double lat = Double.parseDouble(latStr);
                    double lng = Double.parseDouble(lngStr);
                    LatLonPoint latLonPoint = new LatLonPoint(lat,lng);
                    DistanceCalculator loadCalculator = new DistanceCalculator(this);
                    loadCalculator.setFromPoint(latLonPoint);
                    // Coordinates are preferred when the place has a location. Otherwise the
                    // calculator is given the place's name and detail text.
                    if (firstPlace.getLocation() != null && !firstPlace.getLocation().isEmpty()){
                        loadCalculator.setToPoint(convert2LatLonPoint(firstPlace));
                    } else {
                        loadCalculator.setToPlace(firstPlace.getPlaceAndDetailName());
                    }
                    loadCalculator.setOnCalculateListener(new DistanceCalculator.OnCalculateListener() {
                        @Override
                        public void onCompleted(int distance) {
                            // An integer result such as 12 is shown as "12km". The click listener
                            // on the load layout is replaced, which supersedes any "???km"
                            // permission listener set earlier.
                            mLoadDistanceText.setText(distance + "km");
                            mLoadDistanceText.setOnClickListener(null);
                            mLoadLayout.setOnClickListener(new OneClickListener() {
                                @Override
                                public void doClick(View view) {

                                    if(AppConfig.IS_DRIVER){
                                        BuryPointHelper.INSTANCE.buryEvent(SupplyDetailDriverELoadDistance.INSTANCE);
                                    } else {
                                        BuryPointHelper.INSTANCE.buryEvent(SupplyDetailELoadDistance.INSTANCE);
                                    }

                                    // Navigation starts at "我的位置" and ends at the first loading
                                    // place, using the endpoints held by this same calculator.
                                    checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, () -> viewMap("我的位置", firstPlace.getPlaceAndDetailName(), loadCalculator));
                                }
                            });
                        }

                        @Override
                        public void onError(String errorMsg) {
                            Log.e(getClass().getName(), errorMsg);
                        }
                    });
                    loadCalculator.startCalculate();
                } catch (Exception e) {
                }
            } else if (!checkLocationPermissionOpen()) {
                setupGoToOpenLocationPermission(mLoadDistanceText);
            }

            // 运输距离
            DistanceCalculator transportCalculator = new DistanceCalculator(this);
            if (firstPlace.getLocation() != null && !firstPlace.getLocation().isEmpty()){
                transportCalculator.setFromPoint(convert2LatLonPoint(firstPlace));
            } else {
                transportCalculator.setFromPlace(firstPlace.getPlaceAndDetailName());
            }
            if (lastPlace.getLocation() != null && !lastPlace.getLocation().isEmpty()){
                transportCalculator.setToPoint(convert2LatLonPoint(lastPlace));
            } else {
                transportCalculator.setToPlace(lastPlace.getPlaceAndDetailName());
            }
            transportCalculator.setOnCalculateListener(new DistanceCalculator.OnCalculateListener() {
                @Override
                public void onCompleted(int distance) {
                    // Shows the result in km and makes the transport row open navigation from the
                    // first place to the last place.
                    mTransportDistanceText.setText(distance + "km");
                    mTransportDistanceText.setOnClickListener(null);
                    mTransportLayout.setOnClickListener(new OneClickListener() {
                        @Override
                        public void doClick(View view) {

                            if(AppConfig.IS_DRIVER){
                                BuryPointHelper.INSTANCE.buryEvent(SupplyDetailDriverEShipDistance.INSTANCE);
                            } else {
                                BuryPointHelper.INSTANCE.buryEvent(SupplyDetailEShipDistance.INSTANCE);
                            }

                            checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, () -> viewMap(firstPlace.getPlaceAndDetailName(), lastPlace.getPlaceAndDetailName(), transportCalculator));
                        }
                    });
                }

                @Override
                public void onError(String errorMsg) {
                    Log.e(getClass().getName(), errorMsg);
                }
            });
            transportCalculator.startCalculate();
        }
    }

    /**
     * The text passed in gets the placeholder, but the click listener always goes on mLoadLayout.
     * The runnable only stores the refresh flag. The recalculation itself happens later, in
     * onOrderRefreshEvent, when a GpsSuccess2Event arrives.
     */
    private void setupGoToOpenLocationPermission(TextView loadDistanceText) {
        loadDistanceText.setText("???km");
        mLoadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startCheckLocationPermission(new Runnable() {
                    @Override
                    public void run() {
                        SpUtils.putBoolean(OrderDetailActivity.this, "isRefreshOrderDetail", true);
                    }
                });
            }
        });
    }

    /**
     * 检查GPS权限和手机的GPS服务是否开启
     */
    private boolean checkLocationPermissionOpen(){
        // True only when both the GPS service is enabled and the location permission is granted.
        return GpsUtils.checkGPSEnabled(this) && GpsUtils.checkLocationPermission(this);
    }

    /**
     * 将orderplace转换成LatLonPoint
     */
    private LatLonPoint convert2LatLonPoint(ESOrderPlace orderPlace){
        // Throws NumberFormatException if either coordinate string is not numeric. Callers check
        // only that the location is non-null and non-empty.
        double lat = Double.parseDouble(orderPlace.getLocation().getLat());
        double lon = Double.parseDouble(orderPlace.getLocation().getLon());
        return new LatLonPoint(lat, lon);
    }

    /**
     * 导航
     *
     * @param mStartName 起点名称
     * @param mEndName 终点名称
     * @param distanceCalculator 提供起终点坐标
     */
    public void viewMap(String mStartName, String mEndName, DistanceCalculator distanceCalculator) {
        // Both endpoints are taken from the calculator, so a null calculator or either missing
        // point makes the method return without starting navigation.
        LatLonPoint mStartPoint = null;
        LatLonPoint mEndPoint = null;
        if (distanceCalculator != null){
            mStartPoint = distanceCalculator.getFromPoint();
            mEndPoint = distanceCalculator.getToPoint();
        }
        //构造导航参数
        if (mStartPoint == null || mEndPoint == null) {
            return;
        }
        Poi start = new Poi(mStartName, new LatLng(mStartPoint.getLatitude(), mStartPoint.getLongitude()), "");
        Poi end = new Poi(mEndName, new LatLng(mEndPoint.getLatitude(), mEndPoint.getLongitude()), "");
        // The route has a start and an end, no waypoints (null), and is opened in driving mode
        // through the AMap navigation SDK using the application context.
        AmapNaviParams params = new AmapNaviParams(start, null, end, AmapNaviType.DRIVER);
        //调起高德地图导航
        AmapNaviPage.getInstance().showRouteActivity(getApplicationContext(), params, null);
    }


    @OnClick(R2.id.btn_copy_order_no)
    public void copyOrderNo(View view) {
        // Copies the order id as a string, for example id 1024 becomes "1024", then confirms with
        // a short info message.
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(String.valueOf(mOrder.getOrderId()));
        showInfo("复制成功");
    }

    @OnClick(R2.id.subscribe_btn)
    public void onSubscribeClick(View view) {
        // The subscription event is recorded before the confirmation, so it is logged even when
        // the user cancels.
        BuryPointHelper.INSTANCE.buryEvent(SupplyDetailDriverEOneSubscribe.INSTANCE);
        DialogUtils.showTipsDialog(this, "确定订阅？订阅成功后可在配货页面找到。", new OnConfirmListener() {
            @Override
            public void onConfirm() {
                addOrderRoute();
            }
        });
    }

    /**
     * 订阅订单路线
     */
    public void addOrderRoute() {
        // Spaces are stripped from both place names before sending, so "A B" becomes "AB". Both
        // codes are mapped to their city code through getCityAreaCode.
        showLoading();
        RetrofitJsonBody body = RetrofitJsonBody.create();
        body.add("start_place", mOrder.getSubscribeLoadName().replace(" ", ""));
        body.add("start_place_code", getCityAreaCode(mOrder.getStartPlaceCode()));
        body.add("to_place", mOrder.getSubscibeUnLoadName().replace(" ", ""));
        body.add("to_place_code", getCityAreaCode(mOrder.getToPlaceCode()));
        showLoading();
        // ActivityCallback is bound to this activity. Success hides the loader, confirms, and
        // posts RouteAddEvent so EventBus subscribers can refresh their route lists. Failure shows
        // the server's message.
        APIBuilder.getSoulAPI().addRoute(body.build()).enqueue(new ActivityCallback<JsonElement>(OrderDetailActivity.this) {
            @Override
            public void onData(JsonElement jsonElement) {
                hideLoading();
                showInfo("订阅成功");
                EventBus.getDefault().post(new RouteAddEvent());
            }

            @Override
            public void onFail(String errorMsg) {
                hideLoading();
                showError(errorMsg);
            }
        });
    }

    /**
     * Maps an area code to the code of its city. For example, a code S whose area has city code C
     * returns C when C is also known. If S or C is unknown, S is returned unchanged.
     */
    private String getCityAreaCode(String streetCode) {
        Area streetArea = AreaManager.get(this).getArea(streetCode);
        if (streetArea == null) {
            return streetCode;
        }
        Area cityArea = AreaManager.get(this).getArea(streetArea.getCityCode());
        if (cityArea != null) {
            return cityArea.getCode();
        }
        return streetCode;
    }

    /**
     * Hook for subclasses. Overriding it to return true shows the subscribe section in initViews.
     */
    protected boolean isShowSubscribeLayout() {
        return false;
    }

}
