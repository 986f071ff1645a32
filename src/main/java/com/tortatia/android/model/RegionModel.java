/*
 * Holds one region with its id, parent id and parent name, and its child regions, forming a
 * province, city and district tree.
 */
package com.tortatia.android.model;

import com.tortatia.android.model.base.ApiResponse;

/**
 * 地区（省、市、区），pId 为上一级的编号
 */
public class RegionModel extends ApiResponse {

    private int regionId;
    private int pId;
    private String name;
    private String pName;
    /**
     * 下一级地区，为空时是最后一级
     */
    private RegionModel[] childRegions;

    public int getRegionId() {
        return regionId;
    }

    public int getPId() {
        return pId;
    }

    public String getName() {
        return name;
    }

    public String getPName() {
        return pName;
    }

    public RegionModel[] getChildRegions() {
        return childRegions;
    }

    /**
     * The only setter, so the child level can be attached after the object is built.
     */
    public void setChildRegions(RegionModel[] childRegions) {
        this.childRegions = childRegions;
    }
}
