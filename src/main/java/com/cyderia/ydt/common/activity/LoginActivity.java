/*
 * Runs the driver login screen: it restores whether the screen may go back, fills the fields from
 * saved credentials and from the clipboard, and enables the login button only when both fields
 * have text. A login sends the server, credentials and last location through userCore, and
 * loginListener either opens DriverActivity or shows a dialog chosen by the error code. The same
 * screen also offers the version check, agent contact, SMS self-authorisation and a privacy
 * agreement that is loaded on create until it has been accepted once.
 */
package com.cyderia.ydt.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;

import com.cyderia.core.SystemCore;
import com.cyderia.core.UserCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.local.mpc.MpcHelper;
import com.cyderia.data.local.preferences.LastData;
import com.cyderia.data.local.preferences.UserData;
import com.cyderia.data.local.single.UserManager;
import com.cyderia.data.module.User;
import com.cyderia.data.module.VersionInfo;
import com.cyderia.lib.util.MobileUtil;
import com.cyderia.lib.util.Utils;
import com.cyderia.mpc.LocationMessage;
import com.cyderia.ydt.R;
import com.cyderia.ydt.common.dialog.TipDialog;
import com.cyderia.ydt.common.helper.Auto;
import com.cyderia.ydt.common.helper.ClipboardHelper;
import com.cyderia.ydt.common.server.AppServer;
import com.cyderia.ydt.common.window.DownloadWindow;
import com.cyderia.ydt.common.window.ListOptionWindow;
import com.cyderia.ydt.activity.DriverActivity;
import com.johan.view.finder.AutoFind;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

@AutoFind
public class LoginActivity extends BaseActivity<LoginViewFinder> implements TextWatcher {
    public static final String FIELD_CAN_BACK = "can_back_field";

    /**
     * Decides whether a successful login stops AppServer and starts DriverActivity as the root of
     * a fresh task.
     */
    private boolean canBack;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_login_mpc;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A restored state wins over the launching intent, so the flag survives recreation; both
        // sources default to false when the key is absent.
        if (savedInstanceState != null) {
            canBack = savedInstanceState.getBoolean(FIELD_CAN_BACK, false);
        } else {
            canBack = getIntent().getBooleanExtra(FIELD_CAN_BACK, false);
        }

        finder.logoIcon.setImageResource(R.mipmap.icon_app_driver);

        finder.titleView.setText(getString(R.string.app_type) + "1.3.03");
        // The login request later reads its server from this view, so this stored value is what is
        // used unless the user edits it.
        finder.serverView.setText(LastData.getServer());
        finder.usernameView.addTextChangedListener(this);
        finder.passwordView.addTextChangedListener(this);

        // This runs during onCreate, so systemCore must already be set when super.onCreate
        // returns.
        showPrivacyTip();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(FIELD_CAN_BACK, canBack);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The runnable fires 500 ms later, after the saved credentials below have been written, so
        // credentials found on the clipboard overwrite the saved ones.
        finder.usernameView.postDelayed(new Runnable() {
            @Override
            public void run() {
                String clipContent = ClipboardHelper.getClipContent(LoginActivity.this);

                String invitationCodePattern = "^(ydt://)\\d+";
                if (Pattern.matches(invitationCodePattern, clipContent)) {
                    LastData.saveInvitationCode(clipContent);
                }

                String userInfoPattern = "^(user://).+";
                if (Pattern.matches(userInfoPattern, clipContent)) {
                    String[] userInfoArray = clipContent.substring(7).split("#");

                    if (userInfoArray != null && userInfoArray.length == 2) {
                        finder.usernameView.setText(userInfoArray[0]);
                        finder.passwordView.setText(userInfoArray[1]);
                    }
                }
            }
        }, 500);

