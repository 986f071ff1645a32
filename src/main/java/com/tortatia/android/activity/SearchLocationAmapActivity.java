/*
 * Lets the user pick a location on a 2D AMap and returns it, with a map screenshot, to the caller.
 * onCreate reads an optional previous "ADDRESS", sets up the map and geocoder, and requests one
 * high-accuracy location fix. The fix moves the camera, places the marker and starts a reverse
 * geocode. Map taps and picked input tips move that same single marker, and reverse-geocode
 * results fill its title, its snippet and the search box. Typing sends input-tips queries whose
 * results fill the list. The confirm button saves a JPEG screenshot and returns an Address built
 * from the marker.
 */
package com.tortatia.android.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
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
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.tortatia.android.R;
import com.tortatia.android.activity.base.QinTongBaseActivity;
import com.ta.utdid2.android.utils.StringUtils;
import com.zero.common.location.Address;
import com.zero.common.location.LocationAddrsAdapter;
import com.zero.commonLibrary.manager.CommonBaseManager;
import com.zero.commonLibrary.util.FilePathUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 地址选择
 *
 */
public class SearchLocationAmapActivity extends QinTongBaseActivity implements AMap.OnMapClickListener,View.OnClickListener, GeocodeSearch.OnGeocodeSearchListener,TextWatcher ,Inputtips.InputtipsListener{
    //地址输入相关
    private AppCompatEditText searchTV;
    /**
     * The one marker on the map; each new placement removes the previous one, and the confirm
     * action reads its position, title and snippet.
     */
    private Button searchButton;
    private ImageView closeIV;
    private ListView listView;
    private LocationAddrsAdapter adapter;
    //地图
    private MapView mapView;
    private Marker lastMarker;
    /**
     * Last location fix; null until the first onLocationChanged, and its city limits the input
     * tips.
     */
    private AMapLocation aMapLocation;
    private AMapLocationClient mlocationClient;
    private AMap aMap;
    private GeocodeSearch geocodeSearch;
    /**
     * Last tip picked from the list.
     */
    private PoiItem clickItem;
    //之前选择的
    private Address oldAddress;

