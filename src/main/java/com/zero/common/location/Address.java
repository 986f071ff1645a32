/*
 * Holds a picked place that the map picker hands to its listener: latitude, longitude, address
 * text and the screenshot path, set once in the constructor and only read afterwards.
 */
package com.zero.common.location;

import java.io.Serializable;

/**
 * 地图上选定的地点：坐标、地址文字和地图截图的本地路径（可为空字符串）。
 */
public class Address implements Serializable {

    /**
     * Fixed so that a serialized Address stays readable after compatible changes to the class.
     */
    private static final long serialVersionUID = 1L;

    private double lat;
    private double lng;
    private String address;
    private String picUrl;

    public Address(double lat, double lng, String address, String picUrl) {
        this.lat = lat;
        this.lng = lng;
        this.address = address;
        this.picUrl = picUrl;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getAddress() {
        return address;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
