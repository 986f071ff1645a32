/*
 * Binds each region to a list row and routes taps through a region hierarchy. A region with child
 * regions shows binding.image, and tapping it reopens SelectCityActivity with those children as
 * the "region_list" extra. A region without children becomes the chosen region: its id and name go
 * into the static ServerUrls fields, then MainActivity starts.
 */
package com.tortatia.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tortatia.android.R;
import com.tortatia.android.activity.MainActivity;
import com.tortatia.android.activity.setting.SelectCityActivity;
import com.tortatia.android.adapter.base.QinTongBaseAdapter;
import com.tortatia.android.constants.ServerUrls;
import com.tortatia.android.databinding.ItemRegionBinding;
import com.tortatia.android.model.RegionModel;

public class RegionAdapter extends QinTongBaseAdapter<ItemRegionBinding,RegionModel> {
    public RegionAdapter(Context context) {
        super(context);
    }

    @Override
    public void setViewData(ItemRegionBinding binding, final int position) {
        binding.setRegion(getItem(position));
        // A null child array and a zero-length one both count as a leaf, so the image shows only
        // when there is at least one child to drill into.
        if(getItem(position).getChildRegions()==null||getItem(position).getChildRegions().length<=0){
            binding.image.setVisibility(View.GONE);
        }else{
            binding.image.setVisibility(View.VISIBLE);
        }
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getItem(position).getChildRegions()==null||getItem(position).getChildRegions().length<=0){
                    Intent intent = new Intent(context, MainActivity.class);
                    // The choice is stored in static ServerUrls fields rather than in the intent,
                    // so any later reader of those fields sees this id and name.
                    ServerUrls.regionId=getItem(position).getRegionId();
                    ServerUrls.region_str=getItem(position).getName();
                    context.startActivity(intent);
                }else{
                    Intent intent = new Intent(context, SelectCityActivity.class);
                    intent.putExtra("region_list",getItem(position).getChildRegions());
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_region;
    }
}
