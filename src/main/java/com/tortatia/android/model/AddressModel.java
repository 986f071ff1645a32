/*
 * Holds one address: region ids with their display names, a place name and detail text, a default
 * flag, coordinates and a map picture. Every field except posPicUrl has a setter, so a screen can
 * fill the object locally. posPicUrl can only be read here, while localPicName carries the local
 * file path set by the caller.
 */
package com.tortatia.android.model;

import com.tortatia.android.model.base.ApiResponse;

/**
 * 上课或收货地址，posX 为纬度，posY 为经度
 */
public class AddressModel extends ApiResponse {

    /**
     * Stays 0, the int default, until it is set.
     */
    private int addressId;
    /**
     * The three ids and the three Str names are set separately; nothing here keeps them in step.
     */
    private int provinceId;
    private int cityId;
    private int districtId;
    private String provinceStr;
    private String cityStr;
    private String districtStr;
    private String posPlace;
    private String address;
    /**
     * 1 为默认地址
     */
    private int isDefault;
    private double posX;
    private double posY;
    private String posPicUrl;
    /**
     * 本地地图截图的路径，上传时使用
     */
    private String localPicName;

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getDistrictId() {
        return districtId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public String getProvinceStr() {
        return provinceStr;
    }

    public void setProvinceStr(String provinceStr) {
        this.provinceStr = provinceStr;
    }

    public String getCityStr() {
        return cityStr;
    }

    public void setCityStr(String cityStr) {
        this.cityStr = cityStr;
    }

    public String getDistrictStr() {
        return districtStr;
    }

    public void setDistrictStr(String districtStr) {
        this.districtStr = districtStr;
    }

    public String getPosPlace() {
        return posPlace;
    }

    public void setPosPlace(String posPlace) {
        this.posPlace = posPlace;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getIsDefault() {
        return isDefault;
    }

    /**
     * Only 1 marks the default, so any other value, 0 included, means not default.
     */
    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public double getPosX() {
        return posX;
    }

    public void setPosX(double posX) {
        this.posX = posX;
    }

    public double getPosY() {
        return posY;
    }

    public void setPosY(double posY) {
        this.posY = posY;
    }

    /**
     * Has no setter, unlike localPicName, so it keeps the value the object was built with.
     */
    public String getPosPicUrl() {
        return posPicUrl;
    }

    public String getLocalPicName() {
        return localPicName;
    }

    public void setLocalPicName(String localPicName) {
        this.localPicName = localPicName;
    }
}
