/*
 * Shows a video's details, a grid of recommended videos, a like button, an expandable description,
 * and a player that can rotate to fill the screen. The first onResume calls init, which requests
 * the video detail with this activity as the callback. onSuccess stores the model, binds it, fills
 * the recommendation grid and starts playback when the video is bought or free. The operate button
 * then opens VideoPracticeActivity, or submits an order and opens VideoPaymentActivity.
 * toggleSize, called through the player's toggle listener, animates between the inline size and a
 * rotated fullscreen size, using dimensions captured in onStart.
 */
package com.tortatia.android.activity.video;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.animation.FastOutLinearInInterpolator;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortatia.android.R;
import com.tortatia.android.activity.base.QinTongBaseActivity;
import com.tortatia.android.adapter.HomeVideoAdapter;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.databinding.ActivityVideoDetailBinding;
import com.tortatia.android.dialog.BottomShareDialog;
import com.tortatia.android.info.ShareInfo;
import com.tortatia.android.manager.VideoManager;
import com.tortatia.android.model.OrderModel;
import com.tortatia.android.model.VideoModel;
import com.zero.commonLibrary.UIUtils.DividerItemDecoration;
import com.zero.commonLibrary.util.DeviceUtils;
import com.zero.commonLibrary.util.ToastUtils;
import com.zero.commonLibrary.view.VideoPlayerView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class VipVideoDetailActivity extends QinTongBaseActivity<VideoManager> implements SimpleCallback<VideoModel>, VideoPlayerView.ToggleListener {

    private ActivityVideoDetailBinding binding;
    /**
     * Guards init so the detail request is sent only on the first resume.
     */
    private boolean isInit;
    private HomeVideoAdapter adapter;
    /**
     * videoWidth is the screen width and videoHeight is the player's inline height; toggleSize
     * uses both as the unscaled size.
     */
    private int videoHeight, videoWidth;
    /**
     * Null until the detail request succeeds; the click handlers and sharing check it first.
     */
    private VideoModel model;

    @Override
    public VideoManager getManager() {
        return new VideoManager(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_detail);
        ButterKnife.bind(this);
        setTitle("视频详情");
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.drawable.icon_share);
        setRightView(imageView);
        binding.videoPlayer.setToggleListener(this);
    }

    @Override
    public void onHeadRightViewClick() {
        // Sharing is offered only once the detail has loaded.
        if (model != null) {
            ShareInfo shareInfo = new ShareInfo(model);
            new BottomShareDialog()
                    .setShareInfo(shareInfo)
                    .show(getSupportFragmentManager(), "share_dialog");
        }
    }

    @Override
    public void onResume() {
        if (!isInit) {
            init();
            isInit = !isInit;
        }
        super.onResume();
        binding.videoPlayer.onResume();
    }

    private void init() {
        int videoId = getIntent().getIntExtra("videoId", 0);
        // A missing id only shows a warning; the request is still sent with the value that was
        // read.
        if (videoId <= 0) {
            ToastUtils.show(this, "无参数警告！VideoId");
        }
        manager.getVideoDetail(videoId, this);

        adapter = new HomeVideoAdapter(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Before the first layout pass this height can be 0, which toggleSize handles by reading
        // it again.
        videoHeight = binding.videoPlayer.getHeight();
        videoWidth = DeviceUtils.getScreenWidth();
    }

    private void initVideo() {
        binding.videoPlayer.hideTitle();
        binding.videoPlayer.setVideoTitle(model.getName());
        binding.videoPlayer.playVideo(model.getVideoUrl());
    }

    @OnClick({R.id.operate_video, R.id.more_introduction, R.id.zan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.operate_video:
                if (model == null) {
                    break;
                }
                // Bought or free videos go straight to practice. Otherwise an order is created
                // first, and its callback opens the payment screen with the order id, the price
                // and this video.
                if (model.isHasBought() || model.isFree()) {
                    Intent intent = new Intent(this, VideoPracticeActivity.class);
                    intent.putExtra("video", model);
                    startActivity(intent);
                } else {
                    manager.submitVideoOrder(model.getVideoId(), new SimpleCallback<OrderModel>() {
                        @Override
                        public void onSuccess(OrderModel model) {
                            Intent intent = new Intent(VipVideoDetailActivity.this, VideoPaymentActivity.class);
                            intent.putExtra("order_id", model.getOrderId());
                            // The callback parameter named model shadows the field, so the field
                            // is reached through VipVideoDetailActivity.this.
                            intent.putExtra("price", VipVideoDetailActivity.this.model.getPrice());
                            intent.putExtra("video", VipVideoDetailActivity.this.model);
                            startActivity(intent);
                        }
                    });
                }
                // Runs in both branches right after the call above, so the order callback opens
                // the payment screen after finish() has already been called here.
                finish();
                break;
            case R.id.more_introduction:
                toggleIntroduction();
                break;
            case R.id.zan:
                if (model == null) {
                    break;
                }
                // Liking is allowed only for bought or free videos.
                if (model.isHasBought() || model.isFree()) {
                    doLikeVideo();
                } else {
                    ToastUtils.show(this, "尚未购买！不可点赞");
                }
                break;
        }
    }

    private void doLikeVideo() {
        // On success the local state is flipped rather than fetched again: an unliked video with 5
        // likes becomes liked with 6, and a second success takes it back to unliked with 5.
        manager.likeVideo(model.getVideoId(), new SimpleCallback<String>() {
            @Override
            public void onSuccess(String s) {
                if (!model.isHasLiked()) {
                    model.setHasLiked(true);
                    model.setLikeCount(model.getLikeCount() + 1);
                    binding.setVideo(model);
                } else {
                    model.setHasLiked(false);
                    model.setLikeCount(model.getLikeCount() - 1);
                    binding.setVideo(model);
                }
            }
        });
    }

    private void toggleIntroduction() {
        // All three heights are read before animating, so every frame is computed from the
        // starting sizes.
        final int origHeight = binding.introductionMask.getHeight();
        final int floatPullHeight = binding.floatPull.getHeight();
        final int moreIntroductionHeight = binding.moreIntroduction.getHeight();
        // Animates from the mask's height to the description's height minus the button's height.
        // For example, a mask of 200, a description of 600 and a button of 80 animate from 200 to
        // 520.
        ValueAnimator animator = ValueAnimator.ofInt(origHeight, binding.description.getHeight() - moreIntroductionHeight);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int height = (int) valueAnimator.getAnimatedValue();
                // Each frame grows floatPull by the distance moved, fades the mask and shrinks the
                // button toward zero. With the numbers above, at fraction 0.5 the value is 360,
                // floatPull grows by 160, the mask alpha is 0.5 and the button is 40 high.
                int distance = height - origHeight;

                AutoRelativeLayout.LayoutParams params = (AutoRelativeLayout.LayoutParams) binding.floatPull.getLayoutParams();
                params.height = floatPullHeight + distance;
                binding.floatPull.setLayoutParams(params);
                binding.floatPull.requestLayout();

                float fraction = valueAnimator.getAnimatedFraction();
                binding.introductionMask.setAlpha(1 - fraction);

                AutoLinearLayout.LayoutParams lp = (AutoLinearLayout.LayoutParams) binding.moreIntroduction.getLayoutParams();
                lp.height = (int) (moreIntroductionHeight * (1 - fraction));
                binding.moreIntroduction.setLayoutParams(lp);
            }
        });
        animator.setDuration(500);
        animator.setInterpolator(new FastOutLinearInInterpolator());
        animator.start();
    }

    @Override
    public void onSuccess(VideoModel model) {
        this.model = model;
        binding.setVideo(model);
        adapter.addData(model.getRecommendVideos());
        // A two-column grid whose layout manager turns off its own vertical scrolling, so the grid
        // itself never scrolls.
        binding.guessYouLike.setLayoutManager(new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.guessYouLike.addItemDecoration(new DividerItemDecoration(getResources().getColor(R.color.divider)));
        binding.guessYouLike.setAdapter(adapter);
        // A price at or below 0.001 is treated as free, which tolerates floating-point error in
        // the stored price; otherwise playback is not started here.
        if (this.model.isHasBought() || this.model.getPrice() <= 0.001) {
            initVideo();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.videoPlayer.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.videoPlayer.onDestroy();
    }

    @Override
    public void toggleSize() {
        int screenHeight = DeviceUtils.getScreenHeight();
        int screenWidth = DeviceUtils.getScreenWidth();
        // Falls back to the live height when onStart ran before layout and recorded 0.
        if (videoHeight <= 0) {
            videoHeight = binding.videoPlayer.getHeight();
        }
        // Entering fullscreen rotates the player 90 degrees, so its width is scaled to the screen
        // height, its height is scaled to the screen width, and it is moved down to the screen's
        // centre. For example, a 1080x1920 screen with a 1080x608 player gives scaleX 1920/1080 ≈
        // 1.78, scaleY 1080/608 ≈ 1.78 and translationY (1920-608)/2 = 656.
        if (!binding.videoPlayer.isFullscreen()) {
            hideActionBar();
            binding.videoPlayer.setFullscreen(true);
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(binding.videoPlayer, "scaleX", new float[]{1, screenHeight * 1.f / videoWidth});
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(binding.videoPlayer, "scaleY", new float[]{1, screenWidth * 1.f / videoHeight});
            ObjectAnimator rotation = ObjectAnimator.ofFloat(binding.videoPlayer, "rotation", new float[]{0, 90});
            ObjectAnimator translationY = ObjectAnimator.ofFloat(binding.videoPlayer, "translationY", new float[]{0, (screenHeight - videoHeight) / 2f});
            AnimatorSet set = new AnimatorSet();
            set.playTogether(scaleX, scaleY, rotation, translationY);
            set.setDuration(500);
            set.start();
        } else {
            // Leaving fullscreen plays the same four animations in reverse, from the same computed
            // values back to scale 1, rotation 0 and no offset.
            showActionBar();
            binding.videoPlayer.setFullscreen(false);
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(binding.videoPlayer, "scaleX", new float[]{screenHeight * 1.f / videoWidth, 1});
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(binding.videoPlayer, "scaleY", new float[]{screenWidth * 1.f / videoHeight, 1});
            ObjectAnimator rotation = ObjectAnimator.ofFloat(binding.videoPlayer, "rotation", new float[]{90, 0});
            ObjectAnimator translationY = ObjectAnimator.ofFloat(binding.videoPlayer, "translationY", new float[]{(screenHeight - videoHeight) / 2f, 0});
            AnimatorSet set = new AnimatorSet();
            set.playTogether(scaleX, scaleY, rotation, translationY);
            set.setDuration(500);
            set.start();
        }
    }

}
