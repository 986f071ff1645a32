/*
 * Records one audio clip into the cache folder and hands its path and length back to the caller as
 * the activity result. The record button moves between ready, recording and done states in
 * onClick, which calls startRecord or endRecord, while a Handler ticks once a second to show
 * elapsed time during recording. Recording and playback go through the RecorderUtil instance,
 * which onDestroy stops so neither keeps running after the screen closes.
 */
package com.zero.commonLibrary.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zero.commonLibrary.R;
import com.zero.commonLibrary.util.FilePathUtils;
import com.zero.commonLibrary.util.RecorderUtil;
import com.zero.commonLibrary.util.TimeUtil;

import java.io.File;

public class AudioRecorderActivity extends AppCompatActivity implements View.OnClickListener
{
    private TextView progressTV;
    private ImageView recordIV, playIV, doneIV;
    private RecorderUtil recorderUtil;
    private AnimatorSet animatorSet;
    private String audioFilePath;
    private int audioDuration;

    /**
     * Recording states; status starts at STATE_RECORD_READY in init and only setStatus changes it.
     */
    private final int STATE_RECORDING = 1;
    private final int STATE_RECORD_DONE = 2;
    private final int STATE_RECORD_READY = 3;

    private int status;

    private final int HANDLER_MSG_AUDIO_RECORD = 0;
    /**
     * Each tick adds one second and reschedules itself only while status is STATE_RECORDING, so
     * moving to any other state ends the chain; after three ticks audioDuration is 3.
     */
    @SuppressLint ("HandlerLeak")
    private Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            if(msg.what == HANDLER_MSG_AUDIO_RECORD)
            {
                if(status == STATE_RECORDING)
                {
                    audioDuration++;
                    progressTV.setText(TimeUtil.reverseAudioTime(audioDuration));
                    mHandler.sendEmptyMessageDelayed(HANDLER_MSG_AUDIO_RECORD, 1000);
                }
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recorder);
        initView();
        init();
    }

    private void init()
    {
        recorderUtil = RecorderUtil.getInstance();
        setStatus(STATE_RECORD_READY);
    }

    private void initView()
    {
        progressTV = (TextView)findViewById(R.id.record_progress);
        recordIV = (ImageView)findViewById(R.id.audio_record);
        playIV = (ImageView)findViewById(R.id.audio_play);
        doneIV = (ImageView)findViewById(R.id.audio_done);
        recordIV.setOnClickListener(this);
        playIV.setOnClickListener(this);
        doneIV.setOnClickListener(this);
    }

    private void startRecord()
    {
        // The AnimatorSet is reused between takes; cancelling it first stops the previous pulse
        // before the new animators are added.
        if(animatorSet == null)
        {
            animatorSet = new AnimatorSet();
        }
        else
        {
            animatorSet.cancel();
        }
        playIV.setVisibility(View.GONE);
        progressTV.setVisibility(View.VISIBLE);
        doneIV.setVisibility(View.GONE);
        audioDuration = 0;
        progressTV.setText(TimeUtil.reverseAudioTime(audioDuration));
        // Clearing pending ticks before posting the first one keeps a single counter running when
        // recording restarts.
        mHandler.removeMessages(HANDLER_MSG_AUDIO_RECORD);
        mHandler.sendEmptyMessageDelayed(HANDLER_MSG_AUDIO_RECORD, 1000);
        // X scales through five keyframes, down to 0.8 and up to 1.2, and Y through three, both
        // repeating without end at 500 ms per cycle until endRecord cancels them and resets the
        // scale.
        ObjectAnimator scaleXAnimator = ObjectAnimator
                .ofFloat(recordIV, "scaleX", 1.0f, 0.8f, 1.0f, 1.2f, 1.0f);
        ObjectAnimator scaleYAnimator = ObjectAnimator
                .ofFloat(recordIV, "scaleY", 1.0f, 0.8f, 1.0f);
        scaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        scaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator);
        animatorSet.setInterpolator(new LinearOutSlowInInterpolator());
        animatorSet.setDuration(500);
        animatorSet.start();
        // Each take gets a new file named by the current millisecond time with an .aac suffix, so
        // recording again does not overwrite the previous file.
        audioFilePath = FilePathUtils.getCacheFolder() + File.separator + System.currentTimeMillis()
                + ".aac";
        recorderUtil.startRecord(audioFilePath);
        setStatus(STATE_RECORDING);
    }

    private void endRecord()
    {
        if(animatorSet != null)
        {
            animatorSet.cancel();
            recordIV.setScaleX(1.0f);
            recordIV.setScaleY(1.0f);
        }
        recorderUtil.finishRecord();
        // The shown length is replaced by the recorder's own duration rather than the tick count.
        audioDuration = recorderUtil.getRecordDuration();
        progressTV.setText(TimeUtil.reverseAudioTime(audioDuration));
        playIV.setVisibility(View.VISIBLE);
        progressTV.setVisibility(View.VISIBLE);
        doneIV.setVisibility(View.VISIBLE);
        setStatus(STATE_RECORD_DONE);
    }

    private void setStatus(int status)
    {
        this.status = status;
    }

    @Override
    public void onClick(View v)
    {
        if(v == recordIV)
        {
            // From both ready and done a tap starts a new take, which replaces audioFilePath;
            // during recording a tap stops it.
            if(status == STATE_RECORD_DONE)
                startRecord();
            else if(status == STATE_RECORDING)
                endRecord();
            else if(status == STATE_RECORD_READY)
                startRecord();
        }
        else if(v == playIV)
        {
            recorderUtil.playRecycleSound(audioFilePath);
        }
        else
        {
            // Any other clicked view is the done button, which returns the latest path and
            // duration under the keys file_path and audio_duration.
            Intent intent = new Intent();
            intent.putExtra("file_path", audioFilePath);
            intent.putExtra("audio_duration", audioDuration);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Playback still running when the activity returns to the foreground is paused.
        if(recorderUtil.isPlaying())
            recorderUtil.audioPause();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Removing messages stops the tick chain before the recorder is stopped or finished.
        mHandler.removeCallbacksAndMessages(null);
        if(recorderUtil.isPlaying())
            recorderUtil.audioStop();
        if(recorderUtil.isRecording())
            recorderUtil.finishRecord();
    }
}
