/*
 * Holds a shop: id, name, picture, place and description, coordinates and region ids, plus two
 * local fields, a selection flag and the CampusModel the shop belongs to. CampusModel holds
 * ShopModel entries, and a shop can point back through localCampusModel, so the two objects can
 * reference each other.
 */
package com.tortatia.android.model;

import com.tortatia.android.model.base.ApiResponse;

/**
 * 门店
 */
public class ShopModel extends ApiResponse {

    private int shopId;
    private String name;
    private String picUrl;
    private String posPlace;
    private String content;
    private double posX;
    private double posY;
    /**
     * The region ids have setters while the place text does not, so they can be filled in locally.
     */
    private int provinceId;
    private int cityId;
    private int districtId;
    /**
     * 本地选中状态
     */
    private boolean local_select;
    /**
     * 本地记录门店所在的校区
     */
    private CampusModel localCampusModel;

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    /**
     * One of the few setters here, so the picture can be replaced locally while name and place
     * stay fixed.
     */
    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPosPlace() {
        return posPlace;
    }

    public String getContent() {
        return content;
    }

    public double getPosX() {
        return posX;
    }

    public double getPosY() {
        return posY;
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

    public boolean isLocal_select() {
        return local_select;
    }

    /**
     * Holds local selection state only and leaves the shop data unchanged.
     */
    public void setLocal_select(boolean local_select) {
        this.local_select = local_select;
    }

    public CampusModel getLocalCampusModel() {
        return localCampusModel;
    }

    public void setLocalCampusModel(CampusModel localCampusModel) {
        this.localCampusModel = localCampusModel;
    }
}
