/*
 * Lets the user pick one of three video playback modes, stored as 0, 1 or 2 under the
 * VIDEO_SETTING preference key. onCreate reads the saved value, defaulting to 0, and calls select
 * to mark the matching row. Each row tap also calls select, which updates the marks and saves the
 * choice at once.
 */
package com.tortatia.android.activity.setting;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortatia.android.R;
import com.tortatia.android.activity.base.QinTongBaseActivity;
import com.zero.commonLibrary.manager.CommonBaseManager;
import com.zero.commonLibrary.manager.SharedPreferencesManager;

public class VideoSettingActivity extends QinTongBaseActivity<CommonBaseManager> {

    /**
     * Holds only the value read in onCreate; later taps save through select without changing this
     * field.
     */
    private int videoPlay = 0 ;

    @Override
    public CommonBaseManager getManager() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_setting);
        ButterKnife.bind(this);
        setTitle("视频播放设置");
        videoPlay = SharedPreferencesManager.getInstance(this).getValue("VIDEO_SETTING", 0);
        select(videoPlay);
    }

    private void select(int type) {
        // Each row has its own child view with id select, and only the row matching type shows it;
        // a stored value outside 0 to 2 hides all three marks.
        findViewById(R.id.all).findViewById(R.id.select).setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        findViewById(R.id.wifi).findViewById(R.id.select).setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        findViewById(R.id.close).findViewById(R.id.select).setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        SharedPreferencesManager.getInstance(this).saveData("VIDEO_SETTING", type);
    }

    @OnClick({R.id.all, R.id.wifi, R.id.close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.all:
                select(0);
                break;
            case R.id.wifi:
                select(1);
                break;
            case R.id.close:
                select(2);
                break;
        }
    }
}
