/*
 * Stand-in for com.zhy.autolayout.utils.AutoUtils (hongyangAndroid AutoLayout 1.4.x, not served by
 * any registry): converts a size measured on the design draft into pixels of the real screen.
 * The design draft is 750x1334; its height comes from the manifest <meta-data> design_height
 * (1334 when absent; the app converts heights only). The Auto* layouts supply the context when
 * they are constructed, and the screen size is read from its display metrics on every call.
 */
package com.zhy.autolayout.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

public class AutoUtils {

    private static final String KEY_DESIGN_HEIGHT = "design_height";

    private static Context appContext;
    private static final int DEFAULT_DESIGN_HEIGHT = 1334;

    private static int designHeight = DEFAULT_DESIGN_HEIGHT;

    private AutoUtils() {
    }

    /**
     * Called by the Auto* layouts. The manifest is read again only when the application changes.
     */
    public static void init(Context context) {
        if (context == null) {
            return;
        }
        Context app = context.getApplicationContext();
        if (app == null) {
            app = context;
        }
        if (app == appContext) {
            return;
        }
        appContext = app;
        designHeight = DEFAULT_DESIGN_HEIGHT;
        try {
            ApplicationInfo info = appContext.getPackageManager()
                    .getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                designHeight = readInt(metaData, KEY_DESIGN_HEIGHT, designHeight);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // keep the default design height
        }
    }

    /**
     * The design-draft height val, scaled to the screen height: val / designHeight * screenHeight.
     */
    public static int getPercentHeightSize(int val) {
        return (int) (val * 1.0f / designHeight * getDisplayMetrics().heightPixels);
    }

    private static DisplayMetrics getDisplayMetrics() {
        if (appContext != null) {
            return appContext.getResources().getDisplayMetrics();
        }
        return Resources.getSystem().getDisplayMetrics();
    }

    private static int readInt(Bundle metaData, String key, int defaultValue) {
        Object value = metaData.get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return Integer.parseInt(((String) value).trim());
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }
}
