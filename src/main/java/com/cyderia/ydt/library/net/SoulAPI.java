package com.cyderia.ydt.library.net;

import com.cyderia.ydt.library.model.AtttentionStatus;
import com.cyderia.ydt.library.model.Banner;
import com.cyderia.ydt.library.model.Car;
import com.cyderia.ydt.library.model.Config;
import com.cyderia.ydt.library.model.Dict;
import com.cyderia.ydt.library.model.DriverInfo;
import com.cyderia.ydt.library.model.ESOrder;
import com.cyderia.ydt.library.model.GoodsOrder;
import com.cyderia.ydt.library.model.LRUData;
import com.cyderia.ydt.library.model.LikeEntity;
import com.cyderia.ydt.library.model.LocalContacts;
import com.cyderia.ydt.library.model.LoginData;
import com.cyderia.ydt.library.model.NewPhoneData;
import com.cyderia.ydt.library.model.OcrResult;
import com.cyderia.ydt.library.model.OrderDriver;
import com.cyderia.ydt.library.model.PaymentParam;
import com.cyderia.ydt.library.model.PaymentParamData;
import com.cyderia.ydt.library.model.Phone;
import com.cyderia.ydt.library.model.RedPacketReward;
import com.cyderia.ydt.library.model.Route;
import com.cyderia.ydt.library.model.ShipperInfo;
import com.cyderia.ydt.library.model.TradeListData;
import com.cyderia.ydt.library.model.UserInfo;
import com.cyderia.ydt.library.model.UserSettings;
import com.cyderia.ydt.library.model.UserStrategy;
import com.cyderia.ydt.library.model.UserWallet;
import com.cyderia.ydt.library.model.VipPremiumNotice;
import com.cyderia.ydt.library.model.Waybill;
import com.cyderia.ydt.library.model.WechatProfile;
import com.cyderia.ydt.library.model.WechatUser;
import com.cyderia.ydt.library.model.PageResult;
import com.cyderia.ydt.library.model.Result;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ycbjie.ycupdatelib.config.CheckVersionRst;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 主业务接口：JSON 请求体（RetrofitJsonBody），返回 Result<T>
 */
public interface SoulAPI {

    /** 账号密码登录 */
    @POST("api/accountLogin")
    Call<Result<LoginData>> accountLogin(@Body RequestBody body);

    /** 添加熟车 */
    @POST("api/addFamiliarDriver")
    Call<Result<JsonElement>> addFamiliarDriver(@Body RequestBody body);

    /** 添加常跑线路 */
    @POST("api/addRoute")
    Call<Result<JsonElement>> addRoute(@Body RequestBody body);

    /** 关注货主 */
    @POST("api/attentionDriver")
    Call<Result<JsonElement>> attentionDriver(@Body RequestBody body);

    /** 绑定推送设备 */
    @POST("api/bindDevice")
    Call<Result<JsonElement>> bindDevice(@Body RequestBody body);

    /** 绑定微信（公众号） */
    @POST("api/bindGDWechat")
    Call<Result<Void>> bindGDWechat(@Body RequestBody body);

    /** 绑定微信 */
    @POST("api/bindWechat")
    Call<Result<JsonElement>> bindWechat(@Body RequestBody body);

    /** 取消关注 */
    @POST("api/cancelAttentionDriver")
    Call<Result<JsonElement>> cancelAttentionDriver(@Body RequestBody body);

    /** 取消商品订单 */
    @POST("api/cancelGoodsOrder")
    Call<Result<JsonElement>> cancelGoodsOrder(@Body RequestBody body);

    /** 取消支付 */
    @POST("api/cancelPay")
    Call<Result<JsonElement>> cancelPay(@Body RequestBody body);

    /** 关注状态 */
    @POST("api/checkAttentionDriverStatus")
    Call<Result<AtttentionStatus>> checkAttentionDriverStatus(@Body RequestBody body);

    /** 未支付超时关闭运单 */
    @POST("api/close")
    Call<Result<Waybill>> close(@Body RequestBody body);

    /** 删除线路 */
    @POST("api/deleteRoute")
    Call<Result<JsonElement>> deleteRoute(@Body RequestBody body);

    /** 字典 */
    @POST("api/dictList")
    Call<Result<ArrayList<Dict>>> dictList(@Body RequestBody body);

    /** 司机运单详情 */
    @POST("api/driverTradeDetail")
    Call<Result<Waybill>> driverTradeDetail(@Body RequestBody body);

