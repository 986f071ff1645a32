/*
 * Records an audio clip, plays it back, uploads it and lists the user's saved recordings in a
 * paged list. The status field drives the recorder: startRecord sets RECORDING, endRecord sets
 * FINISHED, playRecord sets PLAYING, and reset returns to READY_RECORD. The record checkbox acts
 * only from READY_RECORD or RECORDING. mHandler repaints the progress text every 100 ms while
 * status stays RECORDING or PLAYING. Saving fetches an upload signature, uploads through
 * TXUGCPublish, and then in onPublishComplete submits the name, key, URL and duration before
 * resetting and reloading the list.
 */
package com.tortatia.android.activity.setting;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortatia.android.R;
import com.tortatia.android.activity.base.QinTongBaseActivity;
import com.tortatia.android.adapter.AudioAdapter;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.dialog.BottomShareDialog;
import com.tortatia.android.dialog.RecordDoneDialog;
import com.tortatia.android.info.ShareInfo;
import com.tortatia.android.manager.VideoManager;
import com.tortatia.android.model.AudioModel;
import com.tortatia.android.model.base.ApiResponse;
import com.zero.commonLibrary.dialog.LoadingFragment;
import com.zero.commonLibrary.util.FilePathUtils;
import com.zero.commonLibrary.util.FileUtils;
import com.zero.commonLibrary.util.RecorderUtil;
import com.zero.commonLibrary.util.TimeUtil;
import com.zero.commonLibrary.util.ToastUtils;
import com.zero.commonLibrary.util.videoupload.TXUGCPublish;
import com.zero.commonLibrary.util.videoupload.TXUGCPublishTypeDef;
import com.zero.commonLibrary.view.AudioPlayerView;
import com.zero.commonLibrary.view.loadmore.CommonRefreshLayout;
import com.zero.commonLibrary.view.loadmore.RefreshListener;

import java.io.File;
import java.util.List;

public class AudioActivity extends QinTongBaseActivity<VideoManager> implements RefreshListener, AudioAdapter.DelAudioListener, RecordDoneDialog.SaveRecordListener, TXUGCPublishTypeDef.ITXVideoPublishListener {


    @BindView(R.id.audio_refresh)
    CommonRefreshLayout audioRefresh;
    @BindView(R.id.audio_done)
    ImageView recordDoneIV;
    @BindView(R.id.audio_play)
    ImageView recordPlayIV;
    @BindView(R.id.record_progress)
    TextView recordProgressTV;
    @BindView(R.id.audio_record)
    CheckBox recordCB;
    private AudioAdapter adapter;

