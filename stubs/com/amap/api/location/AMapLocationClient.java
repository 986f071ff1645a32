// Stand-in for the AMap location SDK (the device's position): each startLocation reports one
// fix to the listener on the main thread. The fix comes from settings: System properties
// "qintong.location.lat" / "qintong.location.lng" (default 22.5431 / 113.9298) and
// "qintong.location.province" / "qintong.location.city" / "qintong.location.district" (default
// 广东省 / 深圳市 / 南山区). When the option asks for an address, the street address, place name and
// codes come from the nearest place of the AMap search stand-in's list, if it lies in that city.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.amap.api.services.core.PlaceList;

public class AMapLocationClient {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean destroyed;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        final AMapLocation fix = makeFix();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onLocationChanged(fix);
                }
            }
        });
    }

    /**
     * Stops the client; a fix not yet delivered is dropped.
     */
    public void onDestroy() {
        destroyed = true;
        listener = null;
    }

    private AMapLocation makeFix() {
        Location location = new Location("lbs");
        location.setLatitude(Double.parseDouble(System.getProperty("qintong.location.lat", "22.5431")));
        location.setLongitude(Double.parseDouble(System.getProperty("qintong.location.lng", "113.9298")));
        location.setAccuracy(30f);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        AMapLocation fix = new AMapLocation(location);
        fix.locationType = AMapLocation.LOCATION_TYPE_WIFI;
        if (option.isNeedAddress()) {
            fix.country = "中国";
            fix.province = System.getProperty("qintong.location.province", "广东省");
            fix.city = System.getProperty("qintong.location.city", "深圳市");
            fix.district = System.getProperty("qintong.location.district", "南山区");
            fix.address = fix.province + fix.city + fix.district;
            PlaceList.Place place = PlaceList.nearest(fix.getLatitude(), fix.getLongitude());
            if (place.city.equals(fix.city)) {
                fix.cityCode = place.cityCode;
                fix.address = fix.province + fix.city + fix.district + place.township + place.address;
                fix.poiName = place.name;
                if (place.district.equals(fix.district)) {
                    fix.adCode = place.adCode;
                }
            }
        }
        return fix;
    }
}
