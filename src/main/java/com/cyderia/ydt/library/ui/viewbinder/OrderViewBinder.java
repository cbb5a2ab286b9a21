/*
 * Binds one order record to a list row: the row inflated once in onInit is refilled by each onBind
 * call with route, shipper, goods, vehicle, freight, distance, tag and like counts, and its click
 * listeners are replaced on every bind. The constructor reads two user strategy flags once, and
 * these decide the phone-button badge and the share icon and share mode for every row this binder
 * makes. Like and unlike taps send a request, write the returned state back onto the order object
 * and post an OrderStatusRefrshEvent with the row position so the list can refresh. The distance
 * to the loading site comes from the static great-circle helpers at the end.
 */
package com.cyderia.ydt.library.ui.viewbinder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyderia.ydt.library.AppConfig;
import com.cyderia.ydt.library.LibApp;
import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.common.store.CommonStore;
import com.cyderia.ydt.library.common.util.ImageLoaderUtils;
import com.cyderia.ydt.library.common.util.NumberUtils;
import com.cyderia.ydt.library.common.util.ScreenUtils;
import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.common.util.ViewUtils;
import com.cyderia.ydt.library.dialog.OrderPhoneListDialog;
import com.cyderia.ydt.library.event.OrderStatusRefrshEvent;
import com.cyderia.ydt.library.model.ESOrder;
import com.cyderia.ydt.library.model.LikeEntity;
import com.cyderia.ydt.library.model.OrderStatus;
import com.cyderia.ydt.library.net.APIBuilder;
import com.cyderia.ydt.library.net.ActivityCallback;
import com.cyderia.ydt.library.net.RetrofitJsonBody;
import com.cyderia.ydt.library.service.EventService;
import com.cyderia.ydt.library.service.OrderService;
import com.cyderia.ydt.library.service.UserManager;
import com.cyderia.ydt.library.statics.BuryPointHelper;
import com.cyderia.ydt.library.statics.SupplyDetailDriverETel;
import com.cyderia.ydt.library.statics.SupplyHallETelContract;
import com.cyderia.ydt.library.ui.BaseFragment;
import com.cyderia.ydt.library.ui.BaseViewBinder;
import com.cyderia.ydt.library.ui.widget.listener.OneClickListener;
import com.luck.picture.lib.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderViewBinder extends BaseViewBinder {
    private View mView;
    private TextView mStartToTextView;
    private TextView mShipperNameView;
    private TextView mGoodsInfoText;
    private TextView mPublishTimeText;
    private TextView mCarInfoText;
    private TextView mDistanceTextView;
    private ImageView mPhoneView;
    private ImageView mShareBtn;
    /**
     * Order currently bound to this row; the click listeners read this field when tapped, so it
     * always reflects the order last passed to onBind.
     */
    private ESOrder mItem;
    private ImageView mShipperAvatarView;
    private TextView tvFreight;//运费
    private ImageView ivUnlike;//拍砖
    private TextView tvUnlikeNum;//拍砖数
    private ImageView ivLike;//点赞
    private TextView tvLikeNum;//点赞数
    private ImageView ivGoodsRecommandTag;//优质货源标签
    private LinearLayout llUnlikeOperation,llLikeOperation;
    private LinearLayout llStartTo;
    /**
     * Field selections passed to ESOrder.getOrderMessage: this one builds the vehicle line joined
     * with " | ", the next one builds the goods line joined with a space.
     */
    private int[] mCarInfoField = {3, 2, 1, 10};
    private int[] mGoodsInfoField = {4, 7, 11, 9};
    /**
     * Both flags are read once in the constructor, so a change to the user's strategies only shows
     * in rows of a binder created afterwards.
     */
    private boolean hasForwardReward = false;
    private boolean hasPhoneReward = false;

    public OrderViewBinder(BaseFragment fragment) {
        super(fragment);

        // Strategy ids are checked against the user that UserManager holds for this binder's
        // context.
        hasForwardReward = UserManager.get(getContext()).hasStrategy("2");
        hasPhoneReward = UserManager.get(getContext()).hasStrategy("7");
    }

    @Override
    public View onInit(Context context, ViewGroup parent, int viewType) {
        // attachToRoot is false so the list itself attaches the returned row.
        mView = LayoutInflater.from(context).inflate(R.layout.item_order, parent, false);
        mStartToTextView = (TextView) mView.findViewById(R.id.start_to_text);
        mShipperNameView = (TextView) mView.findViewById(R.id.shipper_name_text);
        mShipperAvatarView = (ImageView) mView.findViewById(R.id.shipper_avatar_view);
        mGoodsInfoText = (TextView) mView.findViewById(R.id.goods_info_text);
        mPublishTimeText = (TextView) mView.findViewById(R.id.publish_time_text);
        mDistanceTextView = (TextView) mView.findViewById(R.id.distance_text);
        mCarInfoText = (TextView) mView.findViewById(R.id.car_info_text);
        mPhoneView = (ImageView) mView.findViewById(R.id.phone_view);
        mDistanceTextView = (TextView) mView.findViewById(R.id.distance_text);
        mShareBtn = (ImageView) mView.findViewById(R.id.btn_share);

        tvFreight = mView.findViewById(R.id.tv_freight);
        ivUnlike = mView.findViewById(R.id.iv_unlike);
        tvUnlikeNum = mView.findViewById(R.id.tv_unlike_num);
        ivLike = mView.findViewById(R.id.iv_like);
        tvLikeNum = mView.findViewById(R.id.tv_like_num);
        ivGoodsRecommandTag = mView.findViewById(R.id.iv_goods_recommand_tag);
        llUnlikeOperation = mView.findViewById(R.id.ll_unlike_operation);
        llLikeOperation = mView.findViewById(R.id.ll_like_operation);
        llStartTo = mView.findViewById(R.id.ll_start_to);

        // The badge is added once per inflated row, not on each bind.
        if (hasPhoneReward) {
            ViewUtils.addRedBadge(mPhoneView, "领红包", ScreenUtils.dp2px(5), ScreenUtils.dp2px(10));
        }

        return mView;
    }

    @Override
    public void onBind(Object item, final int position) {
        // Throws ClassCastException if the list hands this binder anything other than an ESOrder.
        mItem = (ESOrder) item;
        mStartToTextView.setText(mItem.getLoadSiteName() + " → " + mItem.getUnLoadSiteName());
        mShipperNameView.setText(mItem.getShipperName());
        mPublishTimeText.setText(mItem.getPublicTimeStr());
        // When Utils.isEmpty reports no photo, the bundled shipper avatar is used; otherwise the
        // image is loaded through the OSS loader.
        if (Utils.isEmpty(mItem.getShipperPhoto()))
            mShipperAvatarView.setImageResource(R.mipmap.ic_avatar_shipper);
        else
            ImageLoaderUtils.loadOssImage(mShipperAvatarView, mItem.getShipperPhoto());
        mGoodsInfoText.setText(mItem.getOrderMessage(" ", mGoodsInfoField, null));
        mCarInfoText.setText(mItem.getOrderMessage(" | ", mCarInfoField, null));

        //点击详情
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LibApp.getStarter().startOrderDetail(mBaseFragment.getSafeActivity(), mItem.getOrderId(), mItem.getOrderViewFrom());
            }

        });

        //电话
        mPhoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event sync and the role-specific tracking event, chosen by
                // AppConfig.IS_DRIVER, are both sent before the phone dialog opens.
                EventService.syncEvent("30", mItem.getOrderId(), null);
                if (AppConfig.IS_DRIVER) {
                    BuryPointHelper.INSTANCE.buryEvent(SupplyDetailDriverETel.INSTANCE);
                } else {
                    BuryPointHelper.INSTANCE.buryEvent(SupplyHallETelContract.INSTANCE);
                }
                //显示联系电话
                OrderPhoneListDialog.callShipper(mBaseFragment.getSafeActivity(), mItem, hasForwardReward);
            }
        });

        //计算起始点距离
        String curLatitude = CommonStore.get().getStringPreference("latitude", null);
        String curLongitude = CommonStore.get().getStringPreference("longitude", null);
        // Coordinates are stored as strings in CommonStore; if either is missing or fails
        // Double.parseDouble, the text is hidden with INVISIBLE, which keeps its layout space so
        // the row does not shift.
        if (Utils.isNotEmpty(curLatitude) && Utils.isNotEmpty(curLongitude)) {
            try {
                double curLatitudeDouble = Double.parseDouble(curLatitude);
                double curLongitudeDouble = Double.parseDouble(curLongitude);

                // Arguments go longitude then latitude for each point, with the loading site first
                // and the device position second.
                double distance = getDistanceFrom2LngLat(mItem.getLoadLng(), mItem.getLoadLat(),
                        curLongitudeDouble, curLatitudeDouble);
                mDistanceTextView.setText("约 " + NumberUtils.format(distance) + "km 装货");
                mDistanceTextView.setVisibility(View.VISIBLE);
            } catch (NumberFormatException e) {
                mDistanceTextView.setVisibility(View.INVISIBLE);
            }
        } else {
            mDistanceTextView.setVisibility(View.INVISIBLE);
        }

        //分享可用
        if (hasForwardReward && mItem.getOrderStatus() == OrderStatus.PUBLISHED) {
            mShareBtn.setImageResource(R.mipmap.ic_order_share_redpacket);
            mShareBtn.setOnClickListener(view -> OrderService.showShareDialog(mBaseFragment.getSafeActivity(), mItem, true));
        } else {
            mShareBtn.setImageResource(R.mipmap.ic_order_share);
            mShareBtn.setOnClickListener(view -> OrderService.showShareDialog(mBaseFragment.getSafeActivity(), mItem, false));
        }

        //显示运费，为空或为0时显示面议
        if (mItem.getExpectShippingPrice() != null && mItem.getExpectShippingPrice().doubleValue() != 0) {
            tvFreight.setText("运费：" + mItem.getExpectShippingPriceStr());
        } else {
            tvFreight.setText("运费：面议");
        }

        //赋值点赞拍砖
        if (Integer.valueOf(1).equals(mItem.getSetLike())) {
            ivLike.setImageResource(R.mipmap.icon_like_checked);
        } else {
            ivLike.setImageResource(R.mipmap.icon_like_unchecked);
        }

        if (Integer.valueOf(1).equals(mItem.getSetUnlike())) {
            ivUnlike.setImageResource(R.mipmap.icon_unlike_checked);
        } else {
            ivUnlike.setImageResource(R.mipmap.icon_unlike_unchecked);
        }
        // Appending "" turns the count into a string; passing a bare int to setText would be read
        // as a resource id.
        tvLikeNum.setText(mItem.getOrderLike() + "");
        tvUnlikeNum.setText(mItem.getOrderUnlike() + "");

        //优质货源标签显示
        if(mItem.getOrderTag() != null ){
            List<String> tagList = mItem.getOrderTag().getTagList();
            if(tagList == null){
                ivGoodsRecommandTag.setVisibility(View.GONE);
                llStartTo.setPadding(0, ScreenUtils.dip2px(12.5f),0,0);
            }else{
                if(tagList.contains("优质货源")){
                    ivGoodsRecommandTag.setVisibility(View.VISIBLE);
                    llStartTo.setPadding(0, ScreenUtils.dip2px(7f),0,0);
                }else{
                    ivGoodsRecommandTag.setVisibility(View.GONE);
                    llStartTo.setPadding(0, ScreenUtils.dip2px(12.5f),0,0);
                }
            }
        }else{
            ivGoodsRecommandTag.setVisibility(View.GONE);
            llStartTo.setPadding(0, ScreenUtils.dip2px(12.5f),0,0);
        }

        // The order is copied into a local before the request, so the response updates the order
        // that was tapped even if this row is rebound while the call is in flight; position is the
        // one from this bind.
        llLikeOperation.setOnClickListener(new OneClickListener() {
            @Override
            public void doClick(View v) {
                RetrofitJsonBody builder = RetrofitJsonBody.create();
                builder.add("order_id", mItem.getOrderId());
                builder.add("type", "like");
                final ESOrder item = mItem;
                APIBuilder.getSoulAPI().orderLike(builder.build()).enqueue(new ActivityCallback<LikeEntity>(OrderViewBinder.this.getContext()) {
                    @Override
                    public void onData(LikeEntity data) {
                        OrderViewBinder.this.hideLoading();
                        // An empty lastTotal leaves the order untouched and posts no event. A
                        // setStatus of "1" marks the like as set, any other value clears it, and
                        // the count is replaced with the server total rather than incremented
                        // locally.
                        if (!TextUtils.isEmpty(data.getLastTotal())) {
                            if ("1".equals(data.getSetStatus())) {
                                item.setSetLike(1);
                                ToastUtils.showToast(OrderViewBinder.this.getContext(), "点赞+1");
                            } else {
                                item.setSetLike(0);
                            }
                            item.setOrderLike(Integer.parseInt(data.getLastTotal()));
                            EventBus.getDefault().post(new OrderStatusRefrshEvent(item, position));
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        OrderViewBinder.this.hideLoading();
                    }
                });
            }
        });

        // Uses the same orderLike endpoint with type "unlike"; the response updates the unlike
        // flag and count in the same way.
        llUnlikeOperation.setOnClickListener(new OneClickListener() {
            @Override
            public void doClick(View v) {
                RetrofitJsonBody builder = RetrofitJsonBody.create();
                builder.add("order_id", mItem.getOrderId());
                builder.add("type", "unlike");
                final ESOrder item = mItem;
                APIBuilder.getSoulAPI().orderLike(builder.build()).enqueue(new ActivityCallback<LikeEntity>(OrderViewBinder.this.getContext()) {
                    @Override
                    public void onData(LikeEntity data) {
                        OrderViewBinder.this.hideLoading();
                        if (!TextUtils.isEmpty(data.getLastTotal())) {
                            if ("1".equals(data.getSetStatus())) {
                                item.setSetUnlike(1);
                                ToastUtils.showToast(OrderViewBinder.this.getContext(), "反赞+1");
                            } else {
                                item.setSetUnlike(0);
                            }

                            item.setOrderUnlike(Integer.parseInt(data.getLastTotal()));
                            EventBus.getDefault().post(new OrderStatusRefrshEvent(item, position));
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        OrderViewBinder.this.hideLoading();
                    }
                });
            }
        });
    }

    /**
     * Haversine great-circle distance in kilometres with an Earth radius of 6378.137 km. Example:
     * two points on the same longitude one degree of latitude apart give a = 0.017453 rad, s =
     * 2·asin(0.0087265) ≈ 0.017453 rad, and times 6378.137 that is about 111.3 km.
     */
    public static double getDistanceFrom2LngLat(double lng1, double lat1, double lng2, double lat2) {
        double radLat1 = radians(lat1);
        double radLat2 = radians(lat2);
        double a = radLat1 - radLat2;
        double b = radians(lng1) - radians(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.sin(a / 2) * Math.sin(a / 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.sin(b / 2) * Math.sin(b / 2)));
        s = s * 6378.137;// 地球半径，单位:公里
        return s;
    }

    /**
     * 角度转弧度
     * @param degrees 角度
     * @return 弧度
     */
    public static double radians(double degrees) {
        // The literal equals Math.PI.
        return degrees * 3.141592653589793D / 180.0D;
    }
}
