/*
 * Holds app-wide settings in static fields, which loadConfig fills from a Properties object. Call
 * loadConfig before reading app_unique_name, catch_crash or http_result; until then they are null
 * or false.
 */
package com.zero.commonLibrary.core;

import java.util.Properties;

public class AppConfigCore {

    public static int http_result_login_other_platform;//在其他平台登陆
    public static int http_result_success ;
    public static int http_result_failure;
    public static String app_unique_name;
    public static boolean catch_crash;
    public static String http_result;
    public static String http_gson_key;

    public static void loadConfig(Properties config) {
        app_unique_name = config.getProperty("app_unique_name", "zero");
        Object obj = config.get("catch_crash");
        // The value must have been stored as a Boolean object, because it is cast rather than
        // parsed; a missing key gives false.
        catch_crash = obj != null && (Boolean) obj;
        //http code值
        http_result = config.getProperty("http_result", "result");
    }
}
