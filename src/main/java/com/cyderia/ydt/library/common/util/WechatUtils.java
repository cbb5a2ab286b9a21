/*
 * WeChat open SDK helpers for sharing a mini program card or a web page, turning a view into a
 * thumbnail bitmap and starting a WeChat authorization. Each share method creates its own IWXAPI,
 * registers the app id and wraps a WXMediaMessage in a SendMessageToWX.Req. It then sends the
 * request and unregisters. The auth method sends a SendAuth.Req and does not unregister.
 * Thumbnails go through compressThumb, which turns a bitmap into JPEG bytes and recycles it.
 */
package com.cyderia.ydt.library.common.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import com.cyderia.ydt.library.AppConfig;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * 微信辅助类
 */
public class WechatUtils {
    /**
     * 微信小程序分享到微信好有或微信群
     *
     * @param title       标题
     * @param description 描述
     * @param path        小程序路径 例：pages/demo/demo?key1=a&key2=b
     * @param bitmap      画布
     * @param scene       WXSceneSession 微信聊天;WXSceneTimeline 朋友圈
     */
    public static void share2Wechat(Context context, String title, String description, String path, Bitmap bitmap, int scene) {
        // A new API handle is created on each call with signature checking on, and it is
        // registered with the app id before any request is sent.
        final IWXAPI api = WXAPIFactory.createWXAPI(context, AppConfig.WX_APP_ID, true);
        api.registerApp(AppConfig.WX_APP_ID);
        WXMiniProgramObject object = new WXMiniProgramObject();
        // Builds whose flavor name contains "prod" open the released mini program; all other
        // builds open the preview one.
        if (AppConfig.FLAVOR.contains("prod")) {
            //正式版:0，测试版:1，体验版:2
            object.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        } else {
            object.miniprogramType = WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW;
        }
        // 兼容低版本的网页链接
        object.webpageUrl = AppConfig.BASE_URL;
        // 小程序原始ID
        object.userName = "YOUR_MINI_PROGRAM_ID";
        // 小程序页面路径
        object.path = path;
        final WXMediaMessage message = new WXMediaMessage(object);
        message.title = title;
        message.description = description;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Tags the request with "miniProgram" followed by the current time in milliseconds.
        req.transaction = buildTransaction("miniProgram");
        req.message = message;
        // 目前支持会话：WXSceneSession、朋友圈：WXSceneTimeline
        req.scene = scene;
        // bitmap must be non-null here, unlike in shareWeb2Wechat, which skips a null one.
        // compressThumb recycles it, so the caller can't draw it after this call.
        message.thumbData = compressThumb(context, bitmap);
        api.sendReq(req);
        // The handle is unregistered right after sending, and the next share builds a fresh one.
        api.unregisterApp();
    }

    /**
     * 微信分享网页到好友或朋友圈
     *
     * @param context
     * @param title       标题
     * @param content     描述
     * @param webpageUrl  地址
     * @param bitmap      图片
     * @param wxScene     WXSceneSession 微信聊天;WXSceneTimeline 朋友圈
     */
    public static void shareWeb2Wechat(Context context, String title, String content, String webpageUrl, Bitmap bitmap, int wxScene) {
        final IWXAPI api = WXAPIFactory.createWXAPI(context, AppConfig.WX_APP_ID, true);
        api.registerApp(AppConfig.WX_APP_ID);
        WXWebpageObject object = new WXWebpageObject();
        object.webpageUrl = webpageUrl;
        WXMediaMessage msg = new WXMediaMessage(object);
        msg.title = title;
        msg.description = content;
        // Without a bitmap, the message is sent with no thumbnail.
        if (bitmap != null) {
            msg.thumbData = compressThumb(context, bitmap);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = wxScene;
        req.userOpenId = "YOUR_MINI_PROGRAM_ID";
        api.sendReq(req);
        api.unregisterApp();
    }

    /**
     * 获取mockView的位图
     *
     * @param width
     * @param height
     * @return
     */
    public static Bitmap createBitmapFromView(View mockView, int width, int height) {
        // 为View指定宽高
        mockView.measure(View.MeasureSpec.makeMeasureSpec(width,
                View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height,
                        View.MeasureSpec.AT_MOST));
        // 让mockView all子控件都根据父控件的大小适配它们自己的大小
        mockView.layout(0, 0, mockView.getMeasuredWidth(),
                mockView.getMeasuredHeight());

        // 或者mockView的宽度
        int mockViewWidth = mockView.getWidth();
        // 获取mockView的高度
        // 如果根据宽度计算出来的高度小于设置的高度就用设置的高度
        int mockViewHeight = mockView.getWidth()*163/205;
        // The height is at least 163/205 of the width, so a width of 410 gives 326 unless the
        // laid-out height is taller. The width was fixed with EXACTLY, while the height was only
        // capped with AT_MOST.
        if (mockViewHeight < mockView.getHeight()) {
            mockViewHeight = mockView.getHeight();
        }
        // 创建位图
        Bitmap bitmap = Bitmap.createBitmap(mockViewWidth, mockViewHeight,
                Bitmap.Config.RGB_565);
        // 填充颜色
        Canvas canvas = new Canvas(bitmap);
        // RGB_565 has no alpha, so this white fill becomes the background behind any transparent
        // parts of the view.
        canvas.drawColor(Color.parseColor("#ffffff"));

        // 将mockView画在画布上
        mockView.draw(canvas);

        return bitmap;
    }

    /**
     * 获取缩略图的压缩数据
     *
     * @param context
     * @return
     */
    public static byte[] compressThumb(Context context, Bitmap thumb) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The bitmap is encoded as JPEG at quality 70 and then recycled, so this method consumes
        // any bitmap passed in.
        thumb.compress(Bitmap.CompressFormat.JPEG, 70, baos);
        thumb.recycle();
        return baos.toByteArray();
    }

    private static String buildTransaction(final String type) {
        // A null type gives the bare time in milliseconds; otherwise the type is put in front of
        // it.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public static void bindByWechat(Activity activity){
        // A finishing or destroyed activity gets no request and no toast.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        final IWXAPI api = WXAPIFactory.createWXAPI(activity, AppConfig.WX_APP_ID, true);
        api.registerApp(AppConfig.WX_APP_ID);
        // Without the WeChat app installed, a short toast is shown and nothing is sent.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(activity, "手机未安装微信，无法使用微信进行登录", Toast.LENGTH_SHORT).show();
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // state is sent with the authorization request and returned in the SDK's response.
        req.state = "BIND";
        api.sendReq(req);
    }
}
