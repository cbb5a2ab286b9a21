/*
 * Runs step 3 of driver verification, where the driver supplies a vehicle license photo and a
 * plate number. Tapping the photo, or submitting before any OCR result exists, opens a
 * confirmation dialog and then a camera or gallery chooser. The chosen image is previewed,
 * uploaded on a background task, registered with the server, and the OCR result is polled until a
 * plate number comes back. A delivered OCR result fills the plate field and stores mOcrResult,
 * which submit requires before it sends step "3" with the plate typed in the field.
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

public class DriverVerify3Activity extends BaseActivity {

  @BindView(R.id.edit_car_no)
  EditText mEditCarNo;
  @BindView(R.id.photo_view)
  ImageView mPhotoView;

  private LayoutInflater mLayoutInflater;
  private DriverInfo mDriverInfo;
  /**
   * Stays null until an OCR poll result is delivered on the main thread in onData; while it is
   * null, doSubmit starts photo selection again instead of submitting.
   */
  private OcrResult mOcrResult;

  /**
   * Read from the "verifyParam" extra in onCreate; the activity closes at once when it is missing.
   */
  private VerifyParam mVerifyParam;

  /**
   * The extra key here must match the one read in onCreate, or the activity finishes immediately.
   */
  public static void start(Context context, VerifyParam verifyParam) {
    Intent intent = new Intent(context, DriverVerify3Activity.class);
    intent.putExtra("verifyParam", verifyParam);
    context.startActivity(intent);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mLayoutInflater = LayoutInflater.from(this);

    setTitle("行驶证认证");
    setContentView(R.layout.activity_driver_verify3);

    mVerifyParam = getIntent().getParcelableExtra("verifyParam");
    // Returning before ButterKnife.bind leaves the views unbound, which is harmless only because
    // the activity is already finishing.
    if (mVerifyParam == null) {
      finish();
      return;
    }

    ButterKnife.bind(this);
  }

  @OnClick(R.id.photo_view)
  public void onClick(View view) {
    choosePhoto();
  }

  @OnClick(R.id.submit_btn)
  public void doSubmit() {
    if (mOcrResult == null) {
      choosePhoto();
      return;
    }

    // The submitted plate is whatever the field holds now, so an OCR-filled value the user edited
    // is sent as edited.
    String carNo = mEditCarNo.getText().toString();
    if (Utils.isEmpty(carNo)) {
      showInfo("请填写车牌号码");
      return;
    }
    RequestBody body=RetrofitJsonBody.create() .add("step", "3")
            .add("card_no", carNo).build();

    showLoading();
    APIGetter.getSoulAPI().submitVerify(body)
            .enqueue(new APICallback<JsonElement>() {
              @Override
              public void onData(JsonElement jsonElement) {
                // The screen finishes first, then UserVerifyEvent is posted, and then the
                // processing result screen is opened from this activity's context.
                hideLoading();
                finishActivity();
                EventBus.getDefault().post(new UserVerifyEvent());
                VerifyResultActivity.processing(DriverVerify3Activity.this);
              }

              @Override
              public void onFail(String s) {
                hideLoading();
                showError(s);
              }
            });

  }

  private void uploadPhoto(String imagePath) {
    // An empty path only shows a prompt and never shows the loading indicator, so no hideLoading
    // call is needed.
    if (Utils.isEmpty(imagePath)) {
      showInfo("请上传行驶证主页");
      return;
    }

    showLoading();

    // The lambda runs off the main thread, so each view change inside it goes through
    // runOnUiThread, and results reach the UI through the MainThreadCallback.
    BgTaskExecutor.execute(callback -> {
      String remotePath = OssUtils.uploadPhoto("tgmatch/driving", new File(imagePath));
      // An empty remote path means the upload failed, and the OCR request is skipped.
      if (Utils.isEmpty(remotePath)) {
        callback.respFail("上传照片失败，请稍后再试");
        // The preview already shows the local image, so on failure it is reset to the placeholder
        // picture.
        runOnUiThread(() -> mPhotoView.setImageResource(R.mipmap.photo_car_license1));
        return;
      }
      RequestBody body=RetrofitJsonBody.create()
              .add("image_url", remotePath)
              .build();
      // Registers the uploaded image URL for recognition; the response is not read, and the result
      // is fetched by the polling below.
      APIUtils.executeAPI(APIGetter.getSoulAPI().uploadDrivingCard(body));

      // Poll for the OCR result, giving up after a few attempts
      OcrResult result = null;
      int count = 0;
      // Up to four polls, each after a 5 s wait, so about 20 s at most. The loop stops early once
      // a plate number comes back, and the last result is delivered if any poll returned one.
      while (result == null || Utils.isEmpty(result.getDrivingNo())) {
        if (count > 3) {
          break;
        }

        Utils.sleep(5000);
        body=RetrofitJsonBody.create().build();
        result = APIUtils.executeAPI(APIGetter.getSoulAPI().getOcrResult(body));
        ++count;
      }
      // With four polls that all return a result lacking a plate, the result is still delivered,
      // so the field is set to that empty plate and mOcrResult becomes non-null.
      if (result == null) {
        callback.respFail("识别行驶证失败，请稍后再试");
        return;
      }
      callback.respData(result);
    }, new BgTaskExecutor.MainThreadCallback<OcrResult>() {
      @Override
      public void onData(OcrResult ocrResult) {
        hideLoading();
        // Overwrites anything the user had typed in the plate field.
        mEditCarNo.setText(ocrResult.getDrivingNo());
        mOcrResult = ocrResult;
      }

      @Override
      public void onFail(int code, String msg) {
        hideLoading();
        showError(msg);
      }
    });
  }

  /**
   * Photo selection starts only after the user confirms in the card dialog.
   */
  private void choosePhoto() {
    CardConfirmDialog dialog = CardConfirmDialog.newInstance(R.layout.dialog_car_card_confirm);
    dialog.show(getSupportFragmentManager(), CardConfirmDialog.class.getName());

    dialog.setOnConfirmListner(new OnConfirmListner() {
      @Override
      public void onConfirm() {
        doChoosePhoto();
      }
    });
  }

  private void doChoosePhoto() {
    // The chosen index decides the source: position 0 takes a photo and any other position opens
    // the gallery.
    String[] strArr = {"拍照", "从手机相册选择"};

    BottomListPopupView popupView=new XPopup.Builder(this).asBottomList(null,strArr,null);
    popupView.setOnSelectListener(new OnSelectListener() {
      @Override
      public void onSelect(int position, String text) {
        MediaSelectHelper.INSTANCE.startSelectPicture(position == 0, DriverVerify3Activity.this,
                path -> {
                  ImageLoaderUtils.loadImage(mPhotoView, path);
                  // The local image is previewed first, and the upload starts one second later on
                  // the same view's message queue.
                  mPhotoView.postDelayed(() -> uploadPhoto(path), 1000);
                  return null;
                }, () -> null);
      }
    });
    popupView.show();
  }

}
