/*
 * Shows one waybill to a driver and lets them act on it. A caller passes a trade number to the
 * public start, which fetches the waybill from the server and opens this screen with it as a
 * Parcelable extra. onCreate reads that extra into mWaybill, the single state every update method
 * reads. initViews fills the status fragment, route list, prices, shipper and action button from
 * mWaybill. It runs again whenever loadData replaces mWaybill, either after an unfreeze request
 * succeeds or when any WaybillUpdateEvent arrives on the main thread. The EventBus registration
 * made in onCreate is paired with the unregister call in onDestroy.
 */
package com.cyderia.ydt.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.cyderia.ydt.driver.R;
import com.cyderia.ydt.fragment.DriverWaybillStatusFragment;
import com.cyderia.ydt.library.activity.CargoTransportAgreementActivity;
import com.cyderia.ydt.library.adapter.WaybillPlaceAdapter;
import com.cyderia.ydt.library.common.util.ImageLoaderUtils;
import com.cyderia.ydt.library.common.util.NumberUtils;
import com.cyderia.ydt.library.common.util.TimeUtils;
import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.dialog.OrderPhoneListDialog;
import com.cyderia.ydt.library.event.WaybillUpdateEvent;
import com.cyderia.ydt.library.model.OrderPlace;
import com.cyderia.ydt.library.model.TradeStatus;
import com.cyderia.ydt.library.model.Waybill;
import com.cyderia.ydt.library.net.APICallback;
import com.cyderia.ydt.library.net.ActivityCallback;
import com.cyderia.ydt.library.net.RetrofitJsonBody;
import com.cyderia.ydt.library.service.EventService;
import com.cyderia.ydt.library.ui.BaseActivity;
import com.cyderia.ydt.library.ui.widget.gouplayout.GroupLayout;
import com.cyderia.ydt.library.ui.widget.gouplayout.SelectGroupItemView2;
import com.cyderia.ydt.library.ui.widget.listener.OneClickListener;
import com.cyderia.ydt.net.APIGetter;
import com.lxj.xpopup.XPopup;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DriverWaybillDetailActivity extends BaseActivity {

    /**
     * Intent key shared by the private start, which writes the Waybill, and onCreate, which reads
     * it back.
     */
    private static String EXTRA_WAYBILL = "waybill";

    /**
     * Shows the caller's loading indicator and asks driverTradeDetail for this trade number. Only
     * a successful response opens the screen; on failure the caller stays where it is and shows
     * the error text.
     */
    public static void start(BaseActivity context, String waybillId) {
        context.showLoading();
        APIGetter.getSoulAPI().driverTradeDetail(RetrofitJsonBody.create().add("trade_no", waybillId).build())
                .enqueue(new ActivityCallback<Waybill>(context) {
                    @Override
                    public void onData(Waybill waybill) {
                        context.hideLoading();
                        // Hands the fetched waybill to the private overload; if the response
                        // carries no waybill, onCreate finds no extra and finishes at once.
                        start(context, waybill);
                    }

                    @Override
                    public void onFail(String error) {
                        context.hideLoading();
                        context.showError(error);
                    }
                });
    }

    /**
     * Being private, this is reached from outside only through the fetching overload above; the
     * Waybill goes in as a Parcelable, matching getParcelableExtra in onCreate.
     */
    private static void start(Context context, Waybill waybill) {
        Intent intent = new Intent(context, DriverWaybillDetailActivity.class);
        intent.putExtra(EXTRA_WAYBILL, waybill);
        context.startActivity(intent);
    }


    @BindView(R.id.place_list_view)
    RecyclerView mPlaceListView;
    @BindView(R.id.shipping_time_text)
    TextView mShippingTimeText;
    @BindView(R.id.car_info_text)
    TextView mCarInfoText;
    @BindView(R.id.goods_info_text)
    TextView mGoodsInfoText;
    @BindView(R.id.arrow_view)
    ImageView mArrowView;
    @BindView(R.id.goods_info_group)
    GroupLayout mGoodsInfoGroup;

    @BindView(R.id.driver_avatar_view)
    RoundedImageView mDriverAvatarView;
    @BindView(R.id.shipper_name_text)
    TextView mShipperNameText;
    @BindView(R.id.phone_view)
    ImageView mPhoneView;

    @BindView(R.id.create_time_text)
    TextView mCreateTimeText;
    @BindView(R.id.bottom_btn_layout)
    LinearLayout mBottomBtnLayout;
    @BindView(R.id.bottom_btn)
    TextView mBottomBtn;

    @BindView(R.id.tv_waybill_id)
    TextView waybillIdText;

    @BindView(R.id.shipping_price_item)
    SelectGroupItemView2 mShippingPriceItem;
    @BindView(R.id.info_fee_item)
    SelectGroupItemView2 mInfoFeeItem;

    private WaybillPlaceAdapter mWaybillPlaceAdapter;

    /**
     * Current waybill; set from the intent and replaced by each successful loadData, after which
     * initViews redraws everything from it.
     */
    private Waybill mWaybill;
    /**
     * Looked up from the layout in initViews rather than added in code, so the layout must declare
     * a DriverWaybillStatusFragment under waybill_status_fragment or the cast fails.
     */
    DriverWaybillStatusFragment mWaybillStatusFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWaybill = getIntent().getParcelableExtra(EXTRA_WAYBILL);
        // Without a waybill nothing can be drawn, so the screen closes before registering for
        // events or inflating the layout.
        if (mWaybill == null) {
            finish();
            return;
        }
        EventBus.getDefault().register(this);
        setTitle("订单详情");
        // The layout must be set before ButterKnife.bind, and binding must finish before
        // initViews, which dereferences the bound views.
        setContentView(R.layout.activity_driver_waybill_detail);
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {

        // initViews is also called from loadData's response, which can arrive after the user has
        // left; rebinding views of a finishing or destroyed activity is skipped.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        mWaybillStatusFragment = (DriverWaybillStatusFragment) getSupportFragmentManager().findFragmentById(R.id.waybill_status_fragment);
        // The fragment gets the current waybill and the fragment manager on every call, so a
        // reload refreshes its status display too.
        mWaybillStatusFragment.intData(mWaybill, getSupportFragmentManager());

        // 运单信息
        updateOrderInfoUI();

        // 价格信息
        updatePriceInfoUI();

        //运单号
        waybillIdText.setText(mWaybill.getWaybillId());

        // 创建时间
        mCreateTimeText.setText(TimeUtils.getTime(TimeUtils.SDF_ALL, mWaybill.getCreateTime()));

        // 货主信息
        updateUserInfoUI();

        // 底部操作按钮
        TradeStatus status = mWaybill.getWaybillStatus();
        // The action button follows the status: TO_PAY offers paying the deposit, PAID offers
        // releasing it, and every other status hides the bar. Each branch sets visibility and the
        // listener anew, so a reload that changes the status replaces the earlier button.
        if (status == TradeStatus.TO_PAY) {
            mBottomBtnLayout.setVisibility(View.VISIBLE);
            mBottomBtn.setText("支付定金");
            mBottomBtn.setOnClickListener(new OneClickListener() {
                @Override
                public void doClick(View v) {
                    // Opens payment confirmation with the waybill number and its pay amount, the
                    // same amount shown in the information fee row.
                    WaybillPaymentConfirmActivity.startFromWaybill(DriverWaybillDetailActivity.this, mWaybill.getWaybillId(), mWaybill.getPayAmount());
                }
            });
        } else if (status == TradeStatus.PAID) {
            mBottomBtnLayout.setVisibility(View.VISIBLE);
            mBottomBtn.setText("解冻定金");
            mBottomBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    unFreezeWaybill();
                }
            });
        } else {
            mBottomBtnLayout.setVisibility(View.GONE);
        }
    }


    /**
     * 用户信息
     */
    private void updateUserInfoUI() {
        // 货主信息
        mShipperNameText.setText(mWaybill.getShipperName());
        // An empty photo value falls back to the bundled shipper avatar; otherwise the value is
        // loaded through the OSS image helper.
        if (Utils.isEmpty(mWaybill.getShipperPhoto())) {
            mDriverAvatarView.setImageResource(R.mipmap.ic_avatar_shipper);
        } else {
            ImageLoaderUtils.loadOssImage(mDriverAvatarView, mWaybill.getShipperPhoto());
        }
        mWaybill.getShipperStatus();

        // Calls EventService.syncEvent before opening the phone list dialog for the shipper's uid.
        mPhoneView.setOnClickListener(new OneClickListener() {
            @Override
            public void doClick(View v) {
                EventService.syncEvent("30", null, null);
                OrderPhoneListDialog.show(DriverWaybillDetailActivity.this, mWaybill.getShipperUid());//联系货主
            }
        });
    }

    private void updatePriceInfoUI() {
        // A null or zero expected price shows 面议 (negotiable) instead of a number.
        if (Utils.nullOrZero(mWaybill.getExpectShippingPrice())) {
            mShippingPriceItem.setValueText("面议");
        } else {
            mShippingPriceItem.setValueText(mWaybill.getExpectShippingPriceStr());
        }


        // 信息费
        if (mWaybill.getPayAmount() == null || mWaybill.getPayAmount().doubleValue() == 0D) {
            // Reached when the pay amount is null or its double value is 0, so an amount such as
            // 0.00 also hides the fee row.
            mInfoFeeItem.setVisibility(View.GONE);
        } else {
            mInfoFeeItem.setVisibility(View.VISIBLE);
            // Otherwise the fee is formatted with NumberUtils.formatMoney and suffixed with 元
            // (yuan).
            mInfoFeeItem.setValueText(NumberUtils.formatMoney(mWaybill.getPayAmount()) + " 元");
        }
    }


    /**
     * Fills the cargo summary and builds a fresh place adapter on every call, so running initViews
     * again after a reload replaces the route list instead of appending to the old one.
     */
    private void updateOrderInfoUI() {
        // 吨位车数
        mGoodsInfoGroup.getSecondaryTextView().setText(mWaybill.getNumStr());

        // 装货时间
        mShippingTimeText.setText("" + mWaybill.getConvertedShippingDateTime("") + "可装");

        // 货物信息
        mGoodsInfoText.setText(mWaybill.getGoodsInfoStr("，"));

        // 车辆要求
        mCarInfoText.setText(mWaybill.getCarInfoStr("，"));


        mWaybillPlaceAdapter = new WaybillPlaceAdapter(this);
        mPlaceListView.setAdapter(mWaybillPlaceAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mPlaceListView.setLayoutManager(linearLayoutManager);

        getOrderPlace(mWaybill, mWaybillPlaceAdapter);
    }

    /**
     * Appends load sites, then unload sites, to the adapter, setting flags on the places in the
     * waybill's own lists. The main load site is the first and the main unload site is the last.
     * With two load and three unload sites, load index 0 and unload index 2 are main. A null list
     * is skipped; an empty one is passed on with nothing to mark.
     */
    private void getOrderPlace(Waybill waybill, WaybillPlaceAdapter adapter) {

        List<OrderPlace> startList = waybill.getLoadSite();
        if (startList != null) {
            for (int i = 0; i < startList.size(); i++) {
                OrderPlace place = startList.get(i);
                place.setIsMain(i == 0);
                place.setLoad(true);
            }
            adapter.addData(startList, true);
        }

        List<OrderPlace> endList = waybill.getUnLoadSite();
        if (endList != null) {
            for (int i = 0; i < endList.size(); i++) {
                OrderPlace place = endList.get(i);
                place.setIsMain(i == endList.size() - 1);
                place.setLoad(false);
            }
            adapter.addData(endList, false);
        }
    }


    /**
     * Asks for confirmation first. The message advises releasing the deposit only after loading is
     * confirmed and notes the platform releases it automatically seven days after the loading
     * time. It also warns that once released the deposit goes to the freight station and disputes
     * are not handled. Confirming calls doUnFreezeWaybill; cancelling does nothing.
     */
    private void unFreezeWaybill() {
        new XPopup.Builder(this)
                .asConfirm("温馨提示", "建议您『确认装到货后再解冻定金』或『超过装货时间7日后平台会自动解冻定金』。解冻后，定金将支付给货站，如有纠纷平台不予处理",
                            "我在想想", "确认解冻",
                            this::doUnFreezeWaybill, () -> {}, false).show();
    }

    /**
     * Sends payConfirm for this trade number. On success the screen reloads itself and posts
     * WaybillUpdateEvent for other subscribers; since this activity is subscribed too,
     * onWaybillUpdateEvent also triggers a reload.
     */
    private void doUnFreezeWaybill() {
        showLoading();
        APIGetter.getSoulAPI().payConfirm(RetrofitJsonBody.create()
                .add("trade_no", mWaybill.getWaybillId())
                .build())
                .enqueue(new APICallback<JsonElement>() {
                    @Override
                    public void onData(JsonElement data) {
                        hideLoading();
                        loadData();
                        EventBus.getDefault().post(new WaybillUpdateEvent());
                    }

                    @Override
                    public void onFail(String error) {
                        hideLoading();
                        showError(error);
                    }
                });

    }

    /**
     * Tapping the waybill number copies its displayed text to the clipboard with the legacy
     * setText call, then shows a 复制成功 (copied) notice.
     */
    @OnClick(R.id.tv_waybill_id)
    public void btnBottom() {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(waybillIdText.getText());
        showInfo("复制成功");
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate, so the bus stops delivering events to a
        // destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread for any posted WaybillUpdateEvent, whether from this screen or
     * elsewhere, and refetches the current trade.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWaybillUpdateEvent(WaybillUpdateEvent event) {
        loadData();
    }

    /**
     * Refetches by the current waybill number. A non-null result replaces mWaybill and redraws the
     * screen, while a null result or a failure leaves the displayed data as it was.
     */
    private void loadData() {
        APIGetter.getSoulAPI().driverTradeDetail(RetrofitJsonBody.create()
                .add("trade_no", mWaybill.getWaybillId())
                .build())
                .enqueue(new ActivityCallback<Waybill>(this) {
                    @Override
                    public void onData(Waybill waybill) {
                        if(waybill != null) {
                            DriverWaybillDetailActivity.this.mWaybill = waybill;
                            initViews();
                        }
                    }

                    @Override
                    public void onFail(String error) {

                    }
                });
    }

    @OnClick(R.id.ly_cargotransport_agreement)
    public void onViewClicked() {
        // Opens the cargo transport agreement for whichever waybill is current, including one
        // replaced by a reload.
        CargoTransportAgreementActivity.start(this,mWaybill);
    }
}
