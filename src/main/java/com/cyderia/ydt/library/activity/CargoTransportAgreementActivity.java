/*
 * Shows a read-only transport agreement for the one waybill passed in as an extra. onCreate closes
 * the screen when no waybill is given. Otherwise initViews fills each row from the waybill's
 * getters and hides the deposit and plate rows when they have no value. Up to two intermediate
 * loading stops and two unloading stops are computed on background tasks and shown when ready. The
 * agreement area depends on the app role: drivers see an inline link text, and shippers see a row
 * that opens the agreement page.
 */
package com.cyderia.ydt.library.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyderia.ydt.library.AppConfig;
import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.R2;
import com.cyderia.ydt.library.common.Constants;
import com.cyderia.ydt.library.common.util.NumberUtils;
import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.common.util.ViewUtils;
import com.cyderia.ydt.library.model.Waybill;
import com.cyderia.ydt.library.net.BgTaskExecutor;
import com.cyderia.ydt.library.service.PlaceService;
import com.cyderia.ydt.library.ui.BaseActivity;
import com.cyderia.ydt.library.ui.widget.ItemView2;
import com.cyderia.ydt.library.ui.widget.gouplayout.SelectGroupItemView2;
import com.cyderia.ydt.library.ui.widget.listener.OneClickListener;

import java.util.List;

public class CargoTransportAgreementActivity extends BaseActivity {

    /**
     * Intent extra key that start and onCreate share for the Parcelable waybill.
     */
    private static final String EXTRA_WAYBILL = "waybill";

    public static void start(Context context, Waybill order) {
        Intent intent = new Intent(context, CargoTransportAgreementActivity.class);
        intent.putExtra(EXTRA_WAYBILL, order);
        context.startActivity(intent);
    }

    /**
     * Set once in onCreate. Every fill method reads from it, so none of them may run before the
     * null check there.
     */
    private Waybill waybill;

    /**
     * Driver-only block that holds the agreement link text; it is hidden for shippers.
     */
    @BindView(R2.id.driver_agreement_layout)
    ViewGroup mDriverAgreementLayout;

    /**
     * Shipper-only row that opens the agreement page; it is hidden for drivers.
     */
    @BindView(R2.id.shipper_layout)
    ItemView2 mShipperAgreementLayout;

    @BindView(R2.id.agreement_text)
    TextView mAgreementText;

    @BindView(R2.id.loading_place_item)
    SelectGroupItemView2 loadingPlaceItem;//装货地

    @BindView(R2.id.load_middle1)
    SelectGroupItemView2 loadMiddleItem1;//中间装货地1

    @BindView(R2.id.load_middle2)
    SelectGroupItemView2 loadMiddleItem2;//中间装货地2

    @BindView(R2.id.unload_place_item)
    SelectGroupItemView2 unloadPlaceItem;//卸货地

    @BindView(R2.id.unload_middle1)
    SelectGroupItemView2 unLoadMiddleItem1;//中间卸货地1

    @BindView(R2.id.unload_middle2)
    SelectGroupItemView2 unLoadMiddleItem2;//中间卸货地2

    @BindView(R2.id.cargo_information_item)
    SelectGroupItemView2 cargoInformationItem;//货物信息

    @BindView(2587)
    SelectGroupItemView2 driverCarNumberItem;//车牌号

    @BindView(3290)
    SelectGroupItemView2 carModleItem;//车型

    @BindView(R2.id.load_unload_number_item)
    SelectGroupItemView2 loadUnloadNumberItem;//装卸人员

    @BindView(R2.id.load_time_item)
    SelectGroupItemView2 loadTimeItem;//装货时间

    @BindView(R2.id.other_requst_item)
    SelectGroupItemView2 otherRequstItem;//其他要求

    @BindView(R2.id.freight_payable_item)
    SelectGroupItemView2 freightPayableItem;//运费

