/*
 * Builds a WeChat web-page share and sends it through the WeChat open SDK. shareUrl registers the
 * app id on the calling thread, then starts a worker thread. That thread fills the message,
 * fetches a thumbnail over HTTP with OkHttp through loadThumb, and sends the request to the chat
 * or timeline scene. The sendReq result is only logged, so callers learn nothing of the outcome.
 */
package com.zero.commonLibrary.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zero.commonLibrary.image.ImageUtils;
import com.zero.commonLibrary.log.Logger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 描述：微信分享工具类
 */
public class ShareUtils {

    private static final Logger logger = Logger.getLogger(ShareUtils.class);

    /**
     * Side, in pixels, of the thumbnail sent with a shared page.
     */
    private static final int THUMB_SIZE = 150;

    /**
     * Shares a web page to a WeChat chat (toTimeline false) or to the timeline (true). The picture
     * (absolute or relative to the image server) is loaded in the background as the thumbnail;
     * without it the page is shared with no thumbnail.
     */
    public static void shareUrl(Activity activity, final String weChatAppId, final String url, final String title,
                                final String desc, final String picUrl, final boolean toTimeline) {
        // The API object is created and registered before the thread starts; the worker thread
        // only uses it to send.
        final IWXAPI api = WXAPIFactory.createWXAPI(activity.getApplicationContext(), weChatAppId, true);
        api.registerApp(weChatAppId);
        new Thread(new Runnable() {
            @Override
            public void run() {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = url;
                WXMediaMessage message = new WXMediaMessage(webpage);
                message.title = title;
                message.description = desc;
                // Null when the picture is not an http(s) URL, the request fails or the bytes do
                // not decode; the share then goes out without a thumbnail.
                Bitmap thumb = loadThumb(picUrl);
                if (thumb != null) {
                    message.setThumbImage(thumb);
                    thumb.recycle();
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // A per-share transaction id from the millisecond clock, e.g. "webpage" followed
                // by the current time in milliseconds.
                req.transaction = "webpage" + System.currentTimeMillis();
                req.message = message;
                req.scene = toTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                boolean sent = api.sendReq(req);
                logger.i("share to wechat " + (toTimeline ? "timeline" : "session") + " sent: " + sent);
            }
        }, "wechat-share").start();
    }

    private static Bitmap loadThumb(String picUrl) {
        // A relative picture path is first completed by ImageUtils.getFullUrl; anything still not
        // http(s) is skipped with no request.
        String fullUrl = ImageUtils.getFullUrl(picUrl);
        if (!StringUtils.isUrl(fullUrl)) {
            return null;
        }
        try {
            // A blocking call, run only from the share thread that calls loadThumb.
            Response response = new OkHttpClient().newCall(new Request.Builder().url(fullUrl).build()).execute();
            try {
                if (!response.isSuccessful() || response.body() == null) {
                    return null;
                }
                byte[] bytes = response.body().bytes();
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (bitmap == null) {
                    return null;
                }
                // Scaled to exactly 150 by 150 with no regard to aspect ratio, so a 600 by 300
                // picture is squashed to a square.
                Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
                // createScaledBitmap can hand back the same bitmap when no scaling is needed, so
                // the source is recycled only when a new one was made.
                if (thumb != bitmap) {
                    bitmap.recycle();
                }
                return thumb;
            } finally {
                // Closes the response on every return inside the try, including the early null
                // returns.
                response.close();
            }
        } catch (Exception e) {
            logger.e("share thumb not loaded: " + fullUrl, e);
            return null;
        }
    }
}
