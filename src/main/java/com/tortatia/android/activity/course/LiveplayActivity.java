/*
 * Runs a one-to-one live lesson screen: the student's camera is pushed as a live stream while the
 * teacher's stream plays, and text chat with the teacher goes over IM. init builds the pusher and
 * player and reads the lesson extras, then posts a request for the room model; its success stores
 * the model and conversation, starts pushing, starts playing 500 ms later and sends a command
 * message. Chat and room events arrive as broadcasts, which either update the chat list and
 * floating text or restart playback. Two video containers share the screen, one full and one small
 * and draggable, and isExchanged records which stream holds which; hideView, showView,
 * exchangeView and the touch listeners all read it. Lifecycle callbacks pause, resume and tear
 * down the pusher, player and receiver.
 */
package com.tortatia.android.activity.course;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tortatia.android.QinTongApplication;
import com.tortatia.android.R;
import com.tortatia.android.activity.base.QinTongBaseActivity;
import com.tortatia.android.adapter.ChatMessageAdapter;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.dialog.SendMessageDialog;
import com.tortatia.android.manager.LiveplayManager;
import com.tortatia.android.model.LivePlayRoomModel;
import com.tortatia.android.txim.IMMessageManager;
import com.tortatia.android.utils.ActivityUtils;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;
import com.tencent.TIMValueCallBack;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.zero.commonLibrary.constants.TXConfigConstants;
import com.zero.commonLibrary.core.TXIMConfig;
import com.zero.commonLibrary.dialog.NormalDialog;
import com.zero.commonLibrary.image.ImageLoader;
import com.zero.commonLibrary.model.TXIMMsgModel;
import com.zero.commonLibrary.util.DeviceUtils;
import com.zero.commonLibrary.util.StringUtils;
import com.zero.commonLibrary.util.TimeUtil;
import com.zero.commonLibrary.util.ToastUtils;
import com.zero.commonLibrary.view.CommonBaseImageView;
import com.zero.commonLibrary.view.FloatingView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.Date;

public class LiveplayActivity extends QinTongBaseActivity<LiveplayManager> {

    /**
     * Created during activity construction on the main thread, so every Runnable posted here runs
     * on the UI thread after onCreate has returned.
     */
    private Handler mHandler = new Handler();
    // 用户直播
    private TXLivePusher mLivePusher;
    private TXLivePushConfig mLivePushConfig;

    // 老师直播
    private TXLivePlayer mLivePlayer;
    private TXLivePlayConfig mLivePlayConfig;
    private String TAG = "LiveplayActivity";
    /**
     * Room data from the manager; it stays null until initLiveplayRoom succeeds, so startPlay and
     * both send methods check it before use.
     */
    private LivePlayRoomModel model;

    private ChatMessageAdapter adapter;
    private PushViewTouchListener pushViewTouchListener;
    private PlayViewTouchListener playViewTouchListener;
    private SendMessageDialog sendMessageDialog;
    /**
     * One-to-one conversation with the teacher. It is set in the room callback and created lazily
     * by the send methods if still null.
     */
    private TIMConversation conversation;
    /**
     * Built at the end of init, so it is unset if init returned early on a missing lesson id.
     */
    private Gson gson;
    private RoomBroadcastReceiver receiver;

