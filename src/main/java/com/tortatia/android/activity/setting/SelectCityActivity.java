/*
 * Lists the regions passed in the launching intent's "region_list" extra in a vertical
 * RecyclerView with dividers, using RegionAdapter. The extra is required: without it, objects is
 * null and onCreate fails before the list is built.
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
import com.tortatia.android.manager.RegionManager;
import com.tortatia.android.model.RegionModel;
import com.zero.commonLibrary.UIUtils.DividerItemDecoration;

public class SelectCityActivity extends QinTongBaseActivity<RegionManager> {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    @Override
    public RegionManager getManager() {
        return new RegionManager(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recycleview_layout);
        ButterKnife.bind(this);
        setTitle("选择城市");

        RegionAdapter adapter = new RegionAdapter(this);
        // The extra is read as Object[] and copied one element at a time, because casting the
        // array itself to RegionModel[] fails if its runtime type is Object[]. Each element must
        // be a RegionModel, or the cast throws.
        Object[] objects = (Object[]) getIntent().getSerializableExtra("region_list");
        RegionModel[] regionModels = new RegionModel[objects.length];
        for (int i = 0; i < objects.length; i++) {
            regionModels[i] = (RegionModel) objects[i];
        }
        // The adapter gets the whole array before it is attached, so the list shows every region
        // on its first layout.
        adapter.setData(regionModels);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.addItemDecoration(new DividerItemDecoration(getResources().getColor(R.color.divider)));
        recycleView.setAdapter(adapter);
    }
}
