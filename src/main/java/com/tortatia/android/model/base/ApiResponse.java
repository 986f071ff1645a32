package com.tortatia.android.model.base;

import java.io.Serializable;

/**
 * 服务器返回的外层结构：{result, msg, info, data, list, hasMore}。
 * result 为 "success" 表示成功，否则 msg 是出错的提示。
 */
public class ApiResponse<T> implements Serializable {

    private String result;
    private String msg;
    /**
     * 单个对象（详情）
     */
    private T info;
    /**
     * T 本身就是返回值时使用，例如数组或上传后的地址
     */
    private T data;
    /**
     * 分页列表的一页
     */
    private T[] list;
    /**
     * 是否还有下一页
     */
    private boolean hasMore;

    public String getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public T getInfo() {
        return info;
    }

    public T getData() {
        return data;
    }

    public T[] getList() {
        return list;
    }

    public boolean isHasMore() {
        return hasMore;
    }
}