        if (UserData.hasUserInfo()) {
            finder.usernameView.setText(UserData.getUsername());
            finder.passwordView.setText(UserData.getPassword());
            finder.loginButton.setEnabled(finder.usernameView.length() > 0 && finder.passwordView.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Called for every edit of either field, including programmatic setText, so the button
        // state always follows the current text of both fields.
        finder.loginButton.setEnabled(finder.usernameView.length() > 0 && finder.passwordView.length() > 0);
    }

    /**
     * Used in onCreate through showPrivacyTip and later by upgrade.
     */
    @Auto
    public SystemCore systemCore;

    @Auto
    public UserCore userCore;

    public void showCondition(View view) {
        // Flips the toggle first, then shows or hides the server row and its divider from the new
        // selected state, so the three views stay in step.
        finder.conditionView.setSelected(!finder.conditionView.isSelected());
        finder.serverLayout.setVisibility(finder.conditionView.isSelected() ? View.VISIBLE : View.GONE);
        finder.serverLineView.setVisibility(finder.conditionView.isSelected() ? View.VISIBLE : View.GONE);
    }

    public void resetPassword(View view) {
        go(ResetPasswordActivity.class);
    }

    public void login(View view) {
        loginWithServer(finder.serverView.getText().toString());
    }

    private void loginWithServer(String server) {
        String username = finder.usernameView.getText().toString();

        // Returning before showWaiting means an empty field never leaves the waiting indicator
        // open.
        if (checkEmpty(finder.usernameView, "请输入用户名")) {
            return;
        }

        String password = finder.passwordView.getText().toString();

        if (checkEmpty(finder.passwordView, "请输入密码")) {
            return;
        }

        LocationMessage locationMessage = LastData.getLocationMessage();

        showWaiting();

        // The result arrives in loginListener; the credentials and crash-report user id below are
        // recorded as soon as the request is sent, whether or not the login later succeeds.
        userCore.login(server, username, password, locationMessage, loginListener);

        UserData.saveUserInfo(username, password);

        CrashReport.setUserId(username);
    }

    public void register(View view) {
        go(RegisterActivity.class);
    }

    public void contactService(View view) {
        // With no stored user the agent list cannot be built, so the fixed service number is
        // dialled instead.
        User user = UserData.getUser();

        if (user != null) {
            String site = MpcHelper.siteIdToName(user.agentsite);

            // Only the numbers that filterMobiles extracts from the agent phone text become
            // options; picking one dials it.
            String[] tels = MobileUtil.filterMobiles(user.getAgentPhone());
            List<String> telList = new ArrayList<>();

            for (String tel : tels) {
                telList.add(tel);
            }

            ListOptionWindow optionWindow = new ListOptionWindow(this, site + "代理", telList);
            optionWindow.setOnListOptionItemSelectedListener(new ListOptionWindow.OnListOptionItemSelectedListener() {
                @Override
                public void onListOptionItemSelected(int position, String option) {
                    Utils.callMobile(LoginActivity.this, option);
                }
            });
            optionWindow.showBottom(findViewById(android.R.id.content));
        } else {
            Utils.callMobile(this, "0000-00000000");
        }
    }

    public void goHelp(View view) {
        WebActivity.openWithUrl(this, "http://help.example/ProblemList5.aspx ");
    }

    public void goAuthorize(View view) {
        TipDialog.create(this)
                .setTitle("自助授权")
                .setContent(Html.fromHtml("编辑短信<font color='#ff4500'>qcid#用户名</font>发送到19900000000，是否发送短信？\n\n提示：授权需要几分钟时间，请耐心等待"))
                .setOkButtonListener("自助授权", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The SMS body is "qcid#" followed by the username currently typed, e.g.
                        // "qcid#alice".
                        String authorizeContent = "qcid#";
                        String username = finder.usernameView.getText().toString();

                        if (username != null) {
                            authorizeContent += username;
                        }

                        Utils.turnToSendSms(LoginActivity.this, "19900000000", authorizeContent);
                    }
                }).setCancelButtonTip("取消").show();
    }

    public void upgrade(View view) {
        showWaiting();
        // The version number is passed as it stands; the answer arrives in checkVersionListener,
        // which hides the waiting indicator on both paths.
        systemCore.checkDriverVersion(100303, checkVersionListener);
    }

    private ActionListener<Void> loginListener = new ActionListener<Void>() {
        @Override
        public void onSuccess(Void data) {
            hideWaiting();

            // Reads the user from UserManager, not UserData, which contactService uses.
            User user = UserManager.getUser();

            // Freight-station accounts (type 1) cannot use the driver app
            if (user.getUserType() == 1) {
                TipDialog dialog = TipDialog.create(LoginActivity.this).setTitle("登录失败");

                if (user.getUserType() == 1) {
                    dialog.setHtmlContent("货站账号不能在司机版使用，请到这里下载货站版本：<a href='http://download.example/wlapp/download.html'>一点通下载</a>");
                }

                dialog.setContentGravity(Gravity.LEFT);
                dialog.show();
            } else {
                Intent intent = new Intent(LoginActivity.this, DriverActivity.class);

                if (canBack) {
                    // When going back is allowed, the server is stopped and the new and clear-task
                    // flags make DriverActivity the only activity left in the task.
                    AppServer.stop(LoginActivity.this);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                }

                LoginActivity.this.startActivity(intent);
                // Finishing removes the login screen, so Back from DriverActivity does not return
                // here.
                LoginActivity.this.finish();
            }
        }

        @Override
        public void onError(int code, String message) {
            hideWaiting();

            // Each branch maps a server code to its own dialog; any code not listed falls through
            // to showing the server message as given.
            if (code == -29) {
                // Shows the text after the first line break; if there is none, indexOf gives -1
                // and substring(0) keeps the whole message.
                int index = message.indexOf("\n");
                String tel = message.substring(index + 1);

                TipDialog.create(LoginActivity.this)
                        .setTitle("登录失败")
                        .setContent("多个设备登陆同个账号，请在6分钟后再试！\n" + tel)
                        .show();
            } else if (code == -14 || code == -13 || code == -12) {
                TipDialog.create(LoginActivity.this)
                        .setTitle("登录失败")
                        .setContent("网络忙，请重试").show();
            } else if (code == -22) {
                TipDialog.create(LoginActivity.this)
                        .setTitle("登录失败")
                        .setContent("您还没有注册，请点击按钮注册！")
                        .setOkButtonListener("立即注册", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                go(RegisterActivity.class);
                            }
                        })
                        .setCancelButtonTip("暂不注册").show();
            } else if (code == -23) {
                TipDialog.create(LoginActivity.this)
                        .setTitle("登录失败")
                        .setContent("密码错误，是否需要重置密码？")
                        .setOkButtonListener("立即重置", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                go(ResetPasswordActivity.class);
                            }
                        })
                        .setCancelButtonTip("取消").show();
            } else if (code == 13) {
                // For code 13 the message carries the agent phone numbers; they are extracted now
                // and captured in the final list that the dialog button later offers.
                String[] mobiles = MobileUtil.filterMobiles(message);
                final List<String> mobileList = new ArrayList<>();

                for (String mobile : mobiles) {
                    mobileList.add(mobile);
                }

                TipDialog.create(LoginActivity.this)
                        .setTitle("登录失败")
                        .setContent("您注册的账号需要代理开通服务，是否联系代理开通？")
                        .setOkButtonListener("立即联系", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ListOptionWindow window = new ListOptionWindow(LoginActivity.this, "代理电话", mobileList);
                                window.setOnListOptionItemSelectedListener(new ListOptionWindow.OnListOptionItemSelectedListener() {
                                    @Override
                                    public void onListOptionItemSelected(int position, String option) {
                                        Utils.callMobile(LoginActivity.this, option);
                                    }
                                });
                                window.showBottom(findViewById(android.R.id.content));
                            }
                        })
                        .setCancelButtonTip("取消").show();
            } else {
                TipDialog.create(LoginActivity.this)
                        .setTitle("登录失败")
                        .setContent(message)
                        .show();
            }
        }
    };

    private ActionListener<VersionInfo> checkVersionListener = new ActionListener<VersionInfo>() {
        @Override
        public void onSuccess(VersionInfo versionInfo) {
            hideWaiting();
            // Copied to a final local so the button's click handler can pass it to DownloadWindow
            // after this method has returned.
            final String url = versionInfo.url;
            TipDialog.create(LoginActivity.this)
                    .setTitle("升级提示")
                    .setContent(formatVersionInfo(versionInfo))
                    .setContentGravity(Gravity.LEFT)
                    .setOkButtonListener("马上升级", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DownloadWindow downloadWindow = new DownloadWindow(LoginActivity.this, url);
                            downloadWindow.show(findViewById(android.R.id.content));
                        }
                    }).setCancelButtonTip("暂不升级").show();
        }

        @Override
        public void onError(int code, String message) {
            hideWaiting();
            // Code 0 means no newer version, which gets a toast instead of an error dialog.
            if (code == 0) {
                toast("最新版本 1.3.03，无需更新");
            } else {
                TipDialog.create(LoginActivity.this)
                        .setTitle("加载版本信息失败")
                        .setContent(message)
                        .show();
            }
        }
    };

    /**
     * Builds the upgrade dialog text from the version name, time and change log.
     */
    private String formatVersionInfo(VersionInfo versionInfo) {
        StringBuilder contentBuilder = new StringBuilder();

        contentBuilder.append("当前版本：1.3.03").append("\n");
        contentBuilder.append("最新版本：" + versionInfo.versionName).append("\n");
        contentBuilder.append("更新时间：" + versionInfo.time).append("\n");
        contentBuilder.append("更新内容：").append("\n");

        // The pipe is escaped because split takes a regex; "Fix A|Fix B" becomes "(1) Fix A\n(2)
        // Fix B", with no newline after the last entry, and an empty log gives a single "(1) "
        // line.
        String[] contentArray = versionInfo.log.split("\\|");
        for (int i = 0; i < contentArray.length; i++) {
            contentBuilder.append("(").append(i + 1).append(") ");
            contentBuilder.append(contentArray[i]);

            if (i != contentArray.length - 1) {
                contentBuilder.append("\n");
            }
        }

        return contentBuilder.toString();
    }

    private void showPrivacyTip() {
        // Once the agreement flag is saved the policy is never loaded again; until then it is
        // reloaded on every onCreate, including after recreation.
        if (!LastData.isAgreement()) {
            systemCore.loadPrivacy(new ActionListener<String>() {
                @Override
                public void onSuccess(String data) {
                    TipDialog.create(LoginActivity.this)
                            .setTitle("用户隐私政策协议")
                            .setScrollContent(data).setContentGravity(Gravity.LEFT)
                            .setOkButtonListener("同意协议并使用", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Saving the flag is the only thing that stops the dialog from
                                    // appearing on later launches.
                                    LastData.saveAgreement();
                                }
                            })
                            .setCancelButtonListener("退出APP", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Declining closes only this activity.
                                    LoginActivity.this.finish();
                                }
                            })
                            .show();
                }

                @Override
                public void onError(int code, String message) {
                    // A failed load only logs, so the screen stays usable without the agreement
                    // having been shown.
                    System.err.println("加载隐私政策失败");
                }
            });
        }
    }
}
