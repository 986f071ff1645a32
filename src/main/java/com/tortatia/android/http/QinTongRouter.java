/*
 * Routes a URI string to a screen by building and starting an Intent. Strings outside the app
 * scheme go to jumpBrowser, which opens WebViewActivity only for network URLs. App-scheme URIs are
 * split into host and query parameters, and the host picks the Activity, with an id parameter
 * copied into a model passed as an extra. msgRouter instead records lesson-start state in three
 * SharedPreferencesManager keys and schedules a Handler task that resets them when the lesson
 * ends.
 */
package com.tortatia.android.http;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.tortatia.android.activity.FragmentActivity;
import com.tortatia.android.activity.MainActivity;
import com.tortatia.android.activity.browser.WebViewActivity;
import com.tortatia.android.activity.course.LessonDetailActivity;
import com.tortatia.android.activity.order.OrderDetailActivity;
import com.tortatia.android.activity.setting.EditProfileActivity;
import com.tortatia.android.constants.FragmentType;
import com.tortatia.android.constants.ServerUrls;
import com.tortatia.android.model.CourseModel;
import com.tortatia.android.model.OrderModel;
import com.tortatia.android.model.PackageLessonModel;
import com.zero.commonLibrary.manager.SharedPreferencesManager;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class QinTongRouter {

    public static void router(Context context, String uri) {
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        if (!uri.startsWith(ServerUrls.APP_SCHEME)) {
            jumpBrowser(context, uri);
        } else {
            Uri parseUri = Uri.parse(uri);
            String path = parseUri.getPath();
            String query = parseUri.getQuery();

            String host = parseUri.getHost();

            // Each query name maps to its first value only; with a query of id=42&id=7, params
            // holds id mapped to "42".
            Map<String, Object> params = new HashMap<>();
            Set<String> keys = parseUri.getQueryParameterNames();
            if (null != keys && keys.size() > 0) {
                for (String key : keys) {
                    params.put(key, parseUri.getQueryParameter(key));
                }
            }

            Intent intent = new Intent();
            // Host matching is exact and case-sensitive; a missing host and any host not listed
            // below both open MainActivity without extras.
            if (TextUtils.equals(host, "home") || TextUtils.isEmpty(host)) {
                intent.setClass(context, MainActivity.class);
            } else if (TextUtils.equals(host, "lessondetail")) {
                intent.setClass(context, LessonDetailActivity.class);
                PackageLessonModel lessonModel = new PackageLessonModel();
                // This branch and the two like it need id to be present and a decimal int: id=42
                // sets lesson id 42, while a missing id (parseInt(null)) or a value like abc
                // throws NumberFormatException before any Activity starts.
                lessonModel.setLessonId(Integer.parseInt((String) params.get("id")));
                intent.putExtra("package_lesson", lessonModel);
            } else if (TextUtils.equals(host, "orderdetail")) {
                intent.setClass(context, OrderDetailActivity.class);
                OrderModel model = new OrderModel();
                model.setOrderId(Integer.parseInt((String) params.get("id")));
                intent.putExtra("order", model);
            } else if (TextUtils.equals(host, "coursebuy")) {
                // BuyCourseFragment is a Fragment: FragmentActivity hosts it, chosen by its id.
                intent.setClass(context, FragmentActivity.class);
                intent.putExtra("jump_fragment", FragmentType.BUY_COURSE);
                CourseModel courseModel = new CourseModel();
                courseModel.setCourseId(Integer.parseInt((String) params.get("id")));
                intent.putExtra("course", courseModel);
            } else if (TextUtils.equals(host, "userinfoupdate")) {
                intent.setClass(context, EditProfileActivity.class);
            } else {
                intent.setClass(context, MainActivity.class);
            }
            // NEW_TASK lets startActivity succeed from a Context that is not an Activity, such as
            // an application or service context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    private static void jumpBrowser(Context context, String uri) {
        // isNetworkUrl accepts only http and https URLs; anything else returns without starting an
        // Activity.
        if (URLUtil.isNetworkUrl(uri)) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("url", uri);
            // As above: the push receiver's context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Unlike router, this never starts an Activity for app-scheme URIs: it only records
     * lesson-start state, and any other app-scheme URI is ignored.
     */
    public static void msgRouter(final Context context, String uri, JSONObject msgJsonObj) {
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        if (!uri.startsWith(ServerUrls.APP_SCHEME)) {
            jumpBrowser(context, uri);
        } else {
            if (uri.startsWith("qintonguser://lessonstart")) {
                // Only one lesson is tracked at a time: while the flag is true, later lessonstart
                // messages are dropped until the scheduled reset clears it.
                boolean isHasOpenedLesson = SharedPreferencesManager.getInstance(context).getValue("is_lesson_opened", false);
                if (isHasOpenedLesson) {
                    return;
                }
                // msgJsonObj must be non-null here; missing lessonId or lessonEndTime keys read as
                // 0 through optInt and optLong.
                SharedPreferencesManager.getInstance(context).saveData("open_lesson_id", msgJsonObj.optInt("lessonId"));
                SharedPreferencesManager.getInstance(context).saveData("lesson_time", msgJsonObj.optLong("lessonEndTime"));
                SharedPreferencesManager.getInstance(context).saveData("is_lesson_opened", true);

                // new Handler() binds to the calling thread's Looper, so this must run on a thread
                // that has one.
                Handler handler = new Handler();
                // The delay is lessonEndTime minus now in milliseconds: an end time 60000 ms ahead
                // resets a minute later, while a past or missing end time gives a negative delay,
                // which Handler treats as zero, so the reset runs at once.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Writing -1, 0 and false clears the state, so the next lessonstart
                        // message passes the check above.
                        SharedPreferencesManager.getInstance(context).saveData("open_lesson_id", -1);
                        SharedPreferencesManager.getInstance(context).saveData("lesson_time", 0L);
                        SharedPreferencesManager.getInstance(context).saveData("is_lesson_opened", false);
                    }
                }, msgJsonObj.optLong("lessonEndTime") - new Date().getTime());
            }
        }
    }
}
