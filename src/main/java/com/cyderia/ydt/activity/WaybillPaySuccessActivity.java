/*
 * Confirms a successful waybill payment and routes the driver onward. onCreate posts an
 * OrderRefreshEvent and keeps the waybill number from the intent. The detail button and
 * finishActivity both restart the home DriverActivity and, after a short delay, open the waybill
 * detail for that number, while the home button only returns home.
 */
package com.cyderia.ydt.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyderia.ydt.driver.R;
import com.cyderia.ydt.library.event.OrderRefreshEvent;
import com.cyderia.ydt.library.ui.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class WaybillPaySuccessActivity extends BaseActivity {

    private static String EXTRA_WAYBILL_ID = "waybill_id";

    public static void start(Context context, String waybillId) {
        Intent intent = new Intent(context, WaybillPaySuccessActivity.class);
        intent.putExtra(EXTRA_WAYBILL_ID, waybillId);
        context.startActivity(intent);
    }

    @BindView(R.id.waybill_detail_btn)
    TextView waybillDetailBtn;
    @BindView(R.id.home_btn)
    TextView homeBtn;

    /**
     * Read once in onCreate and used by both delayed detail launches.
     */
    private String mWaybillId;

    private LayoutInflater mLayoutInflater;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLayoutInflater = LayoutInflater.from(this);
        setTitle("支付成功");
        setContentView(R.layout.activity_waybill_pay_success);
        ButterKnife.bind(this);
        mWaybillId = getIntent().getStringExtra(EXTRA_WAYBILL_ID);
        // Posted on every creation of this screen, so subscribers to OrderRefreshEvent can refresh
        // after the payment.
        EventBus.getDefault().post(new OrderRefreshEvent());
    }

    @OnClick(R.id.waybill_detail_btn)
    public void onWaybillDetailBtnClicked() {
        DriverActivity.start(this);
        // The 500 ms delay places the detail request after the home launch; the detail screen
        // itself appears only once its fetch returns.
        waybillDetailBtn.postDelayed(new Runnable() {
            @Override
            public void run() {
                DriverWaybillDetailActivity.start(WaybillPaySuccessActivity.this, mWaybillId);
            }
        }, 500L);
    }

    @OnClick(R.id.home_btn)
    public void onHomeBtnClicked() {
        DriverActivity.start(this);
    }

    @Override
    public void finishActivity() {
        // Runs the base finish first, then the same home-then-detail sequence with a 200 ms delay
        // on a Handler bound to the calling thread's looper.
        super.finishActivity();
        DriverActivity.start(this);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                DriverWaybillDetailActivity.start(WaybillPaySuccessActivity.this, mWaybillId);
            }
        }, 200L);
    }
}
