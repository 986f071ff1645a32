/*
 * Holds one location fix: coordinates, accuracy and the reverse-geocoded region, address and place
 * name. It reaches MapFragment through the LocationCallback, where only latitude and longitude are
 * read. It is Serializable so the whole object can be stored as a string and read back later.
 */
package com.zero.common.location;

import java.io.Serializable;

/**
 * 自定义的位置对象：一次定位的坐标和逆地理信息。可序列化，以字符串形式保存在偏好设置中。
 */
public class Location implements Serializable {

    /**
     * Keeping this fixed lets previously stored values deserialize after compatible changes to the
     * class; changing it makes them unreadable.
     */
    private static final long serialVersionUID = 1L;

    private double longitude;
    private double latitude;
    private float accuracy;
    private String country;
    private String province;
    private String city;
    private String cityCode;
    private String district;
    private String adCode;
    private String address;
    private String poiName;

    /**
     * Longitude comes first.
     */
    public Location(double longitude, double latitude, float accuracy, String country, String province, String city,
                    String cityCode, String district, String adCode, String address, String poiName) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.accuracy = accuracy;
        this.country = country;
        this.province = province;
        this.city = city;
        this.cityCode = cityCode;
        this.district = district;
        this.adCode = adCode;
        this.address = address;
        this.poiName = poiName;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }
}
