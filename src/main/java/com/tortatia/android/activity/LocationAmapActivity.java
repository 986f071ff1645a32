/*
 * Lets the user pick a nearby place on an AMap map and returns it to the caller. After onCreate
 * starts a location request, the success callback centres the camera at zoom 17 on either a
 * passed-in Address or the current position. It then searches for places within 5000 metres of the
 * current position and lists the first page of results. The first result is preselected and
 * marked. Tapping a row changes the selection, and tapping the map starts a new search around the
 * tapped point. The confirm button saves a JPEG screenshot of the map and returns an Address
 * holding the selected place's coordinates, its text and the image path with RESULT_OK.
 */
package com.tortatia.android.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.tortatia.android.R;
import com.tortatia.android.activity.base.QinTongBaseActivity;
import com.zero.common.location.Address;
import com.zero.common.location.Location;
import com.zero.common.location.LocationAddrsAdapter;
import com.zero.commonLibrary.manager.CommonBaseManager;
import com.zero.commonLibrary.util.FilePathUtils;
import com.zero.commonLibrary.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.List;
import java.util.UUID;

public class LocationAmapActivity extends QinTongBaseActivity<CommonBaseManager> implements PoiSearch.OnPoiSearchListener, AdapterView.OnItemClickListener, AMap.OnMapClickListener {

    private MapView mapView;
    private Address oldAddress;
    private ListView listView;
    private LocationAddrsAdapter adapter;
    /**
     * Holds the latest search results in the same order as the adapter's rows, so a row position
     * indexes straight into it.
     */
    private List<PoiItem> poiItems;
    /**
     * The selected place; it stays null until a search returns at least one result, and confirm
     * refuses to proceed while it is null.
     */
    private PoiItem clickItem;
    /**
     * Only one marker is kept on the map; each new marker replaces this one.
     */
    private Marker lastMarker;


    private AMap aMap;
    private AMapLocationClient mlocationClient;
    /**
     * Built by searchPoi; onMapClick reuses it, keeping its city code and page settings and
     * changing only the search bound.
     */
    private PoiSearch poiSearch;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amap_main);
        setTitle("移动地图到您的所在地");
        TextView tv = new TextView(this);
        tv.setText("确定");
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(layoutParams);
        setRightView(tv);

        // The optional "ADDRESS" extra affects only where the camera is centred; the place search
        // still runs around the current location.
        Serializable ser = getIntent().getSerializableExtra("ADDRESS");
        if (ser != null) {
            oldAddress = (Address) ser;
        }
        mapView = (MapView) findViewById(R.id.map);
        // MapView needs the activity lifecycle forwarded to it, which is why onResume, onPause,
        // onSaveInstanceState and onDestroy each pass their call on.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        initView();
        forceStartLocation();
    }


    @Override
    public void success(final Location location) {
        super.success(location);
        if (oldAddress != null) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(oldAddress.getLat(), oldAddress.getLng()), 17));
        } else {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 17));
        }
        // The base-class Location is wrapped in a platform Location with provider "gps" so that an
        // AMapLocation can be built for searchPoi.
        android.location.Location location1 = new android.location.Location("gps");
        location1.setLatitude(location.getLatitude());
        location1.setLongitude(location.getLongitude());
        AMapLocation aMapLocation = new AMapLocation(location1);
        searchPoi(aMapLocation);
        // The map click listener is set only after searchPoi has created poiSearch, which
        // onMapClick depends on.
        aMap.setOnMapClickListener(this);
    }

    @Override
    public void onHeadRightViewClick() {
        super.onHeadRightViewClick();
        if (clickItem == null) {
            ToastUtils.show(this, "请先选择地址");
            return;
        }
        // The folder is read before the asynchronous screenshot callback runs.
        final String localPicFolder = FilePathUtils.getImageFolder();
        aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
            @Override
            public void onMapScreenShot(Bitmap bitmap) {
                aMap.postInvalidate();
                FileOutputStream fos = null;
                try {
                    // A random UUID file name means each confirm writes a new file instead of
                    // overwriting an earlier screenshot.
                    String imagePath = localPicFolder + File.separator + UUID.randomUUID().toString() + ".jpg";
                    fos = new FileOutputStream(imagePath);
                    boolean compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                    // The result is set and the activity finishes only if the JPEG compression at
                    // quality 80 succeeds. Otherwise, or on an exception, the screen stays open.
                    if (compressed) {
                        Intent intent = new Intent();
                        // The address text joins snippet and title with no separator; for example,
                        // snippet "A Road" and title "B" give "A RoadB".
                        intent.putExtra("ADDRESS", new Address(clickItem.getLatLonPoint().getLatitude(), clickItem.getLatLonPoint().getLongitude(), clickItem.getSnippet() + clickItem.getTitle(), imagePath));
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
        });
    }

    private void setupMap() {
        mlocationClient = new AMapLocationClient(this);
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        mLocationOption.setOnceLocation(true);
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (oldAddress != null) {
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(oldAddress.getLat(), oldAddress.getLng()), 17));
                } else {
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), 17));
                }
                searchPoi(aMapLocation);
            }
        });
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
        aMap.setOnMapClickListener(this);
    }

    private void searchPoi(AMapLocation aMapLocation) {
        // Empty keyword and type strings with the location's city code and page size 20 on page 1
        // return at most 20 places.
        PoiSearch.Query query = new PoiSearch.Query("", "", aMapLocation.getCityCode());
        query.setPageSize(20);
        query.setPageNum(1);
        poiSearch = new PoiSearch(this, query);
        // Limits results to a circle of radius 5000 metres around the given point.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude()), 5000));
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    private void initView() {
        listView = (ListView) findViewById(R.id.listView);
        listView.setOnItemClickListener(this);
    }


    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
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

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    private void showAddrsList(Context mContext, List<PoiItem> list) {
        if (adapter != null) {
            // The previous adapter is simply dropped, and each search result gets a fresh adapter.
            adapter = null;
        }
        adapter = new LocationAddrsAdapter(mContext, list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // nothing to show when the search failed or found no places
        if (poiResult == null || poiResult.getPois() == null || poiResult.getPois().isEmpty()) {
            return;
        }
        List<PoiItem> list = poiResult.getPois();
        poiItems = list;
        // Preselecting the first result lets confirm work without a row tap.
        clickItem = list.get(0);
        showAddrsList(this, list);
        showPoi(list.get(0));
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The adapter highlights row i, and the same index selects the place because both come
        // from the same list.
        adapter.setSelectIndex(i);
        clickItem = poiItems.get(i);
        showPoi(clickItem);
    }

    private void showPoi(PoiItem poiItem) {
        if (lastMarker != null) {
            lastMarker.remove();
        }
        LatLng latLng = new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
        lastMarker = aMap.addMarker(new MarkerOptions().position(latLng).snippet("DefaultMarker"));
    }


    @Override
    public void onMapClick(LatLng latLng) {
        if (lastMarker != null) {
            lastMarker.remove();
        }
        // The tapped point is marked, but the selection changes only when the new search returns.
        // The first result then becomes clickItem and the marker moves to it.
        lastMarker = aMap.addMarker(new MarkerOptions().position(latLng).snippet("DefaultMarker"));
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latLng.latitude, latLng.longitude), 5000));
        poiSearch.searchPOIAsyn();
    }

    @Override
    public CommonBaseManager getManager() {
        return null;
    }
}
