package com.tortatia.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;

import com.tortatia.android.QinTongApplication;
import com.tortatia.android.R;
import com.tortatia.android.activity.base.QinTongBaseActivity;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.info.GlobalInfo;
import com.tortatia.android.manager.HomeManager;
import com.tortatia.android.manager.UserManager;
import com.tortatia.android.model.HomeResponseModel;
import com.tortatia.android.model.SplashImageListModel;
import com.zero.commonLibrary.image.ImageLoader;
import com.zero.commonLibrary.util.DeviceUtils;
import com.zero.commonLibrary.util.ToastUtils;
import com.zero.commonLibrary.view.CommonBaseImageView;

/**
 * Launcher screen. It asks for the seven runtime permissions at once (through
 * SplashActivityPermissionsDispatcher), then loads the splash picture and the home page data
 * (kept in GlobalInfo.homeDataModel for HomeFragment) and opens MainActivity once both have
 * answered. The managers report only successes, so MainActivity also opens after MAX_WAIT_MILLIS
 * when the server does not answer, which keeps the app usable without a backend.
 */
public class SplashActivity extends QinTongBaseActivity<UserManager> {
    /**
     * Longest time the splash waits for the two requests before opening the main screen anyway.
     */
    private static final long MAX_WAIT_MILLIS = 3000;
    /**
     * Number of requests started in loadData; the main screen opens when this many have answered.
     */
    private static final int REQUEST_COUNT = 2;

    private CommonBaseImageView image;
    private Handler handler = new Handler();
    private int answerCount = 0;
    private boolean loadStarted = false;
    private boolean mainOpened = false;

    private Runnable openMainRunnable = new Runnable() {
        @Override
        public void run() {
            openMain();
        }
    };

    @Override
    public UserManager getManager() {
        return new UserManager(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideActionBar();
        setContentView(R.layout.activity_splash);
        image = (CommonBaseImageView) findViewById(R.id.image);
        // Runs grantPermission at once when everything is already granted, otherwise asks and
        // answers through onRequestPermissionsResult.
        SplashActivityPermissionsDispatcher.grantPermissionWithPermissionCheck(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SplashActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * All seven permissions granted.
     */
    void grantPermission() {
        start();
    }

    /**
     * Some permission refused: the app still starts; what needs the permission will not work.
     */
    void deniedPermission() {
        ToastUtils.show(this, "未授予全部权限，部分功能将无法使用");
        start();
    }

    /**
     * Refused with "don't ask again": the user can only grant them in the system settings.
     */
    void neverAskPermission() {
        ToastUtils.show(this, "未授予全部权限，请在系统设置中开启");
        start();
    }

    /**
     * Fills the device id and the stored location into the request parameters, then loads the
     * start data. Runs once, whichever permission answer comes.
     */
    private void start() {
        if (loadStarted) {
            return;
        }
        loadStarted = true;
        ((QinTongApplication) getApplication()).fillDeviceId();
        loadData();
    }

    private void loadData() {
        handler.postDelayed(openMainRunnable, MAX_WAIT_MILLIS);
        // The manager's parameters are named page/pageSize but are sent as picWidth/picHeight.
        manager.getSplashImage(DeviceUtils.getScreenWidth(), DeviceUtils.getScreenHeight(), new SimpleCallback<SplashImageListModel>() {
            @Override
            public void onSuccess(SplashImageListModel content) {
                showSplashImage(content);
                onAnswer();
            }
        });
        new HomeManager(this).getHomeData(new SimpleCallback<HomeResponseModel>() {
            @Override
            public void onSuccess(HomeResponseModel content) {
                GlobalInfo.homeDataModel = content;
                onAnswer();
            }
        });
    }

    /**
     * Shows the first picture of the list, if there is one.
     */
    private void showSplashImage(SplashImageListModel content) {
        if (content != null && content.getList() != null && content.getList().length > 0
                && content.getList()[0] != null) {
            ImageLoader.displayImage(image, content.getList()[0].getPicUrl());
        }
    }

    private void onAnswer() {
        answerCount++;
        if (answerCount >= REQUEST_COUNT) {
            openMain();
        }
    }

    /**
     * Opens MainActivity once, whichever comes first: both answers or the time limit.
     */
    private void openMain() {
        if (mainOpened || isFinishing()) {
            return;
        }
        mainOpened = true;
        handler.removeCallbacks(openMainRunnable);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(openMainRunnable);
        super.onDestroy();
    }
}
