// Stand-in for the AMap 2D map SDK (map renderer): a change of the camera: a new target, and a
// new zoom level unless it is NaN (keep the current one).
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.LatLng;

public final class CameraUpdate {

    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
