/*
 * Shows a bottom-sheet dialog with the current user's invite QR code, and lets the user save it or
 * share the invite link. onCreateDialog inflates the layout, binds the views and calls loadData,
 * which fetches the user through UserManager. On data, generateQRCode builds the invite URL,
 * renders a QR bitmap in a background task and hands it, with the invite id and name, to the
 * QrGraphView. The share buttons read mUserInfo, so they do nothing until the load has delivered a
 * non-null user. Saving snapshots the drawn graph view rather than the raw QR bitmap.
 */
package com.cyderia.ydt.library.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyderia.ydt.library.AppConfig;
import com.cyderia.ydt.library.LibApp;
import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.R2;
import com.cyderia.ydt.library.common.util.FileUtils;
import com.cyderia.ydt.library.common.util.LogUtils;
import com.cyderia.ydt.library.common.util.ScreenUtils;
import com.cyderia.ydt.library.common.util.ViewUtils;
import com.cyderia.ydt.library.common.util.WechatUtils;
import com.cyderia.ydt.library.common.util.ZxingUtils;
import com.cyderia.ydt.library.model.UserInfo;
import com.cyderia.ydt.library.net.APICallback;
import com.cyderia.ydt.library.net.BgTaskExecutor;
import com.cyderia.ydt.library.service.UserManager;
import com.cyderia.ydt.library.ui.BaseActivity;
import com.cyderia.ydt.library.ui.widget.QrGraphView;
import com.cyderia.ydt.library.ui.widget.SingleToast;

public class QrCodeDialog extends BaseBottomDialogFragment {
    /**
     * Set in onAttach; used to show errors and as the host passed to WechatUtils for sharing.
     */
    private BaseActivity mActivity;
    private Dialog mDialog;
    private View mRootView;

    /**
     * Null until loadData's callback delivers a user; both share handlers check it before use.
     */
    private UserInfo mUserInfo;

    @BindView(R2.id.graph_view)
    QrGraphView mGraphView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity; any other Context makes this cast throw
        // ClassCastException.
        mActivity = (BaseActivity) context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        mRootView = View.inflate(getContext(), R.layout.dialog_qrcode, null);
        dialog.setContentView(mRootView);
        fixDialogHeight(mRootView, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Binding must follow the inflation so that mGraphView and the click handlers exist before
        // loadData's callbacks reach them.
        ButterKnife.bind(this, mRootView);

        // Runs on every dialog creation, so a recreated dialog fetches the user again.
        loadData();
        return dialog;
    }

    private void loadData() {
        UserManager.get(getContext()).loadData(new APICallback<UserInfo>() {

            @Override
            public void onData(UserInfo userInfo) {
                mUserInfo = userInfo;
                // A null user leaves the graph view empty and the share buttons inactive.
                if (mUserInfo != null) {
                    generateQRCode(mUserInfo);
                }
            }

            @Override
            public void onFail(String message) {
                // Failures are shown through the host activity, and the dialog stays open.
                mActivity.showError(message);
            }
        }, true);
    }

    private void generateQRCode(UserInfo userInfo) {
        // The QR code encodes getUserIdExt(), the same id used by the share links below.
        String inviteCode = userInfo.getUserIdExt();
        // The share handlers rebuild this same URL form; changing it here alone would make the
        // saved code and the shared links differ.
        String inviteUrl = AppConfig.H5_URL + "invite/login.html?invitation=" + inviteCode;
        BgTaskExecutor.execute(new BgTaskExecutor.BgTask<Bitmap>() {

            @Override
            public void execute(BgTaskExecutor.MainThreadCallback<Bitmap> callback) {
                // Encodes the URL as a 95 dp square, converted to pixels for the current screen;
                // the last argument is passed as null.
                Bitmap bitmap = ZxingUtils.createQRCode(inviteUrl, ScreenUtils.dp2px(95.0F),
                        ScreenUtils.dp2px(95.0F),
                        null);
                callback.respData(bitmap);
            }
        }, new BgTaskExecutor.MainThreadCallback<Bitmap>() {

            @Override
            protected void onData(Bitmap bitmap) {
                // The graph view gets the bitmap together with the invite id and the user's name.
                mGraphView.setExtraInfo(bitmap, inviteCode, userInfo.getName());
            }

            @Override
            protected void onFail(int error, String msg) {
                // A rendering failure is only logged; the user sees no error.
                LogUtils.e(LibApp.TAG, msg);
            }
        });
    }

    @Override
    public int getTheme() {
        return R.style.theme_dialog_bottom_transparent;
    }

    @OnClick(R2.id.btn_close)
    public void onBtnCloseClicked() {
        dismiss();
    }

    @OnClick(R2.id.btn_save)
    public void onBtnSaveClicked() {
        // Captures what mGraphView draws at click time, before the background save starts.
        Bitmap qrBitmap = ViewUtils.createBitmap(mGraphView);
        BgTaskExecutor.execute(new BgTaskExecutor.BgTask<String>() {
            @Override
            public void execute(BgTaskExecutor.MainThreadCallback<String> callback) throws Exception {
                // Writes the snapshot to the device album under a fixed title; the callback then
                // reports completion with a null payload, since only success matters.
                FileUtils.saveImage2Album(qrBitmap, "二维码", true);
                callback.respData(null);
            }
        }, new BgTaskExecutor.MainThreadCallback<String>() {
            @Override
            protected void onData(String s) {
                SingleToast.showToast(getContext(), "已保存到本地相册");
            }

            @Override
            protected void onFail(int error, String msg) {
                mActivity.showError(msg);
            }
        });
    }

    @OnClick(R2.id.btn_share_wechat)
    public void onBtnShareWechatClicked() {
        // Ignored until the user has loaded.
        if (mUserInfo == null) {
            return;
        }
        String uid = mUserInfo.getUserIdExt();
        String inviteUrl = AppConfig.H5_URL + "invite/login.html?invitation=" + uid;
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.ic_invite_wechat);
        // This handler passes 0 as the last argument and the moments handler passes 1; the title,
        // empty description, URL and thumbnail are built the same way.
        WechatUtils.shareWeb2Wechat(mActivity, mUserInfo.getName() + "邀请您加入【56888一点通】货运平台", "", inviteUrl, thumb, 0);
    }

    @OnClick(R2.id.btn_share_moments)
    public void onBtnShareMomentsClicked() {
        if (mUserInfo == null) {
            return;
        }
        String uid = mUserInfo.getUserIdExt();
        String inviteUrl = AppConfig.H5_URL + "invite/login.html?invitation=" + uid;
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.ic_invite_wechat);
        WechatUtils.shareWeb2Wechat(mActivity, mUserInfo.getName() + "邀请您加入【56888一点通】货运平台", "", inviteUrl, thumb, 1);
    }
}