    /**
     * This screen uses no manager, so null is returned.
     */
    @Override
    public CommonBaseManager getManager() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_location_amap);
        setTitle("选择您的位置");

        TextView textView = new TextView(this);
        textView.setText("确定");
        textView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        setRightView(textView);

        // Optional; when present, the camera starts at this address instead of the current
        // location.
        Serializable oldA = getIntent().getSerializableExtra("ADDRESS");
        if(oldA != null){
            oldAddress = (Address) oldA;
        }
        closeIV = (ImageView) findViewById(R.id.close);
        closeIV.setOnClickListener(this);

        searchTV = (AppCompatEditText)findViewById(R.id.search);
        searchTV.addTextChangedListener(this);

        listView = (ListView)findViewById(R.id.positions);

        //初始化map
        mapView = (MapView) findViewById(R.id.map);
        // The MapView needs the saved state here; its other lifecycle calls are forwarded in
        // onSaveInstanceState, onResume, onPause and onDestroy.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();

        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);

        setupMap();
    }

    private void setupMap() {
        mlocationClient = new AMapLocationClient(this);
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        // One-shot mode: the listener runs for a single fix per startLocation.
        mLocationOption.setOnceLocation(true);
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                //当前位置
                SearchLocationAmapActivity.this.aMapLocation = aMapLocation;
                //定位到原来的地址
                if (oldAddress != null) {
                    // Zoom level 17 in both branches.
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(oldAddress.getLat(), oldAddress.getLng()), 17));
                }else {
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), 17));
                }
                // The marker goes at the device's fix even when the camera was moved to the old
                // address.
                if (lastMarker != null)
                    lastMarker.remove();
                //marker
                lastMarker = aMap.addMarker(new MarkerOptions()
                        .position(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())));
                //反地理编码
                LatLonPoint latLng = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                // Reverse geocode with radius 1000 and AMAP coordinates; the answer arrives in
                // onRegeocodeSearched.
                RegeocodeQuery query = new RegeocodeQuery(latLng, 1000, GeocodeSearch.AMAP);
                geocodeSearch.getFromLocationAsyn(query);
            }
        });

        // Options take effect through setLocationOption, so they must be set before that call and
        // startLocation.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
        aMap.setOnMapClickListener(this);
    }

    /**
     * The screenshot arrives asynchronously. The activity returns RESULT_OK and finishes only if
     * the JPEG compressed; if compression fails or an exception is thrown, it stays open with no
     * result.
     */
    @Override
    public void onHeadRightViewClick() {
        super.onHeadRightViewClick();
        //确定
        final String localPicFolder = FilePathUtils.getImageFolder();
        aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
            @Override
            public void onMapScreenShot(Bitmap bitmap) {
                aMap.postInvalidate();
                try{
                    // Each confirm writes a new file named with a random UUID in the image folder,
                    // at JPEG quality 80.
                    String picPath = localPicFolder + File.separator + UUID.randomUUID().toString() + ".jpg";
                    FileOutputStream fos = new FileOutputStream(picPath);
                    boolean compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                    fos.close();
                    if(compressed){
                        Intent intent = new Intent();
                        // The text is the snippet, a space, then the title: snippet "A" and title
                        // "B" give "A B".
                        intent.putExtra("ADDRESS",new Address(lastMarker.getPosition().latitude,lastMarker.getPosition().longitude,
                                lastMarker.getSnippet()+" "+lastMarker.getTitle(),picPath));
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the location client before the map is destroyed.
        mlocationClient.onDestroy();
        mapView.onDestroy();
    }

    /**
     * Pans to the tapped point without changing zoom, swaps in a new marker, and reverse-geocodes
     * the point so its title and snippet get filled.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        //地图移动到当前位置
        aMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng));
        if (lastMarker != null)
            lastMarker.remove();

        lastMarker = aMap.addMarker(new MarkerOptions().position(latLng));

        lastMarker.setPosition(latLng);
        //反地理编码
        LatLonPoint latlng = new LatLonPoint(latLng.latitude, latLng.longitude);
        RegeocodeQuery query = new RegeocodeQuery(latlng, 1000, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
    }

    @Override
    public void onClick(View v) {
        // Clearing the text fires onTextChanged, which hides the list and this close icon.
        if(v == closeIV){
            //清空内容
            searchTV.setText("");
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /**
     * Returns without changes unless the code is 1000 and an address is present. Example: a
     * 12-character formatted address shows only its last 3 characters, and one of 9 or fewer stays
     * whole. The title is the building, or the district when the building is empty.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        //更新当前位置地址
        if (i != 1000 || regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
            return;
        }
        RegeocodeAddress address = regeocodeResult.getRegeocodeAddress();
        String positionStr = address.getFormatAddress();
        if (positionStr == null) {
            positionStr = "";
        }
        String shownStr = positionStr.length() > 9 ? positionStr.substring(9) : positionStr;
        // The snippet and the search box both get the formatted address minus its first 9
        // characters when it is longer than that. Setting searchTV fires onTextChanged, which starts an input-tips query and
        // shows the list again.
        lastMarker.setSnippet(shownStr);
        lastMarker.setTitle(StringUtils.isEmpty(address.getBuilding())?address.getDistrict():address.getBuilding());
        searchTV.setText(shownStr);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Shows the list on every edit; onTextChanged hides it again when the trimmed text is
        // empty.
        listView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Trimmed, so text of only spaces counts as empty and starts no query.
        String newText = s.toString().trim();
        if (StringUtils.isEmpty(newText)) {
            listView.setVisibility(View.GONE);
            closeIV.setVisibility(View.GONE);
        } else {
            closeIV.setVisibility(View.VISIBLE);
            // Tips are limited to the city of the location fix. Before the first fix the city is
            // empty.
            InputtipsQuery inputquery = new InputtipsQuery(newText, aMapLocation == null ? "" : aMapLocation.getCity());
            // Tips come only from the given city.
            inputquery.setCityLimit(true);
            Inputtips inputTips = new Inputtips(this, inputquery);
            inputTips.setInputtipsListener(this);
            inputTips.requestInputtipsAsyn();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Ignores any code other than 1000. Tips without a point are dropped, because showPoi needs
     * coordinates. The adapter is created once and then refilled through resetData, with the
     * selection reset to the first row.
     */
    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        if (rCode == 1000) {
            final List<PoiItem> poiItems = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                Tip tip = list.get(i);
                if (tip.getPoint() == null) {
                    continue;
                }
                PoiItem poiItem = new PoiItem(tip.getName(), tip.getPoint(), tip.getName(), tip.getAddress());
                poiItems.add(poiItem);
            }
            if (adapter == null) {
                adapter = new LocationAddrsAdapter(this, poiItems);
            }
            listView.setAdapter(adapter);
            // Replaced on each result, so a clicked position indexes the poiItems of the latest
            // call.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    adapter.setSelectIndex(position);
                    clickItem = poiItems.get(position);
                    showPoi(clickItem);
                    listView.setVisibility(View.GONE);
                }
            });
            adapter.setSelectIndex(0);
            adapter.resetData(poiItems);
            listView.setSelection(0);
        }
    }

    /**
     * A null item is ignored. Setting the search text fires onTextChanged and a new tips query.
     * The marker's title and snippet come straight from the PoiItem (the tip's name and address),
     * and no reverse geocode is run.
     */
    private void showPoi(PoiItem poiItem) {
        if(poiItem == null){
            return;
        }
        searchTV.setText(poiItem.getTitle());
        InputMethodManager manager =(InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides the keyboard through the window token of the focused view.
        manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        //地图
        aMap.animateCamera(CameraUpdateFactory.changeLatLng(new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude())));
        if (lastMarker != null)
            lastMarker.remove();
        LatLng latLng = new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
        lastMarker = aMap.addMarker(new MarkerOptions().position(latLng));
        lastMarker.setTitle(poiItem.getTitle());
        lastMarker.setSnippet(poiItem.getSnippet());
        lastMarker.setPosition(new LatLng(poiItem.getLatLonPoint().getLatitude(),poiItem.getLatLonPoint().getLongitude()));
    }
}
