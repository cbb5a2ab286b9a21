/*
 * Renders one waybill card for a driver: onInit inflates the card and binds its views, and onBind
 * fills them from a Waybill. The card shows the load and unload places with optional detail
 * addresses, goods and car summaries, the shipper name and avatar, the deposit, a status label and
 * a pay button. updateStateUI turns the status into the label and updateButtonUI turns it into the
 * pay button, which hands the bound waybill to the starter's payment screen. Row, phone and
 * navigation taps read mWaybill, which every onBind replaces.
 */
package com.cyderia.ydt.library.ui.viewbinder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyderia.ydt.library.LibApp;
import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.R2;
import com.cyderia.ydt.library.common.util.AmapUtils;
import com.cyderia.ydt.library.common.util.ImageLoaderUtils;
import com.cyderia.ydt.library.common.util.NumberUtils;
import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.common.util.ViewUtils;
import com.cyderia.ydt.library.dialog.OrderPhoneListDialog;
import com.cyderia.ydt.library.model.TradeStatus;
import com.cyderia.ydt.library.model.Waybill;
import com.cyderia.ydt.library.service.EventService;
import com.cyderia.ydt.library.ui.BaseFragment;
import com.cyderia.ydt.library.ui.BaseViewBinder;
import com.cyderia.ydt.library.ui.widget.listener.OneClickListener;
import com.makeramen.roundedimageview.RoundedImageView;

public class DriverWaybillViewBinder extends BaseViewBinder {

    @BindView(R2.id.start_place_text)
    TextView mStartPlaceText;
    @BindView(R2.id.start_detail_text)
    TextView mStartDetailText;
    @BindView(R2.id.to_place_text)
    TextView mToPlaceText;
    @BindView(R2.id.to_detail_text)
    TextView mToDetailText;
    @BindView(R2.id.car_info_text)
    TextView mCarInfoText;
    @BindView(R2.id.goods_info_text)
    TextView mGoodsInfoText;

    @BindView(R2.id.driver_avatar_view)
    RoundedImageView mDriverAvatarView;
    @BindView(R2.id.shipper_name_text)
    TextView mUserNameText;
   @BindView(R2.id.phone_view)
    ImageView mPhoneView;
    @BindView(R2.id.info_fee_text)
    TextView mInfoFeeText;
    @BindView(R2.id.primary_button)
    TextView mPrimaryButton;

    @BindView(R2.id.btn_truck_navigation)
    LinearLayout truckNavigation;
    @BindView(R2.id.driver_waybill_status)
    TextView tradeStatus;       //交易状态

    private View mView;
    private Waybill mWaybill;

    /**
     * Passed with " | " to getOrderMessage for the car line; the goods line uses the next array
     * with a single space as separator.
     */
    private int[] mCarInfoField = {3, 2, 1, 10};
    private int[] mGoodsInfoField = {4, 7, 11, 9};

