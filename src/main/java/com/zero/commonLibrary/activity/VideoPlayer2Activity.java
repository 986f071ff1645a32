/*
 * Plays a video URL from the launching intent full screen with TXVodPlayer, under a title bar and
 * above a control bar with a play checkbox, seek bar and time labels. init reads the extras,
 * builds the player and shows a loading dialog, then startPlay starts playback 300 ms later.
 * onPlayEvent then drives the dialog, the checkbox and a playback window bounded by
 * start_play_time and end_play_time. One Handler carries both the delayed start and a
 * once-a-second countdown that slides both bars off screen, and a tap on the video toggles them.
 */
package com.zero.commonLibrary.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tencent.cos.utils.TimesUtils;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.rtmp.TXLiveConstants;
import com.zero.commonLibrary.R;
import com.zero.commonLibrary.dialog.LoadingFragment;
import com.zero.commonLibrary.util.DeviceUtils;
import com.zero.commonLibrary.util.StringUtils;
import com.zero.commonLibrary.util.TimeUtil;
import com.zero.commonLibrary.util.ToastUtils;
import com.zhy.autolayout.AutoLinearLayout;

public class VideoPlayer2Activity extends AppCompatActivity
        implements ITXVodPlayListener, SeekBar.OnSeekBarChangeListener,
                   CompoundButton.OnCheckedChangeListener, View.OnClickListener
{
    private TXCloudVideoView videoPlayerView;
    private TextView playTimeTV, totalTimeTV, videoTitleTV;
    private SeekBar seekBar;
    private CheckBox playCB;
    private TXVodPlayer mPlayer;
    private TXVodPlayConfig mPlayConfig;
    private AutoLinearLayout videoControlALL;
    private String videoUrl;
    private String videoName;
    private LoadingFragment loadingDialog;
    private long mTrackingTouchTS;
    private boolean mStartSeek;
    private int videoWidth;
    private int videoHeight;
    /**
     * Clip window from the intent: the seek bar shows progress relative to startTime and playback
     * pauses once progress passes endTime; an endTime of 0 is replaced by the reported duration.
     */
    private int endTime;
    private int startTime;
    private int totalTimeMs;
    private int progress;
    private int origProgress;

    private final int HIDE_TIME = 5000;
    /**
     * Remaining countdown before the bars hide, lowered by 1000 on each HIDE_VIEW tick and reset
     * only in toggleView.
     */
    private int hideTime = HIDE_TIME;
    /**
     * Not 0, the code of posted runnables, so removeMessages(HIDE_VIEW) leaves the delayed start alone.
     */
    private final int HIDE_VIEW = 1;
    private Handler mHandler;
    /**
     * True while the bars are slid out; hideView and showView check it so each animation runs only
     * from the matching state.
     */
    private boolean isHide;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        init();
    }

    private void init()
    {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                             WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Intent intent = getIntent();
        videoUrl = intent.getStringExtra("video_url");
        videoName = intent.getStringExtra("video_name");
        startTime = intent.getIntExtra("start_play_time", 0);
        endTime = intent.getIntExtra("end_play_time", 0);
        origProgress = intent.getIntExtra("progress", 0);
        // On an empty URL the method returns before the Handler and player exist, which is why
        // onDestroy checks mPlayer for null.
        if(StringUtils.isEmpty(videoUrl))
        {
            ToastUtils.show(this, "播放源错误");
            finish();
            return;
        }
        mHandler = new Handler()
        {
            @Override
            public void handleMessage(Message msg)
            {
                super.handleMessage(msg);
                // Countdown from 5000: ticks one second apart lower it to 4000, 3000, 2000, 1000
                // and 0, and the sixth tick hides the bars, about five seconds after the first;
                // once hidden no further tick is sent.
                if(msg.what == HIDE_VIEW)
                {
                    if(hideTime <= 0)
                        hideView();
                    else
                    {
                        hideTime = hideTime - 1000;
                        mHandler.sendEmptyMessageDelayed(HIDE_VIEW, 1000);
                    }
                }
            }
        };
        videoControlALL = (AutoLinearLayout)findViewById(R.id.video_control);
        seekBar = (SeekBar)findViewById(R.id.video_play_progress);
        seekBar.setOnSeekBarChangeListener(this);
        playTimeTV = (TextView)findViewById(R.id.video_play_time);
        totalTimeTV = (TextView)findViewById(R.id.video_total_time);
        videoTitleTV = (TextView)findViewById(R.id.video_name);
        videoTitleTV.setText(videoName);
        videoTitleTV.setOnClickListener(this);
        playCB = (CheckBox)findViewById(R.id.video_start);
        playCB.setOnCheckedChangeListener(this);
        videoPlayerView = (TXCloudVideoView)findViewById(R.id.video_player);
        videoPlayerView.setVisibility(View.VISIBLE);
        videoPlayerView.setOnClickListener(this);
        mPlayer = new TXVodPlayer(this);
        mPlayConfig = new TXVodPlayConfig();
        mPlayer.setConfig(mPlayConfig);
        mPlayer.setPlayerView(videoPlayerView);
        mPlayer.setRenderMode(1);
        mPlayer.setAutoPlay(true);
        mPlayer.setVodListener(this);
        loadingDialog = new LoadingFragment();
        loadingDialog.show(getSupportFragmentManager(), "video_play_loading_dialog");
        startPlay();
    }

    private void hideView()
    {
        if(isHide)
            return;
        isHide = true;
        AnimatorSet animatorSet = new AnimatorSet();
        // Animators use fixed start and end values, not the views' current positions: the title
        // moves from 0 to minus its height, and the control bar from screen width minus its height
        // to screen width.
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(videoTitleTV, "y", 0,
                                                                0 - videoTitleTV.getHeight());
        ObjectAnimator objectAnimator2 = ObjectAnimator
                .ofFloat(videoControlALL, "y", DeviceUtils.getScreenWidth() -
                        videoControlALL.getHeight(), DeviceUtils.getScreenWidth());
        animatorSet.play(objectAnimator1).with(objectAnimator2);
        animatorSet.setDuration(300);
        animatorSet.start();
    }

    private void showView()
    {
        if(!isHide)
            return;
        isHide = false;
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(videoTitleTV, "y",
                                                                0 - videoTitleTV.getHeight(), 0);
        ObjectAnimator objectAnimator2 = ObjectAnimator
                .ofFloat(videoControlALL, "y", DeviceUtils.getScreenWidth(),
                         DeviceUtils.getScreenWidth() - videoControlALL.getHeight());
        animatorSet.play(objectAnimator1).with(objectAnimator2);
        animatorSet.setDuration(300);
        animatorSet.start();
    }

    private void toggleView()
    {
        // Showing the bars restarts the countdown at 5000 with its first tick a second later, and
        // removeMessages keeps a single countdown chain; hiding happens at once.
        if(isHide)
        {
            showView();
            hideTime = HIDE_TIME;
            mHandler.removeMessages(HIDE_VIEW);
            mHandler.sendEmptyMessageDelayed(HIDE_VIEW, 1000);
        }
        else
            hideView();
    }

    private void startPlay()
    {
        // Playback starts 300 ms after init, while the loading dialog is already showing.
        mHandler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                mPlayer.startPlay(videoUrl);
            }
        }, 300);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        mPlayer.resume();
        // Each resume sends a countdown tick at once; hideTime is not reset here, so if it already
        // reached 0 the bars hide on this first tick.
        mHandler.removeMessages(HIDE_VIEW);
        mHandler.sendEmptyMessage(HIDE_VIEW);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        mPlayer.pause();
        // When the control bar's y is below the screen width it is set straight to the screen
        // height, with no animation and isHide left as it is.
        if(videoControlALL.getY() < DeviceUtils.getScreenWidth())
            videoControlALL.setY(DeviceUtils.getScreenHeight());
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        mPlayer.pause();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if(mPlayer == null)
            return;
        // Pending ticks and the delayed start are removed before the player stops, so none of them
        // runs afterwards.
        mHandler.removeCallbacksAndMessages(null);
        mPlayer.stopPlay(true);
        videoPlayerView.onDestroy();
    }

    @Override
    public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle bundle)
    {
        // 2004: playback began
        if(event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN)
        {
            // setChecked(true) also fires onCheckedChanged, which calls resume, when the box was
            // unchecked.
            playCB.setChecked(true);
            hideView();
            if(loadingDialog != null)
                loadingDialog.dismiss();
        }
        // 2003: first frame received, jump to the saved position
        else if(event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME)
        {
            if(loadingDialog != null)
                loadingDialog.dismiss();
            // The player is paused around the seek so playback continues from the saved progress
            // value.
            mPlayer.pause();
            mPlayer.seek(origProgress);
            mPlayer.resume();
        }
        // 2006: playback ended
        else if(event == TXLiveConstants.PLAY_EVT_PLAY_END)
        {
            // Unchecking the box also calls pause through onCheckedChanged; toggleView then shows
            // the bars if hidden, or hides them if shown.
            playCB.setChecked(false);
            mPlayer.pause();
            toggleView();
            ToastUtils.show(this, "播放已经结束!");
        }
        // 2005: playback progress
        else if(event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS)
        {
            // Progress events are ignored while the user drags the bar and for 500 ms after
            // release, so a stale position does not pull the thumb back.
            if(!mStartSeek)
            {
                if(System.currentTimeMillis() - mTrackingTouchTS < 500)
                    return;
                int playableProgress = bundle.getInt(TXLiveConstants.EVT_PLAYABLE_DURATION_MS);
                seekBar.setSecondaryProgress(playableProgress);
                progress = bundle.getInt(TXLiveConstants.EVT_PLAY_PROGRESS);
                if(endTime > 0 && progress > endTime)
                {
                    mPlayer.pause();
                    return;
                }
                // Positions are shown relative to the clip start: with startTime 10, endTime 70
                // and progress 25 the bar shows 15 of a maximum of 60.
                seekBar.setProgress(progress - startTime);
                playTimeTV.setText(TimeUtil.fromPeriodToFilmTime(progress - startTime));
                int durationMs = bundle.getInt(TXLiveConstants.EVT_PLAY_DURATION);
                // When end_play_time was given, totalTimeMs stays 0 and this block reruns on every
                // event with the same values; otherwise the first event with a positive duration
                // fills both fields and the block stops running.
                if(totalTimeMs <= 0)
                {
                    if(endTime <= 0)
                    {
                        endTime = durationMs;
                        totalTimeMs = durationMs;
                    }
                    seekBar.setMax(endTime - startTime);
                    totalTimeTV.setText(TimeUtil.fromPeriodToFilmTime(endTime - startTime));
                }
            }
        }
        // 2007: loading
        else if(event == 2007)
        {
            // The dialog is shown only when it is not already visible.
            if(!loadingDialog.isShow())
                loadingDialog.show(getSupportFragmentManager(), "video_play_loading_dialog");
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle)
    {
        // Keeps the first positive width and height from status updates; later updates do not
        // change them.
        if(videoWidth <= 0)
        {
            videoWidth = bundle.getInt("VIDEO_WIDTH");
        }
        if(videoHeight <= 0)
        {
            videoHeight = bundle.getInt("VIDEO_HEIGHT");
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        // setProgress in onPlayEvent can also trigger this, but the label set right after it there
        // replaces this text; while dragging, this text stays.
        playTimeTV.setText(TimesUtils.timeUtils(progress / 1000, "mm:ss"));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar)
    {
        mStartSeek = true;
        mPlayer.pause();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar)
    {
        // Bar values are relative to the clip, so startTime is added back before seeking; the
        // timestamp opens the 500 ms window in which progress events are ignored.
        mPlayer.seek(seekBar.getProgress() + startTime);
        mPlayer.resume();
        loadingDialog.show(getSupportFragmentManager(), "video_play_loading_dialog");
        mTrackingTouchTS = System.currentTimeMillis();
        mStartSeek = false;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked)
    {
        if(isChecked)
            mPlayer.resume();
        else
            mPlayer.pause();
    }

    @Override
    public void onClick(View view)
    {
        int id = view.getId();
        if(id == R.id.video_name)
        {
            finish();
        }
        else if(id == R.id.video_player)
        {
            toggleView();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            // Entering landscape simulates a tap on the video view, which runs onClick and toggles
            // the bars.
            videoPlayerView.callOnClick();
        }
    }
}
