/*
 * Shows and changes the WeChat account that receives this user's income. The public start fetches
 * the current WechatUser from the server and passes it to the screen as an extra. initViews then
 * shows either the bound account with a reset button or an authorize button. Authorizing sends a
 * WeChat OAuth request; this screen handles the result in onWXAuthSuccessEvent, which loads the
 * profile and then binds the code on the server. A bind or a successful reset posts
 * WXBindChangeEvent and refetches the account, so the screen redraws from fresh data, and the
 * EventBus registration lasts from onCreate to onDestroy.
 */
package com.cyderia.ydt.library.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyderia.ydt.library.AppConfig;
import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.R2;
import com.cyderia.ydt.library.common.util.Consumer;
import com.cyderia.ydt.library.common.util.ImageLoaderUtils;
import com.cyderia.ydt.library.dialog.UnbindWechatDialog;
import com.cyderia.ydt.library.event.WXAuthSuccessEvent;
import com.cyderia.ydt.library.event.WXBindChangeEvent;
import com.cyderia.ydt.library.model.DriverInfo;
import com.cyderia.ydt.library.model.ShipperInfo;
import com.cyderia.ydt.library.model.WechatProfile;
import com.cyderia.ydt.library.model.WechatUser;
import com.cyderia.ydt.library.net.APIBuilder;
import com.cyderia.ydt.library.net.APICallback;
import com.cyderia.ydt.library.net.ActivityCallback;
import com.cyderia.ydt.library.net.RetrofitJsonBody;
import com.cyderia.ydt.library.service.DriverManager;
import com.cyderia.ydt.library.service.ShipperManager;
import com.cyderia.ydt.library.ui.BaseActivity;
import com.cyderia.ydt.library.ui.ContextWrap;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindWXActivity extends BaseActivity {

    /**
     * Intent extra key under which the Parcelable WechatUser passes from start to onCreate.
     */
    private static String EXTRA_WECHAT_USER = "wechat_user";

    /**
     * Entry point for callers. It shows the caller's loading indicator and fetches the current
     * WechatUser with a body that has no fields added. It opens the screen only after that fetch
     * succeeds; on failure the error goes to the caller and no screen opens. Both callbacks hide
     * the loading indicator first.
     */
    public static void start(ContextWrap contextWrap) {
        contextWrap.showLoading();
        APIBuilder.getSoulAPI().getWechatInfo(RetrofitJsonBody.create().build()).enqueue(
                new APICallback<WechatUser>() {
                    @Override
                    public void onData(WechatUser wechatUser) {
                        contextWrap.hideLoading();
                        BindWXActivity.start(contextWrap.getContext(), wechatUser);
                    }

                    @Override
                    public void onFail(String s) {
                        contextWrap.hideLoading();
                        contextWrap.showError(s);
                    }
                }
        );
    }

    /**
     * Because this overload is private, outside code reaches the screen only through the fetching
     * start above.
     */
    private static void start(Context context, WechatUser user) {
        Intent intent = new Intent(context, BindWXActivity.class);
        intent.putExtra(EXTRA_WECHAT_USER, user);
        context.startActivity(intent);
    }

    @BindView(R2.id.save_btn)
    TextView mSaveBtn;
    @BindView(R2.id.wx_avatar_view)
    RoundedImageView wxAvatarView;
    @BindView(R2.id.wx_name_view)
    TextView wxNameView;
    @BindView(R2.id.wx_auth_btn)
    TextView wxAuthBtn;
    @BindView(R2.id.wx_layout)
    ViewGroup wxLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before the missing-extra check, so the unregister in onDestroy
        // always matches a registration. onDestroy still runs after finish is called here.
        EventBus.getDefault().register(this);
        mLayoutInflater = LayoutInflater.from(this);

        setTitle("收款设置");
        WechatUser extra = getIntent().getParcelableExtra(EXTRA_WECHAT_USER);
        // Without a user there is nothing to show, so the screen closes before any layout is set
        // or any view is bound.
        if (extra == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_bind_wx);
        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout and initViews uses them right away.
        ButterKnife.bind(this);
        initViews(extra);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The account currently shown; it is replaced on every initViews call, including the refreshes
     * from loadData.
     */
    private WechatUser mWechatUser;

    /**
     * Applies one of two states. When hasSetup is true, it shows the bound nickname and avatar,
     * hides the authorize button, and turns the save button into a reset action that opens the
     * unbind dialog. Otherwise it shows a placeholder name and avatar, shows the authorize button,
     * and hides the save button and the unbind tips. loadData calls this again after a bind or
     * unbind, so the screen switches state without reopening.
     */
    private void initViews(WechatUser user) {
        mWechatUser = user;

        if (user.hasSetup()) {
            wxNameView.setText(user.getNickName());
            ImageLoaderUtils.loadOssImage(wxAvatarView, user.getAvatarUrl());
            wxAuthBtn.setVisibility(View.GONE);
            mSaveBtn.setVisibility(View.VISIBLE);
            mSaveBtn.setText("重置绑定");
            mUnbindTipsLayout.setVisibility(View.VISIBLE);
            mUnbindErrorText.setVisibility(View.GONE);
            mSaveBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showUnbindConfirmDialog();
                }
            });
        } else {
            wxAuthBtn.setVisibility(View.VISIBLE);
            wxNameView.setText("微信昵称");
            wxAvatarView.setImageResource(R.mipmap.ic_avatar_shipper);
            mSaveBtn.setText("确认绑定");
            mSaveBtn.setVisibility(View.GONE);
            mUnbindTipsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up the registered phone first and builds the dialog only with that result, so nothing
     * appears if the lookup fails. On a successful unbind it refetches the account, shows a notice
     * and posts WXBindChangeEvent. On failure it shows a popup and also leaves the reason in the
     * inline error text.
     */
    private void showUnbindConfirmDialog() {
        getRegisterPhone(phone -> {
            final UnbindWechatDialog dialog = UnbindWechatDialog.newInstance(phone);
            dialog.setOnUnbindListener(new UnbindWechatDialog.OnUnbindListener() {
                @Override
                public void onSuccess() {
                    loadData();
                    new XPopup.Builder(BindWXActivity.this)
                            .asConfirm(null, "重置成功，请重新设置",
                                    null, "我知道了", null, null, true)
                            .show();
                    EventBus.getDefault().post(new WXBindChangeEvent());
                }

                @Override
                public void onError(String message) {
                    new XPopup.Builder(BindWXActivity.this)
                            .asConfirm("重置失败", message,
                                    null, "我知道了", null, null, true)
                            .show();
                    mUnbindErrorText.setVisibility(View.VISIBLE);
                    mUnbindErrorText.setText("重置失败：" + message);
                }
            });
            dialog.show(getSupportFragmentManager(), UnbindWechatDialog.class.getName());
        });
    }

    /**
     * Picks the profile source by app role. Both failure callbacks show the error, and the
     * consumer runs only on success.
     */
    private void getRegisterPhone(Consumer<String> consumer) {
        if (AppConfig.IS_DRIVER) {
            DriverManager.get(this).loadData(new APICallback<DriverInfo>() {
                @Override
                public void onData(DriverInfo driverInfo) {
                    consumer.accept(driverInfo.getPhone());
                }

                @Override
                public void onFail(String s) {
                    showInfo(s);
                }
            }, false);
        } else {
            ShipperManager.get(this).loadData(new APICallback<ShipperInfo>() {
                @Override
                public void onData(ShipperInfo driverInfo) {
                    consumer.accept(driverInfo.getPhone());
                }

                @Override
                public void onFail(String s) {
                    showInfo(s);
                }
            }, false);
        }
    }

    /**
     * Refetches the account and redraws it through initViews. On failure it only shows a message
     * and leaves the current view as it was.
     */
    private void loadData() {
        APIBuilder.getSoulAPI().getWechatInfo(RetrofitJsonBody.create().build())
                .enqueue(new ActivityCallback<WechatUser>(BindWXActivity.this) {
                    @Override
                    public void onData(WechatUser wechatUser) {
                        initViews(wechatUser);
                    }

                    @Override
                    public void onFail(String s) {
                        showInfo(s);
                    }
                });
    }

    @BindView(R2.id.unbind_tip_layout)
    ViewGroup mUnbindTipsLayout;

    @BindView(R2.id.unbind_error_text)
    TextView mUnbindErrorText;

    /**
     * Confirmation popup shown before authorizing. Only the confirm button goes on to bindWX.
     */
    @OnClick(R2.id.wx_auth_btn)
    public void authByWX() {
        new XPopup.Builder(this)
                .asConfirm("确认绑定收款微信",
                        "绑定后，收入将直接打入您绑定的微信零钱中",
                        "取消",
                        "确认绑定",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                bindWX();
                            }
                        }, null, false)
                .show();
    }

    private LayoutInflater mLayoutInflater;

    /**
     * Code from the latest authorization whose profile lookup succeeded.
     */
    private String mWXCode;

    /**
     * Sends the auth code to the server under the key code. On success it notifies listeners
     * through WXBindChangeEvent and refetches, so initViews switches to the bound state. The
     * loading indicator is hidden on both outcomes.
     */
    public void bindToWechat(String wxCode) {
        RequestBody body = RetrofitJsonBody.create()
                .add("code", wxCode).build();
        showLoading();
        APIBuilder.getSoulAPI().bindGDWechat(body).enqueue(new ActivityCallback<Void>(this) {
            @Override
            public void onData(Void aVoid) {
                hideLoading();
                showInfo("绑定成功");
                EventBus.getDefault().post(new WXBindChangeEvent());
                loadData();
            }

            @Override
            public void onFail(String s) {
                hideLoading();
                showInfo(s);
            }
        });
    }

    /**
     * Runs on the main thread because it updates views. Events with any state other than GD are
     * ignored; GD is the state bindWX puts on its request. The code is first used to fetch the
     * profile so the nickname and avatar show at once. The same code is bound only after that
     * lookup succeeds, and a failed lookup means no bind is attempted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXAuthSuccessEvent(WXAuthSuccessEvent event) {
        if (!"GD".equals(event.state)) {
            return;
        }
        RequestBody body = RetrofitJsonBody.create()
                .add("code", event.wxCode).build();
        showLoading();
        APIBuilder.getSoulAPI().getWechatProfile(body).enqueue(new ActivityCallback<WechatProfile>(this) {
            @Override
            public void onData(WechatProfile wechatProfile) {
                hideLoading();
                wxNameView.setText(wechatProfile.getNickname());
                ImageLoaderUtils.loadOssImage(wxAvatarView, wechatProfile.getHeadimgurl());
                mWXCode = event.wxCode;
                bindToWechat(mWXCode);
            }

            @Override
            public void onFail(String s) {
                hideLoading();
                showInfo(s);
            }
        });
    }

    /**
     * Starts WeChat OAuth and returns nothing. If the WeChat app is missing, it shows a message
     * and stops. The result is picked up later by onWXAuthSuccessEvent, which accepts only the GD
     * state set here.
     */
    private void bindWX() {
        IWXAPI wxApi;

        // The true argument makes the SDK check the app signature. The app ID is registered before
        // isWXAppInstalled or sendReq is called.
        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.WX_APP_ID, true);
        wxApi.registerApp(AppConfig.WX_APP_ID);
        if (!wxApi.isWXAppInstalled()) {
            showInfo("手机未安装微信，无法使用微信进行登录");
            return;
        }

        // send oauth request
        final SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks for access to the user's profile, which onWXAuthSuccessEvent later
        // shows as the nickname and avatar.
        req.scope = "snsapi_userinfo";
        req.state = "GD";
        wxApi.sendReq(req);
    }
}
