/*
 * Runs the first step of driver verification. The user picks or takes an ID card front photo,
 * which is uploaded to object storage and reported to the server. The OCR result is then polled on
 * a background thread and fills the name and ID fields, and submit posts those fields as step 1
 * before opening DriverVerify2Activity with a VerifyParam. start first routes by the driver's
 * loaded status, so a driver who is verified, failed or in review sees a result screen instead.
 * mOcrResult gates submission: submit reopens photo selection until an OCR result has arrived, and
 * any UserVerifyEvent posted on the EventBus closes the screen.
 */
package com.cyderia.ydt.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.cyderia.ydt.driver.R;
import com.cyderia.ydt.event.UserVerifyEvent;
import com.cyderia.ydt.library.activity.VerifyResultActivity;
import com.cyderia.ydt.library.common.util.ImageLoaderUtils;
import com.cyderia.ydt.library.common.util.OssUtils;
import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.dialog.CardConfirmDialog;
import com.cyderia.ydt.library.helper.MediaSelectHelper;
import com.cyderia.ydt.library.model.DriverInfo;
import com.cyderia.ydt.library.model.DriverStatus;
import com.cyderia.ydt.library.model.OcrResult;
import com.cyderia.ydt.library.net.APICallback;
import com.cyderia.ydt.library.net.APIUtils;
import com.cyderia.ydt.library.net.BgTaskExecutor;
import com.cyderia.ydt.library.net.RetrofitJsonBody;
import com.cyderia.ydt.library.permissionreq.CommonPersonalPrivacyCheckHelper;
import com.cyderia.ydt.library.service.DriverManager;
import com.cyderia.ydt.library.ui.BaseActivity;
import com.cyderia.ydt.library.ui.widget.listener.OnConfirmListner;
import com.cyderia.ydt.model.VerifyParam;
import com.cyderia.ydt.net.APIGetter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.io.File;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DriverVerify1Activity extends BaseActivity {

    /**
     * Filled in by DriverVerify1Activity_ViewBinding when ButterKnife.bind runs in onCreate; all
     * five are null before that call and again after unbind.
     */
    @BindView(R.id.edit_name)        EditText mEditName;
    @BindView(R.id.edit_id_no)       EditText mEditIdNo;
    @BindView(R.id.photo_view)       ImageView mPhotoView;
    @BindView(R.id.submit_btn)       View mSubmitBtn;
    @BindView(R.id.step_layout)      View mStepLayout;

    private LayoutInflater mLayoutInflater;
    /**
     * Snapshot of the cached driver record taken in onCreate; its status decides whether the form
     * is editable, and onClick reads it again to ignore photo taps for a verified driver.
     */
    private DriverInfo mDriverInfo;
    /**
     * Set only when the OCR poll delivers a result; doSubmit treats null as nothing recognised yet
     * and reopens photo selection instead of submitting.
     */
    private OcrResult mOcrResult;

    /**
     * Shows the loading indicator, loads the driver record and opens a screen by status: NONE
     * opens this form, VERIFIED the success screen, FAILED the failure screen with the server's
     * reason, and VERIFING the in-progress screen. Any other status only hides the indicator and
     * opens nothing; the indicator is hidden on both success and failure.
     */
    public static void start(BaseActivity activity) {
        activity.showLoading();
        DriverManager.get(activity).loadData(new APICallback<DriverInfo>() {
            @Override
            public void onData(DriverInfo data) {
                activity.hideLoading();
                if (data.getDriverStatus() == DriverStatus.NONE) {
                    startVerify(activity);
                }
                else if (data.getDriverStatus() == DriverStatus.VERIFIED) {
                    DriverVerifySuccessActivity.startVerify(activity);
                }
                else if (data.getDriverStatus() == DriverStatus.FAILED) {
                    VerifyResultActivity.fail(activity, data.getFailReason());
                }
                else if (data.getDriverStatus() == DriverStatus.VERIFING) {
                    VerifyResultActivity.processing(activity);
                }
            }

            @Override
            public void onFail(String msg) {
                activity.hideLoading();
                activity.showError(msg);
            }
        }, true);
    }

    /**
     * Opens the form directly with no status check; start uses it for the NONE case.
     */
    public static void startVerify(Context context) {
        context.startActivity(new Intent(context, DriverVerify1Activity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before anything else so a UserVerifyEvent posted while this screen is alive
        // closes it.
        EventBus.getDefault().register(this);
        mLayoutInflater = LayoutInflater.from(this);
        setTitle("身份证认证");
        setContentView(R.layout.activity_driver_verify1);

        // Views are used from here on, so binding has to happen before the status branch below.
        ButterKnife.bind(this);

        // Reads the record DriverManager already holds rather than loading a fresh one; with no
        // driver record there is nothing to verify, so the screen closes.
        mDriverInfo = DriverManager.get(this).getUserInfo();
        if (mDriverInfo == null) {
            showInfo("未创建司机账号");
            finish();
            return;
        }
        // A verified driver gets a read-only view: the fields lose focusability, the submit button
        // and step indicator are hidden, and the stored name, ID number and ID photo are shown.
        // The photo is loaded only when a stored image key exists.
        if (mDriverInfo.getDriverStatus() == DriverStatus.VERIFIED) {
            mEditName.setFocusable(false);
            mEditIdNo.setFocusable(false);
            mSubmitBtn.setVisibility(View.GONE);
            mStepLayout.setVisibility(View.GONE);
            mEditName.setText(mDriverInfo.getName());
            mEditIdNo.setText(mDriverInfo.getIdCard());
            if (Utils.isNotEmpty(mDriverInfo.getIdCardFrontImg())) {
                ImageLoaderUtils.loadOssImage(mPhotoView, mDriverInfo.getIdCardFrontImg());
            }
        }
        else {
            // Any other status leaves the form editable and shows the submit button and step
            // indicator.
            mEditName.setFocusable(true);
            mEditIdNo.setFocusable(true);
            mSubmitBtn.setVisibility(View.VISIBLE);
            mStepLayout.setVisibility(View.VISIBLE);
        }

        // If the privacy check invokes the second callback the screen closes; the first callback
        // does nothing and keeps the form open.
        CommonPersonalPrivacyCheckHelper.INSTANCE.checkByIDVerify(this, () -> {
        }, () -> {
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // EventBus keeps a reference to registered subscribers, so unregistering here stops the
        // bus from holding on to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. Any UserVerifyEvent ends this step, and DriverVerify2Activity
     * subscribes the same way, so one event closes both verification screens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserVerifyEvent(UserVerifyEvent event) {
        finish();
    }

    /**
     * Taps are ignored for a verified driver, whose stored ID photo is only displayed.
     */
    @OnClick(R.id.photo_view)
    public void onClick(View view) {
        if (mDriverInfo.getDriverStatus() == DriverStatus.VERIFIED) {
            return;
        }
        choosePhoto();
    }

    /**
     * Submits step 1. Without an OCR result it starts photo selection instead. Otherwise the
     * possibly edited name and ID number must both be non-empty before they are posted with step
     * set to "1". The OCR values are not compared with the edited text here.
     */
    @OnClick(R.id.submit_btn)
    public void doSubmit() {
        if (mOcrResult == null) {
            choosePhoto();
            return;
        }
        String name = mEditName.getText().toString();
        String idNo = mEditIdNo.getText().toString();
        if (Utils.isEmpty(name)) {
            showInfo("请填写真实姓名");
            return;
        }
        if (Utils.isEmpty(idNo)) {
            showInfo("请填写身份证号");
            return;
        }

        RequestBody body = RetrofitJsonBody.create()
                .add("step", "1")
                .add("user_name", name)
                .add("card_no", idNo)
                .build();
        showLoading();
        // Asynchronous call. On success the typed name and ID number, not the OCR object, are
        // packed into a VerifyParam and carried to step 2; the response body is not read.
        APIGetter.getSoulAPI().submitVerify(body).enqueue(new APICallback<JsonElement>() {
            @Override
            public void onData(JsonElement data) {
                hideLoading();
                VerifyParam param = new VerifyParam();
                param.setUserName(name);
                param.setIdentityNo(idNo);
                DriverVerify2Activity.start(DriverVerify1Activity.this, param);
            }

            @Override
            public void onFail(String msg) {
                hideLoading();
                showError(msg);
            }
        });
    }

    /**
     * Uploads the chosen photo and waits for recognition. A background task uploads the file under
     * the ID card folder, sends the returned URL to the server, then polls getOcrResult. The
     * MainThreadCallback receives either the OcrResult or an error message, and both branches hide
     * the loading indicator shown here.
     */
    private void uploadPhoto(String filePath) {
        if (Utils.isEmpty(filePath)) {
            showInfo("上传本人身份证正面照");
            return;
        }

        showLoading();
        BgTaskExecutor.execute((callback) -> {
            String photoUrl = OssUtils.uploadPhoto("tgmatch/idcard", new File(filePath));
            if (Utils.isEmpty(photoUrl)) {
                // This code runs off the main thread, so respFail reports the error and the
                // preview reset to the placeholder goes through runOnUiThread.
                callback.respFail("上传照片失败，请稍后再试");
                runOnUiThread(() -> mPhotoView.setImageResource(R.drawable.photo_idcard1));
                return;
            }
            RequestBody body = RetrofitJsonBody.create()
                    .add("image_url", photoUrl)
                    .build();
            // The response to this call is not checked; recognition is judged only by the polled
            // result.
            APIUtils.executeAPI(APIGetter.getSoulAPI().uploadIdCard(body));

            // Poll the OCR result up to four times, three seconds apart
            OcrResult result = null;
            int count = 0;
            // Exits on the first result that carries an ID number, or once count reaches 4.
            // Example: if every poll returns an empty ID number, count goes 1, 2, 3, 4 and then
            // the loop breaks, after about 12 seconds of sleeping.
            while (result == null || Utils.isEmpty(result.getIdentityNo())) {
                if (count > 3) {
                    break;
                }
                Utils.sleep(3000);
                result = APIUtils.executeAPI(APIGetter.getSoulAPI().getOcrResult(RetrofitJsonBody.create().build()));
                count += 1;
            }
            // Only a null result fails. A non-null result whose ID number is still empty after the
            // last poll goes to onData, which fills empty fields and sets mOcrResult.
            if (result == null) {
                callback.respFail("识别失败，请稍后再试");
                return;
            }
            callback.respData(result);
        }, new BgTaskExecutor.MainThreadCallback<OcrResult>() {
            @Override
            public void onData(OcrResult data) {
                hideLoading();
                // The OCR values overwrite whatever the user typed; mOcrResult is assigned last
                // and unlocks doSubmit.
                mEditIdNo.setText(data.getIdentityNo());
                mEditName.setText(data.getUserName());
                mOcrResult = data;
            }

            @Override
            public void onFail(int code, String msg) {
                hideLoading();
                showError(msg);
            }
        });
    }

    /**
     * Shows the ID card confirmation dialog first; the camera or album choice opens only after the
     * user confirms.
     */
    private void choosePhoto() {
        CardConfirmDialog dialog = CardConfirmDialog.newInstance(R.layout.dialog_id_card_confirm);
        dialog.show(getSupportFragmentManager(), CardConfirmDialog.class.getName());
        dialog.setOnConfirmListner(new OnConfirmListner() {
            @Override
            public void onConfirm() {
                doChoosePhoto();
            }
        });
    }

    /**
     * Position 0 in this two-item list means taking a photo with the camera; any other position
     * picks from the album.
     */
    private void doChoosePhoto() {
        String[] data = new String[]{"拍照", "从手机相册选择"};
        BottomListPopupView view = new XPopup.Builder(this)
                .asBottomList(null, data, null);
        view.setOnSelectListener(new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                // For a picked file the preview is shown at once, and uploadPhoto runs on the main
                // thread one second later; cancelling does nothing. Both lambdas return null
                // because the helper's callbacks must return a value.
                MediaSelectHelper.INSTANCE.startSelectPicture(position == 0, DriverVerify1Activity.this, (filePath) -> {
                    ImageLoaderUtils.loadImage(mPhotoView, filePath);
                    mPhotoView.postDelayed(() -> {
                        uploadPhoto(filePath);
                    }, 1000);
                    return null;
                }, () -> {
                    return null;
                });
            }
        });
        view.show();
    }
}
