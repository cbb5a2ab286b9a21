/*
 * Builds the driver's personal-center screen: header with name, masked phone and verification
 * badge, a membership card, a red-packet balance and a grid of entries. Views are bound by
 * ButterKnife in onCreateView. Each resume reloads driver info, wallet balance and WeChat binding
 * state, so the screen reflects changes made on other pages. EventBus stays registered from
 * onCreateView to onDestroyView: verification and avatar events reload driver info, user-info
 * changes refresh the WeChat tip, and an invite event opens the QR code dialog. Most click
 * handlers open an activity, a dialog or an H5 page, and many H5 addresses carry the stored user
 * token as a query parameter.
 */
package com.cyderia.ydt.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.cyderia.ydt.activity.DriverVerify1Activity;
import com.cyderia.ydt.activity.DriverWaybillActivity;
import com.cyderia.ydt.driver.R;
import com.cyderia.ydt.event.UserVerifyEvent;
import com.cyderia.ydt.library.AppConfig;
import com.cyderia.ydt.library.UpgradeHelper;
import com.cyderia.ydt.library.activity.AboutUsActivity;
import com.cyderia.ydt.library.activity.ExternalWebActivity;
import com.cyderia.ydt.library.activity.NormalWebActivity;
import com.cyderia.ydt.library.activity.PermissionSettingActivity;
import com.cyderia.ydt.library.activity.PrivacySettingActivity;
import com.cyderia.ydt.library.activity.TYWebActivity;
import com.cyderia.ydt.library.activity.UserInfoActivity;
import com.cyderia.ydt.library.common.store.AccountStore;
import com.cyderia.ydt.library.common.util.ImageLoaderUtils;
import com.cyderia.ydt.library.common.util.IntentUtils;
import com.cyderia.ydt.library.common.util.NumberUtils;
import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.common.util.ViewUtils;
import com.cyderia.ydt.library.common.util.WechatUtils;
import com.cyderia.ydt.library.dialog.MyQrCodeDialog;
import com.cyderia.ydt.library.dialog.QrCodeDialog;
import com.cyderia.ydt.library.event.JumpInviteEvent;
import com.cyderia.ydt.library.event.UserAvatarEvent;
import com.cyderia.ydt.library.event.UserInfoChangeEvent;
import com.cyderia.ydt.library.event.WXBindChangeEvent;
import com.cyderia.ydt.library.model.DriverInfo;
import com.cyderia.ydt.library.model.DriverStatus;
import com.cyderia.ydt.library.model.UserInfo;
import com.cyderia.ydt.library.model.UserWallet;
import com.cyderia.ydt.library.net.APIBuilder;
import com.cyderia.ydt.library.net.APICallback;
import com.cyderia.ydt.library.net.RetrofitJsonBody;
import com.cyderia.ydt.library.permissionreq.CommonPersonalPrivacyCheckHelper;
import com.cyderia.ydt.library.service.AccountService;
import com.cyderia.ydt.library.service.DriverManager;
import com.cyderia.ydt.library.service.EventService;
import com.cyderia.ydt.library.service.UserManager;
import com.cyderia.ydt.library.statics.BuryPointHelper;
import com.cyderia.ydt.library.statics.MemberRenewalDriverEActivation;
import com.cyderia.ydt.library.ui.widget.BaseTitleFragment;
import com.cyderia.ydt.library.ui.widget.GridItemView;
import com.luck.picture.lib.utils.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DriverCenterFragment extends BaseTitleFragment {

    @BindView(R.id.cv_outdate)
    CardView cv_outdate;
    @BindView(R.id.cv_pay_free)
    CardView cv_pay_free;
    @BindView(R.id.my_redpacket_value)
    TextView myRedPacketValue;
    @BindView(R.id.avatar_view)
    ImageView mAvatarView;
    @BindView(R.id.name_text)
    TextView mNameText;
    @BindView(R.id.phone_text)
    TextView mPhoneText;
    @BindView(R.id.verify_image)
    ImageView mVerifyView;
    @BindView(R.id.invite_list_view)
    GridItemView mInviteListView;
    @BindView(R.id.order_history_view)
    GridItemView mOrderHistoryView;
    @BindView(R.id.help_center_view)
    GridItemView mHelpCenterView;
    @BindView(R.id.wechat_bind_view)
    GridItemView mWechatBindView;

    @BindView(R.id.identity_view)
    GridItemView myIdentityView;

    @BindView(R.id.ad_item)
    View mADItemView;

    @BindView(R.id.tv_free_try_date)
    TextView tv_free_try_date;   // 到期日期
    @BindView(R.id.tv_free_try_title)
    TextView tv_free_try_title;  // 会员状态

    /**
     * Replaced with the result of each successful loadData.
     */
    private DriverInfo mDriverInfo;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // Inflated without attaching, because the returned view becomes the fragment's root;
        // binding must happen before any bound field is touched below.
        View view = inflater.inflate(R.layout.fragment_driver_center, container, false);
        ButterKnife.bind(this, view);

        // The WeChat install check runs once per view creation, not on each resume.
        updateADItemUI();

        // Records a buried-point event first, then opens the member-purchase page with the user
        // token and identity=1, through startNoCache rather than start.
        cv_pay_free.setOnClickListener(
                v -> {
                    BuryPointHelper.INSTANCE.buryEvent(MemberRenewalDriverEActivation.INSTANCE);
                    String fastCodeUrl = "https://h5.example/#/h5/memberBuy?token="
                            + AccountStore.get().getUserToken() + "&identity=1";
                    NormalWebActivity.startNoCache(getActivity(), fastCodeUrl, "开通会员");
                }
        );
        return view;
    }

    /**
     * 是否安装微信
     */
    private void updateADItemUI() {
        // The API object is created and the app id registered on each call. The ad entry is
        // visible only when isWXAppInstalled is true; otherwise it is GONE and takes no layout
        // space.
        IWXAPI api = WXAPIFactory.createWXAPI(getSafeActivity(), AppConfig.WX_APP_ID, true);
        // 将应用的appId注册到微信
        api.registerApp(AppConfig.WX_APP_ID);
        if (api.isWXAppInstalled()) {
            mADItemView.setVisibility(View.VISIBLE);
        } else {
            mADItemView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The three refreshes run independently, and their results can arrive in any order.
        loadData();
        loadUserWallet();
        updateWechatBindUI(UserManager.get(getContext()).getUserInfo());
    }

    /**
     * A null wallet is ignored and failures are silent, so the balance keeps its previous text
     * when the request fails.
     */
    private void loadUserWallet() {
        APIBuilder.getSoulAPI()
                .getUserWallet(RetrofitJsonBody.create().build())
                .enqueue(new APICallback<UserWallet>() {
                    @Override
                    public void onData(UserWallet data) {
                        if (data != null) {
                            String moneyStr = NumberUtils.formatMoney(data.getRedPacketBalance());
                            String money = "¥ " + moneyStr;
                            // The full text and its number part are both passed to addSizeSpan
                            // with a factor of 1.5f; if formatMoney returns X, the text is "¥ "
                            // plus X.
                            myRedPacketValue.setText(ViewUtils.addSizeSpan(1.5f, money, moneyStr));
                        }
                    }

                    @Override
                    public void onFail(String error) {
                    }
                });
    }

    private void updateUserAvatarUI(@NonNull DriverInfo driver) {
        // An empty or missing photo falls back to the bundled driver avatar; otherwise the photo
        // is loaded through loadOssImage.
        if (Utils.isEmpty(driver.getDriverPhoto())) {
            mAvatarView.setImageResource(R.mipmap.ic_avatar_driver);
        } else {
            ImageLoaderUtils.loadOssImage(mAvatarView, driver.getDriverPhoto());
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters before super.onDestroyView, so no event handler runs against views that are
        // being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * On success, the driver info updates the header, the avatar and the membership card. On
     * failure only an error is shown and the previous UI stays.
     */
    private void loadData() {
        DriverManager.get(getSafeActivity()).loadData(new APICallback<DriverInfo>() {
            @Override
            public void onData(DriverInfo info) {
                DriverCenterFragment.this.mDriverInfo = info;
                updateDriverUI(info);
                updateUserAvatarUI(info);
                String expire_date = info.expire_date;
                int account_status = info.account_status;

                // A status of 1 shows the free-trial title and 2 the paid-member title; any other
                // value, including 0, shows the expired title.
                if(account_status==1){
                    tv_free_try_title.setText("免费试用");
                }else if(account_status==2){
                    tv_free_try_title.setText("付费会员");
                }else {
                    tv_free_try_title.setText("账号到期");
                }

                // Only null hides the date, as INVISIBLE so the layout keeps its space. Any other
                // string, even an empty one, is shown wrapped in full-width parentheses.
                if (expire_date == null) {
                    tv_free_try_date.setVisibility(View.INVISIBLE);
                } else {
                    tv_free_try_date.setVisibility(View.VISIBLE);
                    tv_free_try_date.setText("（" + expire_date + "到期）");
                }
            }

            @Override
            public void onFail(String error) {
                showError(error);
            }
        }, true);
    }

    private void updateDriverUI(@NonNull DriverInfo driver) {
        // The name field shows getStatusName(), not a separate name getter.
        mNameText.setText(driver.getStatusName());
        // Masking needs at least 11 characters; shorter or empty numbers leave the previous text.
        // For example, 12345678901 keeps characters 0–2 and 7 onward, giving 123****8901.
        if (Utils.isNotEmpty(driver.getPhone()) && driver.getPhone().length() >= 11) {
            mPhoneText.setText(driver.getPhone().substring(0, 3) + "****" + driver.getPhone().substring(7));
        }

        if (DriverStatus.VERIFIED == driver.getDriverStatus()) {
            mVerifyView.setImageResource(R.mipmap.ic_me_authorized);
        } else {
            mVerifyView.setImageResource(R.mipmap.ic_me_unauthorized);
        }

        // A status outside these four leaves the identity tip as it was. The second argument is
        // true only for NONE and FAILED.
        if (DriverStatus.VERIFIED == driver.getDriverStatus()) {
            myIdentityView.setTips("已认证", false);
        } else if (DriverStatus.NONE == driver.getDriverStatus()) {
            myIdentityView.setTips("未认证", true);
        } else if (DriverStatus.VERIFING == driver.getDriverStatus()) {
            myIdentityView.setTips("认证中", false);
        } else if (DriverStatus.FAILED == driver.getDriverStatus()) {
            myIdentityView.setTips("认证失败", true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChangeEvent(UserInfoChangeEvent event) {
        updateWechatBindUI(event.userInfo);
    }

    /**
     * A null user info is treated as unbound. The click listener is replaced on each call, so a
     * tap follows the latest state: bound opens the unbind confirmation, unbound starts WeChat
     * binding.
     */
    private void updateWechatBindUI(UserInfo userInfo) {
        if (userInfo != null && userInfo.isBindWechat()) {
            mWechatBindView.setTips("已绑定", false);
            mWechatBindView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showUnBindWechatDialog();
                }
            });
        } else {
            mWechatBindView.setTips("未绑定", true);
            mWechatBindView.setOnClickListener(view -> WechatUtils.bindByWechat(getSafeActivity()));
        }
    }

    private void showUnBindWechatDialog() {
        new XPopup.Builder(getSafeActivity())
                .asConfirm(null, "解除微信绑定？", "取消", "解除绑定", () -> {
                    unBindWechat();
                }, null, false)
                .show();
    }

    /**
     * A successful unbind posts WXBindChangeEvent but does not update the tip here; the tip
     * changes only when updateWechatBindUI runs again, on resume or on a UserInfoChangeEvent.
     */
    private void unBindWechat() {
        APIBuilder.getSoulAPI().unBindWechat(RetrofitJsonBody.create().build())
                .enqueue(new APICallback<JsonElement>() {
                    @Override
                    public void onData(JsonElement ret) {
                        hideLoading();
                        showInfo("解除绑定成功");
                        EventBus.getDefault().post(new WXBindChangeEvent());
                    }

                    @Override
                    public void onFail(String error) {
                        hideLoading();
                        showInfo(error);
                    }
                });
    }

    @OnClick(R.id.verify_image)
    public void onClick(View v) {
        startVerify();
    }

    private void startVerify() {
        DriverVerify1Activity.start(getSafeActivity());
    }

    /**
     * Tapping either the avatar or the name opens the user-info screen.
     */
    @OnClick({R.id.avatar_view, R.id.name_text})
    public void onAvatarClick(View v) {
        UserInfoActivity.start(getSafeActivity());
    }

    @OnClick(R.id.exit_btn)
    public void exitApp(View v) {
        AccountService.logout(getSafeActivity());
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserVerifyEvent(UserVerifyEvent event) {
        // Driver info is reloaded through loadData, which refreshes the badge, tips, avatar and
        // membership card together.
        loadData();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserAvatarEvent(UserAvatarEvent event) {
        loadData();
    }

    @OnClick(R.id.invite_list_view)
    public void onInviteListClicked() {
        // The token is appended as is, without URL encoding.
        String fastCodeUrl = "https://h5.example/#/h5/inviteList?token=" + AccountStore.get().getUserToken();
        NormalWebActivity.start(getSafeActivity(), fastCodeUrl, "我的邀请用户");
    }

    @OnClick(R.id.ll_info_attention)
    public void onAttentionClicked() {
        String fastCodeUrl = "https://h5.example/#/h5/attention?token=" + AccountStore.get().getUserToken();
        NormalWebActivity.start(getSafeActivity(), fastCodeUrl, "关注");
    }

    @OnClick(R.id.ll_my_car)
    public void onMyCarClicked() {
        String fastCodeUrl = "https://h5.example/#/h5/myCar?token=" + AccountStore.get().getUserToken();
        NormalWebActivity.start(getSafeActivity(), fastCodeUrl, "我的车辆");
    }

    @OnClick(R.id.qrcode_layout)
    public void onQrCodeClick() {
        QrCodeDialog qrCodeDialog = new QrCodeDialog();
        // Shown through showDialogFragment on the parent fragment manager; onJumpInviteEvent shows
        // the same dialog type directly with show().
        showDialogFragment(getParentFragmentManager(), qrCodeDialog);
    }

    @OnClick(R.id.help_center_view)
    public void onHelpCenterClick() {
        AboutUsActivity.start(getSafeActivity());
    }

    @OnClick(R.id.red_packet_item)
    public void onRedPacketClick() {
        IntentUtils.startRedPacket(getSafeActivity());
    }

    @OnClick(R.id.my_phone_view)
    public void onMyPhoneViewClick() {
        IntentUtils.startMyContacts(getSafeActivity());
    }

    @OnClick(R.id.ad_item)
    public void onAdItemClick() {
        IntentUtils.startInsuranceMiniProgram(getSafeActivity());
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onJumpInviteEvent(JumpInviteEvent event) {
        QrCodeDialog dialog = new QrCodeDialog();
        dialog.show(getParentFragmentManager(), MyQrCodeDialog.class.getName());
    }

    @OnClick(R.id.order_history_view)
    public void onOrderHistoryViewClick() {
        String fastCodeUrl = "https://h5.example/#/h5/findRecord?token=" + AccountStore.get().getUserToken();
        NormalWebActivity.start(getSafeActivity(), fastCodeUrl, "找货记录");
    }

    @OnClick(R.id.permission_setting_view)
    public void onPermissionSettingClick() {
        PermissionSettingActivity.start(getSafeActivity());
    }

    @OnClick(R.id.complaint_view)
    public void onComplaintViewClick() {
        String fastCodeUrl = "https://h5.example/#/h5/complaint?token=" + AccountStore.get().getUserToken();
        NormalWebActivity.start(getSafeActivity(), fastCodeUrl, "投诉");
    }

    @OnClick(R.id.black_list_view)
    public void onBlackListViewClick() {
        String fastCodeUrl = "https://h5.example/#/h5/blackList?token=" + AccountStore.get().getUserToken();
        NormalWebActivity.start(getSafeActivity(), fastCodeUrl, "黑名单");
    }

    @OnClick(R.id.wechat_view)
    public void onWechatClick() {
        IntentUtils.startAddWechat(getSafeActivity());
    }

    @OnClick(R.id.upgrade_view)
    public void onUpgradeClick() {
        // The first callback does nothing. The second shows the already-latest toast; each returns
        // null, as Kotlin lambdas returning Unit require.
        UpgradeHelper.INSTANCE.startCheckVersionIfNeedShow(getSafeActivity(), ret -> null, ret -> {
            ToastUtils.showToast(getContext(), "已是最新版");
            return null;
        });
    }


    @OnClick(R.id.feedback_view)
    public void onFeedbackClick() {
        IntentUtils.startHelpCenter(getSafeActivity(), "意见反馈");
    }

    @OnClick(R.id.oil_view)
    public void onOilViewClick() {
        // Requests an auth code first. The fueling page opens only when the response contains a
        // "token" member, and its string value is appended as authCode; a response without it does
        // nothing, and a failure shows an error.
        APIBuilder.getSoulAPI().getTYSecretCode(RetrofitJsonBody.create().build())
                .enqueue(new APICallback<JsonObject>() {

                    @Override
                    public void onData(JsonObject object) {
                        if (object != null && object.has("token")) {
                            String url = "https://open.czb365.com/redirection/todo/?platformType=YOUR_PLATFORM_TYPE&authCode=" + object.get("token").getAsString();
                            TYWebActivity.start(getContext(), url, "优惠加油");
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        showError(error);
                    }
                });
    }

    @OnClick(R.id.my_waybill_view)
    public void onMyWaybillViewClick() {
        DriverWaybillActivity.start(getSafeActivity());
    }

    @OnClick(R.id.CJX_view)
    public void CJXViewClick() {
        // Opens the page, then records event id 29 through EventService, the same id used by
        // findCarViewClick.
        ExternalWebActivity.start(getSafeActivity(), "https://activity.hcbkeji.com/limitArea/#/?code=YOUR_APP_CODE", "查禁行");
        EventService.syncEvent("29", null, null);
    }

    @OnClick(R.id.find_car_view)
    public void findCarViewClick() {
        ExternalWebActivity.start(getSafeActivity(), "http://fleet.example/mobile/index.html#!/search/index?utm_source=wx", "找车队");
        EventService.syncEvent("29", null, null);
    }

    @OnClick(R.id.zhaobiao_view)
    public void zhaobiaoViewClick() {
        // Records event id 28 after opening the page.
        ExternalWebActivity.start(getSafeActivity(), "http://tender.example/app/archive-wxmobile/?code=YOUR_AUTH_CODE&state=123#/hall/normalTender", "线路招标");
        EventService.syncEvent("28", null, null);
    }


    @OnClick(R.id.video_course)
    public void onVideoCourseClick() {
        IntentUtils.startVideoCourse(getSafeActivity());
    }

    @OnClick(R.id.privacy)
    public void onPrivacySetUpViewClick() {
        PrivacySettingActivity.Companion.start(getActivity());
    }

    @OnClick(R.id.notify_view)
    public void onNotifyViewClick() {
        // The system notification settings open only through the first callback of the
        // message-push privacy check; the second callback is empty, so nothing happens in that
        // case.
        CommonPersonalPrivacyCheckHelper.INSTANCE.checkByMsgPush(requireActivity(),
                () -> {
                    IntentUtils.startSystemNotifySetting(getSafeActivity());
                },
                () -> {
                }
        );
    }

}
