/*
 * Turns stored picture paths into absolute image URLs by prefixing the configured image server,
 * optionally with size path segments. It also appends x-oss-process resize queries. Empty input
 * yields "" from getFullUrl and the input itself from getAliyunPic. Anything starting with "http",
 * in any case, is returned unchanged.
 */
package com.zero.commonLibrary.image;

import android.text.TextUtils;

import com.zero.commonLibrary.CommonBaseApplication;

public class ImageUtils {

    public static long BITMAP_LIMIT_SIZE = 512000L;

    public static String getFullUrl(String pictureUrl) {
        if (TextUtils.isEmpty(pictureUrl)) {
            return "";
        }

        // The case-insensitive prefix check also matches https. A leading slash serves as the
        // separator, so "/a.jpg" and "a.jpg" both become server + "/a.jpg".
        if (!TextUtils.isEmpty(pictureUrl) && pictureUrl.toLowerCase().startsWith("http")) {
            return pictureUrl;
        } else if (pictureUrl.startsWith("/")) {
            return
                    CommonBaseApplication.getInstance().getServer().getImageServer() + pictureUrl;
        } else {
            return CommonBaseApplication.getInstance().getServer().getImageServer() + "/" + pictureUrl;
        }
    }

    /**
     * 请求指定尺寸的图片
     *
     * @param pictureUrl 图片相对URL
     * @param identifier 尺寸标识
     * @param size       尺寸大小
     * @return 图片URL
     */
    public static String getFullUrl(String pictureUrl, String identifier, int size) {

        if (TextUtils.isEmpty(pictureUrl)) {
            return "";
        }

        // Absolute urls get no size segments, so identifier and size are ignored for them.
        // Relative ones gain them: "a.jpg" with width and 320 gives server + "/width/320/a.jpg".
        if (!TextUtils.isEmpty(pictureUrl) && pictureUrl.toLowerCase().startsWith("http")) {
            return pictureUrl;
        } else if (pictureUrl.startsWith("/")) {
            return CommonBaseApplication.getInstance().getServer().getImageServer()
                    + "/" + identifier + "/" + size + pictureUrl;
        } else {
            return CommonBaseApplication.getInstance().getServer().getImageServer()
                    + "/" + identifier + "/" + size
                    + "/" + pictureUrl;
        }
    }

    public static String getAliyunSmallPic(String picUrl) {
        // Width equals height here, so the m_fill branch is taken.
        return getAliyunPic(picUrl, 200, 200);
    }

    /**
     * 请求阿里云服务的图片
     *
     * @param pictureUrl 图片URL
     * @return 图片URL
     */
    public static String getAliyunPic(String pictureUrl, int w, int h) {
        if (TextUtils.isEmpty(pictureUrl)) {
            return pictureUrl;
        }
        // Square sizes add m_fill to the resize; other sizes do not. For example, 300 by 200 gives
        // "?x-oss-process=image/resize,w_300,h_200".
        if (w == h) {
            return pictureUrl + "?x-oss-process=image" + "/resize,m_fill,w_" + w + ",h_" + h;
        } else {
            return pictureUrl + "?x-oss-process=image" + "/resize,w_" + w + ",h_" + h;
        }
    }
}
