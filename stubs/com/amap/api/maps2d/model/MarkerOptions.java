// Stand-in for the AMap 2D map SDK (map renderer): what a new marker is made from.
package com.amap.api.maps2d.model;

public final class MarkerOptions {

    private LatLng position;
    private String snippet;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getSnippet() {
        return snippet;
    }
}
