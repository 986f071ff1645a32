/*
 * Binds each video item to its row and turns a tap on the play button into either a toast
 * explaining why playback is blocked or a launch of the VIP video detail screen. The constructor
 * reads the play setting, network type and connectivity once. Every later click checks these
 * stored values rather than asking the device again, so network changes made while the adapter
 * exists are not seen.
 */
package com.tortatia.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tortatia.android.R;
import com.tortatia.android.activity.video.VipVideoDetailActivity;
import com.tortatia.android.adapter.base.QinTongBaseAdapter;
import com.tortatia.android.databinding.ItemHomeVideoBinding;
import com.tortatia.android.model.VideoModel;
import com.zero.commonLibrary.manager.SharedPreferencesManager;
import com.zero.commonLibrary.util.DeviceUtils;
import com.zero.commonLibrary.util.ToastUtils;

public class HomeVideoAdapter extends QinTongBaseAdapter<ItemHomeVideoBinding, VideoModel> {

    private int videoPlayType = 0;  // 0：默认开启，1：仅WIFI播放，2：关闭视频播放
    private String network;
    private boolean connected = true;

    public HomeVideoAdapter(Context context) {
        super(context);
        // Reads the stored VIDEO_SETTING, falling back to 0 when none has been saved.
        videoPlayType = SharedPreferencesManager.getInstance(context).getValue("VIDEO_SETTING", 0);
        network = DeviceUtils.fillNetworkType(this.context);
        connected = DeviceUtils.isNetworkConnected(this.context);
    }

    @Override
    public void setViewData(final ItemHomeVideoBinding binding, final int position) {
        binding.setVideo(getItem(position));
        final VideoModel model = getItem(position);
        binding.play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in this order, so a disconnected device gets the network toast
                // even when playback is turned off. For example, type 1 on a non-WIFI network
                // shows the Wi-Fi-only toast, while type 0 on any connected network opens the
                // detail screen with the video id.
                if (!connected) {
                    ToastUtils.show(context, "请先打开网络链接");
                } else if (videoPlayType == 1 && !TextUtils.equals(network, "WIFI")) {
                    ToastUtils.show(context, "当前设置仅WIFI才能播放视频，如需更改，请前往'我'-'设置'-'视频播放设置'进行变更！");
                } else if (videoPlayType == 2) {
                    ToastUtils.show(context, "已关闭视频播放功能，如需更改，请前往'我'-'设置'-'视频播放设置'进行变更！");
                } else {
                    Intent intent = new Intent(context, VipVideoDetailActivity.class);
                    intent.putExtra("videoId", model.getVideoId());
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_video;
    }
}
