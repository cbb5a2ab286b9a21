/*
 * Shows a dialog with the current user's invitation code and a QR code for an invite link, and
 * lets the user save a picture of the dialog to the photo album. onAttach keeps the host activity,
 * which shows the loading and error states. onCreateDialog builds and binds the views, then starts
 * loadData, which fetches the user info. generateQRCode then renders the QR code on a background
 * task and posts the bitmap back to the image view. The save button hides the buttons, snapshots
 * the root view and writes the image in the background, showing the buttons again once that
 * finishes.
 */
package com.cyderia.ydt.library.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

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
import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.common.util.ViewUtils;
import com.cyderia.ydt.library.common.util.ZxingUtils;
import com.cyderia.ydt.library.model.DriverInfo;
import com.cyderia.ydt.library.model.UserInfo;
import com.cyderia.ydt.library.net.APICallback;
import com.cyderia.ydt.library.net.BgTaskExecutor;
import com.cyderia.ydt.library.net.oss.OtherScheme;
import com.cyderia.ydt.library.service.DriverManager;
import com.cyderia.ydt.library.service.UserManager;
import com.cyderia.ydt.library.ui.BaseActivity;
import com.cyderia.ydt.library.ui.widget.SingleToast;
import com.cyderia.ydt.library.ui.widget.listener.OnSuccessListner;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;

public class MyQrCodeDialog extends AppCompatDialogFragment {

    /**
     * These three views are filled by ButterKnife.bind in onCreateDialog, so they are null before
     * the dialog is created.
     */
    @BindView(R2.id.qrcode_img)
    ImageView mQrcodeImg;

    @BindView(R2.id.code_text)
    TextView mCodeText;

    /**
     * Hidden while the dialog is captured for saving, so the buttons do not appear in the saved
     * image.
     */
    @BindView(R2.id.btn_group)
    ViewGroup mBtnGroup;


    /**
     * Created in onCreateDialog; onStart reads its window, so it relies on the fragment lifecycle
     * creating the dialog before starting it.
     */
    private Dialog mDialog;
    /**
     * Set by a cast in onAttach, so the host context must be a BaseActivity or attaching throws
     * ClassCastException.
     */
    private BaseActivity mActivity;

    /**
     * Source view for the snapshot taken in onSaveBtnClicked.
     */
    private View mRootView;

    public void setOnSuccessListner(OnSuccessListner onSuccessListner) {
        mOnSuccessListner = onSuccessListner;
    }

    private OnSuccessListner mOnSuccessListner;

    public MyQrCodeDialog() {

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (BaseActivity) context;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Fixes the window width at 320dp while the height follows the content. This runs on every
        // start, after the dialog and its window exist.
        mDialog.getWindow().setLayout(ScreenUtils.dp2px(320), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        // Inflated with a null parent, so the layout size attributes on the root are not applied;
        // onStart sets the window size instead.
        mRootView = View.inflate(getContext(), R.layout.dialog_my_qrcode, null);

        mDialog = new Dialog(getContext(), getTheme());
        mDialog.setContentView(mRootView);
        // Binding must come before loadData, because its callbacks write to mCodeText and
        // mQrcodeImg.
        ButterKnife.bind(this, mRootView);

        loadData();


        return mDialog;

    }

    private void loadData() {
        // Loading is shown on the host activity and hidden in both callbacks, so it is cleared on
        // success and on failure.
        mActivity.showLoading();
        UserManager.get(getContext()).loadData(new APICallback<UserInfo>() {

            @Override
            public void onData(UserInfo data) {
                mActivity.hideLoading();
                generateQRCode(data);
            }

            @Override
            public void onFail(String err) {
                mActivity.hideLoading();
                mActivity.showError(err);
            }

        }, true);
    }

    private void generateQRCode(UserInfo userInfo) {
        // The uid serves as the invitation code. For a uid of 1234, the text reads with the prefix
        // plus 1234, and the URL becomes AppConfig.H5_URL + "invite/login.html?invitation=1234".
        String code = userInfo.getUid();
        mCodeText.setText("邀请码："+code);

            String url = AppConfig.H5_URL +"invite/login.html?invitation="+code;

        //增加头像
        DriverInfo driverInfo = DriverManager.get(getContext()).getUserInfo();
        // The avatar is decoded at 30dp square, a small size for placing on the QR code.
        int photoSize = ScreenUtils.dip2px(30);
        BgTaskExecutor.execute(new BgTaskExecutor.BgTask<Bitmap>() {
            @Override
            public void execute(BgTaskExecutor.MainThreadCallback<Bitmap> callback) throws Exception {
                // Stays null when there is no driver info or the photo path is empty, so the QR
                // code is then built with null as its last argument.
                Bitmap bitmap = null;
                if (driverInfo != null) {
                    if (Utils.isNotEmpty(driverInfo.getDriverPhoto())) {
                        ImageSize targetSize = new ImageSize(photoSize, photoSize);
                        // A synchronous load is acceptable here because it runs inside the
                        // background task. The stored photo path is first wrapped with the OSS
                        // scheme.
                        bitmap = ImageLoader.getInstance().loadImageSync(OtherScheme.OSS.wrap(driverInfo.getDriverPhoto()), targetSize);
                    }
                }
                // The QR bitmap is sized from the image view's current width and height.
                bitmap = ZxingUtils.createQRCode(url, mQrcodeImg.getWidth(), mQrcodeImg.getHeight(), bitmap);
                callback.respData(bitmap);

            }
        }, new BgTaskExecutor.MainThreadCallback<Bitmap>() {
            @Override
            protected void onData(Bitmap data) {
                // Runs on the main thread, so the view can be updated directly.
                mQrcodeImg.setImageBitmap(data);
            }

            @Override
            protected void onFail(int code, String error) {
                LogUtils.e(LibApp.TAG, error);
            }
        });

    }


    @Override
    public int getTheme() {
        return R.style.theme_dialog_base;
    }

    @OnClick(R2.id.close_btn)
    public void onCloseBtnClicked() {
        dismiss();
    }

    @OnClick(R2.id.save_btn)
    public void onSaveBtnClicked() {
        // INVISIBLE rather than GONE keeps the buttons' space, so the snapshot has the same layout
        // as the dialog on screen.
        mBtnGroup.setVisibility(View.INVISIBLE);
        // The capture happens on the main thread before the task starts; only the file write runs
        // in the background.
        final Bitmap mQrBitmap = ViewUtils.createBitmap(mRootView);

        BgTaskExecutor.execute(new BgTaskExecutor.BgTask<String>() {
            @Override
            public void execute(BgTaskExecutor.MainThreadCallback<String> callback) throws Exception {
                FileUtils.saveImage2Album(mQrBitmap, "二维码", true);
                // A null result only signals completion to the main-thread callback.
                callback.respData(null);
            }

        }, new BgTaskExecutor.MainThreadCallback<String>() {
            @Override
            protected void onData(String data) {
                SingleToast.showToast(getContext(), "已保存到本地相册");
                // The button group is made visible again in this callback and in onFail.
                mBtnGroup.setVisibility(View.VISIBLE);
            }

            @Override
            protected void onFail(int code, String error) {
                LogUtils.e(LibApp.TAG, error);
                mBtnGroup.setVisibility(View.VISIBLE);
            }

        });

    }
}