    @BindView(R.id.play_view_container)
    AutoRelativeLayout playViewContainer;
    @BindView(R.id.push_view_container)
    AutoRelativeLayout pushViewContainer;
    @BindView(R.id.video_view)
    TXCloudVideoView playView;
    @BindView(R.id.small_video_view)
    TXCloudVideoView pushView;
    @BindView(R.id.chat_message)
    RecyclerView chatView;
    @BindView(R.id.head_pic)
    CommonBaseImageView headIV;
    @BindView(R.id.course)
    TextView courseTV;
    @BindView(R.id.message)
    ImageView messageIV;
    @BindView(R.id.show)
    ImageView showIV;
    @BindView(R.id.hide)
    ImageView hideIV;
    @BindView(R.id.leave_bg)
    ImageView leaveIv;
    @BindView(R.id.liveplay_back)
    ImageView backIV;
    @BindView(R.id.float_container)
    FloatingView floatingView;
    @BindView(R.id.tip)
    TextView tipTV;
    @BindView(R.id.room_top_bar)
    AutoRelativeLayout topBar;
    @BindView(R.id.msg_panel)
    AutoRelativeLayout msgPanel;
    @BindView(R.id.bottom_bar)
    AutoRelativeLayout bottomBar;
    @BindView(R.id.msg_toggle)
    ImageView msgToggleIV;
    @BindView(R.id.play_hide)
    ImageView playHideIV;

