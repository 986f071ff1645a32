/*
 * Holds a campus id and name with its shops, plus a local_select flag that only the app sets.
 */
package com.tortatia.android.model;

import com.tortatia.android.model.base.ApiResponse;

/**
 * 校区和它的门店
 */
public class CampusModel extends ApiResponse {

    private int campusId;
    private String name;
    /**
     * Returns the same array, so edits to its ShopModel entries show through this campus.
     */
    private ShopModel[] shopList;
    /**
     * 本地选中状态
     */
    private boolean local_select;

    public int getCampusId() {
        return campusId;
    }

    public void setCampusId(int campusId) {
        this.campusId = campusId;
    }

    public String getName() {
        return name;
    }

    public ShopModel[] getShopList() {
        return shopList;
    }

    public boolean isLocal_select() {
        return local_select;
    }

    /**
     * Holds the local selection state only and has no effect on the other fields.
     */
    public void setLocal_select(boolean local_select) {
        this.local_select = local_select;
    }
}
