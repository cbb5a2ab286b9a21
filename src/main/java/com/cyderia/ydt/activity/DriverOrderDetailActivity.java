/*
 * Shows a driver the details of one freight order and lets them pay a deposit, call or follow the
 * shipper, share the order or file a complaint. The two static starters fetch the order from the
 * server first and pass it in the launching Intent; the inherited base class holds it as mOrder.
 * initViews fills the shipper header, picks the colour button's role from the order state, wires
 * sharing and then asks the server for the follow state. Follow and unfollow requests go through
 * the inner callback, which re-reads that state so the follow button and attentionStatus stay in
 * step with the server.
 */
package com.cyderia.ydt.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyderia.ydt.driver.R;
import com.cyderia.ydt.driver.R2;
import com.cyderia.ydt.library.activity.NormalWebActivity;
import com.cyderia.ydt.library.activity.OrderDetailActivity;
import com.cyderia.ydt.library.common.store.AccountStore;
import com.cyderia.ydt.library.common.store.CommonStore;
import com.cyderia.ydt.library.common.util.Consumer;
import com.cyderia.ydt.library.common.util.ImageLoaderUtils;
import com.cyderia.ydt.library.common.util.ScreenUtils;
import com.cyderia.ydt.library.common.util.Speaker;
import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.common.util.ViewUtils;
import com.cyderia.ydt.library.dialog.OrderPhoneListDialog;
import com.cyderia.ydt.library.fragment.RecommendOrderFragment;
import com.cyderia.ydt.library.model.AtttentionStatus;
import com.cyderia.ydt.library.model.ESOrder;
import com.cyderia.ydt.library.model.OrderStatus;
import com.cyderia.ydt.library.model.ShipperStatus;
import com.cyderia.ydt.library.model.Waybill;
import com.cyderia.ydt.library.net.APIBuilder;
import com.cyderia.ydt.library.net.APICallback;
import com.cyderia.ydt.library.net.ActivityCallback;
import com.cyderia.ydt.library.net.RetrofitJsonBody;
import com.cyderia.ydt.library.service.EventService;
import com.cyderia.ydt.library.service.OrderService;
import com.cyderia.ydt.library.service.UserManager;
import com.cyderia.ydt.library.service.UserService;
import com.cyderia.ydt.library.statics.BuryPointHelper;
import com.cyderia.ydt.library.statics.SupplyDetailDriverEMore;
import com.cyderia.ydt.library.statics.SupplyDetailDriverEPay;
import com.cyderia.ydt.library.statics.SupplyDetailDriverEView;
import com.cyderia.ydt.library.ui.BaseActivity;
import com.cyderia.ydt.library.ui.widget.SingleToast;
import com.cyderia.ydt.library.ui.widget.listener.OneClickListener;
import com.cyderia.ydt.net.APIGetter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.makeramen.roundedimageview.RoundedImageView;

import okhttp3.RequestBody;

public class DriverOrderDetailActivity extends OrderDetailActivity {
    /**
     * Shows the caller's loading indicator, requests the order detail and opens this screen with
     * the returned order as the EXTRA_ORDER extra. On failure the caller stays where it is and
     * shows the server message, so no screen ever opens without an order.
     */
    public static void startForOrderId(final BaseActivity activity, final String orderId, Integer orderViewFrom) {
        activity.showLoading();
        RetrofitJsonBody body = RetrofitJsonBody.create().add("order_id", orderId);
        // A null orderViewFrom leaves the key out of the request body entirely, rather than
        // sending a null value.
        if (null != orderViewFrom) {
            body.add("order_view_from", orderViewFrom);
        }
        APIBuilder.getSoulAPI().orderDetail(body.build()).enqueue(new ActivityCallback<ESOrder>(activity) {
            @Override
            public void onData(ESOrder order) {
                activity.hideLoading();
                Intent intent = new Intent(activity, DriverOrderDetailActivity.class);
                intent.putExtra(EXTRA_ORDER, order);
                activity.startActivity(intent);
            }

            @Override
            public void onFail(String message) {
                activity.hideLoading();
                activity.showError(message);
            }
        });
    }

    /**
     * Same fetch-then-open flow as startForOrderId, but usable from any Context: it shows no
     * loading state and reports failure as a toast.
     */
    public static void startWithContext(final Context context, final String orderId, Integer orderViewFrom) {
        RetrofitJsonBody body = RetrofitJsonBody.create().add("order_id", orderId);
        if (null != orderViewFrom) {
            body.add("order_view_from", orderViewFrom);
        }
        APIBuilder.getSoulAPI().orderDetail(body.build()).enqueue(new APICallback<ESOrder>() {
            @Override
            public void onData(ESOrder order) {
                Intent intent = new Intent(context, DriverOrderDetailActivity.class);
                intent.putExtra(EXTRA_ORDER, order);
                // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity
                // context such as a service or the application, so the flag is added only in that
                // case.
                if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }

            @Override
            public void onFail(String message) {
                SingleToast.showToast(context, message);
            }
        });
    }

