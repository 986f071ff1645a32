/*
 * Shows the user's bought videos as a paged list. onCreate sets up the adapter and the refresh
 * layout, then loads page 0. onLoadMore advances pageId and refresh resets it to 0, and both then
 * call getData. The callback replaces the adapter data for page 0 or appends it for later pages,
 * then resets the layout and says whether more pages remain.
 */
package com.tortatia.android.activity.setting;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortatia.android.R;
import com.tortatia.android.activity.base.QinTongBaseActivity;
import com.tortatia.android.adapter.VipVideoAdapter;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.manager.VideoManager;
import com.tortatia.android.model.VideoModel;
import com.tortatia.android.model.base.ApiResponse;
import com.zero.commonLibrary.view.loadmore.CommonRefreshLayout;
import com.zero.commonLibrary.view.loadmore.RefreshListener;

public class BoughtVideoListActivity extends QinTongBaseActivity<VideoManager> implements RefreshListener{

    /**
     * Zero-based index of the most recently requested page, shared by the load handlers and the
     * response callback.
     */
    private int pageId = 0;

    @BindView(R.id.list_refresh) CommonRefreshLayout refreshLayout;

    private VipVideoAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_video_list);
        ButterKnife.bind(this);
        setTitle("我的视频");

        adapter = new VipVideoAdapter(this);
        refreshLayout.setAdapter(adapter);
        // The activity is the layout's listener, so both onLoadMore and refresh arrive here.
        refreshLayout.setLoadMoreListener(this);
        getData();
    }

    @Override
    public VideoManager getManager() {
        return new VideoManager(this);
    }

    private void getData() {
        // This is captured as a final local so the callback sees the page that was sent, not
        // pageId after later changes.
        final int requestPage = pageId;
        manager.getBuyVideoList(requestPage, new SimpleCallback<ApiResponse<VideoModel>>() {
            @Override
            public void onSuccess(ApiResponse<VideoModel> response) {
                // The page that was requested decides between replace and append; a response for a
                // page that is no longer current is ignored.
                if (requestPage != pageId) {
                    return;
                }
                if (requestPage == 0) {
                    adapter.setData(response.getList());
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.addData(response.getList());
                }
                refreshLayout.resetNormal();
                refreshLayout.canLoadMore(response.isHasMore());
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Example: after page 1 has loaded, pageId becomes 2, and the page-2 response is appended.
        pageId++;
        getData();
    }

    @Override
    public void refresh() {
        // Example: if page 2 is still pending when refresh runs, its late response has requestPage
        // 2, which is not 0, so it is dropped.
        pageId = 0;
        getData();
    }
}
