/*
 * Holds one message, read only: id, text, time as a string and an optional url to open.
 */
package com.tortatia.android.model;

import com.tortatia.android.model.base.ApiResponse;

/**
 * 一条消息，openUrl 为空时不能点击
 */
public class MessageModel extends ApiResponse {

    private int msgId;
    private String content;
    /**
     * Kept as the text it was set to; nothing here parses it.
     */
    private String msgTime;
    private String openUrl;

    public int getMsgId() {
        return msgId;
    }

    public String getContent() {
        return content;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public String getOpenUrl() {
        return openUrl;
    }
}
