package com.zero.commonLibrary.model;

/**
 * 描述：直播间 IM 自定义消息，以 JSON（Gson）放在文本消息里收发。
 * type：1 聊天，3 结束直播，5 老师进入房间，10 打开曲谱图片（content 为图片地址），11 涂鸦画笔、13 橡皮擦
 * （content 为点列表 JSON），12 撤销，14 关闭曲谱图片
 */
public class TXIMMsgModel {

    /**
     * Send time in epoch milliseconds.
     */
    private long ctime;
    private int type;
    private String content;

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
