/*
 * Renders one driver card in a list: onInit inflates the card and binds its views once, then
 * onBind fills them from an OrderDriver with the name, verification badge, contact time, avatar
 * and follow state. Tapping the phone opens a phone list dialog, tapping the avatar opens a web
 * page for the driver, and tapping the follow button sends an add request. When that request
 * succeeds, the driver is marked as followed and the button is redrawn. Click handlers read mItem,
 * so they act on whichever driver is bound when they fire.
 */
package com.cyderia.ydt.library.ui.viewbinder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonElement;
import com.cyderia.ydt.library.AppConfig;
import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.R2;
import com.cyderia.ydt.library.activity.NormalWebActivity;
import com.cyderia.ydt.library.common.store.AccountStore;
import com.cyderia.ydt.library.common.util.ImageLoaderUtils;
import com.cyderia.ydt.library.common.util.TimeUtils;
import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.dialog.OrderPhoneListDialog;
import com.cyderia.ydt.library.model.DriverStatus;
import com.cyderia.ydt.library.model.OrderDriver;
import com.cyderia.ydt.library.net.APIBuilder;
import com.cyderia.ydt.library.net.APICallback;
import com.cyderia.ydt.library.net.RetrofitJsonBody;
import com.cyderia.ydt.library.service.EventService;
import com.cyderia.ydt.library.ui.BaseActivity;
import com.cyderia.ydt.library.ui.BaseFragment;
import com.cyderia.ydt.library.ui.BaseViewBinder;
import com.cyderia.ydt.library.ui.widget.listener.OneClickListener;
import com.makeramen.roundedimageview.RoundedImageView;

import okhttp3.RequestBody;

/**
 * 添加熟车的卡片
 */

public class ContactDriverViewBinder extends BaseViewBinder {

    @BindView(R2.id.phone_view)
    TextView mPhoneView;
    @BindView(R2.id.follow_view)
    TextView mFollowView;
    @BindView(R2.id.contact_time_text)
    TextView mContactTimeText;
    @BindView(R2.id.driver_name_text)
    TextView mDriverNameText;
    @BindView(R2.id.driver_avatar_view)
    RoundedImageView mDriverAvatarView;

    private View mView;
    /**
     * Replaced on every onBind. The phone and avatar listeners read it when clicked, and
     * addFamiliarDriver compares against it to tell whether the card still shows the same driver.
     */
    private OrderDriver mItem;

    BaseActivity mActivity = null;

    public ContactDriverViewBinder(BaseFragment baseFragment) {
        super(baseFragment);
        mActivity = baseFragment.getSafeActivity();
    }

    @BindView(R2.id.has_verified_text)
    TextView mHasVerifiedText;
    @BindView(R2.id.none_verified_text)
    TextView mNoneVerifiedText;

    @Override
    public View onInit(Context context, ViewGroup parent, int type) {
        mView = LayoutInflater.from(context).inflate(R.layout.item_contact_driver, parent, false);
        // Binding has to follow inflation so the annotated fields point at views in this card;
        // onBind relies on them being set.
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onBind(Object object, int pos) {
        mItem = (OrderDriver)object;
        mDriverNameText.setText(mItem.getDriverName());

        // Only VERIFIED shows the verified badge, and every other status shows the unverified one,
        // so exactly one of the two is visible.
        if (mItem.getDriverStatus() == DriverStatus.VERIFIED) {
            mHasVerifiedText.setVisibility(View.VISIBLE);
            mNoneVerifiedText.setVisibility(View.GONE);
        } else {
            mHasVerifiedText.setVisibility(View.GONE);
            mNoneVerifiedText.setVisibility(View.VISIBLE);
        }

        // Both branches set visibility because a reused card may still show a time from the
        // previous driver; a null link time hides the text.
        if (mItem.getLinkTime() != null) {
            mContactTimeText.setVisibility(View.VISIBLE);
            mContactTimeText.setText(TimeUtils.getTime(TimeUtils.SDF_YMDHM, mItem.getLinkTime()));
        } else {
            mContactTimeText.setVisibility(View.GONE);
        }

        // An empty photo path falls back to the bundled driver avatar; otherwise the path goes to
        // loadOssImage.
        if (Utils.isEmpty(mItem.getDriverPhoto())) {
            mDriverAvatarView.setImageResource(R.mipmap.ic_avatar_driver);
        } else {
            ImageLoaderUtils.loadOssImage(mDriverAvatarView, mItem.getDriverPhoto());
        }

        updateFollowStatusUI(mItem);

        // Setting the listener on each bind replaces the previous one; the event is reported
        // before the dialog opens for the driver's uid.
        mPhoneView.setOnClickListener(businessView -> {
            EventService.syncEvent("30", null, null);
            OrderPhoneListDialog.show(mBaseFragment.getSafeActivity(), mItem.getDriverUid());
        });
        mDriverAvatarView.setOnClickListener(new OneClickListener() {
            @Override
            public void doClick(View view) {
                String mark = "#/h5/driverPage";
                String from = "341";
                String userToken = AccountStore.get().getUserToken();
                // The hash route, the from value, the current user token and the driver uid are
                // appended to AppConfig.H5_URL as a query string.
                String url = AppConfig.H5_URL + mark + "?from=" + from + "&token=" + userToken + "&uid=" + mItem.getDriverUid();
                NormalWebActivity.start(getContext(), url, "司机信息");
            }
        });
    }


    /**
     * Takes the driver as a parameter rather than reading mItem, so the add listener acts on the
     * driver bound when the button was drawn.
     */
    private void updateFollowStatusUI(OrderDriver item) {
        // A follow status of 1 shows the added state and clears the listener, so tapping does
        // nothing; any other value shows the add button.
        if (item.getFollowStatus() == 1) {
            mFollowView.setText("已添加");
            mFollowView.setTextColor(0xff17a84a);
            mFollowView.setBackgroundResource(R.drawable.bg_accent_light_round4);
            mFollowView.setOnClickListener(null);
        } else {
            mFollowView.setText("加为熟车");
            mFollowView.setTextColor(0xffffffff);
            mFollowView.setBackgroundResource(R.drawable.bg_accent_round4);
            mFollowView.setOnClickListener(new OneClickListener() {
                @Override
                public void doClick(View view) {
                    addFamiliarDriver(item);
                }
            });
        }
    }

    private void addFamiliarDriver(OrderDriver orderDriver) {
        showLoading();

        RequestBody requestBody = RetrofitJsonBody.create()
                .add("driver_uid", orderDriver.getDriverUid())
                .add("name", orderDriver.getDriverName())
                .build();
        APIBuilder.getSoulAPI().addFamiliarDriver(requestBody).enqueue(new APICallback<JsonElement>() {
            @Override
            public void onData(JsonElement data) {
                hideLoading();

                hideLoading();
                showInfo("添加成功");
                // The flag is set on the model itself, so the card shows as added whenever it is
                // next bound.
                orderDriver.setFollowStatus(1);
                // This is a reference comparison. If onBind moved this card to another driver
                // while the request was pending, only the old driver's model changes and the
                // visible button is left alone.
                if (mItem == orderDriver) {
                    updateFollowStatusUI(orderDriver);
                }
            }

            @Override
            public void onFail(String msg) {
                hideLoading();
                showInfo(msg);
            }
        });
    }

    private String getDriverCarText(OrderDriver orderDriver) {
        return Utils.join(orderDriver.getCarModelStr(), orderDriver.getCarLengthStr(), " | ");
    }
}
