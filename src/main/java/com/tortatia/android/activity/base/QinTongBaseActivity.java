/*
 * Common base for the app's activities: each instance registers with the application, gets an
 * injected toolbar with back and right-side slots, may start a location lookup, and manages a
 * floating lesson tip. Location results go from LocationUtils into success, which stores them in
 * preferences and in static ServerUrls fields before asking RegionManager for a region id. The tip
 * view is static, so one instance is shared by every activity, and onResume decides from stored
 * preferences whether to attach it to the current window through reShowTip.
 */
package com.tortatia.android.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortatia.android.QinTongApplication;
import com.tortatia.android.R;
import com.tortatia.android.activity.SplashActivity;
import com.tortatia.android.activity.account.LoginAndRegisterActivity;
import com.tortatia.android.activity.browser.WebViewActivity;
import com.tortatia.android.activity.course.LessonDetailActivity;
import com.tortatia.android.constants.ServerUrls;
import com.tortatia.android.info.GlobalInfo;
import com.tortatia.android.manager.RegionManager;
import com.tortatia.android.manager.UserManager;
import com.tortatia.android.model.PackageLessonModel;
import com.umeng.analytics.MobclickAgent;
import com.zero.common.location.Location;
import com.zero.common.location.LocationCallback;
import com.zero.common.location.LocationUtils;
import com.zero.commonLibrary.activity.CommonBaseActivity;
import com.zero.commonLibrary.manager.CommonBaseManager;
import com.zero.commonLibrary.manager.SharedPreferencesManager;
import com.zero.commonLibrary.util.DeviceUtils;
import com.zero.commonLibrary.util.StringSerializableUtil;

import java.util.Date;

public abstract class QinTongBaseActivity<Manager extends CommonBaseManager> extends CommonBaseActivity<Manager> implements LocationCallback {
    private View back;
    private TextView title;
    private LocationUtils locationUtils;
    private RelativeLayout rightView;
    /**
     * Static and created only by the first onCreate that finds it null, so its size and click
     * handler are set up once and then shared by all later activities.
     */
    protected static RelativeLayout tipView;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    protected UserManager userManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((QinTongApplication) QinTongApplication.getInstance()).addActivity(this);
        DeviceUtils.loadScreenInfo(this);

        userManager = new UserManager(this);

