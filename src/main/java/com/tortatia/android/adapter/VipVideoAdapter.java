/*
 * Binds VIP videos to rows that open VipVideoDetailActivity for the tapped video. Only the video
 * id is passed, as the "videoId" extra, so the detail screen receives the id and not the model.
 */
package com.tortatia.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tortatia.android.R;
import com.tortatia.android.activity.video.VipVideoDetailActivity;
import com.tortatia.android.adapter.base.QinTongBaseAdapter;
import com.tortatia.android.databinding.ItemVideoVipBinding;
import com.tortatia.android.model.VideoModel;

public class VipVideoAdapter extends QinTongBaseAdapter<ItemVideoVipBinding,VideoModel>{
    public VipVideoAdapter(Context context) {
        super(context);
    }

    @Override
    public void setViewData(ItemVideoVipBinding binding, int i) {
        binding.setVideo(getItem(i));
        // The model is captured when the row is bound, so a click uses the item bound to this row
        // rather than looking its position up again.
        final VideoModel model=getItem(i);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,VipVideoDetailActivity.class);
                intent.putExtra("videoId",model.getVideoId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_video_vip;
    }
}
