package com.zero.common.location;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.zero.commonLibrary.util.ToastUtils;

/**
 * 显示一个固定地点的地图（参数 "lat"、"lng"、"title"），jump2Guide 打开到该地点的导航。
 */
public class GuideMapFragment extends MapFragment {

    private static final String AMAP_PACKAGE = "com.autonavi.minimap";

    /**
     * The point from the arguments, with a marker titled "title"; taps do not move it.
     */
    @Override
    protected void initMap() {
        LatLng latLng = getPoint();
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, ZOOM));
        marker = aMap.addMarker(new MarkerOptions().position(latLng));
        marker.setTitle(getTitle());
    }

    /**
     * Starts navigation to the point in the AMap app when it is installed, otherwise on AMap's
     * navigation web page.
     */
    public void jump2Guide() {
        LatLng latLng = getPoint();
        String title = getTitle();
        // dev=0: the point is already in AMap's (GCJ-02) coordinates.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://navi?sourceApplication="
                + Uri.encode(getActivity().getPackageName()) + "&poiname=" + Uri.encode(title)
                + "&lat=" + latLng.latitude + "&lon=" + latLng.longitude + "&dev=0&style=2"));
        intent.setPackage(AMAP_PACKAGE);
        if (intent.resolveActivity(getActivity().getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://uri.amap.com/navigation?to="
                    + latLng.longitude + "," + latLng.latitude + "," + Uri.encode(title) + "&mode=car&callnative=1"));
        }
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show(getActivity(), "没有可用于导航的应用");
        }
    }

    private LatLng getPoint() {
        Bundle args = getArguments();
        if (args == null) {
            return new LatLng(0, 0);
        }
        return new LatLng(args.getDouble("lat"), args.getDouble("lng"));
    }

    private String getTitle() {
        Bundle args = getArguments();
        String title = args == null ? null : args.getString("title");
        return title == null ? "" : title;
    }
}