    @BindView(R2.id.deposit_item)
    SelectGroupItemView2 depositItem;//保证金

    @BindView(R2.id.shipper_name_item)
    SelectGroupItemView2 shipperNameItem;//货主姓名

    @BindView(R2.id.shipper_phone_item)
    SelectGroupItemView2 shipperPhoneItem;//货主电话

    @BindView(R2.id.driver_name_item)
    SelectGroupItemView2 driverNameItem;//司机姓名

    @BindView(R2.id.driver_phone_item)
    SelectGroupItemView2 driverPhoneItem;//司机电话

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transport_agreement);
        ButterKnife.bind(this);

        // Read after the views are bound; if the extra is missing, the screen closes before any
        // row is filled.
        waybill = getIntent().getParcelableExtra(EXTRA_WAYBILL);
        if (waybill == null) {
            finish();
            return;
        }
        setTitle("货物运输协议");
        initViews();
        loadData();
    }

    /**
     * For drivers, addUrlSpan receives the agreement URL, the full sentence and the bracketed
     * title inside it. LinkMovementMethod is what lets a span in a TextView respond to taps. For
     * shippers, tapping the row opens the same agreement URL in NormalWebActivity instead.
     */
    private void updateAgreementUI() {
        if (AppConfig.IS_DRIVER) {
            mDriverAgreementLayout.setVisibility(View.VISIBLE);
            mShipperAgreementLayout.setVisibility(View.GONE);
            mAgreementText.setText(ViewUtils.addUrlSpan(Constants.getTransportAgreement(),
                    "同意《货物信息发布协议》", "《货物信息发布协议》"));
            mAgreementText.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            mDriverAgreementLayout.setVisibility(View.GONE);
            mShipperAgreementLayout.setVisibility(View.VISIBLE);
            mShipperAgreementLayout.setOnClickListener(new OneClickListener() {
                @Override
                public void doClick(View view) {
                    NormalWebActivity.start(CargoTransportAgreementActivity.this,
                            Constants.getTransportAgreement(), "货物运输协议");
                }
            });
        }
    }

    private void initViews() {
        // Goods summary pieces in display order: description, package types with commas turned
        // into slashes, weight, and volume. They are joined with a full-width comma below; for
        // example, package types a,b appear as a/b.
        String[] baoJiaParams = new String[]{waybill.getGoodsInfoStr(),
                Utils.replace(waybill.getPackageTypeStr(), ",", "/"),
                waybill.getGoodsWeightStr(), waybill.getGoodsVolumeStr()};
        loadingPlaceItem.setValueText(Utils.join(waybill.getStartPlace(), waybill.getStartDetailAddr(), " "));
        unloadPlaceItem.setValueText(Utils.join(waybill.getEndPlace(), waybill.getEndDetailAddr(), " "));
        cargoInformationItem.setValueText(Utils.join(baoJiaParams, "，")); //货物信息
        carModleItem.setValueText(waybill.getCarInfoStr("，"));//车型
        loadUnloadNumberItem.setValueText(waybill.getNumStr());//装卸人员
        loadTimeItem.setValueText(waybill.getConvertedShippingDateTime(" "));//预计装货时间
        otherRequstItem.setValueText(waybill.getRemarkStr());//其他要求
        // A null or zero expected price shows the negotiable label 面议 instead of an amount.
        if (Utils.nullOrZero(waybill.getExpectShippingPrice())
                )
            freightPayableItem.setValueText("面议");//参考运费
        else {
            freightPayableItem.setValueText(waybill.getExpectShippingPriceStr());//配送费
        }
        // The deposit row appears only for a non-null, non-zero amount, which is formatted by
        // NumberUtils with a yuan suffix. For example, null or 0 hides the row.
        if (waybill.getPayAmount() == null || waybill.getPayAmount().doubleValue() == 0) {
            depositItem.setVisibility(View.GONE);
        } else {
            depositItem.setVisibility(View.VISIBLE);//定金
            depositItem.setValueText(NumberUtils.formatMoney(waybill.getPayAmount()) + " 元");
        }
        shipperNameItem.setValueText(waybill.getShipperRealName());//货主姓名
        shipperPhoneItem.setValueText(waybill.getShipperPhone());//货主电话
        driverNameItem.setValueText(waybill.getDriverRealName());//司机姓名
        // The driver phone goes through Utils.encryptPhone, while the shipper phone above is shown
        // as stored.
        driverPhoneItem.setValueText(Utils.encryptPhone(waybill.getDriverPhone()));//司机电话
        // The plate row is hidden when the waybill has no plate number.
        if (Utils.isEmpty(waybill.getDrivingNo())) {
            driverCarNumberItem.setVisibility(View.GONE);
        } else {
            driverCarNumberItem.setVisibility(View.VISIBLE);
            driverCarNumberItem.setValueText(waybill.getDrivingNo());//车牌号
        }
        // Both calls start background work and return at once, so the intermediate-stop rows fill
        // in after initViews returns.
        updateLoadMiddlePlaceUI();
        updateUnLoadMiddlePlaceUI();
        updateAgreementUI();
    }

    /**
     * Runs PlaceService.middlePlaceList off the main thread with true for loading stops, then
     * shows the result in at most two rows. A list that Utils.isEmpty treats as empty hides both
     * rows. One entry fills only the first row, and two or more fill both; for example, [A, B, C]
     * shows A and B, and C is not shown.
     */
    private void updateLoadMiddlePlaceUI() {
        BgTaskExecutor.execute(callback -> callback.respData(PlaceService.middlePlaceList(waybill, true)),
                new BgTaskExecutor.MainThreadCallback<List<String>>() {
            @Override
            public void onData(List<String> list) {
                if (Utils.isEmpty(list)) {
                    loadMiddleItem1.setVisibility(View.GONE);
                    loadMiddleItem2.setVisibility(View.GONE);
                } else if (list.size() == 1) {
                    loadMiddleItem1.setVisibility(View.VISIBLE);
                    loadMiddleItem2.setVisibility(View.GONE);
                    loadMiddleItem1.setValueText(list.get(0));
                } else {
                    loadMiddleItem1.setVisibility(View.VISIBLE);
                    loadMiddleItem2.setVisibility(View.VISIBLE);
                    loadMiddleItem1.setValueText(list.get(0));
                    loadMiddleItem2.setValueText(list.get(1));
                }
            }

            @Override
            public void onFail(int i, String s) {

            }
        });
    }

    /**
     * Works like updateLoadMiddlePlaceUI, but passes false to get unloading stops and fills the
     * two unloading rows by the same one-or-two-entry rule.
     */
    private void updateUnLoadMiddlePlaceUI() {
        BgTaskExecutor.execute(callback -> callback.respData(PlaceService.middlePlaceList(waybill, false)),
                new BgTaskExecutor.MainThreadCallback<List<String>>() {
            @Override
            public void onData(List<String> list) {
                if (Utils.isEmpty(list)) {
                    unLoadMiddleItem1.setVisibility(View.GONE);
                    unLoadMiddleItem2.setVisibility(View.GONE);
                } else if (list.size() == 1) {
                    unLoadMiddleItem1.setVisibility(View.VISIBLE);
                    unLoadMiddleItem2.setVisibility(View.GONE);
                    unLoadMiddleItem1.setValueText(list.get(0));
                } else {
                    unLoadMiddleItem1.setVisibility(View.VISIBLE);
                    unLoadMiddleItem2.setVisibility(View.VISIBLE);
                    unLoadMiddleItem1.setValueText(list.get(0));
                    unLoadMiddleItem2.setValueText(list.get(1));
                }
            }

            @Override
            public void onFail(int i, String s) {

            }
        });
    }

    private void loadData() {

    }
}
