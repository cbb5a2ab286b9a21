/*
 * Registers a new account after phone verification or a one-key token, with an optional invite
 * code and a required registration city. onCreate reads the phone, SMS code and token extras,
 * closes the screen when neither phone nor token is present, and preselects the located city.
 * Submitting requires a city and then shows an identity confirmation dialog; only its confirm
 * button sends the register request. A reply that carries both a session token and user info is
 * written to AccountStore before the main screen opens and this screen finishes.
 */
package com.cyderia.ydt.library.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyderia.ydt.library.AppConfig;
import com.cyderia.ydt.library.LibApp;
import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.R2;
import com.cyderia.ydt.library.common.store.AccountStore;
import com.cyderia.ydt.library.common.util.Consumer;
import com.cyderia.ydt.library.common.util.IntentUtils;
import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.dialog.ChooseAreaDialog;
import com.cyderia.ydt.library.model.Area;
import com.cyderia.ydt.library.model.LoginData;
import com.cyderia.ydt.library.model.UserInfo;
import com.cyderia.ydt.library.net.APIBuilder;
import com.cyderia.ydt.library.net.APICallback;
import com.cyderia.ydt.library.net.RetrofitJsonBody;
import com.cyderia.ydt.library.service.AreaManager;
import com.cyderia.ydt.library.service.EventService;
import com.cyderia.ydt.library.ui.BaseActivity;
import com.lxj.xpopup.XPopup;

public class InviteCodeActivity extends BaseActivity {

    /**
     * Intent extra keys shared by the two start methods and onCreate; start fills phone and code,
     * while startWithOneKey fills only token.
     */
    private static String EXTRA_PHONE = "phone";
    private static String EXTRA_CODE = "code";
    private static String EXTRA_TOKEN = "token";

    private String mPhone;
    private String mCode;
    private String mToken;

    private LayoutInflater mLayoutInflater;

    @BindView(R2.id.invite_code_text)
    EditText mInviteCodeText;
    @BindView(R2.id.location_text)
    TextView mLocationText;
    @BindView(R2.id.location_layout)
    ViewGroup mLocationLayout;

    /**
     * Registration city. It stays null until the located city or a dialog pick fills it, and
     * onClick refuses to submit while it is null.
     */
    private Area mArea;

    /**
     * Phone path: the code passed here is sent as sms_captcha next to the phone in the register
     * body.
     */
    public static void start(Context context, String phone, String code) {
        Intent intent = new Intent(context, InviteCodeActivity.class);
        intent.putExtra(EXTRA_PHONE, phone);
        intent.putExtra(EXTRA_CODE, code);
        context.startActivity(intent);
    }

    /**
     * One-key path: only the token is passed, so mPhone stays null and onClick sends the token
     * instead of login_id and sms_captcha.
     */
    public static void startWithOneKey(Context context, String token){
        Intent intent=new Intent(context,InviteCodeActivity.class);
        intent.putExtra(EXTRA_TOKEN,token);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLayoutInflater = LayoutInflater.from(this);
        setTitle("邀请码填写");
        setContentView(R.layout.activity_invite_code);
        ButterKnife.bind(this);
        mPhone = getIntent().getStringExtra(EXTRA_PHONE);
        mCode = getIntent().getStringExtra(EXTRA_CODE);
        mToken = getIntent().getStringExtra(EXTRA_TOKEN);
        // Without a phone or a token the register body would carry no identity, so the screen
        // closes before any lookups or view setup; a phone with an empty code still gets through.
        if(Utils.isEmpty(mPhone)&&Utils.isEmpty(mToken)){
            finish();
            return;
        }
        initLocationAreaUI();
    }

    private void initLocationAreaUI(){
        // When no located city is available, the label keeps its layout text and mArea stays null,
        // so the user has to choose a city.
        Area city = AreaManager.get(this).getLocationCity();
        if(city!=null) {
            mLocationText.setText(city.getFullName());
            mArea = city;
        }
    }