    /** 司机运单列表 */
    @POST("api/driverTradeList")
    Call<Result<TradeListData>> driverTradeList(@Body RequestBody body);

    /** 通讯录熟车检查 */
    @POST("api/familiarDriverCheck")
    Call<Result<ArrayList<LocalContacts>>> familiarDriverCheck(@Body RequestBody body);

    /** 广告位 */
    @POST("api/getBannerList")
    Call<Result<ArrayList<Banner>>> getBannerList(@Body RequestBody body);

    /** 车源列表 */
    @POST("api/getCarList")
    Call<Result<PageResult<Car>>> getCarList(@Body RequestBody body);

    /** 配置 */
    @POST("api/getConfig")
    Call<Result<ArrayList<Config>>> getConfig(@Body RequestBody body);

    /** 司机认证信息 */
    @POST("api/getDriverInfo")
    Call<Result<DriverInfo>> getDriverInfo(@Body RequestBody body);

    /** 商品订单详情 */
    @POST("api/getGoodsOrderDetail")
    Call<Result<GoodsOrder>> getGoodsOrderDetail(@Body RequestBody body);

    /** 最近使用 */
    @POST("api/getLRUData")
    Call<Result<ArrayList<LRUData>>> getLRUData(@Body RequestBody body);

    /** 证件识别结果 */
    @POST("api/getOcrResult")
    Call<Result<OcrResult>> getOcrResult(@Body RequestBody body);

    /** 首页弹窗 */
    @POST("api/getPopupList")
    Call<Result<ArrayList<Banner>>> getPopupList(@Body RequestBody body);

    /** 会员提示 */
    @POST("api/getPremiumNotice")
    Call<Result<VipPremiumNotice>> getPremiumNotice(@Body RequestBody body);

    /** 货主认证信息 */
    @POST("api/getShipperInfo")
    Call<Result<ShipperInfo>> getShipperInfo(@Body RequestBody body);

    /** 加油授权码 */
    @POST("api/getTYSecretCode")
    Call<Result<JsonObject>> getTYSecretCode(@Body RequestBody body);

    /** 用户信息 */
    @POST("api/getUserInfo")
    Call<Result<UserInfo>> getUserInfo(@Body RequestBody body);

    /** 用户策略 */
    @POST("api/getUserStrategy")
    Call<Result<ArrayList<UserStrategy>>> getUserStrategy(@Body RequestBody body);

    /** 钱包 */
    @POST("api/getUserWallet")
    Call<Result<UserWallet>> getUserWallet(@Body RequestBody body);

    /** 登录短信验证码 */
    @POST("api/getVerifyCode")
    Call<Result<JsonElement>> getVerifyCode(@Body RequestBody body);

    /** 已绑定微信信息 */
    @POST("api/getWechatInfo")
    Call<Result<WechatUser>> getWechatInfo(@Body RequestBody body);

    /** 微信资料 */
    @POST("api/getWechatProfile")
    Call<Result<WechatProfile>> getWechatProfile(@Body RequestBody body);

    /** 货源详情 */
    @POST("api/orderDetail")
    Call<Result<ESOrder>> orderDetail(@Body RequestBody body);

    /** 详情页推荐 */
    @POST("api/orderDetailRecommend")
    Call<Result<PageResult<ESOrder>>> orderDetailRecommend(@Body RequestBody body);

    /** 货源联系过的司机 */
    @POST("api/orderDriverList")
    Call<Result<PageResult<OrderDriver>>> orderDriverList(@Body RequestBody body);

    /** 货源赞/踩 */
    @POST("api/orderLike")
    Call<Result<LikeEntity>> orderLike(@Body RequestBody body);

    /** 线路推荐 */
    @POST("api/orderRouteRecommend")
    Call<Result<PageResult<ESOrder>>> orderRouteRecommend(@Body RequestBody body);

    /** 货源搜索 */
    @POST("api/orderSearchList")
    Call<Result<PageResult<ESOrder>>> orderSearchList(@Body RequestBody body);

    /** 搜索推荐 */
    @POST("api/orderSearchRecommend")
    Call<Result<PageResult<ESOrder>>> orderSearchRecommend(@Body RequestBody body);

    /** 货主电话列表 */
    @POST("api/orderShipperPhoneList")
    Call<Result<NewPhoneData>> orderShipperPhoneList(@Body RequestBody body);

