/*
 * Plays a video for practice, with a swipeable strip of section images below the player. init
 * reads the VideoModel from the intent and builds one image fragment per section. It links page
 * changes to setSection, which limits the player to that section's time range and restarts
 * playback. The player's onResume, onPause and onDestroy follow the activity's lifecycle.
 */
package com.tortatia.android.activity.video;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortatia.android.R;
import com.tortatia.android.activity.base.QinTongBaseActivity;
import com.zero.commonLibrary.adapter.ViewPagerFragmentAdapter;
import com.tortatia.android.manager.VideoManager;
import com.tortatia.android.model.VideoModel;
import com.tortatia.android.model.VideoSectionModel;
import com.zero.commonLibrary.fragment.PhotoItemFragment;
import com.zero.commonLibrary.util.ToastUtils;
import com.zero.commonLibrary.view.ScaleViewPager;
import com.zero.commonLibrary.view.VideoPlayerView;

import java.util.ArrayList;
import java.util.List;

public class VideoPracticeActivity extends QinTongBaseActivity<VideoManager> {

    @BindView(R.id.video_player)
    VideoPlayerView videoPlayerView;
    @BindView(R.id.album)
    ScaleViewPager album;
    @BindView(R.id.index)
    TextView index;
    private ViewPagerFragmentAdapter adapter;
    /**
     * Sections taken from the video; this stays null if the intent carried no video.
     */
    private VideoSectionModel[] sectionModels;
    private VideoModel videoModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_practice);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        videoModel = (VideoModel) getIntent().getSerializableExtra("video");
        if (videoModel == null) {
            ToastUtils.show(this, "视频数据错误！");
            // Returns before sectionModels is set, so the screen stays up with no video playing.
            return;
        }

        setTitle(videoModel.getName());
        videoPlayerView.setVideoTitle(videoModel.getName());
        videoPlayerView.hideTitle();
        sectionModels = videoModel.getVideoCutContent();

        List<Fragment> list = new ArrayList<>();
        // With sections present, page i shows section i's picture; for example, 4 sections give
        // pages 0 to 3 and the counter starts at "1/4".
        if (sectionModels.length > 0) {
            for (int i = 0; i < sectionModels.length; i++) {
                PhotoItemFragment fragment = new PhotoItemFragment();
                fragment.setData(sectionModels[i].getPicUrl());
                list.add(fragment);
            }
            adapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), list);
            album.setAdapter(adapter);
            album.setCurrentItem(0);
            // Keeps up to three pages on each side of the current one alive.
            album.setOffscreenPageLimit(3);
            index.setText((album.getCurrentItem() + 1) + "/" + list.size());
            album.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    setSection(position);
                    // The counter is one-based: selecting page 2 of 4 shows "3/4".
                    index.setText((position + 1) + "/" + sectionModels.length);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        } else {
            // With no sections there are no pages, and setSection(0) below still plays the whole
            // video, because its range check needs more than one section.
            index.setText("0/0");
            ToastUtils.show(this, "该视频未分段");
        }
        setSection(0);
    }

    private void setSection(int position) {
        // Start and end times are applied only when there are two or more sections, so a single
        // section plays the full video. The length check also keeps index 0 from being read on an
        // empty array.
        if (sectionModels != null && sectionModels.length > 1) {
            videoPlayerView.setSecStartTime(sectionModels[position].getStartTime());
            videoPlayerView.setSecEndTime(sectionModels[position].getEndTime());
        }
        // Stops playback first, so a page change restarts the video within the newly selected
        // range.
        videoPlayerView.stopPlay();
        videoPlayerView.playVideo(videoModel.getVideoUrl());//播放视频
    }

    @OnClick({R.id.end_practice})
    public void onClick(View view) {
        if (view.getId() == R.id.end_practice) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        videoPlayerView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoPlayerView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoPlayerView.onDestroy();
    }

    @Override
    public VideoManager getManager() {
        // This screen makes no manager calls, so no manager is created.
        return null;
    }
}
