/*
 * Base activity that installs a centered custom action bar with a title text view, a reusable
 * loading dialog, toast messages, and routing of back and up through finishActivity. The title is
 * kept in mTitlte and applied when the bar is inflated, and setTitle updates it afterwards.
 * Location access is checked with GpsUtils and requested through RxPermissions. When permission is
 * granted and the GPS check passes, the caller's callback runs and then LibApp re-locates.
 */
package com.cyderia.ydt.library.ui;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.cyderia.ydt.library.LibApp;
import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.common.util.GpsUtils;
import com.cyderia.ydt.library.dialog.LoadingDialog;
import com.cyderia.ydt.library.ui.widget.SingleToast;
import com.luck.picture.lib.utils.SpUtils;
import com.tbruyelle.rxpermissions3.RxPermissions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class BaseActivity extends AppCompatActivity {

    /**
     * Read by initActionBar, so a title set before super.onCreate appears as soon as the bar is
     * built.
     */
    public String mTitlte;
    private TextView mTitleTextView;
    private LoadingDialog mLoadingDialog;
    private ActionBar mActionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the theme gives no support action bar, initActionBar returns early and the title-bar
        // methods leave the bar alone.
        initActionBar();
    }

    public LoadingDialog showLoading() {
        // Returns null while finishing, so callers must allow a null dialog; otherwise one dialog
        // is created lazily and reused.
        if (isFinishing()) {
            return null;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        mLoadingDialog.show();
        return mLoadingDialog;
    }

    public void hideLoading() {
        // Skipped once the activity is finishing or destroyed; dismiss is called only on a dialog
        // that is showing.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    private void initActionBar() {
        mActionBar = getSupportActionBar();
        if (mActionBar == null) {
            return;
        }
        // Inflated without a parent; the WRAP_CONTENT, centered layout params passed to
        // setCustomView decide its placement.
        ViewGroup actionBarView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.action_bar_common, null);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        mActionBar.setCustomView(actionBarView, layoutParams);
        mActionBar.setElevation(0f);
        // Subclasses switch off the back arrow by overriding enableHomeAsUp; the default shows it.
        if (enableHomeAsUp()) {
            mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_HOME_AS_UP);
            mActionBar.setHomeAsUpIndicator(R.mipmap.ic_title_back);
            mActionBar.setHomeButtonEnabled(true);
        } else {
            mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        }
        mActionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_card_bottom));
        View customView = mActionBar.getCustomView();
        mTitleTextView = customView.findViewById(R.id.common_title_text);
        // An empty stored title keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(mTitlte)) {
            mTitleTextView.setText(mTitlte);
        }
    }

    protected void showTitleBar() {
        if (mActionBar != null) {
            mActionBar.show();
        }
    }

    protected void hideTitleBar() {
        if (mActionBar != null) {
            mActionBar.hide();
        }
    }

    public void showError(String msg) {
        SingleToast.showToast(this, msg);
    }

    public void showInfo(String msg) {
        SingleToast.showToast(this, msg);
    }


    /**
     * Stores the title for later inflation, passes it to the framework, and updates the custom
     * text view when the bar already exists.
     */
    public void setTitle(String title) {
        this.mTitlte = title;
        super.setTitle(title);
        if (mTitleTextView != null) {
            mTitleTextView.setText(title);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // Funnels the CharSequence overload into the String version so both paths update the
        // custom bar; null stays null.
        setTitle(title == null ? null : title.toString());
    }

    @Override
    public void onBackPressed() {
        // Back press goes through finishActivity, so one override changes both back and up
        // behaviour.
        finishActivity();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // With a declared parent activity the framework's up navigation is used; otherwise the
        // screen just finishes.
        if (getSupportParentActivityIntent() != null) {
            return super.onSupportNavigateUp();
        }
        finishActivity();
        return true;
    }

    public void finishActivity() {
        finish();
    }

    public void showDialogFragment(DialogFragment fragment) {
        if (fragment == null) {
            return;
        }
        // Any exception from show is swallowed and the dialog is simply not shown.
        try {
            fragment.show(getSupportFragmentManager(), fragment.getClass().getName());
        } catch (Exception ignore) {
        }
    }


    /**
     * 只在第一次启动应用时检测定位权限
     */
    public void startCheckLocationPermissionByAuto(Runnable startLocationPermission) {
        // The flag is set right after the check starts, whatever the result, so only the first
        // call with this key ever checks; later calls do nothing, even after a denial.
        String key = "startCheckLocationPermissionByAuto";
        if (!SpUtils.getBoolean(this, key, false)) {
            startCheckLocationPermission(startLocationPermission);
            SpUtils.putBoolean(this, key, true);
        }
    }

    public void startCheckLocationPermissionByAuto(Function0<Unit> startLocationPermission) {
        // Adapts a Kotlin lambda to Runnable; a null lambda is passed on as null.
        startCheckLocationPermissionByAuto(startLocationPermission == null ? null : (Runnable) startLocationPermission::invoke);
    }

    public void startCheckLocationPermission(Runnable startLocationPermission) {
        // Without permission the request starts at once; with permission it starts only when
        // startCheckGPSEnabled returns true.
        if (!GpsUtils.checkLocationPermission(this)) {
            checkLocationPermissions(startLocationPermission);
        } else {
            if (GpsUtils.startCheckGPSEnabled(this)) {
                checkLocationPermissions(startLocationPermission);
            }
        }
    }

    private void checkLocationPermissions(Runnable startLocationPermission) {
        // RxPermissions emits true only when both fine and coarse location are granted.
        new RxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(granted -> {
            if (granted) {
                // The callback runs before LibApp re-locates, and neither happens when the GPS
                // check returns false.
                if (GpsUtils.startCheckGPSEnabled(this)) {
                    if (startLocationPermission != null) {
                        startLocationPermission.run();
                    }
                    LibApp.get().reLocation();
                }
            } else {
                SingleToast.showToast(this, "为了更好地为您服务，需要打开位置权限，请前往手机设置中开启。");
            }
        });
    }

    /**
     * Return false to show only the custom title view, without the back arrow.
     */
    protected boolean enableHomeAsUp() {
        return true;
    }
}
