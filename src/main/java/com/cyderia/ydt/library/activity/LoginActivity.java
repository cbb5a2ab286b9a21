/*
 * Entry screen that either forwards an already signed-in user to the main screen or offers
 * SMS-code and password login. Both login fragments come from the layout and are switched by
 * showing one and hiding the other, with isPhoneMode recording which one is visible. The activity
 * listens on EventBus from onCreate to onDestroy, so a ChangePhoneLoginEvent can return it to SMS
 * mode. Help, forgot-password and change-identity links open web pages in NormalWebActivity; the
 * last two are built from AppConfig.H5_URL.
 */
package com.cyderia.ydt.library.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyderia.ydt.library.AppConfig;
import com.cyderia.ydt.library.LibApp;
import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.R2;
import com.cyderia.ydt.library.common.store.AccountStore;
import com.cyderia.ydt.library.event.ChangePhoneLoginEvent;
import com.cyderia.ydt.library.fragment.AccountLoginFragment;
import com.cyderia.ydt.library.fragment.PhoneLoginFragment;
import com.cyderia.ydt.library.ui.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {
    private static String EXTRA_WITH_BACK_BTN;
    @BindView(R2.id.switch_text)
    TextView mSwitchText;
    @BindView(R2.id.forget_password_text)
    TextView mForgetPasswordText;
    private boolean isPhoneMode=true;


    PhoneLoginFragment mPhoneLoginFragment;
    AccountLoginFragment mAccountLoginFragment;

    public static void start(Context context){
        Intent intent=new Intent(context,LoginActivity.class);
        intent.putExtra(EXTRA_WITH_BACK_BTN,false);
        // Clears the existing task so login becomes the only screen in it, and the false extra
        // hides the up button.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void startWithBackBtn(Context context){
        Intent intent=new Intent(context,LoginActivity.class);
        intent.putExtra(EXTRA_WITH_BACK_BTN,true);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before the token check, so the unregister in onDestroy is matched
        // on both branches.
        EventBus.getDefault().register(this);
        if(AppConfig.IS_DRIVER){
            setTitle("司机版");
        }else{
            setTitle("货站版");
        }
        // With a stored token the layout is never inflated, and the fragment and view fields stay
        // null; the activity only forwards to the main screen.
        if(AccountStore.get().hasToken()){
            LibApp.getStarter().startMain(this);
            finish();
        }else{
            setContentView(R.layout.activity_login);
            ButterKnife.bind(this);
            mPhoneLoginFragment= (PhoneLoginFragment) getSupportFragmentManager().findFragmentById(R.id.phone_login_fragment);
            mAccountLoginFragment= (AccountLoginFragment) getSupportFragmentManager().findFragmentById(R.id.account_login_fragment);
            toPhoneMode();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected boolean enableHomeAsUp() {
        Intent intent=getIntent();
        // A missing intent or extra means no up button. start stores false and startWithBackBtn
        // stores true.
        if(intent==null) return false;
        return intent.getBooleanExtra(EXTRA_WITH_BACK_BTN,false);
    }



    /**
     * The switch text names the mode the user can switch to, and the forgot-password link shows
     * only in password mode. isPhoneMode must match the visible fragment because onLoginModeSwitch
     * toggles on it.
     */
    private void toPhoneMode(){
        getSupportFragmentManager().beginTransaction()
                .show(mPhoneLoginFragment)
                .hide(mAccountLoginFragment)
                .commit();
        mSwitchText.setText("账号密码登录");
        mForgetPasswordText.setVisibility(View.GONE);
        isPhoneMode=true;
    }
    private void toAccountMode(){
        getSupportFragmentManager().beginTransaction()
                .show(mAccountLoginFragment)
                .hide(mPhoneLoginFragment)
                .commit();
        mSwitchText.setText("短信验证码登录");
        mForgetPasswordText.setVisibility(View.VISIBLE);
        isPhoneMode=false;
    }

    /**
     * Runs on the main thread because the handler commits a fragment transaction and changes
     * views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangePhoneLoginEvent(ChangePhoneLoginEvent event){
        toPhoneMode();
    }

    @OnClick(R2.id.switch_text)
    public void onLoginModeSwitch(){
        if(isPhoneMode){
            toAccountMode();
        }else{
            toPhoneMode();
        }
    }

    @OnClick(R2.id.help_text)
    public void onHelpClick(){
        NormalWebActivity.start(this,"https://support.qq.com/products/YOUR_PRODUCT_ID","帮助中心");
    }

    @OnClick(R2.id.forget_password_text)
    public void onForgetPasswordClick(){
        NormalWebActivity.start(this,AppConfig.H5_URL+"#/h5/forgotPassword","忘记密码");
    }

    @OnClick(R2.id.change_identity_text)
    public void onChangeIdentityClick(){
        String identity; // 当前身份
        // For example, the driver build opens the H5 page with changeIdentity?identity=1, and any
        // other build uses identity=2.
        if(AppConfig.IS_DRIVER) {
            identity = "1";
        }else{
            identity = "2";
        }
        NormalWebActivity.start(this,AppConfig.H5_URL+"#/h5/changeIdentity?identity="+identity,"更改身份");
    }

}
