/*
 * Runs the student side of a live practice room. It pushes the local camera, plays the teacher's
 * stream, and exchanges chat and numbered command messages with the teacher over one C2C IM
 * conversation. It also lets both sides view and draw on a shared sheet picture. onCreate binds
 * the views and calls init, which builds the pusher and player, reads the intent extras and posts
 * the room request. When that request succeeds it stores model, opens the conversation, starts
 * push and delayed play, and announces itself with a command. Teacher actions arrive as broadcasts
 * handled by RoomBroadcastReceiver, while local drawing actions leave through sendAction. The
 * fields model, conversation, isExchanged and isExpanded are shared across these paths.
 */
package com.tortatia.android.activity.course;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.PointF;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.tortatia.android.QinTongApplication;
import com.tortatia.android.R;
import com.tortatia.android.activity.base.QinTongBaseActivity;
import com.tortatia.android.adapter.ChatMessageAdapter;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.dialog.SendMessageDialog;
import com.tortatia.android.manager.LiveplayManager;
import com.tortatia.android.model.LivePlayRoomModel;
import com.tortatia.android.model.base.ApiResponse;
import com.tortatia.android.txim.IMMessageManager;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;
import com.tencent.TIMValueCallBack;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLiveConstants;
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
import com.zero.commonLibrary.view.GraffitiView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.File;
import java.util.Date;
import java.util.List;

/**
 * Implements GraffitiView.GraffitiListener so that the drawing view reports local paint, erase and
 * undo actions through sendAction, which relays them to the teacher as command messages.
 */
