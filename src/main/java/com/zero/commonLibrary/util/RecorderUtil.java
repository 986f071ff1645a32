package com.zero.commonLibrary.util;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.SystemClock;

import com.zero.commonLibrary.log.Logger;

/**
 * 描述：录音与播放工具（单例）：MediaRecorder 录制 AAC 文件，MediaPlayer 播放本地录音或网络音频，
 * 同一时间只有一个录音和一个播放
 */
public class RecorderUtil {

    private static final Logger logger = Logger.getLogger(RecorderUtil.class);

    private static RecorderUtil instance;

    private MediaRecorder recorder;
    private boolean recording;
    private long recordStartTime;
    private int recordDuration;

    private MediaPlayer player;
    private boolean playing;

    private RecorderUtil() {
    }

    public static synchronized RecorderUtil getInstance() {
        if (instance == null) {
            instance = new RecorderUtil();
        }
        return instance;
    }

    /**
     * Starts recording AAC (ADTS) audio from the microphone into the file at path. A recording
     * still running is finished first.
     */
    public void startRecord(String path) {
        if (recording) {
            finishRecord();
        }
        recordDuration = 0;
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(path);
            recorder.prepare();
            recorder.start();
            recordStartTime = SystemClock.elapsedRealtime();
            recording = true;
        } catch (Exception e) {
            logger.e("start record failed: " + path, e);
            releaseRecorder();
        }
    }

    /**
     * Stops the recording and keeps its length for getRecordDuration. Does nothing when not
     * recording.
     */
    public void finishRecord() {
        if (!recording) {
            return;
        }
        recording = false;
        long elapsed = SystemClock.elapsedRealtime() - recordStartTime;
        recordDuration = (int) ((elapsed + 500) / 1000);
        try {
            recorder.stop();
        } catch (Exception e) {
            // stop() throws when nothing was recorded yet.
            logger.e("finish record failed", e);
        }
        releaseRecorder();
    }

    /**
     * Length of the last finished recording in whole seconds (rounded), 0 before the first one.
     */
    public int getRecordDuration() {
        return recordDuration;
    }

    public boolean isRecording() {
        return recording;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void playRecycleSound(String path) {
        playRecycleSound(path, null);
    }

    /**
     * Plays a recorded local file from the start. callback.endAudioPlay runs when it ends or
     * cannot be played.
     */
    public void playRecycleSound(String path, Callback callback) {
        play(path, false, callback);
    }

    /**
     * Plays audio from a URL, loading it in the background. callback.endAudioPlay runs when it
     * ends or cannot be played.
     */
    public void playSound(String url, Callback callback) {
        play(url, true, callback);
    }

    public void audioPause() {
        if (player != null && playing) {
            try {
                player.pause();
            } catch (Exception e) {
                logger.e("pause failed", e);
            }
            playing = false;
        }
    }

    /**
     * Stops and releases the player. No callback runs.
     */
    public void audioStop() {
        if (player != null) {
            try {
                player.stop();
            } catch (Exception e) {
                // stop() throws in states where nothing was started yet.
            }
        }
        releasePlayer();
    }

    /**
     * Current play position in milliseconds, 0 when nothing is loaded.
     */
    public int getPlayProgress() {
        if (player == null) {
            return 0;
        }
        try {
            return player.getCurrentPosition();
        } catch (Exception e) {
            return 0;
        }
    }

    private void play(String source, boolean async, final Callback callback) {
        audioStop();
        final MediaPlayer mediaPlayer = new MediaPlayer();
        player = mediaPlayer;
        playing = true;
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    endPlay(mediaPlayer, callback);
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    logger.e("play error " + what + "/" + extra);
                    endPlay(mediaPlayer, callback);
                    return true;
                }
            });
            mediaPlayer.setDataSource(source);
            if (async) {
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        if (player == mediaPlayer) {
                            mp.start();
                        }
                    }
                });
                mediaPlayer.prepareAsync();
            } else {
                mediaPlayer.prepare();
                mediaPlayer.start();
            }
        } catch (Exception e) {
            logger.e("play failed: " + source, e);
            endPlay(mediaPlayer, callback);
        }
    }

    /**
     * Ends a playback that is still the current one and tells its callback.
     */
    private void endPlay(MediaPlayer mediaPlayer, Callback callback) {
        if (player != mediaPlayer) {
            return;
        }
        releasePlayer();
        if (callback != null) {
            callback.endAudioPlay();
        }
    }

    private void releasePlayer() {
        playing = false;
        if (player != null) {
            try {
                player.release();
            } catch (Exception e) {
                logger.e("release player failed", e);
            }
            player = null;
        }
    }

    private void releaseRecorder() {
        recording = false;
        if (recorder != null) {
            try {
                recorder.release();
            } catch (Exception e) {
                logger.e("release recorder failed", e);
            }
            recorder = null;
        }
    }

    public interface Callback {
        void endAudioPlay();
    }
}
