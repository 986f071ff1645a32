// Stand-in for the JPush Android SDK (push server): no push connection is made. It keeps the
// debug flag, and hands out a registration id that is made once per install and kept in
// SharedPreferences. The constants are the SDK's intent actions and extra keys that the app's
// receiver and manifest use.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class JPushInterface {

    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";

    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_REGISTRATION_ID = "registration_id";

    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * Registers this install: the registration id is made here if there is none yet.
     */
    public static void init(Context context) {
        getRegistrationID(context);
    }

    /**
     * The id of this install: 19 hex digits, made on first use and then always the same.
     */
    public static String getRegistrationID(Context context) {
        SharedPreferences prefs = context.getApplicationContext()
                .getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_REGISTRATION_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            prefs.edit().putString(KEY_REGISTRATION_ID, id).commit();
            if (debugMode) {
                Log.d("JPush", "registration id made: " + id);
            }
        }
        return id;
    }
}
