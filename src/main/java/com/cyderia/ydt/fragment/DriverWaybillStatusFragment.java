/*
 * Shows the payment status of one waybill in a fragment and, while the waybill is waiting for
 * payment, counts down to automatic closing. The host hands in the waybill through intData, which
 * cancels any running timer, redraws the status views and, for TO_PAY only, starts a one-second
 * countdown. Each tick redraws the text from the waybill's creation time, and when the countdown
 * ends a close request is sent and a WaybillUpdateEvent is posted whatever the result. onDestroy
 * cancels the timer so no close request fires for a destroyed fragment. Two private helpers read a
 * numeric config value asynchronously and compute a shipping end time from the waybill's date and
 * time code.
 */
package com.cyderia.ydt.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyderia.ydt.driver.R;
import com.cyderia.ydt.library.common.util.Consumer;
import com.cyderia.ydt.library.common.util.NumberUtils;
import com.cyderia.ydt.library.common.util.TimeUtils;
import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.event.WaybillUpdateEvent;
import com.cyderia.ydt.library.model.TradeStatus;
import com.cyderia.ydt.library.model.Waybill;
import com.cyderia.ydt.library.net.APICallback;
import com.cyderia.ydt.library.net.RetrofitJsonBody;
import com.cyderia.ydt.library.service.ConfigManager;
import com.cyderia.ydt.library.ui.BaseFragment;
import com.cyderia.ydt.net.APIGetter;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class DriverWaybillStatusFragment extends BaseFragment {
    /**
     * Filled by ButterKnife.bind in onCreateView; these stay null until the view is created, which
     * is why updateUI checks one of them before drawing.
     */
    @BindView(R.id.status_info_text)
    TextView mStatusInfoText;

    @BindView(R.id.status_desc_text)
    TextView mStatusDescText;

    @BindView(R.id.status_icon_view)
    ImageView mStatusIconView;

    @BindView(R.id.small_status_icon_view)
    ImageView mSmallStatusIconView;

    private LayoutInflater mLayoutInflater;
    private Waybill mWaybill;
    private FragmentManager supportFragmentManager;
    /**
     * At most one timer is kept; intData and onDestroy both cancel and clear it before anything
     * else.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mLayoutInflater = inflater;
        View view = inflater.inflate(R.layout.fragment_driver_waybill_status, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * May run before the view exists: the waybill is stored, updateUI then returns without
     * drawing, and the countdown still starts. Cancelling the old timer first keeps a previous
     * waybill's timer from closing it after the host switches to another one.
     */
    public void intData(Waybill waybill, FragmentManager supportFragmentManager) {
        mWaybill = waybill;
        this.supportFragmentManager = supportFragmentManager;
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        updateUI();
        if (mWaybill != null && mWaybill.getWaybillStatus() == TradeStatus.TO_PAY) {
            startCountDown();
        }
    }

    private void updateUI() {
        if (mWaybill == null) return;

        // A null view means ButterKnife has not bound the layout yet, so drawing is skipped rather
        // than failing.
        if (mStatusInfoText == null) return;

        TradeStatus status = mWaybill.getWaybillStatus();
        if (status == TradeStatus.TO_PAY) {
            mStatusInfoText.setText("待支付");
            // The time-left string is rebuilt from the creation time and a 15 * 60 = 900 window on
            // every call, so each timer tick shows freshly computed remaining time.
            mStatusDescText.setText(Html.fromHtml(String.format("<font color=#333333>请及时支付， </font><font color=#FFF100> %s</font><font color=#333333>后自动取消</font>", TimeUtils.getTimeLeftStr(mWaybill.getCreateTime(), 15 * 60))));
            mStatusIconView.setImageResource(R.mipmap.ic_waybill_to_pay);
            mSmallStatusIconView.setImageResource(R.mipmap.ic_waybill_to_pay_small);
        } else if (status == TradeStatus.PAID) {
            mStatusInfoText.setText("已支付-冻结中");
            mStatusDescText.setText("定金已成功支付到平台，为保障您的权益，平台将进行冻结，经您确认或装货时间7天后，平台将解冻定金并支付给货站");
            mStatusIconView.setImageResource(R.mipmap.ic_waybill_finish);
            mSmallStatusIconView.setImageResource(R.mipmap.ic_waybill_finish_small);
        } else if (status == TradeStatus.FINISHED) {
            mStatusInfoText.setText("已支付-已解冻");
            mStatusDescText.setText("定金已从平台解冻，已支付给货站");
            mStatusIconView.setImageResource(R.mipmap.ic_waybill_finish);
            mSmallStatusIconView.setImageResource(R.mipmap.ic_waybill_finish_small);
        } else if (status == TradeStatus.REFUND) {
            mStatusInfoText.setText("已退款");
            mStatusDescText.setText("定金已原路退回");
            mStatusIconView.setImageResource(R.mipmap.ic_waybill_finish);
            mSmallStatusIconView.setImageResource(R.mipmap.ic_waybill_finish_small);
        } else if (status == TradeStatus.CLOSED) {
            mStatusInfoText.setText("已关闭");
            mStatusDescText.setText("订单超时未支付已关闭");
            mStatusIconView.setImageResource(R.mipmap.ic_waybill_close);
            mSmallStatusIconView.setImageResource(R.mipmap.ic_waybill_close_small);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    private void startCountDown() {
        // timeLeft is in seconds, since it is multiplied by 1000 below; a negative value means the
        // window has already passed, so no timer is started and no close request is sent.
        int timeLeft = TimeUtils.getTimeLeft(mWaybill.getCreateTime(), 15 * 60);
        if (timeLeft < 0) {
            return;
        }

        // For example, timeLeft 120 gives a 120000 ms timer ticking every 1000 ms; timeLeft 0
        // gives a timer that finishes at once and sends the close request straight away.
        mCountDownTimer = new CountDownTimer(timeLeft * 1000, 1000) {
            @Override
            public void onTick(long l) {
                // The tick's remaining milliseconds are ignored; the text comes from the waybill's
                // creation time instead.
                updateUI();
            }

            @Override
            public void onFinish() {
                doCloseWaybill(mWaybill);
            }
        };
        mCountDownTimer.start();
    }

    /**
     * The close request identifies the waybill by sending its waybill id under the trade_no key.
     */
    private void doCloseWaybill(Waybill mWaybills) {
        APIGetter.getSoulAPI().close(RetrofitJsonBody.create()
                .add("trade_no", mWaybills.getWaybillId())
                .build()).enqueue(new APICallback<Waybill>() {
            @Override
            public void onData(Waybill waybill) {
                // The event is posted on success and on failure alike, so listeners reload the
                // waybill either way and pick up whatever state the server now holds.
                EventBus.getDefault().post(new WaybillUpdateEvent());
            }

            @Override
            public void onFail(String reason) {
                EventBus.getDefault().post(new WaybillUpdateEvent());
            }
        });
    }

    /**
     * Returns defaultFen immediately, before the config has loaded; the real value reaches the
     * caller only through the consumer, which gets defaultFen when the data is empty, unparseable
     * or the load fails.
     */
    private int getConfigTime(String key, int defaultFen, Consumer<Integer> consumer) {
        ConfigManager.get(getSafeActivity()).loadData(key,new APICallback<String>() {
            @Override
            public void onData(String data) {
                if (Utils.isEmpty(data)) {
                    consumer.accept(defaultFen);
                    return;
                }
                // The value is trimmed before parsing, so " 300 " yields 300, while text such as
                // "abc" falls back to defaultFen.
                int fen = NumberUtils.parseIntSafe(data.trim(), defaultFen);
                consumer.accept(fen);
            }

            @Override
            public void onFail(String reason) {
                consumer.accept(defaultFen);
                return;
            }
        });

        return defaultFen;
    }

    private Date getEndTime(Waybill waybill) {
        // The shipping end date is preferred; the single shipping date is used only when no end
        // date is set.
        Date showDate = waybill.getShippingDateEnd();
        if (showDate == null) {
            showDate = waybill.getShippingDate();
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(showDate);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        // A shipping time that is not a number falls back to 25, so it is treated like code 25
        // below.
        int hour = NumberUtils.parseIntSafe(waybill.getShippingTime(), 25);
        // Codes 25 to 29 are mapped to fixed hours, for example "27" becomes 12:00 on the same
        // day, while "25" and "29" become 00:00 of the next day. Any other number is used as the
        // hour unchanged, so "14" gives 14:00.
        switch (hour) {
            case 25:
                hour = 0;
                // day may exceed the month's length here; Calendar.getInstance returns a lenient
                // calendar, so for example the 31st plus one rolls over to the 1st of the next
                // month.
                day += 1;
                break;
            case 26:
                hour = 6;
                break;
            case 27:
                hour = 12;
                break;
            case 28:
                hour = 18;
                break;
            case 29:
                hour = 0;
                day += 1;
                break;
        }

        // Minutes and seconds are zeroed, but set does not touch milliseconds, so they keep the
        // value carried over from showDate.
        calendar.set(year, month, day, hour, 0, 0);
        return calendar.getTime();
    }

}
