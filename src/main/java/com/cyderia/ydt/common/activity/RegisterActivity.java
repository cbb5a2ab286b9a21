/*
 * Registers a new account by mobile number: an 11-digit number enables the check-code button, and
 * the password field is refilled with the number's last six digits on every edit. Requesting a
 * code first asks userCore.checkMobile whether the number is already registered; the chosen way,
 * message or audio, is stored in getCheckCodeWay so both listeners know which request to make and
 * which notice to show. register validates the fields and city id, then registerListener saves the
 * credentials and either logs in automatically, with retries, or shows the account details.
 * autoLogin and the city id are kept across recreation through onSaveInstanceState.
 */
package com.cyderia.ydt.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;

import com.cyderia.core.SystemCore;
import com.cyderia.core.UserCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.local.mpc.MpcHelper;
import com.cyderia.data.local.preferences.LastData;
import com.cyderia.data.local.preferences.UserData;
import com.cyderia.data.module.LocationItem;
import com.cyderia.data.module.RegisterResult;
import com.cyderia.mpc.LocationMessage;
import com.cyderia.ydt.R;
import com.cyderia.ydt.common.dialog.TipDialog;
import com.cyderia.ydt.common.helper.Auto;
import com.cyderia.ydt.common.helper.InputMethodHelper;
import com.cyderia.ydt.common.server.AppServer;
import com.cyderia.ydt.common.window.ListOptionWindow;
import com.cyderia.ydt.activity.DriverActivity;
import com.johan.view.finder.AutoFind;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

@AutoFind
public class RegisterActivity extends BaseActivity<RegisterViewFinder> implements TextWatcher {
    /**
     * Read from the launching intent on first creation and from the saved state afterwards.
     */
    public static final String FIELD_AUTO_LOGIN = "auto_login_field";
    /**
     * Only used as a saved-state key; the city id is never taken from the intent.
     */
    public static final String FIELD_CITY_CODE = "city_code_field";

    /**
     * Matched in onActivityResult to pick up the city returned by SelectLocationActivity.
     */
    private static final int REQUEST_CODE_LOCATION = 20;

    @Auto
    public UserCore userCore;

    @Auto
    public SystemCore systemCore;

    @Auto
    public SystemCore systemCore2;

    private boolean autoLogin;
    /**
     * City id from MpcHelper.siteNameToId; 0 means no city, which register rejects.
     */
    private int location;
    /**
     * Retries already made after a failed automatic login; retries happen while it is below 3, so
     * there are at most four attempts in all.
     */
    private int failLoginCount;
    private final int MESSAGE_WAY = 1;
    private final int AUDIO_WAY = 2;
    /**
     * Set before every checkMobile call and read by both checkMobileListener and
     * getCheckCodeListener.
     */
    private int getCheckCodeWay;

    /**
     * Becomes true once the number is found unregistered; from then on getCheckCode offers a
     * choice of message or audio instead of going straight to message.
     */
    private boolean hadGetCheckCode;

    private ListOptionWindow selectCheckCodeWayWindow;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWhiteStatusBar();
        // A restored city id can still be replaced below, because the stored location is read
        // after this branch.
        if (savedInstanceState != null) {
            autoLogin = savedInstanceState.getBoolean(FIELD_AUTO_LOGIN, false);
            location = savedInstanceState.getInt(FIELD_CITY_CODE, 0);
        } else {
            autoLogin = getIntent().getBooleanExtra(FIELD_AUTO_LOGIN, false);
        }
        finder.titleView.setText("注册新用户");
        finder.mobileView.addTextChangedListener(this);
        finder.passwordView.setHint("密码默认手机后6位");
        String invitationCode = LastData.getInvitationCode();
        // A stored invitation code is filled in and the field locked so it cannot be edited.
        if (!TextUtils.isEmpty(invitationCode)) {
            finder.invitationView.setText(invitationCode);
            finder.invitationView.setEnabled(false);
        }

