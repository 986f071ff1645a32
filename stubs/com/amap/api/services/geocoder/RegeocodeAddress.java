// Stand-in for the AMap search SDK (AMap's geo-search server): the address found for a point.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {

    private final String formatAddress;
    private final String building;
    private final String district;

    RegeocodeAddress(String formatAddress, String building, String district) {
        this.formatAddress = formatAddress;
        this.building = building;
        this.district = district;
    }

    /**
     * Province, city, district, township and the nearest place, e.g. 广东省深圳市南山区粤海街道深圳大学.
     */
    public String getFormatAddress() {
        return formatAddress;
    }

    /**
     * The name of the nearest place when it lies within the query's radius, else "".
     */
    public String getBuilding() {
        return building;
    }

    public String getDistrict() {
        return district;
    }
}