        // The toolbar goes in at index 0 of the decor view's first child so it sits above the
        // content layout. Only the custom display option is kept, so the title and back views from
        // tool_bar appear instead of the default ones.
        Toolbar toolbar = (Toolbar) View.inflate(this, R.layout.tool_bar, null);
        ((ViewGroup) ((ViewGroup) this.getWindow().getDecorView()).getChildAt(0)).addView(toolbar, 0);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);

        toolbar.setBackgroundColor(getResources().getColor(R.color.nav_bar_color));

        back = toolbar.findViewById(R.id.back);
        title = (TextView) toolbar.findViewById(R.id.title);
        rightView = (RelativeLayout) toolbar.findViewById(R.id.right_view);

        ClickEvent clickEvent = new ClickEvent();
        back.setOnClickListener(clickEvent);
        rightView.setOnClickListener(clickEvent);
        // The splash screen skips the location lookup; other activities start it only when
        // beginLocation finds no province id yet.
        if (!(this instanceof SplashActivity)) {
            beginLocation();
        }

        if (tipView == null) {
            tipView = (RelativeLayout) getLayoutInflater().inflate(R.layout.tip_lesson_start, null);
            ImageView tipViewImageView = (ImageView) tipView.findViewById(R.id.tip_lesson_start);
            tipViewImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), LessonDetailActivity.class);
                    PackageLessonModel packageLesson = new PackageLessonModel();
                    // Uses the lesson id stored under open_lesson_id, or -1 when none was saved.
                    packageLesson.setLessonId(SharedPreferencesManager.getInstance(QinTongBaseActivity.this).getValue("open_lesson_id", -1));
                    intent.putExtra("package_lesson", packageLesson);
                    startActivity(intent);
                }
            });

            // Fixed size of 300 by 550 pixels, pinned to the top right of the FrameLayout it
            // joins.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.height = 550;
            lp.width = 300;
            lp.gravity = Gravity.RIGHT | Gravity.TOP;
            tipView.setLayoutParams(lp);
        }
    }

    /**
     * A view can have only one parent, so the shared tip is first detached from whichever window
     * last held it and then added to this activity's decor view. The bringToFront call one second
     * later keeps it above content that was added after this point.
     */
    protected void reShowTip() {
        if (tipView.getParent() != null) {
            ((ViewGroup) tipView.getParent()).removeView(tipView);
        }
        ((FrameLayout)this.getWindow().getDecorView()).addView(tipView);
        tipView.setVisibility(View.VISIBLE);

        tipView.postDelayed(new Runnable() {
            @Override
            public void run() {
                tipView.bringToFront();
            }
        },1000);
    }

    public void dismissLeftBtn() {
        back.setVisibility(View.GONE);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void onBackClick(View view) {
        finish();
    }

    @Override
    public void hideActionBar() {
        if(getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    public void setRightView(View view) {
        rightView.addView(view);
    }

    public void hideRightView() {
        if (rightView != null) {
            rightView.setVisibility(View.GONE);
        }
    }

    /**
     * Routes toolbar clicks: back goes to onBackClick, which finishes the activity, and the right
     * view goes to onHeadRightViewClick, which does nothing unless a subclass overrides it.
     */
    class ClickEvent implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (v == back) {
                onBackClick(back);
            } else if (v == rightView) {
                onHeadRightViewClick();
            }
        }
    }

    public void onHeadRightViewClick() {

    }

    @Override
    public void showActionBar() {
        getSupportActionBar().show();
    }

    public void showToolbar4Home() {
        back.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((QinTongApplication) QinTongApplication.getInstance()).destroyActivity(this);
        if (locationUtils != null) {
            locationUtils.destoryLocation();
        }
    }

    /**
     * Skips the lookup once ServerUrls.provinceId is positive, so activities opened after it has
     * been set do not start a new lookup.
     */
    protected void beginLocation() {
        if (ServerUrls.provinceId <= 0) {
            locationUtils = new LocationUtils(this);
            locationUtils.setCallback(this).startLocation();
        }
    }

    /**
     * Starts a new lookup whatever the value of provinceId and replaces the reference held in
     * locationUtils.
     */
    protected void forceStartLocation() {
        locationUtils = new LocationUtils(this);
        locationUtils.setCallback(this).startLocation();
    }

    /**
     * A null location is ignored. Otherwise the location is serialized into preferences under
     * location_object, its province, city, district and address are copied into static ServerUrls
     * fields, and a region id request follows.
     */
    @Override
    public void success(Location location) {
        if (null != location) {
            SharedPreferencesManager.getInstance(this).saveData("location_object", StringSerializableUtil.toSerializable(location));
            ServerUrls.province = location.getProvince();
            ServerUrls.city = location.getCity();
            ServerUrls.district = location.getDistrict();
            ServerUrls.pos_address = location.getAddress();
            new RegionManager(this).requestServerRegionId();
        }
    }

    @Override
    public void fail(int statusCode, String s, String responseString) {

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

        // Compares the stored lesson_time in milliseconds with the current time. A missing value
        // defaults to 0, which always counts as ended. For example, a lesson_time 1000 ms in the
        // future gives false, and the tip then shows if a lesson is open and a user is logged in.
        boolean isLessonOpened = SharedPreferencesManager.getInstance(this).getValue("is_lesson_opened", false);
        boolean isEndOfLesson = SharedPreferencesManager.getInstance(this).getValue("lesson_time",0L) < new Date().getTime();

        if (isLessonOpened && !isEndOfLesson && GlobalInfo.loginUserModel != null) {
            reShowTip();
        } else {
            tipView.setVisibility(View.GONE);
            // The opened flag is cleared only after the lesson time has passed. If no user is
            // logged in during a running lesson, the tip is only hidden and comes back on a later
            // resume once someone logs in.
            if (isLessonOpened && isEndOfLesson) {
                SharedPreferencesManager.getInstance(this).saveData("is_lesson_opened", false);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Opens the login screen when no user is logged in and returns the login state, so a caller
     * can stop its action on false.
     */
    public boolean checkLogin() {
        if (!userManager.hasLogin()) {
            startActivity(new Intent(this, LoginAndRegisterActivity.class));
        }
        return userManager.hasLogin();
    }

    public void jumpLogin() {
        startActivity(new Intent(this, LoginAndRegisterActivity.class));
    }

    public void startWebView(String url) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url",url);
        startActivity(intent);
    }
}
