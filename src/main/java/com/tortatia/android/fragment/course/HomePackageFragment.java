/*
 * Shows two package lists in a swipeable pager with two tab labels above it. onCreateView builds
 * two PackageFragment pages that differ only in their is_processing argument (true for the first
 * page, false for the second) and hands them to a child-fragment adapter. Tab clicks and page
 * swipes both go through setTabIndex, which keeps the hovered tab and the visible page in step.
 */
package com.tortatia.android.fragment.course;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortatia.android.R;
import com.zero.commonLibrary.adapter.ViewPagerFragmentAdapter;
import com.tortatia.android.fragment.base.QinTongBaseFragment;
import com.tortatia.android.fragment.lesson.PackageFragment;
import com.tortatia.android.manager.PackageManager;
import com.zero.commonLibrary.util.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class HomePackageFragment extends QinTongBaseFragment<PackageManager> {
    @BindView(R.id.app_bar_layout)
    View toolBar;
    @BindView(R.id.tab_1)
    TextView tab1;
    @BindView(R.id.tab_2)
    TextView tab2;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Pager index 0 is processFragment and index 1 is completeFragment; setTabIndex and the tab
     * click handler depend on that order.
     */
    private PackageFragment processFragment, completeFragment;

    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected PackageManager getManager() {
        return new PackageManager(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_package, null);
        ButterKnife.bind(this, view);
        // On API 23 and above the toolbar grows by the status bar height and its top padding grows
        // by the same amount, so its contents keep their size while starting below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ViewGroup.LayoutParams layoutParams = toolBar.getLayoutParams();
            layoutParams.height += DeviceUtils.getStatusBarHeight(getActivity());
            toolBar.setLayoutParams(layoutParams);
            toolBar.setPadding(toolBar.getPaddingLeft(), toolBar.getPaddingTop() + DeviceUtils.getStatusBarHeight(getActivity()), toolBar.getPaddingRight(), toolBar.getPaddingBottom());
        }

        processFragment = new PackageFragment();
        completeFragment = new PackageFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_processing", true);
        processFragment.setArguments(bundle);
        bundle = new Bundle();
        bundle.putBoolean("is_processing", false);
        completeFragment.setArguments(bundle);
        // The list is a field that outlives the view, so it is cleared before refilling; without
        // this a recreated view would leave four pages instead of two.
        fragmentList.clear();
        fragmentList.add(processFragment);
        fragmentList.add(completeFragment);

        viewPager.setAdapter(new ViewPagerFragmentAdapter(getChildFragmentManager(), fragmentList));
        setTabIndex(0);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                setTabIndex(position);
            }
        });
        return view;
    }

    @OnClick({R.id.tab_1, R.id.tab_2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab_1:
                setTabIndex(0);
                break;
            case R.id.tab_2:
                setTabIndex(1);
                break;
        }
    }

    /**
     * Index 0 hovers tab1 and index 1 hovers tab2; any other value hovers neither tab while still
     * being passed to the pager.
     */
    private void setTabIndex(int index) {
        tab1.setHovered(index == 0);
        tab2.setHovered(index == 1);
        viewPager.setCurrentItem(index);
    }
}
