package com.zero.commonLibrary.log;

/**
 * 描述：Log 配置信息，包含 log 日志等级、日志输出的过滤信息
 */
public class LogConfig {

    /**
     * Both fields are public and stay null until a caller assigns them.
     */
    public LogLevel logLevel;
    public String filter;
}
