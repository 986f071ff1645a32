/*
 * Shows a full-screen GuideMapFragment for a place given by intent extras, with a "导航" label as
 * the header's right view. Tapping that label calls the fragment's jump2Guide.
 */
package com.tortatia.android.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortatia.android.R;
import com.tortatia.android.activity.base.QinTongBaseActivity;
import com.tortatia.android.utils.ActivityUtils;
import com.zero.common.location.GuideMapFragment;
import com.zero.commonLibrary.manager.CommonBaseManager;

public class FullMapActivity extends QinTongBaseActivity {
    GuideMapFragment fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_map);
        setTitle("地图");
        TextView tv = new TextView(this);
        tv.setText("导航");
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(layoutParams);
        setRightView(tv);

        fragment = new GuideMapFragment();
        Bundle bundle = new Bundle();
        // The "x" extra becomes the latitude and "y" the longitude. Either one defaults to 0 when
        // missing, and "ADDRESS" is used as the title string.
        bundle.putDouble("lat", getIntent().getDoubleExtra("x", 0));
        bundle.putDouble("lng", getIntent().getDoubleExtra("y", 0));
        bundle.putString("title", getIntent().getStringExtra("ADDRESS"));
        fragment.setArguments(bundle);
        ActivityUtils.addFragment(getSupportFragmentManager(), fragment, R.id.map);

    }

    @Override
    public void onHeadRightViewClick() {
        super.onHeadRightViewClick();
        // fragment is assigned in onCreate, so it exists by the time the header can be tapped.
        fragment.jump2Guide();
    }

    @Override
    public CommonBaseManager getManager() {
        return null;
    }
}