    /**
     * Zero-based page index; getData captures it per request so late responses for an older page
     * can be recognised.
     */
    private int pageId = 0;
    /**
     * Snapshot of the adapter's list taken after each successful load; delAudio indexes it by row
     * position.
     */
    private List<AudioModel> audioModels;
    private AnimatorSet animatorSet;
    /**
     * Set by startRecord for each new recording; read by playRecord, the upload in save and
     * cancelSave; reset empties it.
     */
    private String audioFilePath;
    private RecorderUtil recorderUtil;
    private String audiokey;
    private String audioName;
    private String audioUrl;
    private LoadingFragment uploadBar;
    /**
     * Length reported by the recorder in endRecord; sent to the server with the upload result.
     */
    private int audioDuration;
    /**
     * startRecordTime is the base from which the MSG_START_RECORD tick computes elapsed time.
     */
    private long startRecordTime, endRecordTime;
    private int status;//0：初始状态  1:开始录制  2:录制完成  3:准备录制
    /**
     * status is assigned only READY_RECORD, RECORDING, FINISHED and PLAYING in this class, and
     * stays 0 until init runs.
     */
    private final int STATE_RECORDING = 1, STATE_FINISHED = 2, STATE_READY_RECORD = 3, STATE_START_RECORD = 4, STATE_PLAYING = 5;
    /**
     * Message codes for mHandler; each one starts a self-repeating 100 ms progress update.
     */
    private final int MSG_START_RECORD = 0, MSG_START_PLAY = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio);
        ButterKnife.bind(this);
        setTitle("我的录音");
        init();
    }

    private void init() {
        adapter = new AudioAdapter(this);
        audioRefresh.setAdapter(adapter);
        audioRefresh.setLoadMoreListener(this);
        adapter.setDelAudioListener(this);
        getData();
        // The recorder must be set before the checkbox listener is installed, since the listener
        // queries it on every toggle.
        recorderUtil = RecorderUtil.getInstance();
        status = STATE_READY_RECORD;
        // The checked state itself is ignored: a tap starts recording from READY_RECORD when
        // nothing is recording, ends it from RECORDING, and does nothing in FINISHED or PLAYING.
        recordCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (status == STATE_READY_RECORD && !recorderUtil.isRecording()) {
                    startRecord();
                } else if (status == STATE_RECORDING && recorderUtil.isRecording()) {
                    endRecord();
                }
            }
        });

    }

    /**
     * Closes any open row player, stops playback and re-enables the record checkbox, which
     * endRecord had disabled. It then opens the naming dialog, whose callbacks are save and
     * cancelSave.
     */
    private void submitAudio() {
        radioAction(-1);
        recorderUtil.audioStop();
        recordCB.setEnabled(true);
        RecordDoneDialog recordDoneDialog = new RecordDoneDialog();
        recordDoneDialog.setListener(this);
        recordDoneDialog.show(getSupportFragmentManager(), "save_audio_dialog");
    }

    private void playRecord() {
        radioAction(-1);
        // A second play request during playback only shows a toast.
        if (recorderUtil.isPlaying()) {
            ToastUtils.show(this, "正在播放录音！");
            return;
        }
        // When playback ends, PLAYING returns to FINISHED, which stops the handler loop, and the
        // pending tick is removed and the display zeroed.
        recorderUtil.playRecycleSound(audioFilePath, new RecorderUtil.Callback() {
            @Override
            public void endAudioPlay() {
                if (status == STATE_PLAYING) {
                    status = STATE_FINISHED;
                }
                mHandler.removeMessages(MSG_START_PLAY);
                recordProgressTV.setText("00:00:00");
            }
        });
        // Status is set before the first tick because the handler keeps rescheduling only while
        // status is PLAYING.
        status = STATE_PLAYING;
        mHandler.sendEmptyMessage(MSG_START_PLAY);
    }

    private void startRecord() {
        radioAction(-1);
        // One AnimatorSet is reused; cancelling the old pulse before adding new animators stops
        // two pulses from running at once.
        if (animatorSet == null) {
            animatorSet = new AnimatorSet();
        } else {
            animatorSet.cancel();
        }
        recordProgressTV.setText("00:00:00");
        recordProgressTV.setVisibility(View.VISIBLE);
        // Pulse of the record button: X scales through 1, 0.8, 1, 1.2, 1 and Y through 1, 0.8, 1
        // in 500 ms cycles, repeating until endRecord cancels them.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(recordCB, "scaleX", 1f, 0.8f, 1f, 1.2f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(recordCB, "scaleY", 1f, 0.8f, 1f);
        scaleX.setRepeatCount(ObjectAnimator.INFINITE);
        scaleY.setRepeatCount(ObjectAnimator.INFINITE);
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.setInterpolator(new LinearOutSlowInInterpolator());
        animatorSet.setDuration(500);
        animatorSet.start();
        // Naming the file after the current millisecond gives each recording a new .aac file in
        // the cache folder.
        audioFilePath = FilePathUtils.getCacheFolder() + File.separator + System.currentTimeMillis() + ".aac";
        recorderUtil.startRecord(audioFilePath);
        status = STATE_RECORDING;
        // The start time is taken just before the first tick, so the display starts at zero
        // seconds.
        startRecordTime = System.currentTimeMillis();
        mHandler.sendEmptyMessage(MSG_START_RECORD);
    }

    private void endRecord() {
        // Cancelling leaves the button at whatever scale the pulse had reached, so the scale is
        // set back to 1.
        if (animatorSet != null) {
            animatorSet.cancel();
            recordCB.setScaleX(1f);
            recordCB.setScaleY(1f);
        }
        recorderUtil.finishRecord();
        // The duration comes from the recorder, not from startRecordTime; it is shown here and
        // later submitted with the upload.
        audioDuration = recorderUtil.getRecordDuration();
        recordProgressTV.setText(TimeUtil.reverseAudioTime(audioDuration));
        recordPlayIV.setVisibility(View.VISIBLE);
        recordProgressTV.setVisibility(View.VISIBLE);
        recordDoneIV.setVisibility(View.VISIBLE);
        status = STATE_FINISHED;
        // Disabling the checkbox blocks a new recording until submitAudio re-enables it.
        recordCB.setEnabled(false);
    }

    private void getData() {
        // Example: onLoadMore raises pageId to 2, then refresh sets it to 0 before page 2 returns;
        // that response sees 2 != 0 and is dropped.
        final int requestPage = pageId;
        manager.getAudioList(requestPage, new SimpleCallback<ApiResponse<AudioModel>>() {

            @Override
            public void onSuccess(ApiResponse<AudioModel> response) {
                // Page 0 replaces the adapter data; later pages append. A response for a page
                // that is no longer current is ignored.
                if (requestPage != pageId) {
                    return;
                }
                if (requestPage == 0) {
                    adapter.setData(response.getList());
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.addData(response.getList());
                }
                // Kept in step with the adapter so delAudio positions map to the rows now shown.
                audioModels = adapter.getDataList();
                audioRefresh.resetNormal();
                audioRefresh.canLoadMore(response.isHasMore());
            }
        });
    }

    @OnClick({R.id.audio_done, R.id.audio_play})
    public void onClick(View view) {
        // The clicked view's id selects the action.
        switch (view.getId()) {
            case R.id.audio_done:
                submitAudio();
                break;
            case R.id.audio_play:
                playRecord();
                break;
            case R.id.audio_record:
                if (status == STATE_READY_RECORD && !recorderUtil.isRecording()) {
                    startRecord();
                } else if (status == STATE_RECORDING && recorderUtil.isRecording()) {
                    endRecord();
                }
                break;
        }
    }

    @Override
    public VideoManager getManager() {
        return new VideoManager(this);
    }

    @Override
    public void onLoadMore() {
        pageId++;
        getData();
    }

    @Override
    public void refresh() {
        // Resetting to 0 also makes any in-flight later-page response stale, so getData's check
        // discards it.
        pageId = 0;
        getData();
        audioRefresh.canLoadMore(true);
    }

    @Override
    public void delAudio(int position) {
        // The position indexes the latest loaded list; after a successful delete the list reloads
        // from page 0.
        manager.deleteAudio(audioModels.get(position).getId(), new SimpleCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                refresh();
            }
        });
    }

    @Override
    public void shareAudio(AudioModel audioModel) {
        new BottomShareDialog().setShareInfo(new ShareInfo(audioModel.getShareUrl(), audioModel.getShareTitle(), audioModel.getShareDesc(), audioModel.getSharePic())).show(getSupportFragmentManager(), "share_dialog");
    }

    /**
     * Walks the rows that are laid out and collapses the first one, other than position, whose
     * control bar and edit view are both showing. That row's views are hidden, its player is
     * stopped, and the method returns. Rows off screen give null and are skipped. Passing -1
     * excludes no row, so any open row is closed; only one row is collapsed per call.
     */
    @Override
    public void radioAction(int position) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) audioRefresh.getRecycleView().getLayoutManager();
        int itemCount = layoutManager.getItemCount();
        for (int i = 0; i < itemCount; i++) {
            if (i != position) {
                View view = layoutManager.findViewByPosition(i);
                if (view != null) {
                    AudioPlayerView controlBar = (AudioPlayerView) view.findViewById(R.id.control_bar);
                    View editView = view.findViewById(R.id.audio_edit);
                    if (controlBar != null && controlBar.isShown() && editView != null && editView.isShown()) {
                        controlBar.setVisibility(View.GONE);
                        editView.setVisibility(View.GONE);
                        controlBar.stop();
                        return;
                    }
                }
            }
        }
    }

    /**
     * The handler is created while the activity is constructed, so its messages run on the main
     * thread and may update views directly.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_START_RECORD:
                    // Elapsed whole seconds: 12,345 ms after the start shows reverseAudioTime(12).
                    // The loop ends once endRecord moves status away from RECORDING.
                    long now = System.currentTimeMillis();
                    long duration = now - startRecordTime;
                    recordProgressTV.setText(TimeUtil.reverseAudioTime((int) (duration / 1000)));
                    if (status == STATE_RECORDING) {
                        sendEmptyMessageDelayed(MSG_START_RECORD, 100);
                    }
                    break;
                case MSG_START_PLAY:
                    // The player's progress is divided by 1000 before formatting; the loop
                    // continues only while status is PLAYING.
                    int progress = recorderUtil.getPlayProgress();
                    recordProgressTV.setText(TimeUtil.reverseAudioTime(progress / 1000));
                    if (status == STATE_PLAYING) {
                        sendEmptyMessageDelayed(MSG_START_PLAY, 100);
                    }
                    break;
            }
        }
    };

    @Override
    public void save(String audioName) {
        // The upload signature is requested first; only when it arrives are the loading dialog
        // shown and the upload of audioFilePath started, with onPublishComplete as the next step.
        manager.getUploadSign(new SimpleCallback<String>() {
            @Override
            public void onSuccess(String sign) {
                uploadBar = new LoadingFragment();
                uploadBar.show(getSupportFragmentManager(), "upload_dialog");
                TXUGCPublish mVideoPublish = new TXUGCPublish(AudioActivity.this);
                TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
                param.signature = sign;
                param.videoPath = audioFilePath;
                mVideoPublish.setListener(AudioActivity.this);
                mVideoPublish.publishVideo(param);
            }
        });
        // Stored for onPublishComplete, which sends it with the upload result.
        this.audioName = audioName;
    }

    /**
     * Hides the post-recording controls, clears the recording's strings and duration, and returns
     * to READY_RECORD so the checkbox can start a new recording.
     */
    private void reset() {
        recordPlayIV.setVisibility(View.GONE);
        recordDoneIV.setVisibility(View.GONE);
        recordProgressTV.setVisibility(View.GONE);
        audioName = audiokey = audioUrl = audioFilePath = "";
        audioDuration = 0;
        status = STATE_READY_RECORD;
    }

    @Override
    public void cancelSave() {
        // resolve the file before reset() clears the path
        File file = FileUtils.getFile(audioFilePath);
        reset();
        // The discarded recording's file is removed only if it resolved and still exists.
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending ticks are dropped so the handler does not update views after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
        if (recorderUtil.isPlaying()) {
            recorderUtil.audioStop();
        }
        if (recorderUtil.isRecording()) {
            recorderUtil.finishRecord();
        }
        // Stops the first laid-out row player that is showing, then returns.
        LinearLayoutManager layoutManager = (LinearLayoutManager) audioRefresh.getRecycleView().getLayoutManager();
        int itemCount = layoutManager.getItemCount();
        for (int i = 0; i < itemCount; i++) {
            View view = layoutManager.findViewByPosition(i);
            if (view != null) {
                AudioPlayerView controlBar = (AudioPlayerView) view.findViewById(R.id.control_bar);
                if (controlBar != null && controlBar.isShown()) {
                    controlBar.stop();
                    return;
                }
            }
        }
    }

    @Override
    public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
        // The loading dialog is closed whatever the outcome.
        uploadBar.dismiss();
        // A null videoId counts as a failed upload; the recording and the FINISHED state are kept.
        if (result.videoId == null) {
            ToastUtils.show(AudioActivity.this, "上传录音失败");
            return;
        }
        audiokey = result.videoId;
        audioUrl = result.videoURL;
        // On success the server stores name, key, URL and duration; the screen then resets and
        // reloads from page 0 so the new recording appears.
        manager.submitAudio(audioName, audiokey, audioUrl, audioDuration, new SimpleCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                ToastUtils.show(AudioActivity.this, "保存录音成功");
                reset();
                refresh();
            }
        });
    }

    @Override
    public void onPublishProgress(long uploadBytes, long totalBytes) {

    }
}
