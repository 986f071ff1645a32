// Stand-in for the AMap 2D map SDK (map renderer): the map shown by a MapView. Nothing is drawn
// and no tiles are fetched: it keeps the camera (target and zoom) and the markers, reports taps on
// its view as map clicks, and gives a screenshot of its view.
package com.amap.api.maps2d;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);
    }

    /**
     * Width in pixels of the whole world at zoom level 0 (Web Mercator tiles).
     */
    private static final double WORLD_SIZE = 256;

    private final MapView mapView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final Marker.Remover remover = new Marker.Remover() {
        @Override
        public void remove(Marker marker) {
            markers.remove(marker);
            mapView.invalidate();
        }
    };
    // The SDK's starting camera: Beijing, zoom 10.
    private LatLng target = new LatLng(39.90923, 116.397428);
    private float zoom = 10;
    private OnMapClickListener mapClickListener;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            target = update.target;
        }
        if (!Float.isNaN(update.zoom)) {
            zoom = update.zoom;
        }
        mapView.invalidate();
    }

    /**
     * Moves the camera at once (there is no animation to show).
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, remover);
        markers.add(marker);
        mapView.invalidate();
        return marker;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    /**
     * Draws the map view into a bitmap and hands it to the listener on the main thread.
     */
    public void getMapScreenShot(final OnMapScreenShotListener listener) {
        final Bitmap bitmap = Bitmap.createBitmap(Math.max(mapView.getWidth(), 1),
                Math.max(mapView.getHeight(), 1), Bitmap.Config.ARGB_8888);
        mapView.draw(new Canvas(bitmap));
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onMapScreenShot(bitmap);
            }
        });
    }

    public void postInvalidate() {
        mapView.postInvalidate();
    }

    /**
     * A tap at view position (x, y): the point under it, from the camera target at the view's
     * centre and the zoom level, goes to the click listener.
     */
    void onTap(float x, float y) {
        if (mapClickListener == null) {
            return;
        }
        double scale = WORLD_SIZE * Math.pow(2, zoom);
        double centreX = (target.longitude + 180) / 360 * scale;
        double sinLat = Math.sin(Math.toRadians(target.latitude));
        double centreY = (0.5 - Math.log((1 + sinLat) / (1 - sinLat)) / (4 * Math.PI)) * scale;
        double px = centreX + (x - mapView.getWidth() / 2.0);
        double py = centreY + (y - mapView.getHeight() / 2.0);
        double longitude = px / scale * 360 - 180;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * py / scale))));
        mapClickListener.onMapClick(new LatLng(latitude, longitude));
    }

    void saveCamera(android.os.Bundle outState) {
        outState.putDouble("amap_camera_lat", target.latitude);
        outState.putDouble("amap_camera_lng", target.longitude);
        outState.putFloat("amap_camera_zoom", zoom);
    }

    void restoreCamera(android.os.Bundle savedState) {
        if (savedState != null && savedState.containsKey("amap_camera_lat")) {
            target = new LatLng(savedState.getDouble("amap_camera_lat"), savedState.getDouble("amap_camera_lng"));
            zoom = savedState.getFloat("amap_camera_zoom");
        }
    }

    void clear() {
        markers.clear();
        mapClickListener = null;
    }
}