    /**
     * False means the teacher's stream fills the screen and the student's camera sits in the small
     * container; true means the reverse. hideView, showView and exchangeView pick the small
     * container from this flag.
     */
    private boolean isExchanged = false;
    /**
     * Assumed true at start, so the first msg_toggle tap collapses the panel.
     */
    private boolean isExpanded = true;
    /**
     * Prefixes every incoming chat line, as in "name:text". It is null if the launching intent had
     * no "teacher" extra.
     */
    private String teacherName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liveplay);
        ButterKnife.bind(this);
        // 重连IM
        ((QinTongApplication) getApplication()).getImMessageManager().reconnect(null);
        // Binding must come before init, because init configures the bound views.
        init();
    }

    private void init() {
        hideActionBar();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Both video views get the same shared setup before any stream is attached to them.
        TXConfigConstants.initTXCloudView(pushView);
        TXConfigConstants.initTXCloudView(playView);

        mLivePushConfig = TXConfigConstants.getLivePushConfig(this);
        mLivePlayConfig = TXConfigConstants.getLivePlayConfig();
        // 初始化直播推流
        mLivePusher = new TXLivePusher(this);
        mLivePusher.setConfig(mLivePushConfig);
        // Quality flags are set before any push starts. startPush later uses this configured
        // pusher.
        mLivePusher.setVideoQuality(6, true, true);
        mLivePusher.setPushListener(new ITXLivePushListener() {
            @Override
            public void onPushEvent(int eventCode, Bundle bundle) {
                // Push events are handed to a shared helper with this activity and TAG. This
                // activity reacts to none of them itself.
                TXConfigConstants.handlePushEvent(eventCode, bundle, LiveplayActivity.this, TAG);
            }

            @Override
            public void onNetStatus(Bundle bundle) {

            }
        });

        // 初始化直播拉流
        mLivePlayer = new TXLivePlayer(this);
        mLivePlayer.setConfig(mLivePlayConfig);
        mLivePlayer.setPlayerView(playView);
        mLivePlayer.enableHardwareDecode(false);
        mLivePlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int eventCode, Bundle bundle) {
                // Each branch only logs its SDK event code, except 2104, which also toasts the
                // user. Codes not listed are ignored.
                if (2004 == eventCode) {
                    // 视频播放开始
                    Log.i(TAG, "开始播放直播!");
                } else if (2007 == eventCode) {
                    Log.i(TAG, "正在加载直播..");
                } else if (2005 == eventCode) {
                    // The progress value from the bundle is formatted by TimeUtil and logged as
                    // elapsed class time.
                    Log.i(TAG, "已上课时间： " + TimeUtil.fromPeriodToFilmTime(bundle.getLong("EVT_PLAY_PROGRESS")));
                } else if (2001 == eventCode) {
                    Log.i(TAG, "已经连接服务器");
                } else if (2002 == eventCode) {
                    Log.i(TAG, "已经连接服务器，开始拉流（仅播放RTMP地址时会抛送）");
                } else if (2003 == eventCode) {
                    Log.i(TAG, "网络接收到首个可渲染的视频数据包(IDR)");
                } else if (2103 == eventCode) {
                    Log.i(TAG, "网络断连, 已启动自动重连 ");
                } else if (3001 == eventCode) {
                    Log.i(TAG, "RTMP-DNS解析失败");
                } else if (3002 == eventCode) {
                    Log.i(TAG, "RTMP服务器连接失败");
                } else if (3003 == eventCode) {
                    Log.i(TAG, "RTMP服务器握手失败");
                } else if (2104 == eventCode) {
                    Log.i(TAG, "网络来包不稳：可能是下行带宽不足，或由于主播端出流不均匀");
                    ToastUtils.show(LiveplayActivity.this,"请确认双方网络状态！");
                } else if (2105 == eventCode) {
                    Log.i(TAG, "当前视频播放出现卡顿");
                } else if (2106 == eventCode) {
                    Log.i(TAG, "硬解启动失败，采用软解");
                } else if (2107 == eventCode) {
                    Log.i(TAG, "当前视频帧不连续，可能丢帧");
                } else if (2101 == eventCode) {
                    Log.i(TAG, "当前视频帧解码失败");
                } else if (2102 == eventCode) {
                    Log.i(TAG, "当前音频帧解码失败");
                } else if (-2301 == eventCode) {
                    // 重新启动
                    Log.i(TAG, "网络断连，经过多次重连后，仍不能恢复，重新启动。");
                }

            }

            @Override
            public void onNetStatus(Bundle bundle) {

            }
        });

        // Everything after this point needs a valid lesson. With the default -1, init stops here,
        // so the room, receiver, chat list, touch listener and gson are never set up, while the
        // pusher and player built above still exist for the lifecycle methods.
        final int lessonId = getIntent().getIntExtra("lesson_id", -1);
        if (lessonId == -1) {
            Log.e(TAG, "lesson id is invalid!");
            return;
        }

        String course = getIntent().getStringExtra("course");
        this.courseTV.setText(course);
        this.teacherName = getIntent().getStringExtra("teacher");
        String iconUrl = getIntent().getStringExtra("icon");
        ImageLoader.displayImage(this.headIV, iconUrl);

        // 初始化直播
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                manager.initLiveplayRoom(lessonId, new SimpleCallback<LivePlayRoomModel>() {
                    @Override
                    public void onSuccess(LivePlayRoomModel data) {
                        model = data;
                        // 初始化与老师的IM会话
                        conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, TXIMConfig.getTeacherIdentifier(model.getTeacherId()));
                        startPush();
                        startPlay();
                        sendCustomCmdMsg(2);
                    }
                });
            }
        });

        // 接收聊天消息广播
        if (receiver == null) {
            receiver = new RoomBroadcastReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.qintong.action.chat");
            filter.addAction("com.qintong.action.accok");
            filter.addAction("com.qintong.action.endliveplay");
            filter.addAction("com.qintong.action.teacherenterroom");
            registerReceiver(receiver, filter, IMMessageManager.ROOM_PERMISSION, null);
        }

        adapter = new ChatMessageAdapter(this);
        // The list is vertical and not reversed, so new lines go at the bottom, where smoothToFoot
        // scrolls.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        chatView.setLayoutManager(layoutManager);
        chatView.setAdapter(adapter);

        pushViewTouchListener = new PushViewTouchListener();
        playViewTouchListener = new PlayViewTouchListener();
        // At the start only the student's small camera view is draggable. exchangeView moves this
        // listener between the two views.
        pushView.setOnTouchListener(pushViewTouchListener);
        // The date pattern applies to any Date fields that gson serializes in the message models.
        gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
    }

    /**
     * Requires a non-null model. It is only called from the room success callback, which sets the
     * model first.
     */
    private void startPush() {
        mLivePusher.startCameraPreview(pushView);

        mLivePusher.startPusher(model.getUserPushUrl());
    }

    /**
     * Waits 500 ms before playing. Both the first start and the teacher-enter restart come through
     * here, so the null-model and empty-URL checks guard both paths.
     */
    private void startPlay() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (model == null) {
                    return;
                }
                if (StringUtils.isEmpty(model.getTeacherPlayRTMP())) {
                    ToastUtils.show(LiveplayActivity.this, "直播播放地址错误！");
                    return;
                }
                // Once playback has been requested, the waiting tip and the leave background are
                // hidden so the teacher's video shows.
                mLivePlayer.startPlay(model.getTeacherPlayRTMP(), 5);
                tipTV.setVisibility(View.GONE);
                leaveIv.setVisibility(View.GONE);
            }
        }, 500);
    }

    @Override
    public LiveplayManager getManager() {
        // Each call builds a new manager bound to this activity; init uses it through the
        // inherited manager field.
        return new LiveplayManager(this);
    }

    /**
     * hide and play_hide share one handler, because hideView decides from isExchanged which
     * container to hide.
     */
    @OnClick({R.id.hide, R.id.switch_camera, R.id.play_hide, R.id.liveplay_back, R.id.message, R.id.show, R.id.msg_toggle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.msg_toggle:
                toggleMsgPanel();
                break;
            case R.id.hide:
            case R.id.play_hide:
                hideView();
                break;
            case R.id.show:
                showView();
                break;
            case R.id.switch_camera:
                mLivePusher.switchCamera();
                break;
            case R.id.liveplay_back:
                // Back navigation only happens through this confirmation. Confirming sends command
                // type 4 to the teacher before finishing, and the send is not awaited.
                new NormalDialog()
                        .setTitle("       还在上课中，确定离开房间？    ")
                        .setLeftText("取消")
                        .setRightText("确定")
                        .setRightClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                sendCustomCmdMsg(4);
                                finish();
                            }
                        }).show(getSupportFragmentManager(), "live_room_dialog");
                break;
            case R.id.message:
                // The dialog and its callback are created once and reused on later taps.
                if (sendMessageDialog == null) {
                    sendMessageDialog = new SendMessageDialog();
                    sendMessageDialog.setCallback(new SendMessageDialog.SendCallback() {
                        @Override
                        public void sendMessage(String msg) {
                            sendCustomChatMsg(1, msg);
                            // The floating text shows at once, while the chat list line is added
                            // only after the IM send succeeds in sendCustomChatMsg.
                            floatingView.floatMsg(userManager.getLoginUser().getUser().getNickName() + ":" + msg);
                        }
                    });
                }
                sendMessageDialog.show(getSupportFragmentManager(), "send_message+dialog");
                break;
        }
    }

    /**
     * Animates the message panel between a fixed fraction of screen height and just enough room
     * for the toggle icon. For example, a 1920 px screen gives maxHeight = 1920*450/1394 = 619
     * under integer division.
     */
    private void toggleMsgPanel() {
        ValueAnimator heightValueAnimator;
        int maxHeight = DeviceUtils.getScreenHeight() * 450 / 1394;
        int minHeight = msgToggleIV.getHeight() + DeviceUtils.sp2px(20.0F);

        if (isExpanded) {
            heightValueAnimator = ValueAnimator.ofInt(maxHeight, minHeight);
        } else {
            heightValueAnimator = ValueAnimator.ofInt(minHeight, maxHeight);
        }
        heightValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int height = (int) animation.getAnimatedValue();
                // New layout params are set on every frame so the panel stays anchored above the
                // bottom bar while its height changes. The current width is kept.
                AutoRelativeLayout.LayoutParams lp = new AutoRelativeLayout.LayoutParams(msgPanel.getWidth(), height);
                lp.addRule(RelativeLayout.ABOVE, R.id.bottom_bar);
                msgPanel.setLayoutParams(lp);
                // Rotation follows height linearly: at maxHeight it is 180 - 180 = 0, and at
                // minHeight it is 180, so the arrow flips as the panel collapses.
                msgToggleIV.setRotation(180.0F - (height - minHeight) * 180.0F / (maxHeight - minHeight));
            }
        });

        heightValueAnimator.setDuration(500);
        heightValueAnimator.start();
        // The flag flips as soon as the animation starts, so a second tap mid-animation runs the
        // opposite animation between the fixed end heights.
        isExpanded = !isExpanded;
    }

    /**
     * Hides whichever container is currently small: the push container when not exchanged, the
     * play container when exchanged.
     */
    private void hideView() {
        AutoRelativeLayout hideContainer = !isExchanged ? pushViewContainer : playViewContainer;
        showIV.setVisibility(View.VISIBLE);
        ObjectAnimator animatorShrinkX = ObjectAnimator.ofFloat(hideContainer, "scaleX", 1f, 0f);
        ObjectAnimator animatorShrinkY = ObjectAnimator.ofFloat(hideContainer, "scaleY", 1f, 0f);
        // The container shrinks to zero while sliding from its current spot toward the screen's
        // bottom-right corner, and the show icon fades in at the same time.
        ObjectAnimator animatorMoveX = ObjectAnimator.ofFloat(hideContainer, "x", hideContainer.getX(), DeviceUtils.getScreenWidth());
        ObjectAnimator animatorMoveY = ObjectAnimator.ofFloat(hideContainer, "y", hideContainer.getY(), DeviceUtils.getScreenHeight());
        ObjectAnimator animatorShow = ObjectAnimator.ofFloat(showIV, "alpha", 0f, 1f);

        AnimatorSet set = new AnimatorSet();
        set.setDuration(300);
        set.play(animatorShrinkX).with(animatorShrinkY).with(animatorMoveX).with(animatorMoveY).with(animatorShow);
        final AutoRelativeLayout finalHideContainer = hideContainer;
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The container is set to GONE only after the 300 ms set ends, so the shrink stays
                // visible throughout.
                finalHideContainer.setVisibility(View.GONE);
            }
        });
        set.start();
    }

    /**
     * Reverses hideView. The small container becomes visible again and grows from the bottom-right
     * corner back to its default spot.
     */
    private void showView() {
        showIV.setVisibility(View.GONE);
        AutoRelativeLayout showContainer;
        if (!isExchanged) {
            pushViewContainer.setVisibility(View.VISIBLE);
            showContainer = pushViewContainer;
        } else {
            playViewContainer.setVisibility(View.VISIBLE);
            showContainer = playViewContainer;
        }

        ObjectAnimator animatorShrinkX = ObjectAnimator.ofFloat(showContainer, "scaleX", 0f, 1f);
        ObjectAnimator animatorShrinkY = ObjectAnimator.ofFloat(showContainer, "scaleY", 0f, 1f);
        // The end point places the container flush right, for example 1080 - 432 = 648 for a 432
        // px wide container on a 1080 px screen. Vertically it sits just above the bottom bar,
        // whatever spot it was dragged to before hiding.
        ObjectAnimator animatorMoveX = ObjectAnimator.ofFloat(showContainer, "x", DeviceUtils.getScreenWidth(), DeviceUtils.getScreenWidth() - showContainer.getWidth());
        ObjectAnimator animatorMoveY = ObjectAnimator.ofFloat(showContainer, "y", DeviceUtils.getScreenHeight(), DeviceUtils.getScreenHeight() - showContainer.getHeight() - bottomBar.getHeight());

        AnimatorSet set = new AnimatorSet();
        set.setDuration(300);
        set.play(animatorShrinkX).with(animatorShrinkY).with(animatorMoveX).with(animatorMoveY);
        set.start();
    }

    @Override
    public void onResume() {
        // Video views, pusher and player all resume together; this mirrors the pauses in onPause.
        super.onResume();
        tipView.setVisibility(View.GONE);
        pushView.onResume();
        playView.onResume();
        mLivePusher.resumePusher();
        mLivePlayer.resume();
    }


    @Override
    public void onPause() {
        super.onPause();
        pushView.onPause();
        playView.onPause();
        mLivePusher.pausePusher();
        mLivePlayer.pause();
    }

    @Override
    protected void onStop() {
        // Stopping pauses the camera view and pusher again, in case onPause did not already. The
        // player is paused only in onPause.
        super.onStop();
        pushView.onPause();
        mLivePusher.pausePusher();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view fields are null-checked, but the pusher and player are not. They exist because
        // init creates them before its early return.
        if (pushView != null) {
            pushView.onDestroy();
        }

        if (playView != null) {
            playView.onDestroy();
        }

        // The camera preview is stopped every time. The pusher's stop and listener clearing only
        // happen if it is still pushing.
        mLivePusher.stopCameraPreview(true);
        if (mLivePusher.isPushing()) {
            mLivePusher.stopPusher();
            mLivePusher.setPushListener(null);
        }

        // The play listener is cleared only when a stream is playing at destroy time.
        if (mLivePlayer.isPlaying()) {
            mLivePlayer.stopPlay(true);
            mLivePlayer.setPlayListener(null);
        }

        // Matches the one-time registration in init. It is skipped when init returned before
        // registering.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }


    /**
     * The hardware back key is ignored, so the screen can only be left through the confirmation
     * dialog.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Drags the student's camera container by the finger's raw screen deltas, then snaps it back
     * inside the screen bounds on release.
     */
    private class PushViewTouchListener implements View.OnTouchListener {

        private float downX;
        private float downY;
        private float moveX;
        private float moveY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The down point is kept to tell a tap from a drag; moveX and moveY track the last
            // seen point for the move deltas.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downX = event.getRawX();
                downY = event.getRawY();
                moveX = downX;
                moveY = downY;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                // A tap that did not move leaves the position alone. After a drag, x is clamped to
                // [0, screenWidth - width]: with width 300 on 1080, x = -30 becomes 0 and x = 900
                // becomes 780.
                if (event.getRawX() != downX || event.getRawY() != downY) {
                    float upX = pushViewContainer.getX();
                    float upY = pushViewContainer.getY();
                    if (upX < 0) {
                        upX = 0;
                    } else if (upX + pushViewContainer.getWidth() > DeviceUtils.getScreenWidth()) {
                        upX = DeviceUtils.getScreenWidth() - pushViewContainer.getWidth();
                    }
                    // The top limit is the top bar's height rather than 0, so the container cannot
                    // cover the room bar. The bottom limit is the full screen height.
                    if (upY < topBar.getHeight()) {
                        upY = topBar.getHeight();
                    } else if (upY + pushViewContainer.getHeight() > DeviceUtils.getScreenHeight()) {
                        upY = DeviceUtils.getScreenHeight() - pushViewContainer.getHeight();
                    }
                    pushViewContainer.setX(upX);
                    pushViewContainer.setY(upY);
                }
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // The delta is taken from the previous move event, not from the down point, and
                // added to the container's current position, so the container follows the finger
                // step by step.
                float offsetX = event.getRawX() - moveX;
                float offsetY = event.getRawY() - moveY;

                float originX = pushViewContainer.getX();
                float originY = pushViewContainer.getY();

                moveX = event.getRawX();
                moveY = event.getRawY();

                pushViewContainer.setX(originX + offsetX);
                pushViewContainer.setY(originY + offsetY);
            }
            // Returning true takes every touch on the view, including plain taps.
            return true;
        }
    }

    /**
     * Same drag-and-clamp logic as PushViewTouchListener, but it moves the play container.
     * exchangeView attaches it only while the teacher's stream is the small view.
     */
    private class PlayViewTouchListener implements View.OnTouchListener {

        private float downX;
        private float downY;
        private float moveX;
        private float moveY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downX = event.getRawX();
                downY = event.getRawY();
                moveX = downX;
                moveY = downY;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                if (event.getRawX() != downX || event.getRawY() != downY) {
                    float upX = playViewContainer.getX();
                    float upY = playViewContainer.getY();
                    if (upX < 0) {
                        upX = 0;
                    } else if (upX + playViewContainer.getWidth() > DeviceUtils.getScreenWidth()) {
                        upX = DeviceUtils.getScreenWidth() - playViewContainer.getWidth();
                    }
                    if (upY < topBar.getHeight()) {
                        upY = topBar.getHeight();
                    } else if (upY + playViewContainer.getHeight() > DeviceUtils.getScreenHeight()) {
                        upY = DeviceUtils.getScreenHeight() - playViewContainer.getHeight();
                    }
                    playViewContainer.setX(upX);
                    playViewContainer.setY(upY);
                }
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                float offsetX = event.getRawX() - moveX;
                float offsetY = event.getRawY() - moveY;

                float originX = playViewContainer.getX();
                float originY = playViewContainer.getY();

                moveX = event.getRawX();
                moveY = event.getRawY();

                playViewContainer.setX(originX + offsetX);
                playViewContainer.setY(originY + offsetY);
            }
            return true;
        }
    }

    private class RoomBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Incoming chat text arrives in the "chat_message" extra. It is added to the list,
            // which then scrolls to the end, and also floated.
            if ("com.qintong.action.chat".equals(action)) {
                String content = intent.getStringExtra("chat_message");
                adapter.addData(teacherName + ":" + content);
                smoothToFoot();
                floatingView.floatMsg(teacherName + ":" + content);
            } else if (!"com.qintong.action.endliveplay".equals(action)
                    && "com.qintong.action.teacherenterroom".equals(action)) {
                if (mLivePlayer.isPlaying()) {
                    mLivePlayer.stopPlay(true);
                }
                startPlay();
            }
        }
    }

    /**
     * The delay lets the adapter's new item be laid out before scrolling to the last position.
     */
    private void smoothToFoot() {
        chatView.postDelayed(new Runnable() {
            @Override
            public void run() {
                chatView.smoothScrollToPosition(adapter.getItemCount() - 1);
            }
        }, 500);
    }

    /**
     * Wraps a typed message model, serialized to JSON with a millisecond timestamp, into one text
     * element. The message dialog uses type 1 for user chat.
     */
    private void sendCustomChatMsg(final int type, final String content) {
        TIMMessage msg = new TIMMessage();
        TXIMMsgModel msgModel = new TXIMMsgModel();
        msgModel.setCtime(new Date().getTime());
        msgModel.setContent(content);
        msgModel.setType(type);

        final TIMTextElem elem = new TIMTextElem();
        elem.setText(gson.toJson(msgModel));

        // A non-zero return is treated as failure, and nothing is sent.
        if (msg.addElement(elem) != 0) {
            Log.i(TAG, "add Element failed!");
            return;
        }
        // If the room callback has not set the conversation, it is built from the model. Without a
        // model the message is dropped silently.
        if (conversation == null) {
            if (model == null) return;
            conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, TXIMConfig.getTeacherIdentifier(model.getTeacherId()));
        }

        conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                Log.i(TAG, "send message failed. code: " + code + " errmsg: " + desc);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                Log.i(TAG, "send message success: " + elem.getText());
                // Only a confirmed send adds the user's own line as "nickname:content". A failed
                // send is only logged.
                adapter.addData(userManager.getLoginUser().getUser().getNickName() + ":" + content);
                smoothToFoot();
            }
        });
    }

    /**
     * Sends a content-free message whose type alone carries the command: 2 after the room starts,
     * 4 when leaving. On success only the type is logged; the chat list is not touched.
     */
    private void sendCustomCmdMsg(final int type) {
        TIMMessage msg = new TIMMessage();
        final TXIMMsgModel msgModel = new TXIMMsgModel();
        msgModel.setCtime(new Date().getTime());
        msgModel.setContent("");
        msgModel.setType(type);

        final TIMTextElem elem = new TIMTextElem();
        elem.setText(gson.toJson(msgModel));

        if (msg.addElement(elem) != 0) {
            Log.i(TAG, "add Element failed!");
            return;
        }

        if (conversation == null) {
            if (model == null) return;
            conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, TXIMConfig.getTeacherIdentifier(model.getTeacherId()));
        }

        conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                Log.i(TAG, "send message failed. code: " + code + " errmsg: " + desc);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                Log.i(TAG, "send message success: " + msgModel.getType());
            }
        });
    }

    /**
     * Swaps which stream fills the screen. First the currently small container is snapped back to
     * its default bottom-right spot.
     */
    private void exchangeView() {
        if (isExchanged) {
            playViewContainer.setX(DeviceUtils.getScreenWidth() - playViewContainer.getWidth());
            playViewContainer.setY(DeviceUtils.getScreenHeight() - playViewContainer.getHeight() - bottomBar.getHeight());
        } else {
            pushViewContainer.setX(DeviceUtils.getScreenWidth() - pushViewContainer.getWidth());
            pushViewContainer.setY(DeviceUtils.getScreenHeight() - pushViewContainer.getHeight() - bottomBar.getHeight());
        }

        RelativeLayout.LayoutParams lpSmallView = new RelativeLayout.LayoutParams(-1, -1);
        // The small size is a fixed fraction of the screen, e.g. 1080*300/750 = 432 wide and
        // 1920*450/1334 = 647 high under integer division. The -1 passed as a rule argument is
        // RelativeLayout.TRUE.
        lpSmallView.width = DeviceUtils.getScreenWidth() * 300 / 750;
        lpSmallView.height = DeviceUtils.getScreenHeight() * 450 / 1334;
        lpSmallView.addRule(RelativeLayout.ABOVE, R.id.bottom_bar);
        lpSmallView.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);

        RelativeLayout.LayoutParams lpFullView = new RelativeLayout.LayoutParams(-1, -1);

        // The camera preview is stopped and the old camera view destroyed, because the push
        // container gets a brand-new TXCloudVideoView below.
        mLivePusher.stopCameraPreview(true);
        pushView.onDestroy();

        AutoRelativeLayout contentView = (AutoRelativeLayout) ActivityUtils.getContentView(this);
        // Both containers are removed and later re-added at indexes 0 and 1. This puts them
        // beneath the other content children, with the full container drawn first and the small
        // one on top.
        contentView.removeView(pushViewContainer);
        contentView.removeView(playViewContainer);

        pushViewContainer.removeView(pushView);

        pushView = new TXCloudVideoView(this);
        ViewGroup.LayoutParams pushViewLp = new ViewGroup.LayoutParams(-1, -1);
        pushView.setLayoutParams(pushViewLp);

        // Each branch sets full and small params, shows the hide icon only on the small container,
        // moves the drag listener to the small view and flips isExchanged.
        if (isExchanged) {
            pushViewContainer.setLayoutParams(lpSmallView);
            pushViewContainer.addView(pushView, 0);
            hideIV.setVisibility(View.VISIBLE);
            playViewContainer.setLayoutParams(lpFullView);
            playHideIV.setVisibility(View.GONE);
            pushView.setOnTouchListener(pushViewTouchListener);
            playView.setOnTouchListener(null);
            isExchanged = false;
            contentView.addView(playViewContainer, 0);
            contentView.addView(pushViewContainer, 1);
        } else {
            pushViewContainer.setLayoutParams(lpFullView);
            pushViewContainer.addView(pushView, 0);
            hideIV.setVisibility(View.GONE);
            playViewContainer.setLayoutParams(lpSmallView);
            playHideIV.setVisibility(View.VISIBLE);
            pushView.setOnTouchListener(null);
            playView.setOnTouchListener(playViewTouchListener);
            isExchanged = true;
            contentView.addView(pushViewContainer, 0);
            contentView.addView(playViewContainer, 1);
        }

        // The preview restarts on the new view after 300 ms, once it has been attached to its
        // container again.
        pushView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mLivePusher.startCameraPreview(pushView);
            }
        }, 300);

    }
}
