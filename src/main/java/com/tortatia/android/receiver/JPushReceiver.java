/*
 * Handles push broadcasts from the JPush SDK by logging every extra and then acting on two
 * actions. A tapped notification has its extra JSON read and its url handed to QinTongRouter. A
 * custom message is parsed as JSON, and its url chooses between rebroadcasting an end-of-live
 * event inside the app and routing a lesson-start message. Parse and routing errors are printed
 * and swallowed, so a malformed push has no effect.
 */
package com.tortatia.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.tortatia.android.http.QinTongRouter;
import com.tortatia.android.txim.IMMessageManager;
import com.zero.commonLibrary.log.Logger;

import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver {

    private Logger logger = Logger.getLogger(JPushReceiver.class);

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        logger.i("onReceive>>>>>>>>>begin");
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            logger.i("onReceive--key:" + key + "----->" + value);
        }
        logger.i("onReceive<<<<<<<<<end");
        // A missing or non-JSON extra throws inside the try and is only printed; a JSON object
        // without url makes optString hand an empty string to the router.
        if (intent.getAction().equals(JPushInterface.ACTION_NOTIFICATION_OPENED)) {
            String extras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
            try {
                QinTongRouter.router(context, new JSONObject(extras).optString("url"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (intent.getAction().equals(JPushInterface.ACTION_MESSAGE_RECEIVED)) {
            String jPushMsg = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
            try {
                JSONObject jsonObject = new JSONObject(jPushMsg);
                String url = jsonObject.optString("url");
                // The end-of-live push becomes an app-internal broadcast under ROOM_PERMISSION; a
                // missing roomId arrives as 0 because optInt defaults to it.
                if ("qintonguser://endliveplay".equals(url)) {
                    Intent i = new Intent("com.qintong.action.endliveplay");
                    i.putExtra("roomId", jsonObject.optInt("roomId"));
                    context.sendBroadcast(i, IMMessageManager.ROOM_PERMISSION);
                }
                else if ("qintonguser://lessonstart".equals(url)) {
                    // SharedPreferencesManager takes only an Activity or the Application as its
                    // first context, and the push may come before any screen has made it.
                    QinTongRouter.msgRouter(context.getApplicationContext(), url, jsonObject);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