    /** 确认收货，解冻定金 */
    @POST("api/payConfirm")
    Call<Result<JsonElement>> payConfirm(@Body RequestBody body);

    /** 下单并预支付定金 */
    @POST("api/orderPay")
    Call<Result<PaymentParamData>> orderPay(@Body RequestBody body);

    /** 支付签名 */
    @POST("api/paySign")
    Call<Result<PaymentParam>> paySign(@Body RequestBody body);

    /** 查看电话 */
    @POST("api/phoneDetail")
    Call<Result<Phone>> phoneDetail(@Body RequestBody body);

    /** 手机号登录 */
    @POST("api/phoneLogin")
    Call<Result<LoginData>> phoneLogin(@Body RequestBody body);

    /** 商品订单预支付 */
    @POST("api/preGoodsOrderPay")
    Call<Result<PaymentParam>> preGoodsOrderPay(@Body RequestBody body);

    /** 领红包 */
    @POST("api/redPacketReward")
    Call<Result<RedPacketReward>> redPacketReward(@Body RequestBody body);

    /** 注册 */
    @POST("api/register")
    Call<Result<LoginData>> register(@Body RequestBody body);

    /** 常跑线路 */
    @POST("api/routeList")
    Call<Result<ArrayList<Route>>> routeList(@Body RequestBody body);

    /** 线路货源 */
    @POST("api/routeOrderList")
    Call<Result<PageResult<ESOrder>>> routeOrderList(@Body RequestBody body);

    /** 保存用户事件 */
    @POST("api/saveUserEvent")
    Call<Result<Boolean>> saveUserEvent(@Body RequestBody body);

    /** 查找线路 */
    @POST("api/searchRoute")
    Call<Result<ArrayList<Route>>> searchRoute(@Body RequestBody body);

    /** 发送短信验证码 */
    @POST("api/sendVerifyCode")
    Call<Result<JsonElement>> sendVerifyCode(@Body RequestBody body);

    /** 推送开关 */
    @POST("api/setPushSwitch")
    Call<Result<JsonElement>> setPushSwitch(@Body RequestBody body);

    /** 推送时段 */
    @POST("api/setPushTime")
    Call<Result<JsonElement>> setPushTime(@Body RequestBody body);

    /** 线路语音开关 */
    @POST("api/setRouteVoiceSwitch")
    Call<Result<JsonElement>> setRouteVoiceSwitch(@Body RequestBody body);

    /** 货主运单列表 */
    @POST("api/shipperTradeList")
    Call<Result<TradeListData>> shipperTradeList(@Body RequestBody body);

    /** 提交认证 */
    @POST("api/submitVerify")
    Call<Result<JsonElement>> submitVerify(@Body RequestBody body);

    /** 事件上报 */
    @POST("api/syncEvent")
    Call<Result<JsonElement>> syncEvent(@Body RequestBody body);

    /** 解绑微信 */
    @POST("api/unBindWechat")
    Call<Result<JsonElement>> unBindWechat(@Body RequestBody body);

    /** 短信验证后解绑微信 */
    @POST("api/unGDBindWechat")
    Call<Result<JsonElement>> unGDBindWechat(@Body RequestBody body);

    /** 上传文件（multipart：file + dir），返回保存后的对象 key */
    @Multipart
    @POST("api/uploadFile")
    Call<Result<String>> uploadFile(@Part MultipartBody.Part file, @Part("dir") RequestBody dir);

    /** 修改头像 */
    @POST("api/updateUserAvatar")
    Call<Result<JsonElement>> updateUserAvatar(@Body RequestBody body);

    /** 上传驾驶证 */
    @POST("api/uploadDriverCard")
    Call<Result<JsonElement>> uploadDriverCard(@Body RequestBody body);

    /** 上传行驶证 */
    @POST("api/uploadDrivingCard")
    Call<Result<JsonElement>> uploadDrivingCard(@Body RequestBody body);

    /** 上传身份证 */
    @POST("api/uploadIdCard")
    Call<Result<JsonElement>> uploadIdCard(@Body RequestBody body);

    /** 用户设置 */
    @POST("api/userSettings")
    Call<Result<UserSettings>> userSettings(@Body RequestBody body);

    /** 版本检查 */
    @POST("api/versionCheck")
    Call<Result<CheckVersionRst>> versionCheck(@Body RequestBody body);
}
