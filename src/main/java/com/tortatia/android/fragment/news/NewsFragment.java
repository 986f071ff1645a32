/*
 * Shows a paged news list in a refreshable recycler list, fetching pages through the NewsManager
 * and receiving each page back through onSuccess. When the bundle's "from" value is 1, nothing is
 * requested and load-more stays off. Otherwise page 0 is requested on view creation, onLoadMore
 * advances the page and refresh goes back to page 0. The shared pageId decides in onSuccess
 * whether the result replaces the list or is appended to it.
 */
package com.tortatia.android.fragment.news;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortatia.android.R;
import com.tortatia.android.adapter.NewsAdapter;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.fragment.base.QinTongBaseFragment;
import com.tortatia.android.manager.NewsManager;
import com.tortatia.android.model.NewsModel;
import com.tortatia.android.model.base.ApiResponse;
import com.zero.commonLibrary.UIUtils.DividerItemDecoration;
import com.zero.commonLibrary.view.loadmore.CommonRefreshLayout;
import com.zero.commonLibrary.view.loadmore.RefreshListener;

import java.util.Arrays;

public class NewsFragment extends QinTongBaseFragment<NewsManager> implements SimpleCallback<ApiResponse<NewsModel>>, RefreshListener {

    @BindView(R.id.refresh)
    CommonRefreshLayout refresh;
    private NewsAdapter adapter;
    /**
     * Zero-based number of the last requested page; it is changed before each request so that
     * onSuccess reads the page that answer belongs to.
     */
    private int pageId = 0;

    @Override
    protected NewsManager getManager() {
        return new NewsManager(getActivity());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new NewsAdapter(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycle_view, null);
        ButterKnife.bind(this, view);
        refresh.getRecycleView().setLayoutManager(new LinearLayoutManager(getActivity()));
        refresh.getRecycleView().addItemDecoration(new DividerItemDecoration(getResources().getColor(R.color.divider)));
        refresh.setAdapter(adapter);
        setTitle(getString(R.string.home_news));
        // Bundle.getInt returns 0 for a missing key, so only an explicit "from" of 1 skips the
        // request and leaves no load-more listener set.
        if (getBundle().getInt("from") == 1) {
            refresh.canLoadMore(false);
        } else {
            manager.getNewsList(pageId, this);
            refresh.canLoadMore(true);
            refresh.setLoadMoreListener(this);
        }
        return view;
    }

    @Override
    public void onSuccess(ApiResponse<NewsModel> newsModelApiResponse) {
        // A refresh sets pageId to 0, so its answer replaces the list. After two load-mores pageId
        // is 2, and that answer is appended.
        if (pageId == 0) {
            adapter.setData(newsModelApiResponse.getList());
        } else {
            adapter.addData(Arrays.asList(newsModelApiResponse.getList()));
        }
        refresh.resetNormal();
        // The server's hasMore flag decides whether load-more remains enabled after this page.
        refresh.canLoadMore(newsModelApiResponse.isHasMore());
    }

    @Override
    public void onLoadMore() {
        pageId++;
        manager.getNewsList(pageId, this);
    }

    @Override
    public void refresh() {
        pageId = 0;
        // Load-more is re-enabled because an earlier last page may have switched it off.
        refresh.canLoadMore(true);
        manager.getNewsList(pageId, this);
    }
}
