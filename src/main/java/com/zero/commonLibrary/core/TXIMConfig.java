package com.zero.commonLibrary.core;

public class TXIMConfig {
    /**
     * 应用的appid 对应腾讯云
     */
    public static final int SDK_APPID = 0;

    /**
     * 应用的accountType 对应腾讯云
     */
    public static final int ACCOUNT_TYPE = 0;

    /**
     * 获取学生的IM标识
     * @param studentId 学生的id
     * @return 学生的IM标识
     */
    public static String getUserIdentifier(int studentId) {
        // The prefixes keep student and teacher IM identifiers apart when their ids match: id 5
        // gives "u5" here.
        return "u" + studentId;
    }

    /**
     * 获取老师的IM标识
     * @param teacherId 老师的id
     * @return 老师的IM标识
     */
    public static String getTeacherIdentifier(int teacherId) {
        // Same id 5 gives "t5", so it never collides with the student identifier "u5".
        return "t" + teacherId;
    }

    public static String IM_MESSAGE_TYPE_REQUEST_ACC = "request_acc";//请求共麦

    /**
     * 挂断、拒绝、取消共麦
     */
    public static String IM_MESSAGE_TYPE_EXIT_LIVEPLAY_ROOM = "exit_liveplay_room";

    public static String IM_MESSAGE_TYPE_RESP_ACC_OK = "resp_acc_ok";//接受共麦

    public static String IM_MESSAGE_TYPE_CHAT = "chat";//聊天

}
