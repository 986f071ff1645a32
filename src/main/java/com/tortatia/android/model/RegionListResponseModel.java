/*
 * A region-list response whose payload type is an array of RegionModel, with a separate curRegion
 * entry held alongside that array.
 */
package com.tortatia.android.model;

import com.tortatia.android.model.base.ApiResponse;

public class RegionListResponseModel extends ApiResponse<RegionModel[]> {

    private RegionModel curRegion;

    public RegionModel getCurRegion() {
        return curRegion;
    }

    public void setCurRegion(RegionModel curRegion) {
        this.curRegion = curRegion;
    }
}
