/*
 * Shows a region picker with two lists: the first holds only the current region sent by the
 * server, and the second lists top-level regions that have child regions. onCreate sets up both
 * RecyclerViews and asks the RegionManager for the region list, with this activity as the
 * callback. onSuccess then groups the flat region array by parent id and attaches each top-level
 * region's children before handing the result to the second adapter. Adapters are attached only
 * inside onSuccess, so both lists stay empty until a response arrives.
 */
package com.tortatia.android.activity.setting;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortatia.android.R;
import com.tortatia.android.activity.base.QinTongBaseActivity;
import com.tortatia.android.adapter.RegionAdapter;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.manager.RegionManager;
import com.tortatia.android.model.RegionListResponseModel;
import com.tortatia.android.model.RegionModel;
import com.zero.commonLibrary.UIUtils.DividerItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectRegionActivity extends QinTongBaseActivity<RegionManager> implements SimpleCallback<RegionListResponseModel> {

    @BindView(R.id.recycle_view_1)
    RecyclerView recycleView1;

    @BindView(R.id.recycle_view_3)
    RecyclerView recycleView3;

    private RegionAdapter adapter1, adapter3;

    @Override
    public RegionManager getManager() {
        return new RegionManager(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_region_list);
        ButterKnife.bind(this);
        setTitle("选择城市");
        adapter1 = new RegionAdapter(this);
        adapter3 = new RegionAdapter(this);

        recycleView1.setLayoutManager(new LinearLayoutManager(this));
        recycleView1.addItemDecoration(new DividerItemDecoration(getResources().getColor(R.color.divider)));
        recycleView3.setLayoutManager(new LinearLayoutManager(this));
        recycleView3.addItemDecoration(new DividerItemDecoration(getResources().getColor(R.color.divider)));
        // The activity is its own callback, so the response is handled in onSuccess below.
        manager.getRegionList(this);
    }

    @Override
    public void onSuccess(RegionListResponseModel data) {
        RegionModel currentRegion = data.getCurRegion();
        adapter1.addData(Arrays.asList(currentRegion));
        recycleView1.setAdapter(adapter1);
        RegionModel[] regionArray = data.getData();

        // group regions by parent id
        Map<Integer, List<RegionModel>> regionMap = new HashMap<>();
        List<RegionModel> tempRegionList;
        // Example: regions {id 1, pId 0}, {id 5, pId 1} and {id 6, pId 1} give the map {0: [1], 1:
        // [5, 6]}; putting an existing list back under its key changes nothing.
        for (RegionModel region : regionArray) {
            if (regionMap.containsKey(region.getPId())) {
                tempRegionList = regionMap.get(region.getPId());
            } else {
                tempRegionList = new ArrayList<>();
            }
            tempRegionList.add(region);
            regionMap.put(region.getPId(), tempRegionList);
        }

        //第二级 省
        if (regionMap.containsKey(0)) {
            List<RegionModel> provinceList = regionMap.get(0);
            List<RegionModel> cityList = new ArrayList<>();
            for (RegionModel region : provinceList) {
                // Top-level regions without children are left out, so in the example above only
                // region 1 is shown, carrying children 5 and 6.
                if (regionMap.containsKey(region.getRegionId())) {
                    List<RegionModel> tempList = regionMap.get(region.getRegionId());
                    region.setChildRegions(tempList.toArray(new RegionModel[tempList.size()]));
                    cityList.add(region);
                }
            }
            adapter3.setData(cityList.toArray(new RegionModel[cityList.size()]));
            recycleView3.setAdapter(adapter3);
        }
    }
}
