/*
 * Shows ActivityModel entries under a recommendations title as a paged, refreshable list. Each
 * request calls manager.getActivityList with the current pageNo. onLoadMore increments pageNo and
 * refresh sets it to 0. onSuccess clears the adapter only when pageNo is 0, then appends and
 * updates the load-more flag from isHasMore.
 */
package com.tortatia.android.activity.other;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortatia.android.R;
import com.tortatia.android.activity.base.QinTongBaseActivity;
import com.tortatia.android.adapter.ActivityAdapter;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.manager.ActivityManager;
import com.tortatia.android.model.ActivityModel;
import com.tortatia.android.model.base.ApiResponse;
import com.zero.commonLibrary.view.loadmore.CommonRefreshLayout;
import com.zero.commonLibrary.view.loadmore.RefreshListener;

public class RecommendActivityListActivity extends QinTongBaseActivity<ActivityManager> implements RefreshListener, SimpleCallback<ApiResponse<ActivityModel>> {

    @BindView(R.id.refresh)
    CommonRefreshLayout refresh;
    private ActivityAdapter adapter;
    /**
     * Zero-based page index read by onSuccess to decide between clearing and appending.
     */
    private int pageNo = 0;

    @Override
    public ActivityManager getManager() {
        return new ActivityManager(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_recycle_view);
        ButterKnife.bind(this);
        setTitle("最新推荐");
        adapter = new ActivityAdapter(this);
        refresh.setAdapter(adapter);
        refresh.setLoadMoreListener(this);
        manager.getActivityList(pageNo, this);
    }

    @Override
    public void onLoadMore() {
        pageNo++;
        manager.getActivityList(pageNo, this);
    }

    @Override
    public void refresh() {
        pageNo = 0;
        // Paging is re-enabled here because a previous last page may have disabled it.
        refresh.canLoadMore(true);
        manager.getActivityList(pageNo, this);
    }

    @Override
    public void onSuccess(ApiResponse<ActivityModel> response) {
        // A response arriving while pageNo is 0 replaces the list; with pageNo 1 or more, it is
        // added after the existing rows.
        if (pageNo == 0) {
            adapter.clearData();
        }
        adapter.addData(response.getList());
        refresh.resetNormal();
        refresh.canLoadMore(response.isHasMore());
    }

}
