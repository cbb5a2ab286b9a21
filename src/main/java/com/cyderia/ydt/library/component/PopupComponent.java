package com.cyderia.ydt.library.component;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cyderia.ydt.library.common.store.AccountStore;
import com.cyderia.ydt.library.common.store.PopupStore;
import com.cyderia.ydt.library.common.util.IntentUtils;
import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.dialog.ImageDialog;
import com.cyderia.ydt.library.model.Banner;
import com.cyderia.ydt.library.model.EventTypes;
import com.cyderia.ydt.library.net.APIBuilder;
import com.cyderia.ydt.library.net.APICallback;
import com.cyderia.ydt.library.net.RetrofitJsonBody;
import com.cyderia.ydt.library.service.EventService;
import com.cyderia.ydt.library.ui.BaseActivity;

import java.util.ArrayList;

import okhttp3.RequestBody;

/**
 * The home popup: on start of the main screen it loads the popups for the user and shows the first
 * one not yet shown today as an image dialog. Showing and tapping are reported as events "27" and
 * "22"; tapping opens its link.
 */
public class PopupComponent implements LifecycleObserver {

    private final BaseActivity mActivity;
    private ImageDialog mImageDialog;

    public PopupComponent(BaseActivity activity) {
        this.mActivity = activity;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        if (!AccountStore.get().hasToken()) {
            return;
        }
        PopupStore.get().runCleanTask();
        RequestBody body = RetrofitJsonBody.create()
                .add("user_id", AccountStore.get().getUserId())
                .build();
        APIBuilder.getSoulAPI().getPopupList(body)
                .enqueue(new APICallback<ArrayList<Banner>>() {
                    @Override
                    public void onData(ArrayList<Banner> data) {
                        if (mActivity.isFinishing() || mActivity.isDestroyed()) {
                            return;
                        }
                        Banner popup = findPopupToShow(data);
                        if (popup != null) {
                            loadAndShow(popup);
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                    }
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (mImageDialog != null && mImageDialog.isShowing()) {
            mImageDialog.dismiss();
        }
        mImageDialog = null;
    }

    /**
     * The first popup with an image that has not been shown today.
     */
    private Banner findPopupToShow(ArrayList<Banner> list) {
        if (Utils.isEmpty(list)) {
            return null;
        }
        for (Banner popup : list) {
            if (Utils.isNotEmpty(popup.getImg_url())
                    && PopupStore.get().getPopupShowNum(popup.getId()) == 0) {
                return popup;
            }
        }
        return null;
    }

    private void loadAndShow(Banner popup) {
        Glide.with(mActivity).asBitmap().load(popup.getImg_url()).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                show(popup, resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    private void show(Banner popup, Bitmap bitmap) {
        if (mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }
        mImageDialog = new ImageDialog(mActivity);
        mImageDialog.setBitmap(bitmap);
        mImageDialog.setClickImageListener(v -> {
            EventService.syncEvent(EventTypes.TYPE_CLICK_POPUP, popup.getId(), null);
            mImageDialog.dismiss();
            IntentUtils.openUrl(mActivity, popup.getUrl(), popup.getName());
        });
        mImageDialog.setClickCloseListener(v -> mImageDialog.dismiss());
        mImageDialog.show();
        EventService.showPopup(popup.getId());
        PopupStore.get().addPopupShowNum(popup.getId());
    }
}
