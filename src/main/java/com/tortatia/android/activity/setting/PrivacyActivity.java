/*
 * Shows the "琴童公约" screen, where each of three entries, for buying, leasing and students, opens
 * its own notice page through startWebView.
 */
package com.tortatia.android.activity.setting;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortatia.android.R;
import com.tortatia.android.activity.base.QinTongBaseActivity;
import com.zero.commonLibrary.manager.CommonBaseManager;

public class PrivacyActivity extends QinTongBaseActivity<CommonBaseManager> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        ButterKnife.bind(this);
        setTitle("琴童公约");
    }

    @Override
    public CommonBaseManager getManager() {
        // No manager is created, and none of this screen's methods uses one.
        return null;
    }

    /**
     * Each of the three ids maps to one fixed notice page, and an unlisted id does nothing.
     */
    @OnClick({R.id.buy, R.id.rent, R.id.student})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buy:
                startWebView("http://www.music-school.example/app/buy/notice");
                break;
            case R.id.rent:
                startWebView("http://www.music-school.example/app/lease/notice");
                break;
            case R.id.student:
                startWebView("http://www.music-school.example/app/student/notice");
                break;
        }
    }
}