    public DriverWaybillViewBinder(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    public View onInit(Context context, ViewGroup parent, int type) {
        mView = LayoutInflater.from(context).inflate(R.layout.item_waybill, parent, false);
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onBind(Object o, int pos) {
        mWaybill = (Waybill) o;
        mStartPlaceText.setText(mWaybill.getLoadSiteName());
        mToPlaceText.setText(mWaybill.getUnLoadSiteName());

        mGoodsInfoText.setText(mWaybill.getOrderMessage(" ",
                mGoodsInfoField, null));
        mCarInfoText.setText(mWaybill.getOrderMessage(" | ",
                mCarInfoField, null));

        mUserNameText.setText(mWaybill.getShipperName());
        // Empty detail addresses hide their line. Each branch sets visibility so a reused card
        // does not keep the previous waybill's state.
        if (Utils.isEmpty(mWaybill.getStartDetailAddr())) {
            mStartDetailText.setVisibility(View.GONE);
        } else {
            mStartDetailText.setVisibility(View.VISIBLE);
            mStartDetailText.setText(mWaybill.getStartDetailAddr());
        }
        if (Utils.isEmpty(mWaybill.getEndDetailAddr())) {
            mToDetailText.setVisibility(View.GONE);
        } else {
            mToDetailText.setVisibility(View.VISIBLE);
            mToDetailText.setText(mWaybill.getEndDetailAddr());
        }
        // An empty photo falls back to the bundled shipper avatar; otherwise the photo is loaded
        // by loadOssImage.
        if (Utils.isEmpty(mWaybill.getShipperPhoto())) {
            mDriverAvatarView.setImageResource(R.mipmap.ic_avatar_shipper);
        } else {
            ImageLoaderUtils.loadOssImage(mDriverAvatarView, mWaybill.getShipperPhoto());
        }



        // Both read the status from mWaybill, so they must run after it is assigned above.
        updateStateUI();
        updateButtonUI();

        // The deposit text is shown only for a non-null amount. The formatted amount is passed again
        // so addSizeSpan can scale that part by 1.5f.
        if (mWaybill.getPayAmount() != null) {
            String payMoney = NumberUtils.formatMoney(mWaybill.getPayAmount());
            String hint = "定金：¥ " + payMoney + " 元";
            mInfoFeeText.setText(ViewUtils.addSizeSpan(1.5f, hint, payMoney));
        } else {
            // Clearing the text stops a reused card from showing the previous waybill's deposit.
            mInfoFeeText.setText(null);
        }

        truckNavigation.setOnClickListener(view -> {
            // Called with the waybill's first start place and last destination place, read at
            // click time.
            AmapUtils.getInstence(getContext(), mWaybill.getFirstStartPlace(), mWaybill.getLastToPlace());
        });

        mPhoneView.setOnClickListener(businessView -> {
            EventService.syncEvent("30", null, null);
            OrderPhoneListDialog.show(mBaseFragment.getSafeActivity(), mWaybill.getShipperUid());
        });

        mView.setOnClickListener(view -> {
            // Tapping the card itself opens the waybill detail for its id.
            LibApp.getStarter().startWaybillDetail(mBaseFragment.getSafeActivity(), mWaybill.getWaybillId());
        });
    }

    /**
     * Five statuses map to a label and a background: TO_PAY uses the orange drawable, PAID and
     * FINISHED the blue one, and CLOSED and REFUND the gray one. Any other status sets nothing, so
     * the label keeps what it showed before.
     */
    private void updateStateUI() {
        TradeStatus tradeStatus = mWaybill.getWaybillStatus();
        if (tradeStatus == TradeStatus.TO_PAY) {
            this.tradeStatus.setText("待支付");
            this.tradeStatus.setBackground(getContext().getDrawable(R.drawable.ic_driver_waybill_state_orange));
        } else if (tradeStatus == TradeStatus.PAID) {
            this.tradeStatus.setText("已支付-冻结中");
            this.tradeStatus.setBackground(getContext().getDrawable(R.drawable.ic_driver_waybill_state_blue));
        } else if (tradeStatus ==  TradeStatus.FINISHED) {
            this.tradeStatus.setText("已支付-已解冻");
            this.tradeStatus.setBackground(getContext().getDrawable(R.drawable.ic_driver_waybill_state_blue));
        } else if (tradeStatus == TradeStatus.CLOSED) {
            this.tradeStatus.setText("已关闭");
            this.tradeStatus.setBackground(getContext().getDrawable(R.drawable.ic_driver_waybill_state_gray));
        } else if (tradeStatus == TradeStatus.REFUND) {
            this.tradeStatus.setText("已退款");
            this.tradeStatus.setBackground(getContext().getDrawable(R.drawable.ic_driver_waybill_state_gray));
        }
    }

    private void updateButtonUI() {
        TradeStatus tradeStatus = mWaybill.getWaybillStatus();
        // Only TO_PAY shows the pay-deposit button and every other status hides it, so its
        // listener can only be reached while payment is pending.
        if (tradeStatus == TradeStatus.TO_PAY) {
            mPrimaryButton.setVisibility(View.VISIBLE);
            mPrimaryButton.setText("支付定金");
            mPrimaryButton.setOnClickListener(new OneClickListener() {
                @Override
                public void doClick(View v) {
                    // Reads the mWaybill field at click time, so it pays for whichever waybill the
                    // card shows then.
                    toWaybillPayment(mWaybill);
                }
            });
        } else {
            mPrimaryButton.setVisibility(View.GONE);
        }
    }

    private void toWaybillPayment(Waybill mWaybill) {
        // The parameter shadows the field of the same name; the starter receives exactly the
        // object passed in.
        LibApp.getStarter().startWaybillPay(getContext(), mWaybill);
    }
}
