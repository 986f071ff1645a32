/*
 * Implements the common library's Server interface: the host, an image host derived from it, and
 * the base parameters built from the static token and location fields. Those fields are plain
 * public statics written elsewhere and read each time getBasicParamMap runs.
 */
package com.tortatia.android.constants;

import com.zero.commonLibrary.core.Server;
import com.zero.commonLibrary.util.DeviceUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 服务器地址、每个请求都带的基础参数，以及进程内共享的登录和定位状态
 */
public class ServerUrls implements Server {

    /**
     * 应用内跳转的 scheme，例如 qintonguser://lessondetail?id=1
     */
    public static final String APP_SCHEME = "qintonguser://";

    /**
     * 登录后的 token，退出登录时清空
     */
    public static String ACCESS_TOKEN = "";

    /**
     * 定位得到的省、市、区和详细地址
     */
    public static String province;
    public static String city;
    public static String district;
    public static String pos_address;

    /**
     * 当前城市，默认广东省深圳市，定位或手动选择后更新
     */
    public static int provinceId = 0;
    public static int regionId = 440300;
    public static String provinceStr = "广东省";
    public static String cityStr = "深圳市";
    /**
     * 首页显示的城市名
     */
    public static String region_str = "深圳市";

    @Override
    public Map<String, String> getBasicParamMap() {
        // A LinkedHashMap keeps the parameters in insertion order; province, city and district go
        // in as null until location has filled them.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("access_token", ACCESS_TOKEN);
        map.put("deviceId", DeviceUtils.getDeviceId());
        map.put("platform", "android");
        map.put("province", province);
        map.put("city", city);
        map.put("district", district);
        map.put("regionId", String.valueOf(regionId));
        return map;
    }

    @Override
    public String getServerHost() {
        // The host can be overridden with the qintong.server.host system property; without it the
        // local default applies.
        return System.getProperty("qintong.server.host", "http://localhost:8866/");
    }

    @Override
    public String getImageServer() {
        // Image paths are the host plus files/, so overriding the host moves the images too.
        return getServerHost() + "files/";
    }
}
