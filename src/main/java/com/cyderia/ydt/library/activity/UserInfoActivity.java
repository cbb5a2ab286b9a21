/*
 * Shows the signed-in user's phone, verified name and avatar, read from DriverManager or
 * ShipperManager according to AppConfig.IS_DRIVER. Tapping the avatar checks storage permission
 * and opens a compressed single-image gallery pick. The picked image is previewed at once and
 * uploaded on a background task, and the returned key is kept in mPhotoOSSKey. Save sends that key
 * to the avatar API and posts UserAvatarEvent before closing, or closes at once if no upload
 * succeeded. Logout opens the account cancellation H5 page with the token and phone in its URL.
 */
package com.cyderia.ydt.library.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.cyderia.ydt.library.AppConfig;
import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.R2;
import com.cyderia.ydt.library.common.GlideEngine;
import com.cyderia.ydt.library.common.store.AccountStore;
import com.cyderia.ydt.library.common.util.ImageLoaderUtils;
import com.cyderia.ydt.library.common.util.OssUtils;
import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.event.UserAvatarEvent;
import com.cyderia.ydt.library.model.DriverInfo;
import com.cyderia.ydt.library.model.DriverStatus;
import com.cyderia.ydt.library.model.ShipperInfo;
import com.cyderia.ydt.library.model.ShipperStatus;
import com.cyderia.ydt.library.net.APIBuilder;
import com.cyderia.ydt.library.net.APICallback;
import com.cyderia.ydt.library.net.BgTaskExecutor;
import com.cyderia.ydt.library.net.RetrofitJsonBody;
import com.cyderia.ydt.library.permissionreq.CommonPermissionCheckHelper;
import com.cyderia.ydt.library.service.DriverManager;
import com.cyderia.ydt.library.service.ShipperManager;
import com.cyderia.ydt.library.ui.BaseActivity;
import com.cyderia.ydt.library.ui.widget.ItemView2;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class UserInfoActivity extends BaseActivity {
    private static String EXTRA_DRIVER_INFO = "driver_info";

    @BindView(R2.id.name_item_view)
    ItemView2 mNameItemView;

    @BindView(R2.id.phone_item_view)
    ItemView2 mPhoneItemView;

    @BindView(R2.id.avatar_view)
    ImageView mAvatarView;

    private LayoutInflater mLayoutInflater;

    public static void start(Context context) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLayoutInflater = LayoutInflater.from(this);
        setTitle("个人信息");
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);

        mAvatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The denied callback is empty, so without permission the avatar simply stays as
                // it is.
                CommonPermissionCheckHelper.INSTANCE.checkSdCardPermissionByUpdateAvatar(
                        UserInfoActivity.this,
                        () -> {
                            chooseAvatar();
                        },
                        () -> {

                        }
                );
            }
        });

        // The role comes from the global flag, and only the matching manager's cached user info is
        // read.
        if (AppConfig.IS_DRIVER) {
            updateDriverUI();
        } else {
            updateShipperUI();
        }
    }

    private void chooseAvatar() {
        // One image, no camera tile. Luban compresses each picked URI and reports either the
        // compressed file path or null under that URI's key.
        PictureSelector.create(UserInfoActivity.this)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1)
                .isDisplayCamera(false)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(new CompressFileEngine() {
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> arrayList, OnKeyValueResultCallbackListener onKeyValueResultCallbackListener) {
                        Luban.with(context).load(arrayList).setCompressListener(new OnNewCompressListener() {

                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(String key, File file) {
                                if (onKeyValueResultCallbackListener != null) {
                                    onKeyValueResultCallbackListener.onCallback(key, file.getAbsolutePath());
                                }
                            }

                            @Override
                            public void onError(String key, Throwable throwable) {
                                if (onKeyValueResultCallbackListener != null) {
                                    onKeyValueResultCallbackListener.onCallback(key, null);
                                }
                            }
                        }).launch();
                    }
                }).forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if(Utils.isEmpty(result)){
                            return;
                        }
                        LocalMedia localMedia = result.get(0);
                        // Falls back to the original file when no compressed path was set, for
                        // example after a compression error.
                        String selectPath = localMedia.getCompressPath();
                        if(selectPath == null){
                            selectPath = localMedia.getRealPath();
                        }
                        // The preview is shown immediately, before the upload finishes. The server
                        // record changes only when Save succeeds.
                        ImageLoaderUtils.loadImage(mAvatarView, selectPath);
                        uploadUserAvatar(selectPath);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Holds the result of the last successful upload; when empty, Save just closes. A failed
     * upload leaves any earlier value in place.
     */
    private String mPhotoOSSKey;

    private void uploadUserAvatar(String selectPath) {
        showLoading();
        // uploadPhoto runs on the executor's worker. An empty result becomes respFail, so the
        // main-thread callback hides the loading view and shows the message.
        BgTaskExecutor.execute(callback -> {
            String photoUrl = uploadPhoto(selectPath);
            if (Utils.isEmpty(photoUrl)) {
                callback.respFail("头像上传失败，请稍后再试");
                return;
            }
            callback.respData(photoUrl);
        }, new BgTaskExecutor.MainThreadCallback<String>() {
            @Override
            public void onData(String data) {
                hideLoading();
                // Stores the value OssUtils.uploadPhoto returned; onSaveClick later sends it as
                // photo_url.
                mPhotoOSSKey = data;
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                hideLoading();
                showError(errMsg);
            }
        });
    }

    private String uploadPhoto(String photoPath) throws IOException {
        File file = new File(photoPath);
        // A fixed key prefix is passed to OssUtils together with the file; the returned string is
        // what the save request uses.
        String ossKey = "tgmatch/user/avatar";
        return OssUtils.uploadPhoto(ossKey, file);
    }


    private void updateShipperUI() {
        ShipperInfo shipperInfo = ShipperManager.get(this)
                .getUserInfo();
        // When no user info is cached, every field keeps its layout default.
        if (shipperInfo == null) {
            return;
        }
        mPhoneItemView.setValue(shipperInfo.getPhone());
        // The name is shown only once the shipper is verified, while the phone is shown in any
        // status.
        if (shipperInfo.getShipperStatus() == ShipperStatus.VERIFIED) {
            mNameItemView.setValue(shipperInfo.getName());
        }
        // An empty photo value falls back to the bundled avatar; otherwise the stored value is
        // loaded through loadOssImage.
        if (Utils.isEmpty(shipperInfo.getShipperPhoto())) {
            mAvatarView.setImageResource(R.mipmap.ic_avatar_shipper);
        } else {
            ImageLoaderUtils.loadOssImage(mAvatarView, shipperInfo.getShipperPhoto());
        }
    }


    private void updateDriverUI() {
        DriverInfo driverInfo = DriverManager.get(this)
                .getUserInfo();
        if (driverInfo == null) {
            return;
        }
        mPhoneItemView.setValue(driverInfo.getPhone());
        if (driverInfo.getDriverStatus() == DriverStatus.VERIFIED) {
            mNameItemView.setValue(driverInfo.getName());
        }
        // Same rules as updateShipperUI, and drivers also get the shipper default image.
        if (Utils.isEmpty(driverInfo.getDriverPhoto())) {
            mAvatarView.setImageResource(R.mipmap.ic_avatar_shipper);
        } else {
            ImageLoaderUtils.loadOssImage(mAvatarView, driverInfo.getDriverPhoto());
        }
    }

    @OnClick(R2.id.logout_item_view)
    public void onLogoutClick() {
        String phone = AccountStore.get().getLoginName();
        // The token and phone are put into the URL's hash fragment as query-style parameters for
        // the H5 page to read.
        NormalWebActivity.start(this, AppConfig.H5_URL + "#/h5/logoff?token=" + AccountStore.get().getUserToken() + "&phone=" + phone, "注销账号");
    }


    @OnClick(R2.id.save_btn)
    public void onSaveClick() {
        // No upload has succeeded, so there is nothing to send and the screen just closes.
        if (Utils.isEmpty(mPhotoOSSKey)) {
            finishActivity();
            return;
        }
        showLoading();
        APIBuilder.getSoulAPI().updateUserAvatar(
                RetrofitJsonBody.create()
                        .add("photo_url", mPhotoOSSKey)
                        .build()
        ).enqueue(new APICallback<JsonElement>() {
            @Override
            public void onData(JsonElement data) {
                hideLoading();
                // The event is posted before closing so EventBus subscribers can refresh the
                // avatar.
                EventBus.getDefault().post(new UserAvatarEvent());
                finishActivity();
            }

            @Override
            public void onFail(String msg) {
                hideLoading();
                showError(msg);
            }
        });
    }
}
