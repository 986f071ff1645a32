package com.zero.commonLibrary.util;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 描述：对象与字符串互转（Java 序列化后 Base64 编码），用于把对象存入 SharedPreferences
 */
public class StringSerializableUtil {

    /**
     * The object must be Serializable. Returns "" for null or when it cannot be written.
     */
    public static String toSerializable(Object obj) {
        if (obj == null) {
            return "";
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(obj);
            oos.close();
            return Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns null for null or "" input, for data that cannot be read, and for an object of
     * another class.
     */
    public static <T> T toObject(String str, Class<T> cls) {
        if (StringUtils.isEmpty(str)) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(str, Base64.NO_WRAP);
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bytes));
            try {
                Object obj = ois.readObject();
                return cls.isInstance(obj) ? cls.cast(obj) : null;
            } finally {
                ois.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
