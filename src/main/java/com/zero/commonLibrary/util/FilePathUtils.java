package com.zero.commonLibrary.util;

import android.content.Context;
import android.os.Environment;

import com.zero.commonLibrary.CommonBaseApplication;

import java.io.File;

/**
 * 描述：应用文件目录：图片（地图截图、涂鸦、压缩图）和缓存（录音）目录。目录不存在时创建。
 */
public class FilePathUtils {

    /**
     * The app's external pictures folder, or files/images when there is no external storage.
     */
    public static String getImageFolder() {
        Context context = CommonBaseApplication.getInstance();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "images");
        }
        return ensure(dir);
    }

    /**
     * The app's external cache folder, or its internal cache folder when there is no external
     * storage.
     */
    public static String getCacheFolder() {
        Context context = CommonBaseApplication.getInstance();
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return ensure(dir);
    }

    private static String ensure(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