        LocationMessage locationMessage = LastData.getLocationMessage();
        // Only a valid location with a non-empty name preselects the city, setting both the id and
        // the shown name.
        if (locationMessage != null && locationMessage.isValid()) {
            String locName = locationMessage.getLocName();
            if (locName.length() > 0) {
                location = MpcHelper.siteNameToId(locName);
                finder.locationView.setText(locName);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(FIELD_AUTO_LOGIN, autoLogin);
        outState.putInt(FIELD_CITY_CODE, location);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its callbacks no longer touch this activity's views after it is
        // destroyed.
        downTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // For example "13800138000" enables the button and sets the password to "138000"; text
        // shorter than six characters is copied whole, and any password the user typed is
        // overwritten.
        String mobile = finder.mobileView.getText().toString();
        finder.getCheckCodeButton.setEnabled(mobile.length() == 11);

        String s1 = mobile.length() < 6 ? mobile : mobile.substring(mobile.length() - 6);
        finder.passwordView.setText(s1);
    }

    public void getCheckCode(View view) {
        // A positive value is the number of seconds still to wait before another request is
        // allowed.
        if (systemCore.nextGetCheckCodeTime() > 0) {
            toast("请在" + systemCore.nextGetCheckCodeTime() + "秒后重新获取");
        } else {
            // The first request always uses a message; the option window is built once and reused
            // on later requests.
            if (!hadGetCheckCode) {
                checkUserBeforeCheckCode(MESSAGE_WAY);
            } else {
                // Hides the keyboard before the option window is shown at the bottom of the
                // content view.
                InputMethodHelper.hide(this, finder.mobileView);
                if (selectCheckCodeWayWindow == null) {
                    List<String> selectCheckCodeWayOptions = new ArrayList<>();
                    selectCheckCodeWayOptions.add("短信验证码");
                    selectCheckCodeWayOptions.add("语音验证码");
                    selectCheckCodeWayWindow = new ListOptionWindow(this, "选择获取验证码方式", selectCheckCodeWayOptions);
                    selectCheckCodeWayWindow.setOnListOptionItemSelectedListener(new ListOptionWindow.OnListOptionItemSelectedListener() {
                        @Override
                        public void onListOptionItemSelected(int position, String option) {
                            if (position == 0) {
                                checkUserBeforeCheckCode(MESSAGE_WAY);
                            } else if (position == 1) {
                                checkUserBeforeCheckCode(AUDIO_WAY);
                            }
                        }
                    });
                }
                selectCheckCodeWayWindow.showBottom(findViewById(android.R.id.content));
            }
        }
    }

    private void checkUserBeforeCheckCode(int getCheckCodeWay) {
        String mobile = finder.mobileView.getText().toString();
        this.getCheckCodeWay = getCheckCodeWay;
        // The waiting indicator stays up until getCheckCodeListener responds or the
        // already-registered dialog is shown.
        showWaiting();
        userCore.checkMobile(mobile, checkMobileListener);
    }

    private void getMessageCheckCode(String mobile) {
        // Message codes go through systemCore and audio codes through systemCore2; both report to
        // getCheckCodeListener.
        systemCore.getCheckCode(mobile, 11, getCheckCodeListener);
    }

    private void getAudioCheckCode(String mobile) {
        systemCore2.getCheckCode(mobile, 6, getCheckCodeListener);
    }

    /**
     * A null result means the number is not registered yet, so the code is requested in the stored
     * way; any other result shows the dialog for an existing account, whose login button saves the
     * number and its last six digits as credentials and closes this screen.
     */
    private ActionListener<String> checkMobileListener = new ActionListener<String>() {
        @Override
        public void onSuccess(String data) {
            String username = finder.mobileView.getText().toString();
            String password = username.substring(username.length() - 6);

            if (data == null) {
                hadGetCheckCode = true;
                if (getCheckCodeWay == MESSAGE_WAY) {
                    getMessageCheckCode(username);
                } else if (getCheckCodeWay == AUDIO_WAY) {
                    getAudioCheckCode(username);
                }
            } else {
                hideWaiting();
                TipDialog.create(RegisterActivity.this).setTitle("提示")
                        .setContent("手机号" + username + "已经注册！\n默认密码为手机后六位：" + password + "\n是否去登录？")
                        .setContentGravity(Gravity.LEFT)
                        .setOkButtonListener("立即登录", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                UserData.saveUserInfo(username, password);
                                finish();
                            }
                        })
                        .setCancelButtonTip("取消")
                        .show();
            }
        }

