/*
 * Stores a group of response parameters: redictUrl, appId, an integer scene, templateId and
 * reserved. Members are plain getters and setters; nothing is checked, combined or derived.
 */
package com.tortatia.android.model;

import com.tortatia.android.model.base.ApiResponse;

public class WXRSSModel extends ApiResponse{

    /**
     * redictUrl : string
     * appId : string
     * scene : 0
     * templateId : string
     * reserved : string
     */

    private String redictUrl;
    private String appId;
    /**
     * Stays 0 until set, because int fields default to 0 in Java.
     */
    private int scene;
    private String templateId;
    private String reserved;

    public String getRedictUrl() {
        return redictUrl;
    }

    public void setRedictUrl(String redictUrl) {
        this.redictUrl = redictUrl;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public int getScene() {
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getReserved() {
        return reserved;
    }

    public void setReserved(String reserved) {
        this.reserved = reserved;
    }
}
