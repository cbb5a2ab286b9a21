/*
 * Single-image variant of the driver photo upload screen. It takes one remote value as a String
 * extra and returns one String value instead of a TwoPhoto. The type selects the label and
 * placeholder, and the existing value or the placeholder is shown. A tap on the photo opens the
 * compressed gallery picker and stores the local path. Submit either returns the existing value
 * unchanged or uploads the new pick in the background and returns the value from the upload.
 * VERIFIED drivers get a read-only screen.
 */
package com.cyderia.ydt.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyderia.ydt.driver.R;
import com.cyderia.ydt.library.common.GlideEngine;
import com.cyderia.ydt.library.common.util.ImageLoaderUtils;
import com.cyderia.ydt.library.common.util.OssUtils;
import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.model.DriverInfo;
import com.cyderia.ydt.library.model.DriverStatus;
import com.cyderia.ydt.library.net.BgTaskExecutor;
import com.cyderia.ydt.library.permissionreq.CommonPermissionCheckHelper;
import com.cyderia.ydt.library.service.DriverManager;
import com.cyderia.ydt.library.ui.BaseActivity;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class DriverPhotoSingleActivity extends BaseActivity {
    public static final int TYPE_ID_CARD = 1;
    public static final int TYPE_DRIVER_LICENSE = 2;
    public static final int TYPE_CAR_LICENSE = 3;
    public static final String RESULT_IMAGE1 = "result_image1";
    @BindView(R.id.text1)
    TextView mTextView1;
    @BindView(R.id.photo1)
    ImageView mPhotoView1;
    @BindView(R.id.submit_btn)
    TextView submitBtn;

    /**
     * Single-slot counterparts of the label and placeholder arrays in the two-photo screen, chosen
     * by mType in onCreate.
     */
    private String mTextNames;
    private int mPhotoRes;
    /**
     * Path of the image picked on this screen; non-empty means it must be uploaded on submit.
     */
    private String mLocalSelectPhoto;
    /**
     * Remote value passed in by the caller; it may be null.
     */
    private String mPhoto;
    private LayoutInflater mLayoutInflater;
    private int mType;
    private DriverInfo mDriverInfo;
    public static String KEY_UPLOAD_TYPE = "key_upload_type";
    public static String KEY_PHOTO = "key_photo";

    public static void startForResult(Activity activity, int type, int requestCode, String photo) {
        Intent intent = new Intent(activity, DriverPhotoSingleActivity.class);
        intent.putExtra(KEY_UPLOAD_TYPE, type);
        intent.putExtra(KEY_PHOTO, photo);

        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mDriverInfo = DriverManager.get(this).getUserInfo();
        // A missing type defaults to the ID-card label and placeholder.
        this.mType = getIntent().getIntExtra(KEY_UPLOAD_TYPE, TYPE_ID_CARD);
        this.mPhoto = getIntent().getStringExtra(KEY_PHOTO);

        if (mType == TYPE_DRIVER_LICENSE) {
            mTextNames = "上传驾驶证正面";
            mPhotoRes = R.mipmap.photo_driver_license1;
        } else if(mType == TYPE_CAR_LICENSE) {
            mTextNames = "上传行驶证正面";
            mPhotoRes = R.mipmap.photo_car_license1;
        }  else {
            mTextNames = "上传身份证正面照";
            mPhotoRes = R.mipmap.photo_idcard;
        }
        mLayoutInflater = LayoutInflater.from(this);

        // The title is the same for all three types; only the label and placeholder vary.
        setTitle("身份认证");
        setContentView(R.layout.activity_driver_photo_single);
        ButterKnife.bind(this);

        mTextView1.setText(mTextNames);

        if (Utils.isNotEmpty(this.mPhoto)) {
            ImageLoaderUtils.loadOssImage(mPhotoView1, mPhoto);
        } else {
            mPhotoView1.setImageResource(mPhotoRes);
        }

        if(this.mDriverInfo != null && DriverStatus.VERIFIED == this.mDriverInfo.getDriverStatus()) {
            submitBtn.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.photo1, R.id.submit_btn})
    public void onClick(View view) {
        // The guard also blocks the photo tap, so a verified driver cannot change the image.
        if(this.mDriverInfo != null && DriverStatus.VERIFIED == this.mDriverInfo.getDriverStatus()) {
            return;
        }
        switch (view.getId()) {
            case R.id.photo1:
                CommonPermissionCheckHelper.INSTANCE.checkSdCardPermissionByAlbum(this,
                        () -> choosePhoto(),
                        () -> {});
                break;
            case R.id.submit_btn:
                doSubmit();
                break;
        }
    }

    private void doSubmit() {
        // There must be a new pick or an existing value; otherwise the user is prompted with the
        // label text.
        if (Utils.isEmpty(mLocalSelectPhoto) && Utils.isEmpty(mPhoto)) {
            showInfo("请" + mTextNames);
            return;
        }

        // With no new pick, the existing value is returned as is and nothing is uploaded.
        if (Utils.isEmpty(mLocalSelectPhoto) && !Utils.isEmpty(mPhoto)) {
            finishWithResult(mPhoto);
            return;
        }

        showLoading();
        BgTaskExecutor.execute(callback -> {
            String one = uploadPhoto(mLocalSelectPhoto);
            // An empty upload result is reported as failure and the view is reset to the
            // placeholder. mLocalSelectPhoto stays set, so the next submit tries the same file
            // again.
            if (Utils.isEmpty(one)) {
                callback.respFail(mTextNames + "失败，请稍后再试");

                runOnUiThread(() -> mPhotoView1.setImageResource(mPhotoRes));
                return;
            }

            // The uploaded value travels to onData as data and becomes the result. mPhoto itself
            // is not updated.
            callback.respData(one);
        }, new BgTaskExecutor.MainThreadCallback<String>() {
            @Override
            public void onData(String data) {
                hideLoading();
                finishWithResult(data);
            }

            @Override
            public void onFail(int code, String message) {
                hideLoading();
                showError(message);
            }
        });
    }

    /**
     * The result puts the String value under RESULT_IMAGE1, unlike the TwoPhoto used by the
     * two-photo screen, and echoes mType under KEY_UPLOAD_TYPE.
     */
    private void finishWithResult(String data) {
        Intent intent = new Intent();
        intent.putExtra(RESULT_IMAGE1, data);
        intent.putExtra(KEY_UPLOAD_TYPE, mType);
        setResult(RESULT_OK, intent);

        finish();
        finishActivity();
    }

    private String uploadPhoto(String path) throws IOException {
        String result = OssUtils.uploadPhoto(getBusinessType(mType), new File(path));

        return result;
    }

    private String getBusinessData(int mType) {
        if(mType == TYPE_DRIVER_LICENSE) {
            return "tgmatch_driver_license";
        } else if(mType == TYPE_CAR_LICENSE) {
            return "tgmatch_car_icense";
        }

        return "tgmatch_idcard";
    }

    /**
     * Same mapping as in the two-photo screen. Unknown types upload under tgmatch/idcard.
     */
    private String getBusinessType(int mType) {
        if(mType == TYPE_DRIVER_LICENSE) {
            return "tgmatch/driver/license";
        } else if(mType == TYPE_CAR_LICENSE) {
            return "tgmatch/car/license";
        }

        return "tgmatch/idcard";
    }

    /**
     * Same picker and Luban setup as the two-photo screen, except there is only one slot.
     */
    private void choosePhoto() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .isDisplayCamera(false)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(new CompressFileEngine() {
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                        Luban.with(context).load(source).setCompressListener(new OnNewCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(String source, File compressFile) {
                                if (call != null) {
                                    call.onCallback(source, compressFile.getAbsolutePath());
                                }
                            }

                            @Override
                            public void onError(String source, Throwable e) {
                                if (call != null) {
                                    call.onCallback(source, null);
                                }
                            }
                        }).launch();
                    }
                }).forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // A null or empty result keeps the previous pick, and only the first item is used.
                if (Utils.isEmpty(result)) return;

                LocalMedia mediaBean = result.get(0);
                // The compressed path is stored as the local pick, or the original file if compression failed.
                mLocalSelectPhoto = mediaBean.getCompressPath();
                if (Utils.isEmpty(mLocalSelectPhoto)) {
                    // The check here is an emptiness check rather than a null check, so an empty
                    // compress path also falls back to the real path.
                    mLocalSelectPhoto = mediaBean.getRealPath();
                }

                ImageLoaderUtils.loadImage(mPhotoView1, mLocalSelectPhoto);
            }

            @Override
            public void onCancel() {

            }
        });
    }
}