        // A failed check does not stop the flow: the code is requested anyway, as if the number
        // were new, but hadGetCheckCode stays unchanged.
        @Override
        public void onError(int code, String message) {
            String username = finder.mobileView.getText().toString();
            if (getCheckCodeWay == MESSAGE_WAY) {
                getMessageCheckCode(username);
            } else if (getCheckCodeWay == AUDIO_WAY) {
                getAudioCheckCode(username);
            }
        }
    };

    /**
     * A result of 0 means the code was sent and starts the 60-second countdown; any other value is
     * shown as seconds to wait, e.g. 45 gives "请在45秒后重新获取".
     */
    private ActionListener<Long> getCheckCodeListener = new ActionListener<Long>() {
        @Override
        public void onSuccess(Long data) {
            hideWaiting();
            if (data == 0) {
                if (getCheckCodeWay == MESSAGE_WAY) {
                    toast("验证码已经发到" + finder.mobileView.getText().toString() + "\n请注意查收");
                } else if (getCheckCodeWay == AUDIO_WAY) {
                    TipDialog.create(RegisterActivity.this).setTitle("提示")
                            .setContent("语音验证码已发送，请注意来电")
                            .show();
                }
                downTimer.start();
            } else {
                toast("请在" + data + "秒后重新获取");
            }
        }

        @Override
        public void onError(int code, String message) {
            hideWaiting();
            toast("验证码发送失败\n" + message);
        }
    };

    //倒计时
    private CountDownTimer downTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            finder.getCheckCodeButton.setText(millisUntilFinished / 1000 + " S");
            finder.mobileView.setEnabled(false);
        }

        @Override
        public void onFinish() {
            finder.getCheckCodeButton.setText("获取验证码");
            finder.mobileView.setEnabled(true);
        }
    };


    public void selectLocation(View view) {
        SelectLocationActivity.startActivity(this, "选择注册城市", REQUEST_CODE_LOCATION);
    }

    public void register(View view) {
        // The empty checks run in field order and stop at the first empty one.
        if (checkEmpty(finder.mobileView, "请输入手机号码")) return;
        if (checkEmpty(finder.checkCodeView, "请输入验证码")) return;
        if (checkEmpty(finder.passwordView, "请输入密码")) return;
        if (checkEmpty(finder.locationView, "请选择注册城市")) return;

        // Shown city text alone is not enough: without an id the text is cleared so the user must
        // select a city again.
        if (location == 0) {
            finder.locationView.setText("");
            toast("请选择注册城市");
            return;
        }

        int userType = 1;
        String mobile = finder.mobileView.getText().toString();
        String password = finder.passwordView.getText().toString();
        String checkCode = finder.checkCodeView.getText().toString();
        String invitation = finder.invitationView.getText().toString();
        showWaiting();
        // The user type and version string are fixed values; the invitation may be an empty
        // string.
        userCore.register(userType, mobile, password, checkCode, location, invitation, "1.3.03", registerListener);
    }

    private ActionListener<RegisterResult> registerListener = new ActionListener<RegisterResult>() {
        @Override
        public void onSuccess(RegisterResult result) {
            hideWaiting();
            String username = finder.mobileView.getText().toString();
            String password = finder.passwordView.getText().toString();
            // Credentials are saved from the fields as they are when the callback runs, before
            // either branch.
            UserData.saveUserInfo(username, password);

            // With autoLogin the new account logs in at once; otherwise the dialog shows the
            // account details and returns to the previous screen.
            if (autoLogin) {
                toast("注册成功，正在登录...");
                login();
            } else {
                TipDialog.create(RegisterActivity.this).setTitle("注册成功")
                        .setContent("您的账号信息\n账号：" + username + "\n密码：" + password + "\n请10秒之后登录！")
                        .setContentGravity(Gravity.LEFT)
                        .setOkButtonListener("返回登录", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        })
                        .show();
            }

        }

        @Override
        public void onError(int code, String message) {
            hideWaiting();
            TipDialog.create(RegisterActivity.this).setTitle("注册失败").setContent(message).show();
        }
    };

    private ActionListener<Void> loginListener = new ActionListener<Void>() {
        @Override
        public void onSuccess(Void data) {
            hideWaiting();
            // AppServer is stopped and DriverActivity starts in a new, cleared task, so the
            // register and login screens are removed from the back stack.
            Intent intent = new Intent(RegisterActivity.this, DriverActivity.class);
            AppServer.stop(RegisterActivity.this);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }

        @Override
        public void onError(int code, String message) {
            // Each failure retries login with the same fields until three retries are used; then
            // the error message and code are shown and LoginActivity is opened.
            if (failLoginCount < 3) {
                failLoginCount++;
                login();
            } else {
                toast("自动登录失败:" + message + "(" + code + ")");
                go(LoginActivity.class);
                finish();
            }
        }
    };

    /**
     * Each attempt sends the last stored location message with the credentials and shows the
     * waiting indicator again.
     */
    private void login() {
        String username = finder.mobileView.getText().toString();
        String password = finder.passwordView.getText().toString();
        LocationMessage locationMessage = LastData.getLocationMessage();
        showWaiting();
        userCore.login("", username, password, locationMessage, loginListener);

        // Runs right after the request is sent, so the credentials and crash-report user id are
        // set whatever the login result.
        UserData.saveUserInfo(username, password);
        CrashReport.setUserId(username);
    }

    public void readAgreement(View view) {
        WebActivity.openWithUrl(this, "http://app.example/wlapp/download/Agreement.html");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for the city request is handled; the returned full name is both shown
        // and converted to the city id.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_LOCATION:
                    LocationItem locationItem = SelectLocationActivity.parseLocationItem(data);
                    finder.locationView.setText(locationItem.fullName);
                    location = MpcHelper.siteNameToId(locationItem.fullName);
                    break;
            }
        }
    }
}
