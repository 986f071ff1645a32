/*
 * Binds videos to rows whose play button checks connectivity and the stored video setting before
 * starting playback. The setting, network type and connection state are read once in the
 * constructor, so a change made after the adapter is built is not seen until a new one is created.
 * Videos with fromSrc 1 open in WebViewActivity. Others go to an external video viewer, falling
 * back to the in-app VideoPlayer2Activity.
 */
package com.tortatia.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.tortatia.android.R;
import com.tortatia.android.activity.browser.WebViewActivity;
import com.tortatia.android.adapter.base.QinTongBaseAdapter;
import com.tortatia.android.databinding.ItemVideoBinding;
import com.tortatia.android.model.VideoModel;
import com.zero.commonLibrary.activity.VideoPlayer2Activity;
import com.zero.commonLibrary.manager.SharedPreferencesManager;
import com.zero.commonLibrary.util.DeviceUtils;
import com.zero.commonLibrary.util.ToastUtils;

public class VideoAdapter extends QinTongBaseAdapter<ItemVideoBinding,VideoModel> {

    private int videoPlayType=0;
    private String network;

    private boolean connected=true;

    public VideoAdapter(Context context) {
        super(context);
        // Defaults to 0 when VIDEO_SETTING is unset; 0, and any value other than 1 or 2, allows
        // playback.
        videoPlayType= SharedPreferencesManager.getInstance(context).getValue("VIDEO_SETTING",0);
        network= DeviceUtils.fillNetworkType(this.context);
        connected=DeviceUtils.isNetworkConnected(this.context);
    }

    @Override
    public void setViewData(ItemVideoBinding binding, final int position) {
        binding.setVideo(getItem(position));
        final VideoModel model=getItem(position);
        binding.play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!connected){
                    ToastUtils.show(context,"请先打开网络链接");
                    return;
                }
                // Value 1 blocks playback unless the network type string equals "WIFI" exactly;
                // value 2 blocks it on any network. Either case only shows a toast.
                if(videoPlayType==1&&!TextUtils.equals(network,"WIFI")) {
                    ToastUtils.show(context, "当前设置仅WIFI才能播放视频，如需更改，请前往'我'-'设置'-'视频播放设置'进行变更！");
                }else if(videoPlayType==2){
                    ToastUtils.show(context, "已关闭视频播放功能，如需更改，请前往'我'-'设置'-'视频播放设置'进行变更！");
                }else{
                    if(model.getFromSrc()==1){
                        Intent intent=new Intent(context,WebViewActivity.class);
                        intent.putExtra("url",getItem(position).getVideoUrl());
                        context.startActivity(intent);
                    }else{
                        try{
                            Uri uri=Uri.parse(getItem(position).getVideoUrl());
                            Intent intent =new Intent(Intent.ACTION_VIEW);
                            intent.setDataAndType(uri, "video/*");
                            context.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Intent intent=new Intent(context,VideoPlayer2Activity.class);
                            intent.putExtra("video_url",getItem(position).getVideoUrl());
                            intent.putExtra("video_name",getItem(position).getName());
                            context.startActivity(intent);
                        }

                    }
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_video;
    }
}
