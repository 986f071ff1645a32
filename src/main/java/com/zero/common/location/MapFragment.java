/*
 * Shows an AMap map for picking a place. onCreateView builds the MapView and then calls initMap,
 * which subclasses such as GuideMapFragment replace; the default version starts a location
 * request, listens for taps and reverse-geocodes every picked point. A tap or the first location
 * fix goes through selectPoint, which moves the single shared marker and starts an address search
 * whose answer becomes the marker's snippet. getSelectMap reads the marker and hands an Address
 * with a screenshot to the listener. onDestroyView nulls aMap and marker so that late callbacks do
 * nothing.
 */
package com.zero.common.location;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.zero.commonLibrary.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.UUID;

/**
 * 高德地图选点：打开时定位到当前位置并放上标记，点击地图把标记移到点击处，标记的说明为逆地理得到的地址。
 * getSelectMap 截取地图并通过 GetMapListener 返回选中的地点。
 */
public class MapFragment extends Fragment implements AMap.OnMapClickListener, GeocodeSearch.OnGeocodeSearchListener {

    /**
     * Zoom level the map opens at around a point.
     */
    protected static final float ZOOM = 16;

    /**
     * Protected so that a subclass's initMap can use the view, map and marker; marker stays null
     * until the first point is picked, and getSelectMap refuses to report before then.
     */
    protected MapView mapView;
    protected AMap aMap;
    protected Marker marker;
    private GetMapListener mapListener;
    private GeocodeSearch geocodeSearch;
    private LocationUtils locationUtils;
    /**
     * Address requests not answered yet; only the answer to the last one names the marker.
     */
    private int pendingSearches;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mapView = new MapView(getActivity());
        mapView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // AMap's MapView needs onCreate with the saved state before its map is used, so this call
        // comes before getMap and initMap.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        initMap();
        return mapView;
    }

    /**
     * Picking map: taps move the marker, and the current position is the first pick.
     */
    protected void initMap() {
        geocodeSearch = new GeocodeSearch(getActivity());
        geocodeSearch.setOnGeocodeSearchListener(this);
        aMap.setOnMapClickListener(this);
        locationUtils = new LocationUtils(getActivity()).setCallback(new LocationCallback() {
            @Override
            public void success(Location location) {
                // The fix can arrive after onDestroyView has set aMap to null; without this check
                // moveCamera would throw.
                if (aMap == null) {
                    return;
                }
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, ZOOM));
                // The located point is picked only while the user has not tapped one.
                if (marker == null) {
                    selectPoint(latLng);
                }
            }

            @Override
            public void fail(int code, String errorInfo, String locationDetail) {
                // The map stays where it is; the user picks by tapping.
            }
        });
        locationUtils.startLocation();
    }

    @Override
    public void onMapClick(LatLng latLng) {
        selectPoint(latLng);
    }

    /**
     * Puts the marker at the point and asks for its address.
     */
    private void selectPoint(LatLng latLng) {
        if (marker == null) {
            marker = aMap.addMarker(new MarkerOptions().position(latLng));
        } else {
            marker.setPosition(latLng);
            // Clearing the old address means getSelectMap reports "" rather than the previous
            // point's address until the new answer arrives.
            marker.setSnippet(null);
        }
        // Counted before the request so the answer handler can tell whether newer points are still
        // waiting. Example: taps at A then B raise the count to 2; A's answer leaves 1 and is
        // dropped, and B's answer leaves 0 and sets the snippet.
        pendingSearches++;
        geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude),
                200, GeocodeSearch.AMAP));
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Decremented first on every answer, failed ones included, so an error does not leave the
        // count stuck above zero.
        pendingSearches--;
        // 1000 is the search SDK's success code. An answer for an older point is dropped.
        if (pendingSearches > 0 || rCode != 1000 || result == null || result.getRegeocodeAddress() == null
                || marker == null) {
            return;
        }
        marker.setSnippet(result.getRegeocodeAddress().getFormatAddress());
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
    }

    public void setMapListener(GetMapListener mapListener) {
        this.mapListener = mapListener;
    }

    /**
     * Saves a screenshot of the map as a JPEG in imageFolder and gives the listener the picked
     * point, its address ("" when not known yet) and the screenshot's path.
     */
    public void getSelectMap(final String imageFolder) {
        if (marker == null) {
            ToastUtils.show(getActivity(), "请先选择地址");
            return;
        }
        final LatLng position = marker.getPosition();
        // Position and address are read now, so a tap made while the screenshot is taken does not
        // change what is reported.
        final String address = marker.getSnippet() == null ? "" : marker.getSnippet();
        aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
            @Override
            public void onMapScreenShot(Bitmap bitmap) {
                // Stays "" when the file cannot be opened, the bitmap is null or compression
                // fails; the listener is still called with the point.
                String picPath = "";
                try {
                    // A random name keeps each screenshot from overwriting an earlier one;
                    // imageFolder must already exist, or opening the file throws and is caught
                    // below.
                    File file = new File(imageFolder, UUID.randomUUID().toString() + ".jpg");
                    FileOutputStream fos = new FileOutputStream(file);
                    try {
                        if (bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos)) {
                            picPath = file.getAbsolutePath();
                        }
                    } finally {
                        fos.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (mapListener != null) {
                    mapListener.getMapAddress(new Address(position.latitude, position.longitude, address, picPath));
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // State can be saved before onCreateView has run, when mapView is still null.
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        // Location stops first so that no fix arrives for a map that is being destroyed.
        if (locationUtils != null) {
            locationUtils.destoryLocation();
            locationUtils = null;
        }
        mapView.onDestroy();
        // Nulling these makes the location callback and the address answer return early if they
        // come after the view is gone.
        aMap = null;
        marker = null;
        super.onDestroyView();
    }

    public interface GetMapListener {
        void getMapAddress(Address address);
    }
}
