/*
 * Contract for a server description: a map of basic request parameters, the server host and the
 * image server host.
 */
package com.zero.commonLibrary.core;

import java.util.Map;

public interface Server {
    /**
     * 基础请求参数
     */
    Map<String, String> getBasicParamMap();

    /**
     * 服务器地址
     */
    String getServerHost();

    /**
     * 图片服务器地址
     */
    String getImageServer();


}
