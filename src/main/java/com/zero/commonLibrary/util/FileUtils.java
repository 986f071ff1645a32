package com.zero.commonLibrary.util;

import java.io.File;

/**
 * 描述：文件工具类
 */
public class FileUtils {

    /**
     * The File for the path, or null for a null or empty path. The file need not exist.
     */
    public static File getFile(String path) {
        if (StringUtils.isEmpty(path)) {
            return null;
        }
        return new File(path);
    }

    /**
     * Deletes the file at the path. False when the path is empty, is not a file, or the delete
     * fails.
     */
    public static boolean deleteFile(String path) {
        File file = getFile(path);
        return file != null && file.isFile() && file.delete();
    }
}
