package com.zero.commonLibrary.util;

import java.io.File;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 描述：参数构建工具：put 收集页面跳转参数（getMap），putPostPart 收集 multipart 表单的文本和文件部分，
 * genPostPart 生成 Retrofit @PartMap 需要的 Map
 */
public class ParameterUtils {

    private static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");

    private final Map<String, Object> map = new LinkedHashMap<>();
    private final Map<String, RequestBody> parts = new LinkedHashMap<>();

    /**
     * Values read through getMap must be Serializable when they are copied into Intent extras.
     */
    public ParameterUtils put(String key, Object value) {
        map.put(key, value);
        return this;
    }

    /**
     * A text part. A null value is left out.
     */
    public ParameterUtils putPostPart(String key, String value) {
        if (key != null && value != null) {
            parts.put(key, RequestBody.create(TEXT, value));
        }
        return this;
    }

    /**
     * A file part named key with the file's name as filename. The map key carries the filename
     * (key"; filename="x.jpg), which Retrofit writes into the part's Content-Disposition, so
     * several files under one name stay separate parts; a repeated filename gets an index prefix.
     * A null or missing file is left out.
     */
    public ParameterUtils putPostPart(String key, File file) {
        if (key == null || file == null || !file.isFile()) {
            return this;
        }
        String fileName = file.getName();
        String partKey = key + "\"; filename=\"" + fileName;
        int index = 1;
        while (parts.containsKey(partKey)) {
            partKey = key + "\"; filename=\"" + index + "_" + fileName;
            index++;
        }
        String type = URLConnection.guessContentTypeFromName(fileName);
        MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
        parts.put(partKey, RequestBody.create(mediaType, file));
        return this;
    }

    /**
     * The parts in the order they were added, followed by the put values (as text) whose keys are
     * not parts already. Null values are left out.
     */
    public Map<String, RequestBody> genPostPart() {
        Map<String, RequestBody> result = new LinkedHashMap<>(parts);
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null && !result.containsKey(entry.getKey())) {
                result.put(entry.getKey(), RequestBody.create(TEXT, String.valueOf(entry.getValue())));
            }
        }
        return result;
    }

    public Map<String, Object> getMap() {
        return map;
    }
}
