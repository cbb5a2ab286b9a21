/*
 * Declares the Retrofit HTTP endpoints the app calls, with each method returning an RxJava
 * Observable of the decoded response. Every annotation carries an absolute URL, so no request
 * depends on the Retrofit base URL. The remote config downloads come first, split into shared,
 * consignor and driver sets, and carry a no-cache header so an intermediate cache must revalidate
 * them. Then come tool, park and phone-lookup calls, the SMS and feedback posts, and the wallet
 * posts. Posts take a caller-built RequestBody, so the body format is set by whoever builds it.
 */
package com.cyderia.data.remote.net;

import com.cyderia.data.module.AD;
import com.cyderia.data.module.APIResult;
import com.cyderia.data.module.IP;
import com.cyderia.data.module.ParkDetail;
import com.cyderia.data.module.ParkResult;
import com.cyderia.data.module.PictureNotification;
import com.cyderia.data.module.QRCodeConfig;
import com.cyderia.data.module.Startup;
import com.cyderia.data.module.VersionInfo;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface CommonService {

    // 公用接口
    @Headers({"Cache-Control:no-cache"})
    @GET("http://dl.freightapp.example/wlapp/download/mobile/ip.htm")
    Observable<List<IP>> loadIP();

    /**
     * Shared advertisement list, decoded as a list of AD items rather than a single object.
     */
    @Headers({"Cache-Control:no-cache"})
    @GET("http://dl.freightapp.example/wlapp/download/mobile/ad/android_ad.htm")
    Observable<List<AD>> loadAD();

    @Headers({"Cache-Control:no-cache"})
    @GET("http://dl.freightapp.example/wlapp/download/mobile/qrcode/config.htm")
    Observable<QRCodeConfig> loadQRCodeConfig();

    /**
     * The notification text comes back as a raw String, and any parsing is left to the subscriber.
     */
    @Headers({"Cache-Control:no-cache"})
    @GET("http://dl.freightapp.example/wlapp/download/mobile/consignor/android_notification.htm")
    Observable<String> loadConsignorNotification();

    /**
     * Picture notifications are a list, so a config holding a single object would not fit this
     * return type.
     */
    @Headers({"Cache-Control:no-cache"})
    @GET("http://dl.freightapp.example/wlapp/download/mobile/consignor/ad/config.htm")
    Observable<List<PictureNotification>> loadConsignorPictureNotification();

    @Headers({"Cache-Control:no-cache"})
    @GET("http://dl.freightapp.example/wlapp/download/mobile/consignor/startup/config.htm")
    Observable<Startup> loadConsignorStartup();

    @Headers({"Cache-Control:no-cache"})
    @GET("http://dl.freightapp.example/wlapp/download/mobile/consignor/android_version_info.htm")
    Observable<VersionInfo> loadConsignorVersionInfo();

    /**
     * The driver endpoints mirror the consignor ones with the same return types, and only the path
     * segment differs.
     */
    @Headers({"Cache-Control:no-cache"})
    @GET("http://dl.freightapp.example/wlapp/download/mobile/driver/android_notification.htm")
    Observable<String> loadDriverNotification();

    @Headers({"Cache-Control:no-cache"})
    @GET("http://dl.freightapp.example/wlapp/download/mobile/driver/ad/config.htm")
    Observable<List<PictureNotification>> loadDriverPictureNotification();

    @Headers({"Cache-Control:no-cache"})
    @GET("http://dl.freightapp.example/wlapp/download/mobile/driver/startup/config.htm")
    Observable<Startup> loadDriverStartup();

    @Headers({"Cache-Control:no-cache"})
    @GET("http://dl.freightapp.example/wlapp/download/mobile/driver/android_version_info.htm")
    Observable<VersionInfo> loadDriverVersionInfo();

    /**
     * Retrofit URL-encodes both query values and leaves out a parameter passed as null.
     */
    @Headers({"Cache-Control:no-cache"})
    @GET("http://client.freightapp.example/Service/XML_GetUserExtCfg.asp")
    Observable<String> loadLocalNotification(@Query("city") String city, @Query("user") String user);

    /**
     * The privacy text is returned as one String.
     */
    @Headers({"Cache-Control:no-cache"})
    @GET("http://dl.freightapp.example/wlapp/download/Privacy.txt")
    Observable<String> loadPrivacy();

    @POST("http://api.freightapp.example/tool/getshorturl")
    Observable<APIResult> getShortUrl(@Body RequestBody requestBody);

    /**
     * The log content travels as a URL query parameter, not in a body, so it is encoded into the
     * request URL.
     */
    @GET("http://api.freightapp.example/tool/writelog")
    Observable<String> uploadLog(@Query("content") String log);

    /**
     * The two int ids are sent as decimal query values to a host on a non-default port, and the
     * distance comes back as a raw String.
     */
    @GET("http://api.freightapp.example:562/ws/getcitydist")
    Observable<String> getTwoLocationDistance(@Query("from") int from, @Query("to") int to);

    @POST("http://web.freightapp.example/MobileWeb/Json/ParkList.aspx")
    Observable<List<ParkResult>> getParkList(@Body RequestBody requestBody);

    /**
     * Even a single park id yields a list of ParkDetail.
     */
    @GET("http://web.freightapp.example/MobileWeb/Json/ParkDetails.aspx")
    Observable<List<ParkDetail>> getParkDetail(@Query("id") String parkId);


    /**
     * Looks up a mobile number through the tel query parameter and returns the raw reply.
     */
    @GET("http://client.freightapp.example/Service/lookfor.asp")
    Observable<String> checkMobile(@Query("tel") String mobile);

    @GET("http://client.freightapp.example/Service/SearchTel.asp")
    Observable<String> checkTel(@Query("tel") String tel);

    //短信接口

    @POST("http://api.freightapp.example/users/sendSms")
    Observable<APIResult> getCheckCode(@Body RequestBody requestBody);


    /**
     * Posts to the same endpoint as getCheckCode, so the two calls differ only in the body the
     * caller supplies.
     */
    @POST("http://api.freightapp.example/users/sendSms")
    Observable<APIResult> sendMessage(@Body RequestBody requestBody);


    @POST("http://client.freightapp.example/feedback/Doaddfeedback.asp")
    Observable<String> suggest(@Body RequestBody requestBody);


    /**
     * Still callable while marked deprecated, so existing callers compile with a warning.
     */
    @POST("http://client.freightapp.example/sms/QueryIdCardForSoftware.asp")
    @Deprecated
    Observable<String> checkId(@Body RequestBody requestBody);

    //钱包接口

    @POST("http://api.freightapp.example/money/offlinePay")
    Observable<APIResult> offlinePayForMessage(@Body RequestBody requestBody);

    /**
     * Wallet calls from here on are all POSTs that decode into APIResult.
     */
    @POST("http://api.freightapp.example/money/getTNumber")
    Observable<APIResult> getTNumber(@Body RequestBody requestBody);

    @POST("http://api.freightapp.example/money/pay")
    Observable<APIResult> payMoney(@Body RequestBody requestBody);

    @POST("http://api.freightapp.example/money/recharge")
    Observable<APIResult> recharge(@Body RequestBody requestBody);

    @POST("http://api.freightapp.example/money/setPayPassword")
    Observable<APIResult> setPayPassword(@Body RequestBody requestBody);

    @POST("http://api.freightapp.example/money/hasPayPassword")
    Observable<APIResult> hasPayPassword(@Body RequestBody requestBody);

    @POST("http://api.freightapp.example/money/record")
    Observable<APIResult> getMoneyRecord(@Body RequestBody requestBody);

}
