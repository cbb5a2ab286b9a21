/*
 * Lets a driver pick, preview and upload the two images for one document type (driver's licence,
 * vehicle licence, or ID card plus a half-body photo) and returns the two stored values to the
 * caller. The caller opens it through startForResult with a type and an optional TwoPhoto of
 * values already on file. onCreate uses the type to choose labels, placeholder images and the
 * title, then shows the existing remote images or the placeholders. Tapping a photo view checks
 * album permission, then opens PictureSelector with Luban compression, and the picked local path
 * goes into mLocalSelectPhoto1 or mLocalSelectPhoto2. Submit uploads only the locally picked slots
 * on a background task, writes the returned values into mTwoPhoto and finishes with RESULT_OK. A
 * VERIFIED driver sees no submit button and every tap is ignored.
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
import com.cyderia.ydt.library.model.TwoPhoto;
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

public class DriverPhotoActivity extends BaseActivity {
    /**
     * Values passed under KEY_UPLOAD_TYPE. Any other value takes the ID-card branch in onCreate
     * and getBusinessType.
     */
    public static final int TYPE_ID_CARD = 1;
    public static final int TYPE_DRIVER_LICENSE = 2;
    public static final int TYPE_CAR_LICENSE = 3;
    /**
     * Result extra that holds the TwoPhoto. The result also echoes the type under KEY_UPLOAD_TYPE,
     * so one onActivityResult handler can tell which document came back.
     */
    public static final String RESULT_IMAGE1 = "result_image1";
    @BindView(R.id.text1)
    TextView mTextView1;
    @BindView(R.id.photo1)
    ImageView mPhotoView1;
    @BindView(R.id.text2)
    TextView mTextView2;
    @BindView(R.id.photo2)
    ImageView mPhotoView2;
    @BindView(R.id.submit_btn)
    TextView submitBtn;

    /**
     * Two-element arrays chosen by mType in onCreate. Index 0 is the first slot and index 1 the
     * second; they supply the labels, the "please upload" prompts and the placeholder restored
     * after a failed upload.
     */
    private String[] mTextNames;
    private int[] mPhotoRes;
    /**
     * Paths of images picked on this screen. A non-empty value means that slot is uploaded on
     * submit; a null or empty value means the slot keeps its remote value.
     */
    private String mLocalSelectPhoto1;
    private String mLocalSelectPhoto2;
    private LayoutInflater mLayoutInflater;
    private int mType;
    /**
     * Serves as both input and result: it starts from the intent or as an empty TwoPhoto, and
     * doSubmit overwrites its fields in place before returning it.
     */
    private TwoPhoto mTwoPhoto;
    private DriverInfo mDriverInfo;
    public static String KEY_UPLOAD_TYPE = "key_upload_type";
    public static String KEY_TWO_PHOTO = "key_two_photo";

    /**
     * twoPhoto may be null; onCreate then starts from an empty TwoPhoto, so both slots show
     * placeholders.
     */
    public static void startForResult(Activity activity, int type, int requestCode, TwoPhoto twoPhoto) {
        Intent intent = new Intent(activity, DriverPhotoActivity.class);
        intent.putExtra(KEY_UPLOAD_TYPE, type);
        intent.putExtra(KEY_TWO_PHOTO, twoPhoto);

        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mDriverInfo = DriverManager.get(this).getUserInfo();
        // A missing type defaults to the ID-card layout.
        this.mType = getIntent().getIntExtra(KEY_UPLOAD_TYPE, TYPE_ID_CARD);
        this.mTwoPhoto = getIntent().getParcelableExtra(KEY_TWO_PHOTO);
        if(this.mTwoPhoto == null) {
            this.mTwoPhoto = new TwoPhoto();
        }
        if (mType == TYPE_DRIVER_LICENSE) {
            mTextNames = new String[]{"上传驾驶证正页", "上传驾驶证副页"};
            mPhotoRes = new int[]{R.mipmap.photo_driver_license1,
                    R.mipmap.photo_driver_license2};
            setTitle("驾驶证认证");
        } else if(mType == TYPE_CAR_LICENSE) {
            mTextNames = new String[]{"上传行驶证正页", "上传行驶证副页"};
            mPhotoRes = new int[]{R.mipmap.photo_car_license1,
                    R.mipmap.photo_car_license2};

            setTitle("行驶证认证");
        }  else {
            mTextNames = new String[]{"上传身份证正面照", "上传个人半身照"};
            mPhotoRes = new int[]{R.mipmap.photo_idcard,
                    R.mipmap.photo_user_head};

            setTitle("身份认证");
        }
        mLayoutInflater = LayoutInflater.from(this);
        // setContentView must come before ButterKnife.bind, because the generated binding looks
        // the views up in the window's decor view and throws if they are absent. The label and
        // image calls below depend on those bound fields.
        setContentView(R.layout.activity_driver_photo);
        ButterKnife.bind(this);

        mTextView1.setText(mTextNames[0]);
        mTextView2.setText(mTextNames[1]);

        initView();

        // An existing remote value is shown through loadOssImage; otherwise the slot's placeholder
        // resource is shown.
        if (Utils.isNotEmpty(this.mTwoPhoto.one)) {
            ImageLoaderUtils.loadOssImage(mPhotoView1, this.mTwoPhoto.one);
        } else {
            mPhotoView1.setImageResource(mPhotoRes[0]);
        }

        if(Utils.isNotEmpty(this.mTwoPhoto.two)) {
            ImageLoaderUtils.loadOssImage(mPhotoView2, this.mTwoPhoto.two);
        } else {
            mPhotoView2.setImageResource(mPhotoRes[1]);
        }

        // A verified driver can only view the images. onClick repeats this check so taps on the
        // photos are ignored as well.
        if(this.mDriverInfo != null && DriverStatus.VERIFIED == this.mDriverInfo.getDriverStatus()) {
            this.submitBtn.setVisibility(View.GONE);
        }
    }

    private void initView() {

    }

    @OnClick({R.id.photo1, R.id.photo2, R.id.submit_btn})
    public void onClick(View view) {
        if(this.mDriverInfo != null && DriverStatus.VERIFIED == this.mDriverInfo.getDriverStatus()) {
            return;
        }
        switch (view.getId()) {
            case R.id.photo1:
                // The album opens only after the permission check passes. Denial runs the empty
                // second lambda, so nothing changes.
                CommonPermissionCheckHelper.INSTANCE.checkSdCardPermissionByAlbum(this,
                        () -> {
                            choosePhoto(1);
                         },
                        () -> {});
                break;
            case R.id.photo2:
                CommonPermissionCheckHelper.INSTANCE.checkSdCardPermissionByAlbum(this,
                        () -> {
                            choosePhoto(2);
                        },
                        () -> {});
                break;
            case R.id.submit_btn:
                doSubmit();
                break;
        }
    }

    private void doSubmit() {
        // Each slot needs either a new local pick or an existing remote value. For example, if one
        // is on file and nothing is picked for slot two, the user is prompted with mTextNames[1].
        if (Utils.isEmpty(mLocalSelectPhoto1) && Utils.isEmpty(mTwoPhoto.one)) {
            showInfo("请" + mTextNames[0]);
            return;
        }

        if (Utils.isEmpty(mLocalSelectPhoto2) && Utils.isEmpty(mTwoPhoto.two)) {
            showInfo("请" + mTextNames[1]);
            return;
        }

        // When nothing new was picked, mTwoPhoto is returned unchanged without any upload.
        if(Utils.isEmpty(mLocalSelectPhoto1) && Utils.isEmpty(mLocalSelectPhoto2)) {
            finishWithResult();

            return;
        }

        showLoading();
        // The two slots are uploaded one after the other in this task, slot one first. Either
        // failure stops the task before respData is called.
        BgTaskExecutor.execute(callback -> {
            if(Utils.isNotEmpty(mLocalSelectPhoto1)) {
                String one = uploadPhoto(1);
                // An empty upload result counts as failure. The slot view goes back to its
                // placeholder, but mLocalSelectPhoto1 stays set, so the next submit uploads it
                // again.
                if (Utils.isEmpty(one)) {
                    callback.respFail(mTextNames[0] + "失败，请稍后再试");

                    runOnUiThread(() -> mPhotoView1.setImageResource(mPhotoRes[0]));
                    return;
                }

                // This is written before slot two is tried. If slot two then fails, mTwoPhoto.one
                // already holds the new value, which a later submit will return or overwrite.
                mTwoPhoto.one = one;
            }

            if(Utils.isNotEmpty(mLocalSelectPhoto2)) {
                String two = uploadPhoto(2);
                if (Utils.isEmpty(two)) {
                    callback.respFail(mTextNames[1] + "失败，请稍后再试");

                    runOnUiThread(() -> mPhotoView2.setImageResource(mPhotoRes[1]));
                    return;
                }

                mTwoPhoto.two = two;
            }

            // Hands back the same mTwoPhoto object; onData ignores its argument and
            // finishWithResult reads the field directly.
            callback.respData(mTwoPhoto);
        }, new BgTaskExecutor.MainThreadCallback<TwoPhoto>() {
            @Override
            public void onData(TwoPhoto data) {
                hideLoading();
                finishWithResult();
            }

            @Override
            public void onFail(int code, String message) {
                hideLoading();
                showError(message);
            }
        });
    }

    /**
     * The result carries mTwoPhoto under RESULT_IMAGE1 and mType under KEY_UPLOAD_TYPE.
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra(RESULT_IMAGE1, mTwoPhoto);
        intent.putExtra(KEY_UPLOAD_TYPE, mType);
        setResult(RESULT_OK, intent);

        finish();
        finishActivity();
    }

    /**
     * photo 1 selects mLocalSelectPhoto1, and any other value selects mLocalSelectPhoto2. The
     * value that OssUtils.uploadPhoto returns becomes the slot's stored value, and an empty value
     * means failure to the caller.
     */
    private String uploadPhoto(int photo) throws IOException {
        File file;

        if(photo == 1) {
            file = new File(mLocalSelectPhoto1);
        } else {
            file = new File(mLocalSelectPhoto2);
        }
        String result = OssUtils.uploadPhoto(getBusinessType(mType, photo), file);

        return result;
    }

    private String getBusinessData(int mType, int photo) {
        if(mType == TYPE_DRIVER_LICENSE) {
            return "tgmatch_driver_license_" + photo;
        } else if(mType == TYPE_CAR_LICENSE) {
            return "tgmatch_car_icense_" + photo;
        }

        return "tgmatch_idcard_" + photo;
    }

    /**
     * Maps the type to the upload category, for example TYPE_CAR_LICENSE to tgmatch/car/license.
     * Unknown types fall through to tgmatch/idcard.
     */
    private String getBusinessType(int mType, int photo) {
        if(mType == TYPE_DRIVER_LICENSE) {
            return "tgmatch/driver/license";
        } else if(mType == TYPE_CAR_LICENSE) {
            return "tgmatch/car/license";
        }

        return "tgmatch/idcard";
    }

    /**
     * Opens the gallery for images only, with the camera tile hidden. The photo index is captured
     * by the result listener to decide which slot receives the pick.
     */
    private void choosePhoto(int photo) {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(false)
                .setCompressEngine(new CompressFileEngine() {
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                        // Luban compresses each source URI. On success the compressed file path is
                        // reported for that source; on error null is reported, so the picker has
                        // no compressed path for it.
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
                // A null or empty result is ignored, and only the first selected item is used.
                if (Utils.isEmpty(result)) return;

                LocalMedia mediaBean = result.get(0);
                String fullPath = mediaBean.getCompressPath();
                // A null compress path, as after a Luban error, falls back to the real path of the
                // original file.
                if(fullPath == null) {
                    fullPath = mediaBean.getRealPath();
                }
                if(photo == 1) {
                    mLocalSelectPhoto1 = fullPath;

                    ImageLoaderUtils.loadImage(mPhotoView1, mLocalSelectPhoto1);
                } else {
                    mLocalSelectPhoto2 = fullPath;

                    ImageLoaderUtils.loadImage(mPhotoView2, mLocalSelectPhoto2);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }
}
