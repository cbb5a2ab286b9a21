/*
 * Binds one Waybill row in a shipper's waybill list. onInit inflates the row layout and attaches
 * the annotated view fields, so it must run before onBind writes to them. onBind is then called
 * for each item: it fills the route, the car and goods summaries, the driver info, the status
 * badge and the deposit text, and it attaches the click handlers. mWaybill holds the item bound
 * last, and each click lambda reads it when the click happens, so a recycled row acts on the
 * waybill it currently shows.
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
import com.makeramen.roundedimageview.RoundedImageView;

public class ShipperWaybillViewBinder extends BaseViewBinder {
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
    TextView tradeStatus;

    private View mView;

    private Waybill mWaybill;

    /**
     * Field codes passed to Waybill.getOrderMessage; their order here sets the order of the parts
     * in the car summary, which are joined with " | ".
     */
    private int[] mCarInfoField = new int[] {
            3,
            2,
            1,
            10
    };

    /**
     * Field codes for the goods summary, joined with a single space.
     */
    private int[] mGoodsInfoField = new int[] {
            4,
            7,
            11,
            9,
    };

    public ShipperWaybillViewBinder(BaseFragment catalogFragment) {
        super(catalogFragment);
    }

    @Override
    public View onInit(Context context, ViewGroup parent, int viewType) {
        mView = LayoutInflater.from(context).inflate(R.layout.item_waybill, parent, false);
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onBind(Object item, int position) {
        // A non-Waybill item fails here with a ClassCastException.
        mWaybill = (Waybill) item;

        mStartPlaceText.setText(mWaybill.getLoadSiteName());
        mToPlaceText.setText(mWaybill.getUnLoadSiteName());

        mGoodsInfoText.setText(mWaybill.getOrderMessage(" ", mGoodsInfoField, null));
        mCarInfoText.setText(mWaybill.getOrderMessage(" | ", mCarInfoField, null));

        // Both branches set visibility because rows are reused: a detail line hidden for one item
        // must be shown again for the next item that has one.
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

        updateUserInfoUI();

        updateStateUI();

        updateButtonUI();

        // A null amount clears the text so a reused row does not keep the previous fee. Otherwise
        // the formatted amount is enlarged 1.5 times inside the hint.
        if (mWaybill.getPayAmount() != null) {
            String feeValue = NumberUtils.formatMoney(mWaybill.getPayAmount());
            String feeHint = "定金：¥ " + feeValue + " 元";
            mInfoFeeText.setText(ViewUtils.addSizeSpan(1.5f, feeHint, feeValue));
        } else {
            mInfoFeeText.setText(null);
        }

        // Listeners are replaced on every bind, so only the handlers for the current item stay
        // attached.
        truckNavigation.setOnClickListener(v -> {
            AmapUtils.getInstence(getContext(), mWaybill.getFirstStartPlace(), mWaybill.getLastToPlace());
        });

        mPhoneView.setOnClickListener(v -> {
            // Records event "30" before opening the phone list dialog for this waybill's driver.
            EventService.syncEvent("30" , null ,null);
            OrderPhoneListDialog.show(mBaseFragment.getSafeActivity(), mWaybill.getDriverUid());
        });

        mView.setOnClickListener(v -> {
            LibApp.getStarter().startWaybillDetail(mBaseFragment.getSafeActivity(), mWaybill.getWaybillId());
        });
    }

    private void updateUserInfoUI() {
        mUserNameText.setText(mWaybill.getDriverName());

        // An empty photo value falls back to the bundled driver avatar instead of calling the
        // image loader.
        if (Utils.isEmpty(mWaybill.getDriverPhoto())) {
            mDriverAvatarView.setImageResource(R.mipmap.ic_avatar_driver);
        } else {
            ImageLoaderUtils.loadOssImage(mDriverAvatarView, mWaybill.getDriverPhoto());
        }
    }

    /**
     * Maps the status to a label and a coloured badge. Any other status, including null, leaves
     * the badge text and background as they already were.
     */
    private void updateStateUI() {
        TradeStatus tradeStatus = mWaybill.getWaybillStatus();
        if (tradeStatus == TradeStatus.TO_PAY){
            this.tradeStatus.setText("待司机支付");
            this.tradeStatus.setBackground(getContext().getDrawable(R.drawable.ic_driver_waybill_state_orange));
        } else if (tradeStatus == TradeStatus.PAID) {
            this.tradeStatus.setText("已支付-冻结中");
            this.tradeStatus.setBackground(getContext().getDrawable(R.drawable.ic_driver_waybill_state_blue));
        } else if (tradeStatus == TradeStatus.FINISHED) {
            this.tradeStatus.setText("已支付-已解冻");
            this.tradeStatus.setBackground(getContext().getDrawable(R.drawable.ic_driver_waybill_state_blue));
        } else if (tradeStatus == TradeStatus.CLOSED) {
            this.tradeStatus.setText("已关闭");
            this.tradeStatus.setBackground(getContext().getDrawable(R.drawable.ic_driver_waybill_state_gray));
        }else if (tradeStatus == TradeStatus.REFUND) {
            this.tradeStatus.setText("已退款");
            this.tradeStatus.setBackground(getContext().getDrawable(R.drawable.ic_driver_waybill_state_gray));
        }
    }

    /**
     * This binder hides the primary button on every row whatever the status.
     */
    private void updateButtonUI() {
        mPrimaryButton.setVisibility(View.GONE);
    }
}