    @BindView(R2.id.btn_more)
    TextView mBtnMore;
    @BindView(R2.id.color_btn)
    TextView mColorBtn;
    @BindView(R2.id.phone_btn)
    TextView mPhoneBtn;
    @BindView(R2.id.shipper_avatar_view)
    RoundedImageView mShipperAvatarView;
    @BindView(R2.id.shipper_name_text)
    TextView mShipperNameText;
    @BindView(R2.id.has_verified_text)
    TextView hasVerifiedText;
    @BindView(R2.id.shipper_achieve_text)
    TextView mShipperAchieveText;
    @BindView(R2.id.share_reward_view)
    View mShareRewardView;
    @BindView(R2.id.btn_share)
    View mShareView;
    /**
     * Looked up once from the layout in initViews and then reused; initViews hands it the current
     * order.
     */
    private RecommendOrderFragment mRecommendOrderFragment;

    /**
     * Created lazily by getSpeaker, and only when the spoken payment reminder is actually needed.
     */
    private Speaker mSpeaker;


    /**
     * A View keeps a single click listener, so updateShareUI replaces this handler whenever it
     * sets its own listener on the same button after binding.
     */
    @OnClick(R2.id.btn_share)
    public void onBtnShareClicked() {
        OrderService.showShareDialog(DriverOrderDetailActivity.this, mOrder, true);
    }

    /**
     * Sends either a follow or an unfollow request, depending on the last status read from the
     * server.
     */
    @OnClick(R2.id.tv_set_attention)
    public void setAttention() {
        switchAttentionStatus(attentionStatus);
    }

    /**
     * Opens an in-app web page for the shipper, passing the user token and the shipper uid as
     * query parameters.
     */
    @OnClick(R2.id.shipper_avatar_view)
    public void goShipperInfo() {
        String url = "https://portal.example/#/h5/shipperPage?from=361"
                + "&token=" + AccountStore.get().getUserToken() + "&uid=" + mOrder.getShipperUid();
        NormalWebActivity.start(this, url, "货站主页");
    }

