/*
 * Shows a splash screen, requests storage, location, phone-state and call permissions, and once
 * they are accepted resets local record and money data, starts the app server and logs in. The
 * splash image is a stored startup picture while a saved Startup exists and its outday() is false;
 * otherwise it is a bundled drawable. The login result picks the next screen. goActivity holds the
 * splash until the Startup's display time has passed, at most three seconds, then opens that
 * screen and finishes. A refusal shows a dialog pointing to system settings, and the activity
 * finishes when the dialog is dismissed.
 */
package com.cyderia.ydt.common.activity;

import android.Manifest;
import android.content.pm.ApplicationInfo;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;

import com.cyderia.core.RecordCore;
import com.cyderia.core.UserCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.local.preferences.LastData;
import com.cyderia.data.local.preferences.MoneyData;
import com.cyderia.data.local.preferences.UserData;
import com.cyderia.data.local.single.UserManager;
import com.cyderia.data.module.Startup;
import com.cyderia.data.module.User;
import com.cyderia.data.remote.mpc.MpcDispatcher;
import com.cyderia.lib.util.FileUtils;
import com.cyderia.mpc.LocationMessage;
import com.cyderia.mpc.MpcServer;
import com.cyderia.ydt.R;
import com.cyderia.ydt.common.dialog.TipDialog;
import com.cyderia.ydt.common.helper.Auto;
import com.cyderia.ydt.common.helper.ClipboardHelper;
import com.cyderia.ydt.common.helper.PermissionHelper;
import com.cyderia.ydt.common.helper.SettingHelper;
import com.cyderia.ydt.common.server.AppServer;
import com.cyderia.ydt.activity.DriverActivity;
import com.johan.view.finder.AutoFind;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.regex.Pattern;

@AutoFind
public class WelcomeActivity extends BaseActivity<WelcomeViewFinder> implements PermissionHelper.OnPermissionCallback {

	@Auto
	public UserCore userCore;
	@Auto
	public RecordCore recordCore;
	/**
	 * Main-looper handler shared by the delayed clipboard check and the delayed navigation;
	 * onDestroy removes the pending navigation from it.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());
	private Runnable goRunnable;
	/**
	 * Set in onCreate and compared in goActivity, so the splash time counts from creation, not
	 * from when login completes.
	 */
	private long beginTime;
	private Startup startup;

	/**
	 * Requested as one batch in onCreate; the outcome arrives through onPermissionAccept or
	 * onPermissionRefuse.
	 */
	private String[] PERMISSIONS = new String[]{
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.ACCESS_FINE_LOCATION,
			Manifest.permission.ACCESS_COARSE_LOCATION,
			Manifest.permission.READ_PHONE_STATE,
			Manifest.permission.CALL_PHONE
	};

	@Override
	protected int getActivityLayout() {
		return R.layout.activity_welcome_mpc;
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		setTheme(R.style.AppTheme);
		// The translucent status flag is only added on API 19 and later; older versions skip it.
		if (Build.VERSION.SDK_INT >= 19) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		super.onCreate(savedInstanceState);

		setWhiteStatusBar();

		beginTime = System.currentTimeMillis();
		startup = LastData.getStartup();
		// Same condition goActivity uses to decide whether to wait, so the custom picture and the
		// extra delay go together.
		boolean showPicture = startup != null && !startup.outday();

		String startupPicture = FileUtils.getDriverStartupPicturePath();
		if (showPicture && FileUtils.exist(startupPicture)) {
			finder.upView.setImageBitmap(BitmapFactory.decodeFile(startupPicture));
		} else {
			finder.upView.setImageResource(R.drawable.welcome_driver_up);
		}
		finder.downView.setImageResource(R.drawable.welcome_driver_down);
		finder.versionView.setText("版本号：1.3.03");

		// Nothing else starts here; login is reached only through onPermissionAccept.
		PermissionHelper.requestPermission(this, PERMISSIONS, this);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		PermissionHelper.handlePermissionResult(requestCode, permissions, grantResults, this);
	}

