/*
 * Wraps a Tencent VOD player in a layout with a title, a play/pause checkbox, a seek bar, time
 * labels and a loading spinner. The bar covers only the clip window from secStartTime to
 * secEndTime, so positions are shifted by secStartTime on the way in and out. playVideo shows the
 * spinner and starts playback 300 ms later. onPlayEvent then drives the bar, the labels, the
 * spinner and the checkbox, and it pauses once playback passes the clip end. The size toggle
 * passes the URL, title, window and absolute position to VideoPlayer2Activity. The host must
 * forward onResume, onPause and onDestroy.
 */
package com.zero.commonLibrary.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.rtmp.TXLiveConstants;
import com.zero.commonLibrary.R;
import com.zero.commonLibrary.activity.VideoPlayer2Activity;
import com.zero.commonLibrary.util.TimeUtil;
import com.zero.commonLibrary.util.ToastUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class VideoPlayerView extends AutoRelativeLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, ITXVodPlayListener {
    private final String TAG = "VideoPlayerActivity";
    private TXCloudVideoView mPlayView;
    private TXVodPlayer mPlayer;
    private TXVodPlayConfig mPlayConfig;
    private TextView mTitleTV;
    private AutoLinearLayout mBottomBar;
    private TextView mPlayTimeTV;
    private TextView mTotalTimeTV;
    private SeekBar mSeekBar;
    private ImageView mSizeToggle;
    private CheckBox mPlayCB;
    private ProgressBar mProgressBar;
    private ToggleListener callback;
    /**
     * Latest play position minus secStartTime, so it is relative to the clip start; stopPlay
     * resets it to 0.
     */
    private int totalProgress;
    private String videoTitle;
    /**
     * Duration reported by the player; while it is 0 or less, the next progress event captures it
     * and sets the bar maximum and the total-time label once.
     */
    private int totalTime;
    /**
     * True while the user drags the seek bar; progress events are ignored meanwhile so the bar
     * does not jump under the finger.
     */
    private boolean mStartSeek;
    /**
     * Time of the last drag release; progress events within 500 ms after it are dropped.
     */
    private long mTrackingTouchTS;
    private boolean isFullscreen = false;
    /**
     * Set by hideTitle; toggleController then leaves the title alone.
     */
    private boolean isTitleHide;
    private Context context;
    /**
     * Clip end in the player's position units; 0 means play to the end, and it is then filled from
     * the duration at the first progress event.
     */
    private int secEndTime;
    /**
     * Clip start; added to every seek and subtracted from every reported position.
     */
    private int secStartTime;

    public VideoPlayerView(Context context) {
        super(context);
        init(context);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setToggleListener(ToggleListener callback) {
        this.callback = callback;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    public interface ToggleListener {
        void toggleSize();
    }

    /**
     * Binds the child views, creates the player with autoplay off, attaches it to the cloud video
     * view and routes clicks, seeks and player events back to this view.
     */
    private void init(Context context) {
        this.context = context;
        inflate(context, R.layout.widget_video_player, this);
        mPlayView = (TXCloudVideoView) findViewById(R.id.play_view);
        mTitleTV = (TextView) findViewById(R.id.title);
        mBottomBar = (AutoLinearLayout) findViewById(R.id.control_bar);
        mPlayCB = (CheckBox) findViewById(R.id.play);
        mPlayTimeTV = (TextView) findViewById(R.id.video_play_time);
        mTotalTimeTV = (TextView) findViewById(R.id.video_total_time);
        mSeekBar = (SeekBar) findViewById(R.id.video_play_progress);
        mSizeToggle = (ImageView) findViewById(R.id.size_toggle);

        // 创建player对象
        mPlayer = new TXVodPlayer(context);
        // 关键 player 对象与界面 view
        mPlayConfig = new TXVodPlayConfig();
        mPlayer.setConfig(mPlayConfig);
        mPlayer.setPlayerView(mPlayView);
        mPlayer.setRenderMode(1);
        mPlayer.setAutoPlay(false);
        mPlayer.setVodListener(this);
        mPlayView.setOnClickListener(this);
        mTitleTV.setOnClickListener(this);

        mSeekBar.setOnSeekBarChangeListener(this);
        mSizeToggle.setOnClickListener(this);
        // setChecked calls from onPlayEvent also fire this listener, so PLAY_BEGIN resumes the
        // player and PLAY_END pauses it through here.
        mPlayCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mPlayer.resume();
                } else {
                    mPlayer.pause();
                }
            }
        });

        mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
    }

    public TXCloudVideoView getPlayView() {
        return mPlayView;
    }

    /**
     * The URL is kept for the fullscreen handoff in onClick; startPlay is posted 300 ms later on
     * the view, and the spinner shown here is hidden on PLAY_BEGIN or on the first I-frame.
     */
    public void playVideo(final String videoUrl) {
        this.videoUrl = videoUrl;
        if (!mProgressBar.isShown()) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                mPlayer.startPlay(videoUrl);
            }
        }, 300);
    }

    public void setVideoTitle(String title) {
        videoTitle = title;
        mTitleTV.setText(title);
    }

    public void hideTitle() {
        isTitleHide = true;
        mTitleTV.setVisibility(View.GONE);
    }

    public void showTitle() {
        isTitleHide = false;
        mTitleTV.setVisibility(View.VISIBLE);
    }

    private String videoUrl;

    /**
     * Must be set before the first progress event, because the bar maximum is computed only once
     * from it.
     */
    public void setSecStartTime(int secStartTime) {
        this.secStartTime = secStartTime;
    }


    public void setSecEndTime(int secEndTime) {
        this.secEndTime = secEndTime;
    }

    @Override
    public void onClick(View v) {
        // The size toggle first clicks the checkbox, which flips the play state (pausing if
        // playing), then sends the absolute position: a start of 30 and a relative progress of 12
        // give 42.
        int id = v.getId();
        if (id == R.id.size_toggle) {
            mPlayCB.performClick();
            Intent intent = new Intent(this.context, VideoPlayer2Activity.class);
            intent.putExtra("video_url", videoUrl);
            intent.putExtra("video_name", videoTitle);
            intent.putExtra("start_play_time", secStartTime);
            intent.putExtra("end_play_time", secEndTime);
            intent.putExtra("progress", (secStartTime + totalProgress));
            context.startActivity(intent);
        } else if (id == R.id.play_view) {
            toggleController();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Updates the played-time label on every change, drags included, so the target time shows
        // before release.
        mPlayTimeTV.setText(TimeUtil.fromPeriodToFilmTime(progress / 1000));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mStartSeek = true;
        mPlayer.pause();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The bar is relative to the clip start, so secStartTime is added back before seeking; the
        // timestamp starts the 500 ms window that ignores progress events.
        mPlayer.seek(seekBar.getProgress()+ secStartTime);
        mPlayer.resume();
        mTrackingTouchTS = System.currentTimeMillis();
        if (!mProgressBar.isShown())
            mProgressBar.setVisibility(View.VISIBLE);
        mStartSeek = false;
    }

    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) { // 播放进度
            if (mStartSeek) {
                return;
            }
            if (System.currentTimeMillis() - mTrackingTouchTS < 500) {
                return; // 0.5S之内大都是无效数据，直接忽略，以免进度条抖动
            }
            int playableMillSec = param.getInt(TXLiveConstants.EVT_PLAYABLE_DURATION_MS);
            // Secondary progress shows the buffered amount, shifted to the clip start like the
            // main progress.
            mSeekBar.setSecondaryProgress(playableMillSec - secStartTime);
            totalProgress = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS) - secStartTime;
            // Only once the maximum exists: with start 10 and end 70 the max is 60, so a position
            // of 71 gives 61 > 60, which pauses and skips the UI update.
            if (totalTime > 0 && totalProgress > mSeekBar.getMax()){
                mPlayer.pause();
                return;
            }
            mSeekBar.setProgress(totalProgress);
            mPlayTimeTV.setText(TimeUtil.fromPeriodToFilmTime(totalProgress));

            int totalMillSec = param.getInt(TXLiveConstants.EVT_PLAY_DURATION);
            // Runs on the first progress event after creation or after stopPlay; it derives the
            // bar range from the clip window.
            if (totalTime <= 0) {
                totalTime = totalMillSec;
                if (secEndTime == 0) {
                    secEndTime = totalTime;
                }
                mSeekBar.setMax(secEndTime - secStartTime);
                mTotalTimeTV.setText(TimeUtil.fromPeriodToFilmTime(secEndTime - secStartTime));
            }
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) { // 开始播放
            mPlayCB.setChecked(true);
            if (mProgressBar != null && mProgressBar.isShown())
                mProgressBar.setVisibility(View.GONE);
        }else if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME){
            if (mProgressBar != null && mProgressBar.isShown())
                mProgressBar.setVisibility(View.GONE);
            // Once the first frame arrives, playback is moved to just after the clip start so a
            // clip does not begin at the start of the file.
            mPlayer.seek(secStartTime + 2);
        }else if (event == TXLiveConstants.PLAY_EVT_PLAY_END){
            // setChecked(false) also pauses through the checkbox listener before the explicit
            // pause.
            mPlayCB.setChecked(false);
            mPlayer.pause();
            ToastUtils.show(context,"播放已经结束!");
        }else if (event == 2007){
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle params) {
    }


    /**
     * Resets totalTime so the next playback recomputes the bar maximum; secStartTime and
     * secEndTime are kept.
     */
    public void stopPlay() {
        mPlayer.stopPlay(true);
        mSeekBar.setProgress(0);
        totalTime = 0;
        totalProgress = 0;
    }

    /**
     * Host lifecycle forwarding: the player and the video view are resumed together.
     */
    public void onResume() {
        mPlayer.resume();
        mPlayView.onResume();
    }

    public void onPause() {
        mPlayer.pause();
        mPlayView.onPause();
    }

    public void onDestroy() {
        mPlayer.stopPlay(true);
        mPlayView.onDestroy();
    }

    /**
     * The title toggles only when hideTitle has not been called; the bottom bar flips on its own
     * current visibility.
     */
    private void toggleController() {
        if (!isTitleHide) {
            if (mTitleTV.isShown()) {
                mTitleTV.setVisibility(GONE);
            } else {
                mTitleTV.setVisibility(VISIBLE);
            }
        }
        if (mBottomBar.isShown()) {
            mBottomBar.setVisibility(GONE);
        } else {
            mBottomBar.setVisibility(VISIBLE);
        }
    }

    /**
     * Only stored here for callers to read back.
     */
    public void setFullscreen(boolean fullscreen) {
        isFullscreen = fullscreen;
    }

    public boolean isFullscreen() {
        return isFullscreen;
    }
}
