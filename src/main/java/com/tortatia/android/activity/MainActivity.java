/*
 * Runs the app's main screen: five fragments in a ViewPager tied to a bottom TabLayout whose tabs
 * use custom icon-and-title views. onCreate closes the other activities through the application,
 * builds the pager, and, when logged in, reports online status and starts IM; it then asks
 * HomeManager for a version update. Selecting a tab sets its hovered state and the status bar
 * colour. Tabs 3 and 4 need login, and without it the pager goes back to tab 0 after one second.
 * Activity results go only to fragments whose user-visible hint is true.
 */
package com.tortatia.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.githang.statusbar.StatusBarCompat;
import com.tortatia.android.QinTongApplication;
import com.tortatia.android.R;
import com.tortatia.android.activity.base.QinTongBaseActivity;
import com.zero.commonLibrary.adapter.ViewPagerFragmentAdapter;
import com.tortatia.android.fragment.account.MeFragment;
import com.tortatia.android.fragment.course.HomePackageFragment;
import com.tortatia.android.fragment.home.HomeFragment;
import com.tortatia.android.fragment.mall.MallFragment;
import com.tortatia.android.fragment.video.VideoFragment;
import com.tortatia.android.manager.HomeManager;
import com.tortatia.android.manager.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 主activity
 *
 */
public class MainActivity extends QinTongBaseActivity<UserManager>{

    /**
     * Filled by ButterKnife.bind in onCreate; null before that call.
     */
    @BindView(R.id.pager)
    ViewPager viewPager;
    @BindView(R.id.sliding_tabs)
    TabLayout tabLayout;

    /**
     * Pages in tab order, so a list index equals a tab position; built in showViewPager and read
     * again in onActivityResult.
     */
    private List<Fragment> fragmentList;

    @Override
    public UserManager getManager() {
        return new UserManager(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must follow setContentView and come before showViewPager, which uses viewPager and
        // tabLayout.
        ButterKnife.bind(this);

        ((QinTongApplication)getApplication()).exitAllButLastOne();
        hideActionBar();
        showViewPager();
        updateStatus();
        new HomeManager(this).updateVersion();

        // The window pans instead of resizing when the soft keyboard opens.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    /**
     * Does nothing when logged out; otherwise sends "updateOnline" with the JPush registration id
     * and 0, then starts IM for the logged-in user.
     */
    private void updateStatus(){
        if(manager.hasLogin()){
            manager.updateStatus("updateOnline", JPushInterface.getRegistrationID(this), 0);
            ((QinTongApplication)getApplication()).getImMessageManager().initIM(this, userManager.getLoginUser());
        }
    }

    private void showViewPager(){

        fragmentList = new ArrayList<Fragment>();
        HomeFragment homeFragment = new HomeFragment();
        MallFragment mallFragment = new MallFragment();
        VideoFragment videoFragment = new VideoFragment();
        HomePackageFragment homePackageFragment = new HomePackageFragment();
        MeFragment meFragment = new MeFragment();

        fragmentList.add(homeFragment);
        fragmentList.add(mallFragment);
        fragmentList.add(videoFragment);
        fragmentList.add(homePackageFragment);
        fragmentList.add(meFragment);

        ViewPagerFragmentAdapter viewPagerFragmentAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(viewPagerFragmentAdapter);
        // With the limit equal to the page count (5), every page stays alive instead of being
        // rebuilt when it scrolls off screen.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setCurrentItem(0);
        // Creates one tab per adapter page, so the custom views below must be set after this call.
        tabLayout.setupWithViewPager(viewPager);

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if(tab != null)
                tab.setCustomView(getTabView(i));
        }
        // Status bar colour for the initial tab 0, matching what onTabSelected sets for position
        // 0.
        StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.nav_bar_color),true);

        // The listener is added after tab 0 is already selected, so onTabSelected never fires for
        // it and its hovered state is set here by hand.
        tabLayout.getTabAt(0).getCustomView().setHovered(true);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab is marked by the hovered state of its custom view;
                // onTabUnselected clears it again.
                tab.getCustomView().setHovered(true);
                if(tab.getPosition() == 0 ){
                    StatusBarCompat.setStatusBarColor(MainActivity.this,getResources().getColor(R.color.nav_bar_color),true);
                }else if(tab.getPosition() == 1){
                    StatusBarCompat.setStatusBarColor(MainActivity.this,getResources().getColor(R.color.nav_bar_color),true);
                }else if(tab.getPosition() == 2){
                    StatusBarCompat.setStatusBarColor(MainActivity.this,getResources().getColor(R.color.nav_bar_color),true);
                }else if(tab.getPosition() == 3){
                    StatusBarCompat.setStatusBarColor(MainActivity.this,getResources().getColor(R.color.nav_bar_color),true);
                    // Tabs 3 and 4 need a login; canJump sends the user back to tab 0 when
                    // checkLogin fails.
                    canJump();
                }else if(tab.getPosition() == 4){
                    // Unlike the other tabs, tab 4 passes colour 0 and false instead of
                    // nav_bar_color.
                    StatusBarCompat.setStatusBarColor(MainActivity.this, 0, false);
                    canJump();
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().setHovered(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                tab.getCustomView().setHovered(true);
            }
        });
    }

    /**
     * Example: a logged-out user taps tab 4, the pager shows it, and 1000 ms later it moves to tab
     * 0, which fires onTabSelected for position 0 and restores the status bar colour.
     */
    private void canJump(){
        if(!checkLogin()){
            viewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewPager.setCurrentItem(0);
                }
            },1000);
        }
    }

    /**
     * Inflates item_home_tab without a parent and sets the icon selector and title for positions 0
     * to 4; any other position gets the layout's defaults.
     */
    private View getTabView(int position) {
        View v = getLayoutInflater().inflate(R.layout.item_home_tab, null);
        if (position == 0) {
            ImageView image = (ImageView) v.findViewById(R.id.image);
            image.setImageResource(R.drawable.icon_home_selector);

            TextView textView = (TextView) v.findViewById(R.id.title);
            textView.setText("琴童家教");
        }

        if (position == 1) {
            ImageView image = (ImageView) v.findViewById(R.id.image);
            image.setImageResource(R.drawable.icon_mall_selector);

            TextView textView = (TextView) v.findViewById(R.id.title);
            textView.setText("商城");
        }

        if (position == 2) {
            ImageView image = (ImageView) v.findViewById(R.id.image);
            image.setImageResource(R.drawable.icon_video_selector);

            TextView textView = (TextView) v.findViewById(R.id.title);
            textView.setText("视频");
        }

        if (position == 3) {
            ImageView image = (ImageView) v.findViewById(R.id.image);
            image.setImageResource(R.drawable.icon_course_selector);

            TextView textView = (TextView) v.findViewById(R.id.title);
            textView.setText("课程");
        }

        if (position == 4) {
            ImageView image = (ImageView) v.findViewById(R.id.image);
            image.setImageResource(R.drawable.icon_me_selector);

            TextView textView = (TextView) v.findViewById(R.id.title);
            textView.setText("我的");
        }
        return v;
    }

    /**
     * Smooth-scrolls the pager; the linked TabLayout then selects the tab, so the login check for
     * tabs 3 and 4 still applies.
     */
    public void setIndex(int index){
        viewPager.setCurrentItem(index,true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Fragments whose user-visible hint is false do not get the result.
        for(Fragment fragment: fragmentList){
            if(fragment.getUserVisibleHint())
                fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
