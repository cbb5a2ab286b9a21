package com.cyderia.lib.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Share channels. The WeChat one hands each ShareContent to the WeChat SDK.
 */
public class ShareFactory {

    public interface Share {
        void register(Context context, String appId);

        void unregister();

        /**
         * @return whether the channel took the content
         */
        boolean share(ShareContent content);
    }

    public static Share createWXShare() {
        return new WXShare();
    }

    private static class WXShare implements Share {
        private static final int THUMB_SIZE = 120;
        private IWXAPI api;

        @Override
        public void register(Context context, String appId) {
            api = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, true);
            api.registerApp(appId);
        }

        @Override
        public void unregister() {
            if (api != null) {
                api.unregisterApp();
                api.detach();
                api = null;
            }
        }

        @Override
        public boolean share(ShareContent content) {
            WXMediaMessage message;
            if (content.type == ShareContent.TYPE_WEB) {
                WXWebpageObject page = new WXWebpageObject();
                page.webpageUrl = content.url;
                message = new WXMediaMessage(page);
                message.title = content.title;
                message.description = content.description;
                if (content.thumb != null) {
                    message.setThumbImage(Bitmap.createScaledBitmap(content.thumb, THUMB_SIZE, THUMB_SIZE, true));
                }
            } else {
                WXTextObject text = new WXTextObject();
                text.text = content.text;
                message = new WXMediaMessage(text);
                message.description = content.text;
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "share" + System.currentTimeMillis();
            req.message = message;
            req.scene = content.way == ShareContent.WAY_TIMELINE ? SendMessageToWX.Req.WXSceneTimeline
                    : SendMessageToWX.Req.WXSceneSession;
            return api != null && api.sendReq(req);
        }
    }
}
