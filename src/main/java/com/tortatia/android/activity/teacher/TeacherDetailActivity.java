/*
 * Shows one teacher's details: a header with the photo and a share button, and three tabs backed
 * by fragments in a ViewPager. The teacher comes from the "teacher" intent extra and feeds the
 * data binding. Its id goes to every fragment and to a TeacherDetailPresenter, which reports back
 * through showTeacher and showTeacherContent. Tabs and pager stay in step: a tab click moves the
 * pager, and a page change updates the tab selection through setCurrentItem.
 */
package com.tortatia.android.activity.teacher;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.tortatia.android.R;
import com.tortatia.android.activity.base.QinTongBaseActivity;
import com.zero.commonLibrary.adapter.ViewPagerFragmentAdapter;
import com.tortatia.android.contract.TeacherDetailContract;
import com.tortatia.android.databinding.ActivityTeacherDetailBinding;
import com.tortatia.android.dialog.BottomShareDialog;
import com.tortatia.android.fragment.teacher.TeacherCommentFragment;
import com.tortatia.android.fragment.teacher.TeacherContentFragment;
import com.tortatia.android.fragment.teacher.TeacherVideoFragment;
import com.tortatia.android.info.ShareInfo;
import com.tortatia.android.manager.TeacherManager;
import com.tortatia.android.model.TeacherModel;
import com.tortatia.android.presenter.TeacherDetailPresenter;
import com.zero.commonLibrary.activity.PhotosActivity;
import com.zero.commonLibrary.util.DeviceUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class TeacherDetailActivity extends QinTongBaseActivity<TeacherManager> implements TeacherDetailContract.View, View.OnClickListener {

    /**
     * The index must match the order in which initView adds the fragments: content 0, video 1,
     * comment 2.
     */
    class TabClickListener implements View.OnClickListener{
        private int index;
        public TabClickListener(int index){
            this.index = index;
        }
        @Override
        public void onClick(View v){
            // A tab that is already selected means its page is showing, so there is nothing to do.
            if(v.isSelected()){
                return;
            }
            // The tab state is set before the pager moves; onPageSelected then sets the same state
            // again.
            setCurrentItem(index);
            binding.viewPager.setCurrentItem(index);
        }
    }
    private ActivityTeacherDetailBinding binding;
    private TeacherContentFragment contentFragment;
    private TeacherVideoFragment videoFragment;
    private TeacherCommentFragment commentFragment;
    private TeacherModel teacherModel;
    private TeacherDetailContract.Presenter presenter;

    @Override
    public TeacherManager getManager() {
        return new TeacherManager(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout and makes it the content view. All later view access goes through
        // binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_teacher_detail);
        hideActionBar();
        teacherModel = (TeacherModel)getIntent().getSerializableExtra("teacher");
        // Binding the extra right away gives the header data before any presenter update;
        // showTeacher later swaps in the model it receives.
        binding.setTeacher(teacherModel);
        logger.d("20170721", teacherModel.getPicUrl());
        // initView creates contentFragment, which showTeacherContent writes to, so it runs before
        // the presenter is built.
        initView();
        presenter = new TeacherDetailPresenter(this, manager, teacherModel.getTeacherId());
        binding.headPic.setOnClickListener(this);
    }

    private void initView() {
        // Push the toolbar below the status bar and grow the header by the same height
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)binding.toolBar.getLayoutParams();
        layoutParams.topMargin = DeviceUtils.getStatusBarHeight(this);
        binding.toolBar.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams headLayoutParams = binding.headView.getLayoutParams();
        // Example: if AutoUtils scales 512 design units to 600px and the status bar is 72px, the
        // header becomes 672px tall.
        headLayoutParams.height = AutoUtils.getPercentHeightSize(512) + DeviceUtils.getStatusBarHeight(this) ;
        binding.headView.setLayoutParams(headLayoutParams);

        List<Fragment> fragments = new ArrayList<>();
        contentFragment = new TeacherContentFragment();
        videoFragment = new TeacherVideoFragment();
        commentFragment = new TeacherCommentFragment();

        // One Bundle is shared by all three fragments, and each reads teacher_id from it.
        Bundle bundle = new Bundle();
        bundle.putInt("teacher_id", teacherModel.getTeacherId());
        contentFragment.setArguments(bundle);
        videoFragment.setArguments(bundle);
        commentFragment.setArguments(bundle);

        fragments.add(contentFragment);
        fragments.add(videoFragment);
        fragments.add(commentFragment);

        // Marks the first tab as selected, since the pager starts on page 0 and onPageSelected
        // does not fire for that initial page.
        setCurrentItem(0);
        binding.viewPager.setAdapter(new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragments));
        // With three pages, a limit of 3 keeps every fragment in memory instead of releasing the
        // off-screen ones.
        binding.viewPager.setOffscreenPageLimit(3);

        binding.viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                setCurrentItem(position);
            }
        });

        binding.tab1.setOnClickListener(new TabClickListener(0));
        binding.tab2.setOnClickListener(new TabClickListener(1));
        binding.tab3.setOnClickListener(new TabClickListener(2));
        binding.share.setOnClickListener(this);

    }

    @Override
    public void showTeacher(TeacherModel model){
        // Replacing the stored model means later photo and share clicks use the presenter's data
        // instead of the intent extra.
        this.teacherModel = model;
        binding.setTeacher(model);
    }
    @Override
    public void showTeacherContent(String content) {
        contentFragment.setContent(content);
    }

    @Override
    public void setPresenter(TeacherDetailContract.Presenter presenter) {
        // Only starts the presenter it is given; the presenter field is filled from the
        // constructor result in onCreate.
        presenter.start();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity because this one listener serves both headPic and share.
        if(v == binding.headPic){
            Intent intent = new Intent(this, PhotosActivity.class);
            // PhotosActivity receives a one-element list holding the teacher's picture URL.
            intent.putStringArrayListExtra("pic_url", new ArrayList<String>(java.util.Collections.singletonList(teacherModel.getPicUrl())));
            startActivity(intent);
        }else if(v == binding.share){
            new BottomShareDialog().setShareInfo(new ShareInfo(teacherModel.getShareUrl(), teacherModel.getShareTitle(), teacherModel.getShareDesc(), teacherModel.getSharePic()))
                    .show(getSupportFragmentManager(), "share_dialog");
        }
    }

    /**
     * Exactly one tab ends up selected for positions 0 to 2; any other position clears all three.
     */
    private void setCurrentItem(int position){
        binding.tab1.setSelected(position == 0);
        binding.tab2.setSelected(position == 1);
        binding.tab3.setSelected(position == 2);
    }
}