    @OnClick(R2.id.location_layout)
    public void chooseLocation(){
        // The current mArea is passed in so the dialog can start from the preselected city. The
        // listener is attached after show, and each pick replaces both mArea and the label.
        ChooseAreaDialog dialog = ChooseAreaDialog.newInstance("选择注册城市", mArea, ChooseAreaDialog.FROM_INVITE_CODE);
        dialog.show(getSupportFragmentManager(), ChooseAreaDialog.class.getName());
        dialog.setOnSelectListener(new ChooseAreaDialog.OnSelectedListener() {
            @Override
            public void onSelect(Area area) {
                mArea = area;
                mLocationText.setText(area.getFullName());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R2.id.submit_btn)
    public void onClick() {
        if(mArea ==null ){
            showInfo("请选择注册城市");
            return;
        }

        // Nothing is sent until the user confirms the identity in the tips dialog; the Consumer's
        // argument is ignored.
        showRegisterTipsDialog(new Consumer() {
            @Override
            public void accept(Object o) {
                String inviteCode = mInviteCodeText.getText().toString();
                showLoading();
                RetrofitJsonBody body = RetrofitJsonBody.create();
                // If a phone is present, the phone and code fields go in. Otherwise the body is
                // recreated holding only the token.
                if(Utils.isNotEmpty(mPhone)){
                    body.add("login_id",mPhone).add("sms_captcha",mCode);
                }else{
                    body=RetrofitJsonBody.create()
                            .add("token",mToken);
                }
                // An empty invite code is left out of the body rather than sent as an empty
                // string.
                if(Utils.isNotEmpty(inviteCode)){
                    body.add("invite_code",inviteCode);
                }

                if(mArea!=null){
                    body.add("area_code",mArea.getCode());
                }
                body.add("client","11");
                APIBuilder.getSoulAPI().register(body.build()).enqueue(new APICallback<LoginData>() {
                    @Override
                    public void onData(LoginData loginData) {
                        hideLoading();
                        String token = loginData.getEovasid();
                        UserInfo userInfo = loginData.getUserInfo();
                        // A reply that lacks the session id or the user info counts as a failure,
                        // so nothing is stored and the user stays here to retry.
                        if(Utils.isEmpty(token)||userInfo==null){
                            showError("请求失败，请重试");
                        }else{
                            AccountStore.get().saveLoginName(mPhone);
                            // The token saved here is what AccountStore.hasToken later reports,
                            // which makes LoginActivity skip straight to the main screen.
                            AccountStore.get().saveUserToken(token);
                            AccountStore.get().saveUserId(userInfo.getUid());
                            AccountStore.get().saveUserIdExt(userInfo.getUserIdExt());
                            LibApp.getStarter().startMain(InviteCodeActivity.this);
                            finishActivity();
                            EventService.syncEvent("8",null,null);
                        }
                    }


                    @Override
                    public void onFail(String data) {
                        // The failure path also hides the loading indicator before showing the
                        // server's message.
                        hideLoading();
                        showError(data);
                    }
                });
            }
        });
    }

    /**
     * Both branches build the same XPopup confirm dialog, with the text swapped by
     * AppConfig.IS_DRIVER. The confirm button runs listener and continues registration, and the
     * cancel button opens the other edition's download page instead. The final false keeps the
     * cancel button visible.
     */
    private void showRegisterTipsDialog(Consumer listener) {
        if(AppConfig.IS_DRIVER) {
            new XPopup.Builder(this)
                    .asConfirm("温馨提示",
                            "您当前正在注册的是「司机版」，确认注册后身份不可更改，请谨慎操作。如需发货，请下载「货站版」。",
                            "下载货站版",
                            "确认是司机",
                            () -> {
                                listener.accept(null);
                            },
                            () -> {
                                IntentUtils.openBrowser(this,"https://www.pgyer.com/STATION_APP_ID");
                            },
                            false)
                    .show();
        }else{
            new XPopup.Builder(this)
                    .asConfirm("温馨提示",
                            "您当前正在注册的是「货站版」，确认注册后身份不可更改，请谨慎操作。如需找货，请下载「司机版」。",
                            "下载司机版",
                            "确认是货站",
                            () -> {
                                listener.accept(null);
                            },
                            ()->{
                                IntentUtils.openBrowser(this,"https://www.pgyer.com/DRIVER_APP_ID");
                            },
                            false)
                    .show();
        }
    }
}