    @BindView(R2.id.tv_set_attention)
    TextView tvSetAttention;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_driver_order_detail;
    }


    @Override
    protected boolean isShowSubscribeLayout() {
        return true;
    }

    /**
     * Follow state from the last successful server read. It starts at 0, so a tap before the first
     * response sends a follow request.
     */
    int attentionStatus = 0;

    @Override
    protected void initViews() {
        super.initViews();
        BuryPointHelper.INSTANCE.buryEvent(SupplyDetailDriverEView.INSTANCE);

        // The null check keeps a repeated call from looking the fragment up again.
        if (null == mRecommendOrderFragment) {
            mRecommendOrderFragment = (RecommendOrderFragment)getSupportFragmentManager().findFragmentById(R.id.recommend_order_fragment);
        }

        updateShipperUI();
        // External orders and orders that are not in the PUBLISHED state cannot be paid for here.
        // For them the colour button just closes the screen, and the more button is hidden but
        // still takes up its space.
        if (mOrder.isExternal() || (mOrder.getOrderStatus() != OrderStatus.PUBLISHED)) {
            mColorBtn.setText("更多货源");
            mColorBtn.setBackgroundResource(R.drawable.bg_blue_btn);
            mColorBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BuryPointHelper.INSTANCE.buryEvent(SupplyDetailDriverEMore.INSTANCE);
                    finishActivity();
                }
            });
            mBtnMore.setVisibility(View.INVISIBLE);
        } else {
            // The store flag makes the spoken reminder play only until it is first marked as
            // notified, not on every payable order opened.
            if (!CommonStore.get().isSafePayNotified()) {
                getSpeaker(this).speak("请通过平台支付信息费，交易安全有保障");
                CommonStore.get().setSafePayNotified();
            }
            mColorBtn.setText("支付定金");
            mColorBtn.setBackgroundResource(R.drawable.bg_orange_btn);
            mColorBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BuryPointHelper.INSTANCE.buryEvent(SupplyDetailDriverEPay.INSTANCE);
                    // Payment starts only after UserService has run its driver verification check
                    // and called back.
                    UserService.checkDriverVerify(DriverOrderDetailActivity.this, new Runnable() {
                        @Override
                        public void run() {
                            doOrderPay();
                        }
                    });
                }
            });
            mBtnMore.setVisibility(View.VISIBLE);
        }

        mRecommendOrderFragment.initData(mOrder);
        updateShareUI();
        getDriverAttentionStatus();
    }

    /**
     * Opens the payment screen for this order unless checkOrderPay finds an unpaid waybill already
     * exists.
     */
    private void doOrderPay() {
        checkOrderPay(mOrder, new Consumer<String>() {
            @Override
            public void accept(String s) {
                WaybillPaymentActivity.start(DriverOrderDetailActivity.this, mOrder.getOrderId());
            }
        });
    }

    /**
     * Asks the server for this driver's trade on the order with trade_status "0". The consumer is
     * called with null when no such waybill comes back or the request fails. When one does come
     * back, the consumer is skipped and the user is offered that waybill instead.
     */
    private void checkOrderPay(final ESOrder order, final Consumer<String> voidConsumer) {
        RequestBody body = RetrofitJsonBody.create()
                .add("order_id", order.getOrderId())
                .add("trade_status", "0")
                .build();
        APIGetter.getSoulAPI().driverTradeDetail(body).enqueue(new ActivityCallback<Waybill>(this) {
            @Override
            public void onData(final Waybill waybill) {
                // A waybill counts as found only if it is non-null and has a non-empty id;
                // otherwise the normal payment path continues.
                if ((null != waybill) && Utils.isNotEmpty(waybill.getWaybillId())) {
                    showPayingWaybillDialog(waybill);
                } else {
                    voidConsumer.accept(null);
                }
            }

            // A failed lookup does not block payment; it falls through to the consumer exactly
            // like the "no waybill" case.
            @Override
            public void onFail(String message) {
                voidConsumer.accept(null);
            }
        });
    }

    /**
     * The cancel button has no listener and only dismisses the dialog. Confirming opens the
     * existing waybill's detail screen instead of starting a new payment.
     */
    private void showPayingWaybillDialog(final Waybill waybill) {
        new XPopup.Builder(this).asConfirm("温馨提示",
                "此货源目前有一笔待支付的订单，是否立即去支付？", "再想想", "去支付",
                new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        DriverWaybillDetailActivity.start(DriverOrderDetailActivity.this,
                                waybill.getWaybillId());
                    }
                },
                null, false).show();
    }

    /**
     * The reward banner and the third showShareDialog argument are both true only for a PUBLISHED
     * order when the user has strategy "2". Every other order gets a plain share with the banner
     * removed from the layout. Either way OneClickListener handles the click.
     */
    private void updateShareUI() {
        if (mOrder.getOrderStatus() == OrderStatus.PUBLISHED && UserManager.get(this).hasStrategy("2")) {
            mShareRewardView.setVisibility(View.VISIBLE);

            mShareView.setOnClickListener(new OneClickListener() {
                @Override
                public void doClick(View v) {
                    OrderService.showShareDialog(DriverOrderDetailActivity.this, mOrder, true);
                }
            });
        } else {
            mShareRewardView.setVisibility(View.GONE);

            mShareView.setOnClickListener(new OneClickListener() {
                @Override
                public void doClick(View v) {
                    OrderService.showShareDialog(DriverOrderDetailActivity.this, mOrder, false);
                }
            });
        }
    }

    /**
     * Fills the shipper header from mOrder: a default avatar when the photo is empty, the verified
     * label only for ShipperStatus.VERIFIED, and a badge on the phone button for users with
     * strategy "7".
     */
    private void updateShipperUI() {
        // 货主头像
        if (Utils.isEmpty(mOrder.getShipperPhoto())) {
            mShipperAvatarView.setImageResource(R.mipmap.ic_avatar_shipper);
        } else {
            ImageLoaderUtils.loadOssImage(mShipperAvatarView, mOrder.getShipperPhoto());
        }
        // 货主名字
        mShipperNameText.setText(mOrder.getShipperName());

        // 是否认证货主
        if (mOrder.getShipperStatus() == ShipperStatus.VERIFIED) {
            hasVerifiedText.setVisibility(View.VISIBLE);
        } else {
            hasVerifiedText.setVisibility(View.GONE);
        }

        // 货主业绩
        mShipperAchieveText.setText(mOrder.getShipperAchieveStr());

        // 电话按钮红包角标
        if (UserManager.get(this).hasStrategy("7")) {
            ViewUtils.addRedBadge(mPhoneBtn, "领红包", 0, ScreenUtils.dp2px(10.0F));
        }
    }


    /**
     * Reads the follow state for the order's shipper and restyles the follow button. Called on
     * startup and again after every successful follow or unfollow.
     */
    private void getDriverAttentionStatus() {
        RetrofitJsonBody body = RetrofitJsonBody.create().add("followed_uid", mOrder.getShipperUid());
        APIGetter.getSoulAPI().checkAttentionDriverStatus(body.build()).enqueue(new ActivityCallback<AtttentionStatus>(this) {
            @Override
            public void onData(AtttentionStatus tradeStatus) {
                attentionStatus = tradeStatus.getFollowStatus();

                Drawable img = getResources().getDrawable(R.drawable.icon_attention_add);
                // setCompoundDrawables draws a drawable at its own bounds, so they must be set
                // first, here to 30 by 30 pixels, or the icon would not show.
                img.setBounds(0, 0, 30, 30);
                // Only a status of 1 gets the followed styling with no icon. Any other value,
                // including 0, gets the add icon and white text.
                if (1 != attentionStatus) {
                    tvSetAttention.setText("关注");
                    tvSetAttention.setCompoundDrawables(img, null, null, null);
                    tvSetAttention.setBackgroundResource(R.drawable.shape_attention_cancle);
                    tvSetAttention.setTextColor(getResources().getColor(R.color.color_white));
                } else {
                    tvSetAttention.setText("已关注");
                    tvSetAttention.setCompoundDrawables(null, null, null, null);
                    tvSetAttention.setBackgroundResource(R.drawable.shape_attention_ok);
                    tvSetAttention.setTextColor(Color.parseColor("#17A84A"));
                }
            }

            // On failure both the button and attentionStatus keep their previous values.
            @Override
            public void onFail(String message) {
            }
        });

    }


    /**
     * A status of 0 sends a follow request; any other value sends an unfollow request. Both share
     * MyActivityCallback and keep the loading indicator up until it answers.
     */
    private void switchAttentionStatus(int status) {
        showLoading();
        RetrofitJsonBody body = RetrofitJsonBody.create().add("followed_uid", mOrder.getShipperUid());

        if (0 == status) {
            APIGetter.getSoulAPI().attentionDriver(body.build()).enqueue(new MyActivityCallback<>(this));
        } else {
            APIGetter.getSoulAPI().cancelAttentionDriver(body.build()).enqueue(new MyActivityCallback<>(this));
        }
    }

    /**
     * Handles the follow and unfollow responses. It hides loading, refreshes the follow state from
     * the server and shows a result message.
     */
    class MyActivityCallback<T> extends ActivityCallback<T> {
        public MyActivityCallback(Context context) {
            super(context);
        }

        @Override
        public void onData(T data) {
            hideLoading();
            getDriverAttentionStatus();
            // getDriverAttentionStatus answers asynchronously, so attentionStatus still holds the
            // value from before the toggle here. 0 therefore means a follow request was just sent.
            if (0 == attentionStatus) {
                showInfo("关注成功");
            } else {
                showInfo("已取消关注");
            }
        }

        @Override
        public void onFail(String message) {
            hideLoading();
            showError(message);
        }
    }

    @OnClick(R2.id.btn_more)
    public void onBtnMoreClicked() {
        finishActivity();
    }

    /**
     * Records event "30" for this order before the call dialog opens. The strategy "7" flag is
     * passed on, the same flag that controls the phone button's badge.
     */
    @OnClick(R2.id.phone_btn)
    public void onPhoneBtnClicked() {
        EventService.syncEvent("30", mOrder.getOrderId(), null);
        // 拨打货主电话
        OrderPhoneListDialog.callShipper(this, mOrder, UserManager.get(this).hasStrategy("7"));
    }

    /**
     * 投诉
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_order_detail, menu);
        return true;
    }

    /**
     * The complaint page always receives the user token. The shipper uid is appended only when an
     * order is present. Every other menu item is left to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_complaint) {
            String url = "https://portal.example/#/h5/complaint?token=" + AccountStore.get().getUserToken();
            // With mOrder null, the complaint URL carries only the token.
            if (null != mOrder) {
                url += "&uid=" + mOrder.getShipperUid();
            }

            NormalWebActivity.start(this, url, "投诉");

            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Builds the Speaker on the first call and returns that same instance afterwards. It is
     * synchronized on the activity so two concurrent first calls cannot create two instances.
     */
    private synchronized Speaker getSpeaker(Context context) {
        if (null == mSpeaker) {
            mSpeaker = new Speaker(context);
        }

        return mSpeaker;
    }
}
