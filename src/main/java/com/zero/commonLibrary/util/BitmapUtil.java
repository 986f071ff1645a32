package com.zero.commonLibrary.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * 描述：图片压缩工具类
 */
public class BitmapUtil {

    /**
     * Longest side, in pixels, a compressed picture keeps at most.
     */
    private static final int MAX_SIDE = 1920;

    /**
     * Writes a JPEG copy of the picture, scaled down to at most 1920 px a side and with the
     * quality lowered step by step until it is at most maxKb kilobytes (or the lowest quality is
     * reached), into the image folder. Returns the copy's path, or the original path when the
     * picture cannot be read or written.
     */
    public static String compressBitmapToFile(String path, int maxKb) {
        if (StringUtils.isEmpty(path)) {
            return path;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                return path;
            }
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            int quality = 90;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
            while (bos.size() > maxKb * 1024 && quality > 10) {
                quality -= 10;
                bos.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
            }
            bitmap.recycle();
            File out = new File(FilePathUtils.getImageFolder(), "compress_" + System.currentTimeMillis() + "_"
                    + new File(path).getName() + ".jpg");
            FileOutputStream fos = new FileOutputStream(out);
            try {
                bos.writeTo(fos);
            } finally {
                fos.close();
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return path;
        }
    }
}
