/*
 * Shows the new-recommendations module of the home page: a titled two-column grid of activity
 * entries, with a "more" link that opens the full recommended activity list. HomeFragment passes
 * the activity array through setData before the view exists, and onCreateView builds the grid from
 * it once. A null array yields an empty grid under the title.
 */
package com.tortatia.android.fragment.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortatia.android.R;
import com.tortatia.android.activity.other.RecommendActivityListActivity;
import com.tortatia.android.adapter.RecommentActivityAdapter;
import com.tortatia.android.fragment.base.QinTongBaseFragment;
import com.tortatia.android.model.ActivityModel;
import com.zero.commonLibrary.UIUtils.DividerItemDecoration;
import com.zero.commonLibrary.manager.CommonBaseManager;

import java.util.Arrays;

public class RecommentFragment extends QinTongBaseFragment<CommonBaseManager> {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    private ActivityModel[] activityModels;
    @BindView(R.id.title)
    TextView title;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.fragment_home_module,null);
        ButterKnife.bind(this,v);
        title.setText(getString(R.string.home_new_recomm));
        // Bounds are set to the icon's natural size because setCompoundDrawables uses them as
        // given.
        Drawable drawable=getResources().getDrawable(R.drawable.icon_recommand);
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        title.setCompoundDrawables(drawable,null,null,null);
        showRecommend();
        return v;
    }

    @OnClick(R.id.more)
    public void onClick() {
        startActivity(new Intent(getActivity(), RecommendActivityListActivity.class));
    }

    /**
     * Runs on every onCreateView against the newly inflated RecyclerView, so each view gets
     * exactly one divider decoration and a fresh adapter.
     */
    private void showRecommend(){
        RecommentActivityAdapter adapter=new RecommentActivityAdapter(getActivity());
        if(activityModels!=null)
            adapter.addData(Arrays.asList(activityModels));
        // Two columns, with vertical scrolling disabled so the grid itself does not scroll.
        recycleView.setLayoutManager(new GridLayoutManager(getActivity(),2){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recycleView.addItemDecoration(new DividerItemDecoration(getResources().getColor(R.color.divider)));
        recycleView.setAdapter(adapter);
    }

    /**
     * Stores the array only; later calls take effect the next time the view is created.
     */
    public void setData(ActivityModel[] activityList) {
        this.activityModels=activityList;
    }

    @Override
    protected CommonBaseManager getManager() {
        // Returns no manager because this module makes no requests of its own.
        return null;
    }
}
