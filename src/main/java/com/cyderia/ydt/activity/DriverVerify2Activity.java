/*
 * Runs the second step of driver verification. The driving licence photo is chosen, uploaded and
 * reported to the server, and OCR output is polled in the background to fill the name and licence
 * number fields. Submit posts them as step 2. The screen depends on the VerifyParam that step 1
 * passes through the intent and closes if none arrives. Submission needs a face image URL from the
 * OCR result and a name equal to step 1's; on success the licence data are added to the same
 * VerifyParam and forwarded to DriverVerify3Activity.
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
import com.cyderia.ydt.library.common.util.ImageLoaderUtils;
import com.cyderia.ydt.library.common.util.OssUtils;
import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.dialog.CardConfirmDialog;
import com.cyderia.ydt.library.helper.MediaSelectHelper;
import com.cyderia.ydt.library.model.DriverInfo;
import com.cyderia.ydt.library.model.OcrResult;
import com.cyderia.ydt.library.net.APICallback;
import com.cyderia.ydt.library.net.APIUtils;
import com.cyderia.ydt.library.net.BgTaskExecutor;
import com.cyderia.ydt.library.net.RetrofitJsonBody;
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

public class DriverVerify2Activity extends BaseActivity {

    /**
     * Intent key shared by start and onCreate for the Parcelable VerifyParam.
     */
    public static final String EXTRA_VERIFY_PARAM = "verifyParam";
    @BindView(R.id.edit_name)    EditText mEditName;
    @BindView(R.id.edit_id_no)   EditText mEditIdNo;
    @BindView(R.id.photo_view)   ImageView mPhotoView;

    private LayoutInflater mLayoutInflater;
    private DriverInfo mDriverInfo;
    /**
     * Name and ID number from step 1; doSubmit compares against its user name, then adds the
     * licence fields to this same object before passing it on.
     */
    private VerifyParam mVerifyParam;
    /**
     * Face image URL from the latest OCR result; while it is empty, doSubmit reopens photo
     * selection instead of submitting.
     */
    private String mServerPhotoUrl;

    /**
     * Opens this step carrying step 1's data in the intent.
     */
    public static void start(Context context, VerifyParam param) {
        Intent intent = new Intent(context, DriverVerify2Activity.class);
        intent.putExtra(EXTRA_VERIFY_PARAM, param);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        mLayoutInflater = LayoutInflater.from(this);
        setTitle("驾驶证认证");
        setContentView(R.layout.activity_driver_verify2);

        // Without step 1's data the screen closes at once, and the return skips view binding.
        mVerifyParam = getIntent().getParcelableExtra(EXTRA_VERIFY_PARAM);
        if (mVerifyParam == null) {
            finish();
            return;
        }

        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Main-thread subscriber; any UserVerifyEvent closes this step together with step 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserVerifyEvent(UserVerifyEvent event) {
        finish();
    }

    @OnClick(R.id.photo_view)
    public void onClick(View view) {
        choosePhoto();
    }

    /**
     * Checks run in order: a face image URL must exist, name and licence number must be non-empty,
     * and the name must match step 1's exactly under String.equals. Example: "Li Lei" from step 1
     * and "Li Lei " typed here shows the mismatch message and sends nothing.
     */
    @OnClick(R.id.submit_btn)
    public void doSubmit() {
        if (Utils.isEmpty(mServerPhotoUrl)) {
            choosePhoto();
            return;
        }
        final String name = mEditName.getText().toString();
        final String idNo = mEditIdNo.getText().toString();
        if (Utils.isEmpty(name)) {
            showInfo("请填写真实姓名");
            return;
        }
        if (Utils.isEmpty(idNo)) {
            showInfo("请填写驾驶证号");
            return;
        }
        if (!name.equals(mVerifyParam.getUserName())) {
            showInfo("驾驶证姓名和身份证姓名不一致");
            return;
        }
        RequestBody body = RetrofitJsonBody.create()
                .add("step", "2")
                .add("user_name", name)
                .add("card_no", idNo)
                .build();
        showLoading();
        // On success the typed name and licence number are stored in mVerifyParam and the whole
        // object goes to step 3; the response body is unused.
        APIGetter.getSoulAPI().submitVerify(body).enqueue(new APICallback<JsonElement>() {
            @Override
            public void onData(JsonElement data) {
                hideLoading();
                mVerifyParam.setDriverName(name);
                mVerifyParam.setDriverNo(idNo);
                DriverVerify3Activity.start(DriverVerify2Activity.this, mVerifyParam);
            }

            @Override
            public void onFail(String msg) {
                hideLoading();
                showError(msg);
            }
        });
    }

    /**
     * Same background upload-and-poll pipeline as step 1, but the file is stored under the driver
     * folder, the URL goes through uploadDriverCard, and the loop waits for a licence number
     * instead of an ID number.
     */
    private void uploadPhoto(String filePath) {
        if (Utils.isEmpty(filePath)) {
            showInfo("请上传驾驶证主页");
            return;
        }

        showLoading();
        BgTaskExecutor.execute((callback) -> {
            String photoUrl = OssUtils.uploadPhoto("tgmatch/driver", new File(filePath));
            if (Utils.isEmpty(photoUrl)) {
                callback.respFail("上传照片失败，请稍后再试");
                // This runs off the main thread, so the placeholder reset goes through
                // runOnUiThread while respFail reports the error.
                runOnUiThread(() -> mPhotoView.setImageResource(R.mipmap.photo_driver_license1));
                return;
            }
            RequestBody body = RetrofitJsonBody.create()
                    .add("image_url", photoUrl)
                    .build();
            APIUtils.executeAPI(APIGetter.getSoulAPI().uploadDriverCard(body));

            // Poll the OCR result up to four times, three seconds apart
            OcrResult result = null;
            int count = 0;
            // At most 4 polls with 3000 ms sleeps each. The loop stops early once the result
            // carries a driving licence number.
            while (result == null || Utils.isEmpty(result.getDriverNo())) {
                if (count > 3) {
                    break;
                }
                Utils.sleep(3000);
                result = APIUtils.executeAPI(APIGetter.getSoulAPI().getOcrResult(RetrofitJsonBody.create().build()));
                count += 1;
            }
            // Only a null result fails; a result still lacking a licence number after four polls
            // reaches onData.
            if (result == null) {
                callback.respFail("识别驾驶证失败，请稍后再试");
                return;
            }
            callback.respData(result);
        }, new BgTaskExecutor.MainThreadCallback<OcrResult>() {
            @Override
            public void onData(OcrResult data) {
                hideLoading();
                // OCR output replaces typed text. The face URL is stored last and unlocks
                // doSubmit; a result without it keeps submit sending the user back to photo
                // selection.
                mEditIdNo.setText(data.getDriverNo());
                mEditName.setText(data.getDriverName());
                mServerPhotoUrl = data.getDriverImgFaceUrl();
            }

            @Override
            public void onFail(int code, String msg) {
                hideLoading();
                showError(msg);
            }
        });
    }

    /**
     * The confirmation dialog with the licence layout comes first; photo selection opens only on
     * confirm.
     */
    private void choosePhoto() {
        CardConfirmDialog dialog = CardConfirmDialog.newInstance(R.layout.dialog_driver_card_confirm);
        dialog.show(getSupportFragmentManager(), CardConfirmDialog.class.getName());
        dialog.setOnConfirmListner(new OnConfirmListner() {
            @Override
            public void onConfirm() {
                doChoosePhoto();
            }
        });
    }

    private void doChoosePhoto() {
        String[] data = new String[]{"拍照", "从手机相册选择"};
        BottomListPopupView view = new XPopup.Builder(this)
                .asBottomList(null, data, null);
        view.setOnSelectListener(new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                // Position 0 picks the camera and any other the album; the upload starts one
                // second after the preview is loaded.
                MediaSelectHelper.INSTANCE.startSelectPicture(position == 0, DriverVerify2Activity.this, (filePath) -> {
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
