/*
 * Shows a bottom dialog listing a contact's phone numbers, and dials a number after fetching its
 * details. show or callShipper first requests a premium notice, whose tip text is optional. On
 * either outcome, gotoPhoneTask then requests the phone list and opens a dialog built by
 * newInstance, which filters the list and packs everything into the argument Bundle.
 * onCreateDialog unpacks the arguments, binds the views and builds one row per number. Tapping a
 * row calls getPhoneDetail, which dials, may post a PhoneRewardEvent, and dismisses the dialog;
 * API error code 506 instead offers a dialog that posts IGotoVipPageEvent.
 */
package com.cyderia.ydt.library.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.R2;
import com.cyderia.ydt.library.common.util.Consumer;
import com.cyderia.ydt.library.common.util.DialogUtils;
import com.cyderia.ydt.library.common.util.IntentUtils;
import com.cyderia.ydt.library.common.util.ScreenUtils;
import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.event.IGotoVipPageEvent;
import com.cyderia.ydt.library.event.PhoneRewardEvent;
import com.cyderia.ydt.library.model.ESOrder;
import com.cyderia.ydt.library.model.NewPhoneData;
import com.cyderia.ydt.library.model.Phone;
import com.cyderia.ydt.library.model.Result;
import com.cyderia.ydt.library.model.VipPremiumNotice;
import com.cyderia.ydt.library.net.APIBuilder;
import com.cyderia.ydt.library.net.APICallback;
import com.cyderia.ydt.library.net.RetrofitJsonBody;
import com.cyderia.ydt.library.ui.BaseActivity;
import com.lxj.xpopup.impl.ConfirmPopupView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderPhoneListDialog extends BaseBottomDialogFragment {
    /**
     * Argument keys written in newInstance and read in onCreateDialog; both places must use the
     * same keys.
     */
    private static String EXTRA_PHONE_LIST = "phone_list";
    private static String EXTRA_ORDER_ID = "order_id";
    private static String EXTRA_USER_ID = "user_id";
    private static String EXTRA_VIP_TIP = "EXTRA_VIP_TIP";
    private static String EXTRA_JOIN_REWARD = "join_reward";

    @BindView(R2.id.phone_group)
    LinearLayout mPhoneGroup;
    @BindView(R2.id.ll_warning_tips)
    LinearLayout ll_warning_tips;
    @BindView(R2.id.tv_source_tips)
    TextView tv_source_tips;

    private ArrayList<Phone> mPhoneList;
    private String mOrderId;
    private BaseActivity mActivity;
    private String mUserId;
    private boolean mJoinReward = false;

    /**
     * Entry point without an order: no order_id is sent and joinReward is false, so no reward
     * event is ever posted from this path.
     */
    public static void show(final BaseActivity baseActivity, final String uid) {
        show(baseActivity, uid,null, false);
    }

    private static void show(final BaseActivity baseActivity,
                             final String uid,final String orderId,
                             final boolean joinReward) {
        // The request body is built once and reused by whichever tips callback fires.
        final RetrofitJsonBody retrofitJsonBody = RetrofitJsonBody.create().add("user_id", uid);

        if (Utils.isNotEmpty(orderId)) {
            retrofitJsonBody.add("order_id", orderId);
        }

        baseActivity.showLoading();

        // The tips request only supplies the optional warning text. On failure the phone list is
        // still loaded with a null notice. Loading is hidden here and shown again in
        // gotoPhoneTask.
        setupVipTips(new IVipTipsListener() {
            @Override
            public void onSuccess(VipPremiumNotice notice) {
                baseActivity.hideLoading();
                gotoPhoneTask(notice, retrofitJsonBody, baseActivity, uid, orderId, joinReward);
            }

            @Override
            public void onFail(Throwable error) {
                baseActivity.hideLoading();
                gotoPhoneTask(null, retrofitJsonBody, baseActivity, uid, orderId, joinReward);
            }
        });
    }

    private static void gotoPhoneTask(VipPremiumNotice notice, RetrofitJsonBody retrofitJsonBody
            , final BaseActivity baseActivity, final String uid,final String orderId, final boolean joinReward) {
        baseActivity.showLoading();

        APIBuilder.getSoulAPI().orderShipperPhoneList(retrofitJsonBody.build())
                .enqueue(new APICallback<NewPhoneData>() {
                    @Override
                    public void onData(NewPhoneData data) {
                        baseActivity.hideLoading();
                        // A null payload ends the flow silently: loading is already hidden and no
                        // error is shown.
                        if (data == null) {
                            return;
                        }

                        // The tip is null whenever the notice is null; onCreateDialog makes the
                        // warning row visible only for non-null tips.
                        newInstance(data.getPhoneList(),uid, orderId,notice==null?null:notice.getTips(),joinReward)
                                .show(baseActivity.getSupportFragmentManager(), OrderPhoneListDialog.class.getName());
                    }

                    @Override
                    public void onFail(String err) {
                        baseActivity.hideLoading();
                        baseActivity.showError(err);
                    }
                });
    }

    /**
     * Order-based entry point: it sends the shipper's uid and the order id, so the order id is
     * later passed on to getPhoneDetail.
     */
    public static void callShipper(BaseActivity baseActivity, ESOrder order, boolean joinReward) {
        show(baseActivity, order.getShipperUid(), order.getOrderId(), joinReward);
    }

    public static OrderPhoneListDialog newInstance(List<Phone> data,
                                                   String userId, String orderId, String tips,
                                                   boolean joinReward) {
        // Keeps only entries whose number is not empty, and a null list yields an empty one. For
        // example, three phones where one has an empty number produce two rows.
        final ArrayList<Phone> realData = new ArrayList<>();
        if (data != null) {
            for (Phone phone : data) {
                if (Utils.isNotEmpty(phone.getPhone())) {
                    realData.add(phone);
                }
            }
        }

        OrderPhoneListDialog dlg = new OrderPhoneListDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(EXTRA_PHONE_LIST, realData);
        // An empty order id is left out of the Bundle, so onCreateDialog reads the default null.
        if (Utils.isNotEmpty(orderId)) {
            bundle.putString(EXTRA_ORDER_ID, orderId);
        }
        bundle.putString(EXTRA_VIP_TIP, tips);
        bundle.putString(EXTRA_USER_ID, userId);
        bundle.putBoolean(EXTRA_JOIN_REWARD, joinReward);
        dlg.setArguments(bundle);

        return dlg;
    }

    /**
     * Requests the premium notice with "scence" set to 3. A successful HTTP response passes the
     * body's data to onSuccess, and that data may be null. A non-successful response, or an
     * exception while reading the body, reaches onFail with a plain RuntimeException; a network
     * failure passes its own Throwable.
     */
    public static void setupVipTips(IVipTipsListener iVipTipsListener) {
        RequestBody jsonBody = RetrofitJsonBody.create()
                .add("scence", 3)
                .build();
        APIBuilder.getSoulAPI().getPremiumNotice(jsonBody)
                .enqueue(new Callback<Result<VipPremiumNotice>>() {
                    @Override
                    public void onResponse(Call<Result<VipPremiumNotice>> call, Response<Result<VipPremiumNotice>> response) {
                        if (response.isSuccessful()) {
                            try {
                                iVipTipsListener.onSuccess(response.body().getData());
                                return;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        iVipTipsListener.onFail(new RuntimeException());
                    }

                    @Override
                    public void onFailure(Call<Result<VipPremiumNotice>> call, Throwable t) {
                        iVipTipsListener.onFail(t);
                    }
                });
    }

    /**
     * Callback for setupVipTips; show relies on one of the two methods being called so that
     * loading is hidden.
     */
    interface IVipTipsListener {
        void onSuccess(VipPremiumNotice data);
        void onFail(Throwable throwable);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The host context must be a BaseActivity; it is used for loading, error and popup
        // display.
        mActivity = (BaseActivity) getContext();
        mPhoneList = getArguments().getParcelableArrayList(EXTRA_PHONE_LIST);
        mOrderId = getArguments().getString(EXTRA_ORDER_ID, null);
        mUserId = getArguments().getString(EXTRA_USER_ID, null);
        mJoinReward = getArguments().getBoolean(EXTRA_JOIN_REWARD, false);
        Dialog dlg = super.onCreateDialog(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_phone_list, null);
        dlg.setContentView(view);
        // Binding must come before the tip handling and initViews, which use the bound views.
        ButterKnife.bind(this, view);
        // 显示会员提示
        String tips = getArguments().getString(EXTRA_VIP_TIP, null);
        if (tips != null) {
            ll_warning_tips.setVisibility(View.VISIBLE);
            tv_source_tips.setText(tips);
        }
        initViews();
        return dlg;
    }

    private void initViews() {
        // Cleared first so that rebuilding the rows never duplicates them.
        mPhoneGroup.removeAllViews();
        if (Utils.isEmpty(mPhoneList)) {
            return;
        }
        for (Phone phone : mPhoneList) {
            View view = createPhoneView(mPhoneGroup, phone);
            // Passes the LayoutParams set in createPhoneView, so each row keeps its 50dp height.
            mPhoneGroup.addView(view, view.getLayoutParams());
        }
    }

    private View createPhoneView(LinearLayout parent, final Phone phone) {
        TextView view = new TextView(parent.getContext());
        // Each row fills the width, is 50dp tall and shows its number in centred 15sp text.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                ScreenUtils.dp2px(50));
        lp.gravity = Gravity.CENTER;
        view.setTextColor(getContext().getResources().getColor(R.color.color_normal_text));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setLayoutParams(lp);
        view.setGravity(Gravity.CENTER);
        view.setText(phone.getPhone());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is keyed by the phone id; the number that gets dialled comes from
                // the detail response, not from the row text.
                getPhoneDetail(mUserId, phone.getPhoneId(), mOrderId,
                        new Consumer<Phone>() {
                    @Override
                    public void accept(Phone phone) {
                        // This phone is the fetched detail, which hides the row's phone object.
                        IntentUtils.callPhone(getContext(), phone.getPhone());
                        // The reward event is posted only when joinReward is set and an order id
                        // exists, that is, only from callShipper with joinReward true.
                        if (mJoinReward) {
                            if (Utils.isNotEmpty(mOrderId)) {
                                EventBus.getDefault().post(new PhoneRewardEvent(mOrderId));
                            }
                        }
                        dismiss();
                    }
                });
            }
        });
        return view;
    }

    private void getPhoneDetail(String uid, String phId, String orderId, final Consumer<Phone> consumer) {
        mActivity.showLoading();
        RetrofitJsonBody requestBody = RetrofitJsonBody.create()
                .add("user_id", uid)
                .add("phone_id", phId);
        if (Utils.isNotEmpty(orderId)) {
            requestBody.add("order_id", orderId);
        }
        APIBuilder.getSoulAPI().phoneDetail(requestBody.build())
                .enqueue(new APICallback<Phone>() {
                    @Override
                    public void onData(Phone data) {
                        mActivity.hideLoading();
                        consumer.accept(data);
                    }

                    @Override
                    public boolean onAPIError(String msg, int code) {
                        dismiss();
                        mActivity.hideLoading();

                        if(506 == code){
                            ConfirmPopupView confirmPopupView = DialogUtils.showDoubleDialog(mActivity, msg,
                                    () -> EventBus.getDefault().post(new IGotoVipPageEvent()), () -> {});
                            confirmPopupView.setConfirmText("开通会员");
                            confirmPopupView.setCancelText("取消");
                            return true;
                        }else {
                            mActivity.showError(msg);
                        }

                        return super.onAPIError(msg, code);
                    }

                    @Override
                    public void onFail(String err) {
                        mActivity.hideLoading();
                        mActivity.showError(err);
                    }
                });
    }

    @OnClick(R2.id.cancel_btn)
    public void onCloseClicked() {
        dismiss();
    }

}
