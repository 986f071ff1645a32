/*
 * Shows one lesson package in two tabs, backed by two PackageLessonFragment pages that differ only
 * in an is_processing flag: true for page 0, false for page 1. The tab highlight and the pager
 * stay in step through setTabIndex, whether a tab is tapped or the page is swiped. The header's
 * right action opens a SelectStringDialog of four fixed reasons, and this activity implements that
 * dialog's listener through select(). A button, hidden for test packages, opens the add-course
 * screen with the package id.
 */
package com.tortatia.android.activity.course;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortatia.android.R;
import com.tortatia.android.activity.base.QinTongBaseActivity;
import com.zero.commonLibrary.adapter.ViewPagerFragmentAdapter;
import com.tortatia.android.commom.SelectStringDialog;
import com.tortatia.android.fragment.lesson.PackageLessonFragment;
import com.tortatia.android.manager.PackageManager;
import com.tortatia.android.model.PackageModel;
import com.tortatia.android.commom.LessonType;
import com.zero.commonLibrary.util.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PackageDetailActivity extends QinTongBaseActivity<PackageManager>
        implements SelectStringDialog.SelectStringListener {
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.tab_1)
    TextView tab1;
    @BindView(R.id.tab_2)
    TextView tab2;

    /**
     * Pages in pager order: index 0 is the processing fragment and index 1 the completed one,
     * matching tab1 and tab2.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private PackageLessonFragment processingFragment;
    private PackageLessonFragment completedFragment;
    private PackageModel packageModel;

    @Override
    public PackageManager getManager() {
        return new PackageManager(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_detail);
        ButterKnife.bind(this);
        // The launching intent must carry a PackageModel under "package_model". It sets the title
        // and is passed to both fragments and to addCourse.
        packageModel = (PackageModel) this.getIntent().getSerializableExtra("package_model");
        setTitle(packageModel.getTitle());

        processingFragment = new PackageLessonFragment();
        completedFragment = new PackageLessonFragment();

        Bundle processingBundle = new Bundle();
        processingBundle.putBoolean("is_processing", true);
        processingBundle.putSerializable("package_model", packageModel);
        processingFragment.setArguments(processingBundle);

        Bundle completedBundle = new Bundle();
        completedBundle.putBoolean("is_processing", false);
        completedBundle.putSerializable("package_model", packageModel);
        completedFragment.setArguments(completedBundle);

        fragmentList.add(processingFragment);
        fragmentList.add(completedFragment);

        viewPager.setAdapter(new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragmentList));
        // Runs before the listener is attached, so this first selection only marks tab1. Later,
        // tapping tab2 calls setCurrentItem(1), which fires onPageSelected(1) and so
        // setTabIndex(1) again. That second setCurrentItem targets the current page, so the loop
        // stops there.
        setTabIndex(0);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                setTabIndex(position);
            }
        });

        // For test packages the add_course view is taken out of the layout, so its click case is
        // never reached.
        if (packageModel.getLessonType() == LessonType.TEST) {
            findViewById(R.id.add_course).setVisibility(View.GONE);
        }
    }

    @Override
    public void onHeadRightViewClick() {
        super.onHeadRightViewClick();
        SelectStringDialog selectStringDialog = new SelectStringDialog();
        selectStringDialog.setTitle("退课");
        selectStringDialog.setContentList(Arrays.asList("教学不够专业", "教学态度不好", "教师经常迟到", "其他原因"));
        selectStringDialog.setDialogHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        selectStringDialog.show(getSupportFragmentManager(), "select_string");
    }

    @OnClick({R.id.tab_1, R.id.tab_2, R.id.add_course})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_1:
                setTabIndex(0);
                break;
            case R.id.tab_2:
                setTabIndex(1);
                break;
            case R.id.add_course:
                addCourse();
                break;
        }
    }

    private void addCourse() {//跳转到添加课程页面
        Intent intent = new Intent(this, AddCourseOrderActivity.class);
        intent.putExtra("package_id", packageModel.getPackageId());
        this.startActivity(intent);
    }

    /**
     * The hovered state marks the active tab. Index 0 or 1 highlights one tab; any other value
     * clears both highlights but is still passed to the pager.
     */
    private void setTabIndex(int index) {
        tab1.setHovered(index == 0);
        tab2.setHovered(index == 1);
        viewPager.setCurrentItem(index);
    }

    @Override
    public void select(String value, int index) {
        ToastUtils.show(this, "退课接口--无");
    }
}
