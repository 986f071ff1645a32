/*
 * Converts Retrofit response bodies: a String return type gets the raw body text, and any other
 * type is parsed by a Gson with a fixed date format. Each converter closes the body after reading,
 * whether or not reading succeeded.
 */
package com.zero.commonLibrary.http.converter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 描述：返回类型为 String 的接口直接得到响应的原始文本（调用方自己用 JSONObject 解析），
 * 其他返回类型按 Gson 解析。请求体（@PartMap 的 RequestBody）由 Retrofit 内置转换直接发送。
 */
public class CommonGsonConverterFactory extends Converter.Factory {

    private final Gson gson;

    private CommonGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static CommonGsonConverterFactory create() {
        // Same date format as the Gson of CommonBaseManager's normal services.
        return new CommonGsonConverterFactory(new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Only the exact String type matches here; value.string() reads the whole body into
        // memory.
        if (type == String.class) {
            return new Converter<ResponseBody, String>() {
                @Override
                public String convert(ResponseBody value) throws IOException {
                    try {
                        return value.string();
                    } finally {
                        value.close();
                    }
                }
            };
        }
        // The adapter is looked up once, when Retrofit asks for this method's converter, and is
        // then reused for each response.
        final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                try {
                    // charStream decodes with the charset from the Content-Type header, or UTF-8
                    // when none is given.
                    return adapter.fromJson(value.charStream());
                } finally {
                    value.close();
                }
            }
        };
    }
}
