/*
 * Static helpers for starting screens and swapping fragments. Every fragment-type overload opens
 * FragmentActivity with the type under the jump_fragment extra and can also copy a ParameterUtils
 * map into the extras. The requestCode variants cast the context to Activity, so the context they
 * receive must be an Activity. Two view helpers read the window's android.R.id.content frame.
 */
package com.tortatia.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;

import com.tortatia.android.activity.FragmentActivity;
import com.tortatia.android.constants.FragmentType;
import com.zero.commonLibrary.util.ParameterUtils;

import java.io.Serializable;

public class ActivityUtils {

    public static void jump(Context context, Class activity) {
        Intent intent = new Intent(context, activity);
        context.startActivity(intent);
    }

    /**
     * Passing a non-Activity context, such as the application context, throws ClassCastException.
     */
    public static void jump(Context context, Class activity, int requestCode) {
        Intent intent = new Intent(context, activity);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    public static void jump(Context context, @FragmentType.Type int fragmentType) {
        Intent intent = new Intent(context, FragmentActivity.class);
        intent.putExtra("jump_fragment", fragmentType);
        context.startActivity(intent);
    }

    /**
     * Uses replace, so any fragment already in the container is removed; commit schedules the
     * change instead of running it at once.
     */
    public static void addFragment(FragmentManager fragmentManager, Fragment fragment, int containId) {
        fragmentManager.beginTransaction()
                .replace(containId, fragment)
                .commit();
    }

    public static void jump(Context context, @FragmentType.Type int fragmentType, ParameterUtils parameterUtils) {
        Intent intent = new Intent(context, FragmentActivity.class);
        intent.putExtra("jump_fragment", fragmentType);
        // Each map entry becomes an extra under its own key, and every value must be Serializable
        // or the cast throws ClassCastException; a null map adds only the fragment type.
        if (parameterUtils != null && parameterUtils.getMap() != null) {
            for (String key : parameterUtils.getMap().keySet()) {
                intent.putExtra(key, (Serializable) parameterUtils.getMap().get(key));
            }
        }
        context.startActivity(intent);
    }

    public static void jump4Result(Context context, @FragmentType.Type int fragmentType, int requestCode, ParameterUtils parameterUtils) {
        Intent intent = new Intent(context, FragmentActivity.class);
        intent.putExtra("jump_fragment", fragmentType);
        if (parameterUtils != null && parameterUtils.getMap() != null) {
            for (String key : parameterUtils.getMap().keySet()) {
                intent.putExtra(key, (Serializable) parameterUtils.getMap().get(key));
            }
        }
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * 获取Activity的根View，该View填充了除作业栏之外的全部区域。
     */
    public static View getContentView(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }


    /**
     * A content top of 210 gives 144; before layout getTop is 0, so the result is -66.
     */
    public static int getAactionBarHeight(Activity activity) {
        int contentTop = ((ViewGroup) activity.findViewById(android.R.id.content)).getTop();
        //内容区域顶端位置减去固定偏移量
        return contentTop - 66;
    }
}
