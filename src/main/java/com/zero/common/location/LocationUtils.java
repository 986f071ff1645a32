/*
 * Wraps the AMap location client in a one-shot, high-accuracy location request. Each result comes
 * back through onLocationChanged, which turns it into a LocationCallback success or failure and
 * logs a readable summary. The client is built in the constructor and must be started with
 * startLocation. destoryLocation frees the client, after which the object cannot be started again.
 */
package com.zero.common.location;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import java.util.logging.Logger;

public class LocationUtils implements AMapLocationListener {

    private Logger logger = Logger.getLogger(LocationUtils.class.getSimpleName());
	
	private AMapLocationClient locationClient = null;
	private AMapLocationClientOption locationOption = null;
	private LocationCallback callback;

    /**
     * @param context  Activity or Application
     *
     */
    public LocationUtils(Context context){
		Context application = null;
		// An Activity is reduced to its application context, so the client does not keep the
		// Activity alive.
		if (context instanceof Activity){
			Activity activity = (Activity) context;
			application = activity.getApplicationContext();
		}else if (context instanceof Application){
			application = context;
		}
		locationClient = new AMapLocationClient(application);
		locationClient.setLocationOption(getLocationOption());
		// This object receives the results, which onLocationChanged forwards to whatever callback
		// is set at that moment.
		locationClient.setLocationListener(this);
    }
    
    /**
     * 获取定位配置参数
     * @return
     * 定位客户端配置
     */
    private AMapLocationClientOption getLocationOption(){
    	// A new option object is created on each call and also stored in locationOption.
    	locationOption = new AMapLocationClientOption();
    	locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
    	locationOption.setGpsFirst(false);//设置不优先使用gps
    	locationOption.setHttpTimeOut(30000);//设置网络请求超时时间为30秒
    	locationOption.setInterval(5000);//设置定位间隔为5秒
    	locationOption.setNeedAddress(true);//设置返回逆地理地址信息
    	locationOption.setOnceLocation(true);//设置单次定位
    	locationOption.setOnceLocationLatest(false);//设置不等待wifi刷新
        return locationOption;
    }
    
    /**
     * 开始定位
     */
    public void startLocation(){
    	// The client is null after destoryLocation, so this must only be called before it.
    	locationClient.startLocation();
    }
    
    /**
     * 销毁定位客户端
     */
    public void destoryLocation(){
    	if(locationClient != null){
    		locationClient.onDestroy();
    		locationClient = null;
    		locationOption = null;
    	}
    }
    
    /**
     * 设置定位回调
     * @param callback
     * 定位回调
     * @return
     * 返回当前对象
     */
    public LocationUtils setCallback(LocationCallback callback){
    	// Returns this so it can be chained after the constructor; a null callback means results
    	// are only logged.
    	this.callback = callback;
		return this;
    }
    
	@Override
	public void onLocationChanged(AMapLocation location) {
		if (location != null) {
			
			// Error code 0 means success; the Location is built from the coordinates, accuracy and
			// address fields of the result.
			if(location.getErrorCode() == 0){//定位成功回调信息，设置相关消息
				if (this.callback != null) {
					this.callback.success(new Location(location.getLongitude(), location.getLatitude(), location.getAccuracy(),
							location.getCountry(), location.getProvince(), location.getCity(), location.getCityCode(),
							location.getDistrict(), location.getAdCode(), location.getAddress(), location.getPoiName()));
				}
			}else{
				if (this.callback != null) {
					// A non-zero code is passed on unchanged, with the error info and detail.
					this.callback.fail(location.getErrorCode(), location.getErrorInfo(), location.getLocationDetail());
				}
			}
			
			StringBuffer sb = new StringBuffer();
			if(location.getErrorCode() == 0){
				sb.append("定位成功" + "\n");
				sb.append("定位类型: " + location.getLocationType() + "\n");
				sb.append("经    度    : " + location.getLongitude() + "\n");
				sb.append("纬    度    : " + location.getLatitude() + "\n");
				sb.append("精    度    : " + location.getAccuracy() + "米" + "\n");
				sb.append("提供者    : " + location.getProvider() + "\n");

				// Providers other than GPS log the address fields instead of speed, bearing and
				// satellite count.
				if (location.getProvider().equalsIgnoreCase(
						android.location.LocationManager.GPS_PROVIDER)) {
					// 以下信息只有提供者是GPS时才会有
					sb.append("速    度    : " + location.getSpeed() + "米/秒" + "\n");
					sb.append("角    度    : " + location.getBearing() + "\n");
					// 获取当前提供定位服务的卫星个数
					sb.append("星    数    : "
							+ location.getSatellites() + "\n");
				} else {
					// 提供者是GPS时是没有以下信息的
					sb.append("国    家    : " + location.getCountry() + "\n");
					sb.append("省            : " + location.getProvince() + "\n");
					sb.append("市            : " + location.getCity() + "\n");
					sb.append("城市编码 : " + location.getCityCode() + "\n");
					sb.append("区            : " + location.getDistrict() + "\n");
					sb.append("区域 码   : " + location.getAdCode() + "\n");
					sb.append("地    址    : " + location.getAddress() + "\n");
					sb.append("兴趣点    : " + location.getPoiName() + "\n");
				}
			} else {
				//定位失败
				sb.append("定位失败" + "\n");
				sb.append("错误码:" + location.getErrorCode() + "\n");
				sb.append("错误信息:" + location.getErrorInfo() + "\n");
				sb.append("错误描述:" + location.getLocationDetail() + "\n");
			}
			this.logger.info(sb.toString());
		} else {
			//定位失败
			if (this.callback != null) {
				// A null result is reported as a failure with code 0 and empty strings, so code 0
				// reaches fail only in this case.
				this.callback.fail(0, "", "");
			}
			this.logger.warning("定位失败,location 为 null");
		}
	}
}
