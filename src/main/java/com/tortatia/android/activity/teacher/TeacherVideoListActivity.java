/*
 * Lists teacher videos page by page, starting at page 0, with pull-to-refresh and load-more.
 * onLoadMore increments pageNo and then fetches. refresh resets pageNo to 0, re-enables load-more
 * and fetches again. onSuccess clears the adapter on page 0, appends the page's videos and sets
 * load-more from the response's hasMore flag.
 */
package com.tortatia.android.activity.teacher;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortatia.android.R;
import com.tortatia.android.activity.base.QinTongBaseActivity;
import com.tortatia.android.adapter.VideoAdapter;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.manager.TeacherManager;
import com.tortatia.android.model.VideoModel;
import com.tortatia.android.model.base.ApiResponse;
import com.zero.commonLibrary.view.loadmore.CommonRefreshLayout;
import com.zero.commonLibrary.view.loadmore.RefreshListener;

public class TeacherVideoListActivity extends QinTongBaseActivity<TeacherManager> implements RefreshListener, SimpleCallback<ApiResponse<VideoModel>> {
    @BindView(R.id.refresh)
    CommonRefreshLayout refresh;
    private VideoAdapter adapter;
    private int pageNo = 0;

    @Override
    public TeacherManager getManager() {
        return new TeacherManager(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_recycle_view);
        ButterKnife.bind(this);
        setTitle("视频专区");
        adapter = new VideoAdapter(this);
        refresh.setLoadMoreListener(this);
        refresh.setAdapter(adapter);

        getData();
    }

    private void getData() {
        manager.getTeacherVideos(pageNo, this);
    }

    @Override
    public void onLoadMore() {
        // Example: after page 0 has loaded, the first load-more requests page 1.
        pageNo = pageNo + 1;
        getData();
    }

    @Override
    public void refresh() {
        pageNo = 0;
        refresh.canLoadMore(true);
        getData();
    }

    @Override
    public void onSuccess(ApiResponse<VideoModel> response) {
        // Clearing on page 0 makes a refresh replace the list instead of adding duplicates.
        if(pageNo == 0){
            adapter.clearData();
        }
        adapter.addData(response.getList());
        refresh.resetNormal();
        // When hasMore is false, load-more stays off until refresh enables it again.
        refresh.canLoadMore(response.isHasMore());
    }
}