	@Override
	public void onPermissionAccept(int requestCode, String... permissions) {
		// Clears the records and money data each time the permissions are accepted, before the
		// login request is sent.
		recordCore.clearRecord();
		MoneyData.clear();

		AppServer.start(this);

		// The clipboard check runs 500 ms later on the main thread, independently of the login
		// started below.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				String clipContent = ClipboardHelper.getClipContent(WelcomeActivity.this);
				String invitationCodePattern = "^(ydt://)\\d+";
				if (Pattern.matches(invitationCodePattern, clipContent)) {
					LastData.saveInvitationCode(clipContent);
				}
			}
		}, 500);

		MpcDispatcher.setServerSender(MpcServer.SENDER_DRIVER);
		login();
	}

	@Override
	public void onPermissionRefuse(int requestCode, String... permission) {
		TipDialog.create(this)
				.setTitle("提示")
				.setContent("由于部分权限没有通过，一点通可能会无法正常运行，请先设置权限")
				.setOkButtonListener("去设置", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						SettingHelper.goSetting(WelcomeActivity.this);
					}
				})
				.setCancelButtonTip("取消")
				.setOnDismissListener(new TipDialog.OnDismissListener() {
					@Override
					public void onDismiss(boolean isClickOk) {
						// Both buttons end here, so the activity finishes whether the user opens
						// settings or cancels.
						finish();
					}
				})
				.show();
	}

	private void login() {
		try {
			// 从粘贴板读取账号信息（仅限可调试的包）
			String clipContent = ClipboardHelper.getClipContent(this);
			String userInfoPattern = "^(user://).+";
			if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 && Pattern.matches(userInfoPattern, clipContent)) {
				String[] userInfoArray = clipContent.substring(7).split("#");
				if (userInfoArray != null && userInfoArray.length == 2) {
					UserData.saveUserInfo(userInfoArray[0], userInfoArray[1]);
				}
			}
		} catch (Exception e) {
			// Clipboard failures are logged and ignored, so login still goes ahead with whatever
			// is stored.
			e.printStackTrace();
			System.err.println("获取粘贴板账号信息出错");
		}

		if (UserData.hasUserInfo()) {
			String username = UserData.getUsername();
			String password = UserData.getPassword();
			login(username, password);
		} else {
			// With no stored account, login is still attempted with empty strings, and the
			// listener then picks the screen from the result.
			login("", "");
		}
	}

	private void login(String username, String password) {
		LocationMessage locationMessage = LastData.getLocationMessage();
		userCore.login(null, username, password, locationMessage, loginListener);
		// Tags crash reports with the username, which is empty when no account is stored.
		CrashReport.setUserId(username);
	}

	private ActionListener<Void> loginListener = new ActionListener<Void>() {
		@Override
		public void onSuccess(Void aVoid) {
			User user = UserManager.getUser();
			// User type 1 goes to LoginActivity even after a successful login; every other type
			// goes to DriverActivity.
			if (user.getUserType() == 1) {
				goActivity(LoginActivity.class);
			} else {
				goActivity(DriverActivity.class);
			}
		}

		@Override
		public void onError(int code, String message) {
			goActivity(LoginActivity.class);
		}
	};

	private void goActivity(Class targetActivity) {
		long currentTime = System.currentTimeMillis();
		long remain = 0;
		if (startup != null && !startup.outday()) {
			// Example: second 5 with login done 1200 ms after onCreate gives 3800, capped to 3000
			// below; second 2 with 2500 ms elapsed gives -500, so the screen opens at once.
			// Without a valid Startup, remain stays 0.
			remain = startup.second * 1000 - (currentTime - beginTime);
		}
		if (remain <= 0) {
			go(targetActivity);
			finish();
		} else {
			if (remain > 3000) {
				remain = 3000;
			}
			goRunnable = new Runnable() {
				@Override
				public void run() {
					go(targetActivity);
					finish();
				}
			};
			handler.postDelayed(goRunnable, remain);
		}
	}

	@Override
	protected void onDestroy() {
		// Drops a pending delayed navigation so it cannot open the next screen after this activity
		// is gone.
		handler.removeCallbacks(goRunnable);
		super.onDestroy();
	}

}
