/*
 * Application subclass that sets up app-wide services and keeps a shared registry of open
 * activities. onCreate starts the JPush push service with debug output off, creates one
 * IMMessageManager for getImMessageManager to hand out, and creates the activity list. Activities
 * join the list through addActivity and leave it through destroyActivity, and the two exit helpers
 * finish chosen entries by their position in it. fillDeviceId collects device info and copies a
 * saved location into static ServerUrls fields.
 */
package com.tortatia.android;

import android.app.Activity;
import android.content.Context;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.tortatia.android.constants.ServerUrls;
import com.tortatia.android.txim.IMMessageManager;
import com.zero.common.location.Location;
import com.zero.commonLibrary.CommonBaseApplication;
import com.zero.commonLibrary.core.Server;
import com.zero.commonLibrary.manager.SharedPreferencesManager;
import com.zero.commonLibrary.util.DeviceUtils;
import com.zero.commonLibrary.util.StringSerializableUtil;

import java.util.ArrayList;
import java.util.List;

public class QinTongApplication extends CommonBaseApplication {
    private IMMessageManager imMessageManager;
    private List<Activity> activityList;

    @Override
    public void onCreate() {
        super.onCreate();
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        imMessageManager = new IMMessageManager();
        activityList = new ArrayList<>();
    }

    public void fillDeviceId() {
        DeviceUtils.fillDeviceInfo(this);
        // The location is stored as a serialized string under "location_object". When
        // deserializing gives null, the ServerUrls fields keep whatever values they already had.
        String rawObj = SharedPreferencesManager.getInstance(this).getValue("location_object", "");
        Location location = StringSerializableUtil.toObject(rawObj, Location.class);
        if (location != null) {
            ServerUrls.province = location.getProvince();
            ServerUrls.city = location.getCity();
            ServerUrls.district = location.getDistrict();
            ServerUrls.pos_address = location.getAddress();
        }
    }

    @Override
    public Server getServer() {
        // Returns a new ServerUrls object on every call rather than a cached one.
        return new ServerUrls();
    }

    @Override
    public boolean catchCrash() {
        return true;
    }

    @Override
    public String getAppUniqueName() {
        return "QinTong";
    }

    public void addActivity(Activity ac)
    {
        activityList.add(ac);
    }

    /**
     * 只剩最后一个
     */
    public void exitAllButLastOne()
    {
        try {
            // The bound is size - 1, so the most recently added activity survives. With three
            // entries, indexes 0 and 1 are finished. Finished activities stay in the list until
            // destroyActivity removes them.
            for (int i = 0; i < activityList.size() - 1; i++) {
                if(activityList.get(i) != null)
                {
                    activityList.get(i).finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void exitAllButFirstAndLastOne()
    {
        if(activityList != null && activityList.size() > 2)
        {
            // Walks backward from the second-to-last entry down to index 1, sparing the first and
            // last. With four entries, indexes 2 and 1 are finished; two or fewer entries finish
            // nothing.
            for (int i = activityList.size()-2; i > 0; i--) {
                activityList.get(i).finish();
            }
        }
    }

    public void destroyActivity(Activity ac)
    {
        if(activityList.contains(ac))
        {
            activityList.remove(ac);
        }
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Secondary dex files are installed as soon as a base context exists, before onCreate runs
        // code that may live in them.
        MultiDex.install(this);
    }

    public IMMessageManager getImMessageManager() {
        return imMessageManager;
    }
}