public class LivePracticeActivity extends QinTongBaseActivity<LiveplayManager> implements GraffitiView.GraffitiListener {
    /**
     * Local camera preview. exchangeView replaces this field with a newly created view, so code
     * must read the field each time rather than keep an older reference.
     */
    @BindView(R.id.small_video_view)
    TXCloudVideoView pushView;
    /**
     * Shows the teacher's stream; mLivePlayer is bound to it once in init and is not rebound by
     * exchangeView.
     */
    @BindView(R.id.video_view)
    TXCloudVideoView playView;
    /**
     * Handler created on the thread that constructs the activity; it defers the room request and
     * the start of playback.
     */
    private Handler mHandler = new Handler();
    private TXLivePushConfig mLivePushConfig;
    private TXLivePusher mLivePusher;
    /**
     * Registered at most once in init and unregistered in onDestroy only when it was created, so
     * the null check there matters if init returned early.
     */
    private RoomBroadcastReceiver receiver;
    private ChatMessageAdapter adapter;
    private String TAG = "LiveplayActivity";
    /**
     * C2C conversation with the teacher. It is set when the room request succeeds, or lazily by
     * each send method once model is known; until then, sends are dropped.
     */
    private TIMConversation conversation;
    /**
     * Stays null until initLiveplayRoom succeeds. saveGraffiti, the send methods and the
     * teacher-enter broadcast all check it before use.
     */
    private LivePlayRoomModel model;
    private TXLivePlayConfig mLivePlayConfig;
    private TXLivePlayer mLivePlayer;
    @BindView(R.id.chat_message)
    RecyclerView chatView;
    @BindView(R.id.graffiti_view)
    GraffitiView musicPic;
    @BindView(R.id.leave_bg)
    ImageView leaveIv;
    private Gson gson;
    @BindView(R.id.liveplay_room_pane)
    RelativeLayout liveplayRoomPane;
    @BindView(R.id.msg_toggle)
    ImageView msgToggleIV;
    @BindView(R.id.msg_panel)
    AutoRelativeLayout msgPanel;
    /**
     * When false, the teacher stream fills the screen and the camera sits in the small corner
     * container; when true, the roles are swapped. hideView, showView and exchangeView read it to
     * decide which container is the small one.
     */
    private boolean isExchanged = false;
    @BindView(R.id.play_view_container)
    AutoRelativeLayout playViewContainer;
    @BindView(R.id.saved_image)
    CommonBaseImageView savedImage;
    @BindView(R.id.push_view_container)
    AutoRelativeLayout pushViewContainer;
    /**
     * Single click handler for every bound control, dispatched on the view id.
     */
    @OnClick({R.id.liveplay_back, R.id.switch_camera, R.id.show, R.id.hide, R.id.open_pic, R.id.message, R.id.msg_toggle,
        R.id.graffiti_paint, R.id.graffiti_erase, R.id.graffiti_undo, R.id.save_graffiti, R.id.music_pic_back, R.id.play_hide})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.liveplay_back:
                // Leaving needs confirmation. Only the dialog's right button sends command type 4
                // to the teacher, and it sends it before finish so the conversation still exists
                // when the send is issued.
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
                    })
                    .show(getSupportFragmentManager(), "live_room_dialog");
                break;
            case R.id.hide:
            // Both hide buttons share hideView, which picks the camera or player container from
            // isExchanged, so each button works for whichever window is small.
            case R.id.play_hide:
                hideView();
                break;
            case R.id.show:
                showView();
                break;
            case R.id.switch_camera:
                mLivePusher.switchCamera();
                break;
            // Existing strokes are cleared before browsing. The chosen picture comes back in
            // onActivityResult under request code 0.
            case R.id.open_pic:
                musicPic.cleanPath();
                Intent intent = new Intent(this, PhotoBrowserActivity.class);
                intent.putExtra("package_id", packageId);
                startActivityForResult(intent, 0);
                break;
            case R.id.message:
                // The dialog is created once and reused. Its callback sends a type 1 chat message
                // and floats the text at once, while the chat list entry is added only when the
                // send succeeds.
                if (sendMessageDialog == null) {
                    sendMessageDialog = new SendMessageDialog();
                    sendMessageDialog.setCallback(new SendMessageDialog.SendCallback() {
                        @Override
                        public void sendMessage(String content) {
                            sendCustomChatMsg(1, content);
                            floatingView.floatMsg(userManager.getLoginUser().getUser().getNickName() + ":" + content);
                        }
                    });
                }
                sendMessageDialog.show(getSupportFragmentManager(), "send_message+dialog");
                break;
            case R.id.msg_toggle:
                toggleMsgPanel();
                break;
            // Paint and erase only switch the GraffitiView mode; the strokes themselves reach the
            // teacher later through sendAction.
            case R.id.graffiti_erase:
                musicPic.setIsErase(true);
                break;
            case R.id.graffiti_paint:
                musicPic.setIsErase(false);
                break;
            case R.id.graffiti_undo:
                musicPic.undo();
                break;
            case R.id.save_graffiti:
                saveGraffiti();
                break;
            // Leaving the sheet restores the room pane and tells the teacher with command type 14.
            case R.id.music_pic_back:
                liveplayRoomPane.setVisibility(View.VISIBLE);
                musicPicPane.setVisibility(View.GONE);
                sendCustomCmdMsg(14);
                break;
            default:
                break;
        }
    }

    /**
     * Needs model for the lesson id, so nothing happens before the room request succeeds. It
     * writes the drawing to a file and uploads it, showing a toast only on success. Independently
     * of the upload result, it flies a preview of the saved file toward the upper right.
     */
    private void saveGraffiti() {
        if (model == null) {
            return;
        }
        File graffitiFile = musicPic.saveGraffiti();
        manager.uploadLessonMusicPic(graffitiFile, model.getPackageLessonId(), new SimpleCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse result) {
                ToastUtils.show(LivePracticeActivity.this, "保存涂鸦成功！");
            }
        });
        // Sizes the preview to the drawn area and centres it. For example, on a 1080x1920 screen
        // with a 900x1200 drawing, x = (1080-900)/2 = 90 and y = (1920-1200)/2 = 360.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) savedImage.getLayoutParams();
        layoutParams.width = musicPic.getGraffitiWidth();
        layoutParams.height = musicPic.getGraffitiHeight();
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        savedImage.setLayoutParams(layoutParams);
        savedImage.setVisibility(View.VISIBLE);
        savedImage.setX((DeviceUtils.getScreenWidth() - layoutParams.width) / 2);
        savedImage.setY((DeviceUtils.getScreenHeight() - layoutParams.height) / 2);
        savedImage.setImageURI(Uri.fromFile(graffitiFile));
        //动画出现
        ObjectAnimator animator = ObjectAnimator.ofFloat(savedImage, "alpha", 0f, 1.0f).setDuration(100);

        // Moves right by a third of the drawing width and upward. With a screen height of 1920 and
        // a drawing height of 1200, the Y target is -(1920 - 400)/2 = -760, using integer
        // arithmetic.
        ObjectAnimator ox = ObjectAnimator.ofFloat(savedImage, "translationX", musicPic.getGraffitiWidth() / 3).setDuration(3000);
        ObjectAnimator oy = ObjectAnimator.ofFloat(savedImage, "translationY", -(DeviceUtils.getScreenHeight() - musicPic.getGraffitiHeight() / 3) / 2).setDuration(3000);
        ObjectAnimator osx = ObjectAnimator.ofFloat(savedImage, "scaleX", 1.0f, 0.3f).setDuration(3000);
        ObjectAnimator osy = ObjectAnimator.ofFloat(savedImage, "scaleY", 1.0f, 0.3f).setDuration(3000);
        ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(savedImage, "alpha", 1.0f, 0.0f).setDuration(1000);
        ox.setInterpolator(new BounceInterpolator());
        oy.setInterpolator(new BounceInterpolator());
        osx.setInterpolator(new BounceInterpolator());
        osy.setInterpolator(new BounceInterpolator());
        fadeAnim.setInterpolator(new LinearInterpolator());
        // Ordering: the 100 ms fade-in runs first, the four 3000 ms bounce animators tied to ox
        // start after it, and the 1000 ms fade-out starts once ox ends.
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ox, oy, osx, osy);
        set.play(ox).after(animator);
        set.play(fadeAnim).after(ox);
        set.start();
        // Added after start, yet it still receives the end of the whole set because the set runs
        // asynchronously. It restores the preview's alpha for the next save.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                savedImage.setAlpha(255);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the photo browser started by open_pic. The picked URL is sent as
        // command type 10 before loading it locally, so teacher and student open the same picture.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String picUrl = data.getStringExtra("pic_url");
                sendCustomCmdMsg(10, picUrl);
                updateMusicPicController(picUrl);
            }
        }

    }

    /**
     * Read from the "package_id" extra, defaulting to 0, and handed to PhotoBrowserActivity.
     */
    private int packageId;
    @BindView(R.id.tip)
    TextView tipTV;
    @BindView(R.id.music_pic_pane)
    RelativeLayout musicPicPane;
    @BindView(R.id.show)
    ImageView showIV;
    @BindView(R.id.hide)
    ImageView hideIV;

    @BindView(R.id.play_hide)
    ImageView playHideIV;

    /**
     * Animates msgPanel's height between a collapsed and an expanded size over 500 ms. The
     * direction comes from isExpanded, which flips as soon as the animation starts. On a 1394 px
     * tall screen maxHeight is 450; minHeight is the toggle icon height plus 20 sp in pixels.
     */
    private void toggleMsgPanel() {
        int maxHeight = DeviceUtils.getScreenHeight() * 450 / 1394;
        int minHeight = msgToggleIV.getHeight() + DeviceUtils.sp2px(20);
        ValueAnimator anim = null;
        if (isExpanded) {
            anim = ValueAnimator.ofInt(maxHeight, minHeight);
        } else {
            anim = ValueAnimator.ofInt(minHeight, maxHeight);
        }
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (Integer) valueAnimator.getAnimatedValue();
                // Fresh params each frame keep the panel anchored above the bottom bar at its
                // current width, with only the height changing.
                AutoRelativeLayout.LayoutParams params = new AutoRelativeLayout.LayoutParams(msgPanel.getWidth(), value);
                params.addRule(AutoRelativeLayout.ABOVE, R.id.bottom_bar);
                msgPanel.setLayoutParams(params);
                // The arrow rotation follows the height: 0 degrees when fully expanded and 180
                // degrees when collapsed. With max 450 and min 100, a value of 275 gives 180 -
                // 175*180/350 = 90.
                msgToggleIV.setRotation(180 - (value - minHeight) * 180f / (maxHeight - minHeight));
            }
        });
        anim.setDuration(500);
        anim.start();
        isExpanded = !isExpanded;
    }

    /**
     * Starts true, so the first tap on the toggle collapses the panel.
     */
    private boolean isExpanded = true;
    /**
     * Shrinks the small container to zero scale while sliding it to the screen's bottom-right
     * corner, and fades in the show button. The container is set GONE only when the 300 ms set
     * ends.
     */
    private void hideView() {
        AutoRelativeLayout hideContainer = isExchanged ? playViewContainer : pushViewContainer;
        showIV.setVisibility(View.VISIBLE);
        ObjectAnimator oaX = ObjectAnimator.ofFloat(hideContainer, "scaleX", 1f, 0);
        ObjectAnimator oaY = ObjectAnimator.ofFloat(hideContainer, "scaleY", 1f, 0);
        ObjectAnimator oaXX = ObjectAnimator.ofFloat(hideContainer, "x", hideContainer.getX(), DeviceUtils.getScreenWidth());
        ObjectAnimator oaXY = ObjectAnimator.ofFloat(hideContainer, "y", hideContainer.getY(), DeviceUtils.getScreenHeight());
        ObjectAnimator oaa = ObjectAnimator.ofFloat(showIV, "alpha", 0, 1.0f);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(300);
        set.play(oaX).with(oaY).with(oaXX).with(oaXY).with(oaa);
        // Final copy so the end listener can hide the same container even if isExchanged changes
        // before the animation ends.
        final AutoRelativeLayout finalHideContainer = hideContainer;
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                finalHideContainer.setVisibility(View.GONE);
            }
        });
        set.start();
    }

    /**
     * Makes the container visible first so it can draw, then grows it from the bottom-right corner
     * to its resting spot at the right edge above the bottom bar. With a 1080x1920 screen, a
     * 432x648 container and a 120 px bar, x goes from 1080 to 648 and y from 1920 to 1152.
     */
    private void showView() {
        showIV.setVisibility(View.GONE);
        AutoRelativeLayout showContainer;
        if (isExchanged) {
            playViewContainer.setVisibility(View.VISIBLE);
            showContainer = playViewContainer;
        } else {
            pushViewContainer.setVisibility(View.VISIBLE);
            showContainer = pushViewContainer;
        }
        ObjectAnimator oaX = ObjectAnimator.ofFloat(showContainer, "scaleX", 0, 1.0f);
        ObjectAnimator oaY = ObjectAnimator.ofFloat(showContainer, "scaleY", 0, 1.0f);
        ObjectAnimator oaXX = ObjectAnimator.ofFloat(showContainer, "x", DeviceUtils.getScreenWidth(), DeviceUtils.getScreenWidth() - showContainer.getWidth());
        ObjectAnimator oaXY = ObjectAnimator.ofFloat(showContainer, "y", DeviceUtils.getScreenHeight(), DeviceUtils.getScreenHeight() - showContainer.getHeight() - bottomBar.getHeight());
        AnimatorSet set = new AnimatorSet();
        set.setDuration(300);
        set.play(oaX).with(oaY).with(oaXX).with(oaXY);
        set.start();
    }

    /**
     * Order matters: full screen and video views first, then pusher and player, intent extras, the
     * posted room request, the receiver, the chat list and the touch handlers. A missing lesson_id
     * (-1) returns early and also skips everything after that check.
     */
    private void init() {
        hideActionBar();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
        TXConfigConstants.initTXCloudView(pushView);
        TXConfigConstants.initTXCloudView(playView);
        mLivePushConfig = TXConfigConstants.getLivePushConfig(this);
        mLivePlayConfig = TXConfigConstants.getLivePlayConfig();

        mLivePusher = new TXLivePusher(this);
        mLivePusher.setConfig(mLivePushConfig);
        mLivePusher.setVideoQuality(6, true, true);
        // Push events go to the shared TXConfigConstants handler, with this activity and TAG
        // passed for its messages.
        mLivePusher.setPushListener(new ITXLivePushListener() {
            @Override
            public void onPushEvent(int event, Bundle param) {
                TXConfigConstants.handlePushEvent(event, param, LivePracticeActivity.this, TAG);
            }

            @Override
            public void onNetStatus(Bundle status) {
            }
        });

        mLivePlayer = new TXLivePlayer(this);
        mLivePlayer.setConfig(mLivePlayConfig);
        mLivePlayer.setPlayerView(playView);
        // Each branch only logs, except 2104, which also shows a network toast. Event codes not
        // listed are ignored.
        mLivePlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int event, Bundle param) {
                if (2004 == event) {
                    Log.i(TAG, "开始播放直播!");
                } else if (2007 == event) {
                    Log.i(TAG, "正在加载直播..");
                } else if (2005 == event) {
                    Log.i(TAG, "已上课时间： " + TimeUtil.fromPeriodToFilmTime(param.getLong("EVT_PLAY_PROGRESS")));
                } else if (2001 == event) {
                    Log.i(TAG, "已经连接服务器");
                } else if (2002 == event) {
                    Log.i(TAG, "已经连接服务器，开始拉流（仅播放RTMP地址时会抛送）");
                } else if (2003 == event) {
                    Log.i(TAG, "网络接收到首个可渲染的视频数据包(IDR)");
                } else if (2103 == event) {
                    Log.i(TAG, "网络断连, 已启动自动重连 ");
                } else if (3001 == event) {
                    Log.i(TAG, "RTMP-DNS解析失败");
                } else if (3002 == event) {
                    Log.i(TAG, "RTMP服务器连接失败");
                } else if (3003 == event) {
                    Log.i(TAG, "RTMP服务器握手失败");
                } else if (2104 == event) {//网络环境不稳定
                    Log.i(TAG, "网络来包不稳：可能是下行带宽不足，或由于主播端出流不均匀");
                    ToastUtils.show(LivePracticeActivity.this, "请确认双方网络状态！");
                } else if (2105 == event) {
                    Log.i(TAG, "当前视频播放出现卡顿");
                } else if (2106 == event) {
                    Log.i(TAG, "硬解启动失败，采用软解");
                } else if (2107 == event) {
                    Log.i(TAG, "当前视频帧不连续，可能丢帧");
                } else if (2101 == event) {
                    Log.i(TAG, "当前视频帧解码失败");
                } else if (2102 == event) {
                    Log.i(TAG, "当前音频帧解码失败");
                } else if (-2301 == event) {
                    Log.i(TAG, "网络断连，经过多次重连后，仍不能恢复，重新启动。");
                }
            }

            @Override
            public void onNetStatus(Bundle bundle) {
            }
        });
        // Gson with a fixed date pattern, used to serialise outgoing message models and to parse
        // incoming stroke paths.
        gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        final int lessonId = getIntent().getIntExtra("lesson_id", -1);
        if (lessonId == -1) {
            logger.e(TAG, "lesson id is invalid!");
            return;
        }
        String title = getIntent().getStringExtra("course");
        courseTV.setText(title);
        teacherName = getIntent().getStringExtra("teacher");
        packageId = getIntent().getIntExtra("package_id", 0);
        String iconUrl = getIntent().getStringExtra("icon");
        ImageLoader.displayImage(headIV, iconUrl);
        // Posted so the request starts after init returns. On success the conversation is opened
        // before the type 2 command is sent, and startPush runs before the delayed startPlay.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                manager.initLiveplayRoom(lessonId, new SimpleCallback<LivePlayRoomModel>() {
                    @Override
                    public void onSuccess(LivePlayRoomModel result) {
                        model = result;
                        conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, TXIMConfig.getTeacherIdentifier(model.getTeacherId()));
                        startPush();
                        startPlay();
                        sendCustomCmdMsg(2);
                    }
                });
            }
        });
        // Registered with IMMessageManager.ROOM_PERMISSION as the broadcast permission, so only
        // senders holding that permission reach this receiver.
        if (receiver == null) {
            receiver = new RoomBroadcastReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.qintong.action.chat");
            filter.addAction("com.qintong.action.accok");
            filter.addAction("com.qintong.action.endliveplay");
            filter.addAction("com.qintong.action.openmusicpic");
            filter.addAction("com.qintong.action.graffitieraser");
            filter.addAction("com.qintong.action.graffitipaint");
            filter.addAction("com.qintong.action.graffitiundo");
            filter.addAction("com.qintong.action.exitmusicpic");
            filter.addAction("com.qintong.action.teacherenterroom");
            registerReceiver(receiver, filter, IMMessageManager.ROOM_PERMISSION, null);
        }
        adapter = new ChatMessageAdapter(LivePracticeActivity.this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(LivePracticeActivity.this,LinearLayoutManager.VERTICAL,false);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        chatView.setLayoutManager(linearLayoutManager);
        chatView.setAdapter(adapter);
        // Both listeners are created once and reused by exchangeView. Only the camera view gets
        // one now because the camera starts in the small, draggable window.
        pushViewTouchListener = new PushViewTouchListener();
        playViewTouchListener = new PlayViewTouchListener();
        pushView.setOnTouchListener(pushViewTouchListener);
        musicPic.setListener(this);
    }

    @BindView(R.id.graffiti_paint)
    RadioButton graffitiPaint;
    @BindView(R.id.graffiti_erase)
    RadioButton graffitiErase;
    @BindView(R.id.course)
    TextView courseTV;

    @BindView(R.id.room_top_bar)
    AutoRelativeLayout topBar;
    @BindView(R.id.graffiti_pane)
    AutoLinearLayout graffitiPane;
    @BindView(R.id.float_container)
    FloatingView floatingView;
    @BindView(R.id.bottom_bar)
    AutoRelativeLayout bottomBar;
    @BindView(R.id.liveplay_back)
    ImageView backIV;
    @BindView(R.id.head_pic)
    CommonBaseImageView headIV;

    /**
     * Builds a LiveplayManager bound to this activity. This class uses it via manager for the room
     * request and the sheet upload.
     */
    @Override
    public LiveplayManager getManager() {
        return new LiveplayManager(this);
    }


    @BindView(R.id.message)
    ImageView messageIV;
    private SendMessageDialog sendMessageDialog;

    /**
     * The layout is set and views are bound before init, because init reads the bound views. The
     * IM reconnect is requested with no callback before the room is set up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_livepractice);
        ButterKnife.bind(this);
        ((QinTongApplication) getApplication()).getImMessageManager().reconnect(null);
        init();
    }

    /**
     * Requires model for the push URL; it is only called from the room request's success path.
     */
    private void startPush() {
        mLivePusher.startCameraPreview(pushView);
        mLivePusher.startPusher(model.getUserPushUrl());
    }

    /**
     * Starts after 500 ms. An empty teacher URL shows a toast and returns, leaving the tip and
     * leave images visible; otherwise both are hidden once play starts.
     */
    private void startPlay() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.i("20180426", "come to start play rtmp.........");
                if (StringUtils.isEmpty(model.getTeacherPlayRTMP())) {
                    ToastUtils.show(LivePracticeActivity.this, "直播播放地址错误！");
                    return;
                }
                mLivePlayer.startPlay(model.getTeacherPlayRTMP(), 5);
                tipTV.setVisibility(View.GONE);
                leaveIv.setVisibility(View.GONE);
            }
        }, 500);
    }

    private PushViewTouchListener pushViewTouchListener;
    private PlayViewTouchListener playViewTouchListener;

    /**
     * Drags the small camera window. DOWN records the start point, MOVE shifts the container by
     * the finger's delta since the previous event, and UP clamps it inside the screen below the
     * top bar. Returning true consumes every event.
     */
    private class PushViewTouchListener implements View.OnTouchListener {
        private float moveX, moveY;
        private float downX, downY;
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downX = event.getRawX();
                downY = event.getRawY();
                moveX = downX;
                moveY = downY;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                // A release at exactly the press coordinates counts as a tap and skips clamping.
                // Example clamp: with a 432 px wide window on a 1080 px screen, x = 700 would
                // overflow (1132), so x becomes 648.
                if (event.getRawX() != downX || event.getRawY() != downY) {
                    float newX = pushViewContainer.getX();
                    float newY = pushViewContainer.getY();
                    if (newX < 0) {
                        newX = 0;
                    } else if (pushViewContainer.getWidth() + newX > DeviceUtils.getScreenWidth()){
                        newX = DeviceUtils.getScreenWidth() - pushViewContainer.getWidth();
                    }
                    if (newY < topBar.getHeight()) {
                        newY = topBar.getHeight();
                    } else if (pushViewContainer.getHeight() + newY > DeviceUtils.getScreenHeight()) {
                        newY = DeviceUtils.getScreenHeight() - pushViewContainer.getHeight();
                    }
                    pushViewContainer.setX(newX);
                    pushViewContainer.setY(newY);
                }
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // Raw screen coordinates are used because the view moves under the finger, so
                // view-relative coordinates would shift with each move.
                float dx = event.getRawX() - moveX;
                float dy = event.getRawY() - moveY;
                float x = pushViewContainer.getX();
                float y = pushViewContainer.getY();
                moveX = event.getRawX();
                moveY = event.getRawY();
                pushViewContainer.setX(x + dx);
                pushViewContainer.setY(y + dy);
            }
            return true;
        }
    }
    /**
     * Same drag and clamp logic, applied to the player container, which is small only after
     * exchangeView sets isExchanged.
     */
    private class PlayViewTouchListener implements View.OnTouchListener {
        private float moveX, moveY;
        private float downX, downY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downX = event.getRawX();
                downY = event.getRawY();
                moveX = downX;
                moveY = downY;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                if (event.getRawX() != downX || event.getRawY() != downY) {
                    float newX = playViewContainer.getX();
                    float newY = playViewContainer.getY();
                    if (newX < 0) {
                        newX = 0;
                    } else if (playViewContainer.getWidth() + newX > DeviceUtils.getScreenWidth()) {
                        newX = DeviceUtils.getScreenWidth() - playViewContainer.getWidth();
                    }
                    if (newY < topBar.getHeight()) {
                        newY = topBar.getHeight();
                    } else if (playViewContainer.getHeight() + newY > DeviceUtils.getScreenHeight()) {
                        newY = DeviceUtils.getScreenHeight() - playViewContainer.getHeight();
                    }
                    playViewContainer.setX(newX);
                    playViewContainer.setY(newY);
                }
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                float dx = event.getRawX() - moveX;
                float dy = event.getRawY() - moveY;
                float x = playViewContainer.getX();
                float y = playViewContainer.getY();
                moveX = event.getRawX();
                moveY = event.getRawY();
                playViewContainer.setX(x + dx);
                playViewContainer.setY(y + dy);
            }
            return true;
        }
    }

    /**
     * Hides tipView and resumes both video views, the pusher and the player, undoing onPause.
     */
    @Override
    public void onResume() {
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

    /**
     * Pauses the camera view and pusher again; they resume only through onResume.
     */
    @Override
    protected void onStop() {
        super.onStop();
        pushView.onPause();
        mLivePusher.pausePusher();
    }

    /**
     * Camera preview is stopped unconditionally. The pusher and player are stopped and their
     * listeners cleared only while active, and the receiver is unregistered only if init created
     * it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pushView != null) {
            pushView.onDestroy();
        }
        if (playView != null) {
            playView.onDestroy();
        }
        mLivePusher.stopCameraPreview(true);
        if (mLivePusher.isPushing()) {
            mLivePusher.stopPusher();
            mLivePusher.setPushListener(null);
        }
        if (mLivePlayer.isPlaying()) {
            mLivePlayer.stopPlay(true);
            mLivePlayer.setPlayListener(null);
        }
        if (receiver != null) {
            unregisterReceiver(receiver);
        }

    }

    @Override
    public void sendAction(int type, String path) {
        switch (type) {
            case 1:
                sendCustomCmdMsg(11, path);
                break;
            case 2:
                sendCustomCmdMsg(13, path);
                break;
            case 3:
                sendCustomCmdMsg(12);
                break;
            default:
                break;
        }
    }

    /**
     * Switches to the sheet pane and loads the picture through Fresco, reusing the view's old
     * controller. When the final image arrives it fits the picture to the screen while keeping its
     * aspect ratio.
     */
    private void updateMusicPicController(String url) {
        musicPicPane.setVisibility(View.VISIBLE);
        liveplayRoomPane.setVisibility(View.GONE);
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
            .setProgressiveRenderingEnabled(true)
            .setAutoRotateEnabled(true)
            .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
            .setUri(url)
            .setTapToRetryEnabled(true)
            .setOldController(musicPic.getController())
            .setImageRequest(request)
            .setControllerListener(new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                    super.onFinalImageSet(id, imageInfo, anim);
                    AutoRelativeLayout.LayoutParams params = (AutoRelativeLayout.LayoutParams) musicPic.getLayoutParams();
                    int origWidth = imageInfo.getWidth();
                    int origHeight = imageInfo.getHeight();
                    final float scale1 = DeviceUtils.getScreenWidth() * 1f / origWidth;
                    final float scale2 = DeviceUtils.getScreenHeight() * 1f / origHeight;
                    // Takes the smaller scale so both sides fit. For a 2000x1500 image on a
                    // 1080x1920 screen, scale1 = 0.54 and scale2 = 1.28, so the view becomes
                    // 1080x810.
                    float scale = scale1;
                    if (scale2 < scale) {
                        scale = scale2;
                    }
                    params.width = Math.round(imageInfo.getWidth() * scale);
                    params.height = Math.round(imageInfo.getHeight() * scale);
                    musicPic.setLayoutParams(params);
                    // Both the original and the displayed sizes are stored on the drawing view
                    // alongside the new layout size.
                    musicPic.setOrigWidth(origWidth);
                    musicPic.setOrigHeight(origHeight);
                    musicPic.setGraffitiWidth(params.width);
                    musicPic.setGraffitiHeight(params.height);
                    musicPic.setGraffitiStatus(2);

                    // Each new picture starts in paint mode, and the paint radio is checked to
                    // match.
                    musicPic.setIsErase(false);
                    graffitiPaint.setChecked(true);
                }
            }).build();
        musicPic.setController(controller);
    }

    /**
     * Scrolls after 500 ms so the item just added is laid out before scrolling to the last
     * position.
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
     * Wraps a type and content, stamped with the current time, as JSON in one text element. It
     * returns quietly if the element cannot be added or no conversation can be made yet, and
     * appends the line to the chat list only on send success.
     */
    private void sendCustomChatMsg(int type, final String content) {
        TIMMessage timMessage = new TIMMessage();
        TXIMMsgModel msgModel = new TXIMMsgModel();
        msgModel.setCtime(new Date().getTime());
        msgModel.setContent(content);
        msgModel.setType(type);
        final TIMTextElem elem = new TIMTextElem();
        elem.setText(gson.toJson(msgModel));
        if (timMessage.addElement(elem) != 0) {
            logger.i(TAG, "add Element failed!");
            return;
        }
        // Lazy fallback to the same teacher conversation that the room request opens, for sends
        // that happen before or without it.
        if (conversation == null) {
            if (model == null) {
                return;
            }
            conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, TXIMConfig.getTeacherIdentifier(model.getTeacherId()));
        }
        conversation.sendMessage(timMessage, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int i, String s) {
                logger.i(TAG, "send message failed. code: " + i + " errmsg: " + s);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                logger.i(TAG, "send message success: " + elem.getText());
                adapter.addData(userManager.getLoginUser().getUser().getNickName() + ":" + content);
                smoothToFoot();
            }
        });
    }

    /**
     * Command variant with empty content; the success callback logs only the command type.
     */
    private void sendCustomCmdMsg(int type) {
        TIMMessage timMessage = new TIMMessage();
        TXIMMsgModel msgModel = new TXIMMsgModel();
        msgModel.setCtime(new Date().getTime());
        msgModel.setContent("");
        msgModel.setType(type);
        final TIMTextElem elem = new TIMTextElem();
        elem.setText(gson.toJson(msgModel));
        if (timMessage.addElement(elem) != 0) {
            logger.i(TAG, "add Element failed!");
            return;
        }
        if (conversation == null) {
            if (model == null) {
                return;
            }
            conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, TXIMConfig.getTeacherIdentifier(model.getTeacherId()));
        }
        conversation.sendMessage(timMessage, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int i, String s) {
                logger.i(TAG, "send message failed. code: " + i + " errmsg: " + s);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                logger.i(TAG, "send message success: " + msgModel.getType());
            }
        });
    }

    /**
     * Command variant that carries content such as a picture URL or a JSON stroke path.
     */
    private void sendCustomCmdMsg(int type, final String content) {
        TIMMessage timMessage = new TIMMessage();
        TXIMMsgModel msgModel = new TXIMMsgModel();
        msgModel.setCtime(new Date().getTime());
        msgModel.setContent(content);
        msgModel.setType(type);
        final TIMTextElem elem = new TIMTextElem();
        elem.setText(gson.toJson(msgModel));
        if (timMessage.addElement(elem) != 0) {
            logger.i(TAG, "add Element failed!");
            return;
        }
        if (conversation == null) {
            if (model == null) {
                return;
            }
            conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, TXIMConfig.getTeacherIdentifier(model.getTeacherId()));
        }
        conversation.sendMessage(timMessage, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int i, String s) {
                logger.i(TAG, "send message failed. code: " + i + " errmsg: " + s);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                logger.i(TAG, "send message success: " + msgModel.getType());
            }
        });
    }

    /**
     * Swaps which stream fills the screen. It first snaps the current small container back to its
     * bottom-right spot, then rebuilds the camera view, re-adds both containers in the new order
     * and restarts the preview after 300 ms.
     */
    private void exchangeView() {
        if (isExchanged) {
            playViewContainer.setX(DeviceUtils.getScreenWidth() - playViewContainer.getWidth());
            playViewContainer.setY(DeviceUtils.getScreenHeight() - playViewContainer.getHeight() - bottomBar.getHeight());
        } else {
            pushViewContainer.setX(DeviceUtils.getScreenWidth() - pushViewContainer.getWidth());
            pushViewContainer.setY(DeviceUtils.getScreenHeight() - pushViewContainer.getHeight() - bottomBar.getHeight());
        }
        //小屏幕
        RelativeLayout.LayoutParams smallParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Small window size relative to the screen: on 1080x1920, width = 1080*300/750 = 432 and
        // height = 1920*450/1334 = 647.
        smallParams.width = DeviceUtils.getScreenWidth() * 300 / 750;
        smallParams.height = DeviceUtils.getScreenHeight() * 450 / 1334;
        smallParams.addRule(RelativeLayout.ABOVE, R.id.bottom_bar);
        smallParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        //大屏幕
        RelativeLayout.LayoutParams bigParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The preview is stopped and the old camera view destroyed before it is detached, then
        // replaced with a new TXCloudVideoView for the container's new size.
        mLivePusher.stopCameraPreview(true);
        pushView.onDestroy();
        liveplayRoomPane.removeView(pushViewContainer);
        liveplayRoomPane.removeView(playViewContainer);
        pushViewContainer.removeView(pushView);
        pushView = new TXCloudVideoView(this);
        ViewGroup.LayoutParams videoViewParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pushView.setLayoutParams(videoViewParams);
        if (isExchanged) {
            //切换为播放为大，push为小
            pushViewContainer.setLayoutParams(smallParams);
            pushViewContainer.addView(pushView, 0);
            hideIV.setVisibility(View.VISIBLE);
            this.playViewContainer.setLayoutParams(bigParams);
            playHideIV.setVisibility(View.GONE);
            pushView.setOnTouchListener(pushViewTouchListener);
            this.playView.setOnTouchListener(null);
            isExchanged = false;
            // Index 0 is the full-screen background and index 1 the small window drawn on top of
            // it.
            liveplayRoomPane.addView(this.playViewContainer, 0);
            liveplayRoomPane.addView(pushViewContainer, 1);
        } else {
            //切换为push为大，播放为小
            pushViewContainer.setLayoutParams(bigParams);
            pushViewContainer.addView(pushView, 0);
            hideIV.setVisibility(View.GONE);
            this.playViewContainer.setLayoutParams(smallParams);
            playHideIV.setVisibility(View.VISIBLE);
            // Only the small container gets a drag listener; the full-screen one gets none.
            pushView.setOnTouchListener(null);
            this.playView.setOnTouchListener(playViewTouchListener);
            isExchanged = true;
            liveplayRoomPane.addView(pushViewContainer, 0);
            liveplayRoomPane.addView(this.playViewContainer, 1);
        }
        // Restarts the preview once the new view has had time to attach to its container.
        pushView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mLivePusher.startCameraPreview(pushView);
            }
        }, 300);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        // Maps the display rotation to the pusher's home orientation. ROTATION_180 and unknown
        // values keep the HOME_DOWN default.
        int mobileRotation = getWindowManager().getDefaultDisplay().getRotation();
        int pushRotation = TXLiveConstants.VIDEO_ANGLE_HOME_DOWN;

        switch (mobileRotation) {
            case Surface.ROTATION_0:
                pushRotation = TXLiveConstants.VIDEO_ANGLE_HOME_DOWN;
                break;
            case Surface.ROTATION_90:
                pushRotation = TXLiveConstants.VIDEO_ANGLE_HOME_RIGHT;
                break;
            case Surface.ROTATION_270:
                pushRotation = TXLiveConstants.VIDEO_ANGLE_HOME_LEFT;
                break;
            case Surface.ROTATION_180:
                break;
            default:
                break;
        }

        // The view rotation is pinned to portrait, and only the encoder's home orientation follows
        // the device.
        mLivePusher.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT); // 只设置View的旋转角度。实际工作时需根据情况设置角度。
        mLivePushConfig.setHomeOrientation(pushRotation);
        mLivePusher.setConfig(mLivePushConfig);
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Set from the "teacher" extra in init and prefixed to the teacher's chat lines.
     */
    private String teacherName = "";
    /**
     * Applies teacher actions delivered as broadcasts, dispatching on the intent action.
     */
    private class RoomBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.i("20180111", "come to receiver, action: " + action);
            // Teacher chat goes to the list, scrolls it, and also floats over the video.
            if ("com.qintong.action.chat".equals(action)) {
                String msg = intent.getStringExtra("chat_message");
                adapter.addData(teacherName + ":" + msg);
                smoothToFoot();
                floatingView.floatMsg(teacherName + ":" + msg);
            } else if ("com.qintong.action.endliveplay".equals(action)) {
                // nothing to do when the live play ends
            } else if ("com.qintong.action.teacherenterroom".equals(action)) {
                // When the teacher enters, playback restarts: any running play is stopped, and
                // startPlay runs again only once model is known.
                if (mLivePlayer.isPlaying()) {
                    mLivePlayer.stopPlay(true);
                }
                if (model != null) {
                    startPlay();
                }
            } else if ("com.qintong.action.openmusicpic".equals(action)) {
                // Strokes are cleared before the new picture loads, so old drawings do not carry
                // over.
                musicPic.cleanPath();
                updateMusicPicController(intent.getStringExtra("pic_url"));
            } else if ("com.qintong.action.graffitipaint".equals(action)) {
                String json = intent.getStringExtra("path");
                // The TypeToken keeps the generic List<PointF> type, which erasure would otherwise
                // lose, so Gson builds PointF elements.
                List<PointF> path = gson.fromJson(json, new TypeToken<List<PointF>>(){}.getType());
                musicPic.paint(path);
            } else if ("com.qintong.action.graffitieraser".equals(action)) {
                String json = intent.getStringExtra("path");
                List<PointF> path = gson.fromJson(json, new TypeToken<List<PointF>>(){}.getType());
                musicPic.erase(path);
            } else if ("com.qintong.action.graffitiundo".equals(action)) {
                // Undo is applied locally without sending anything back to the teacher.
                musicPic.doActionUndo();
            } else if ("com.qintong.action.exitmusicpic".equals(action)) {
                liveplayRoomPane.setVisibility(View.VISIBLE);
                musicPicPane.setVisibility(View.GONE);
            }
        }
    }

    // back key is ignored; the room is left through the back button's confirm dialog
    @Override
    public void onBackPressed() {
    }
}
