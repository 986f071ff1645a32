/*
 * A SwipeRefreshLayout that builds its own RecyclerViewWithFooter in code, laid out as a list by
 * default or as a grid after resetGridView. Pull-to-refresh clears the spinner at once and calls
 * the listener's refresh. Load-more calls are passed to the recycler's own listener.
 */
package com.zero.commonLibrary.view.loadmore;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class CommonRefreshLayout extends SwipeRefreshLayout {

    private RecyclerViewWithFooter recycleView;



    public CommonRefreshLayout(Context context) {
        super(context);
        init();
    }

    public CommonRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        recycleView = new RecyclerViewWithFooter(getContext());
        recycleView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        addView(recycleView);
    }

    /**
     * Replaces the recycler with a new instance, so any adapter or load-more listener set before
     * is lost; call setAdapter and setLoadMoreListener again afterwards.
     */
    public void resetGridView(int column) {
        this.removeView(recycleView);
        recycleView = new RecyclerViewWithFooter(getContext());
        recycleView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        recycleView.setLayoutManager(new GridLayoutManager(getContext(), column));
        this.addView(recycleView);
    }


    public void setAdapter(RecyclerView.Adapter adapter) {
        recycleView.setAdapter(adapter);
    }

    /**
     * Needs an adapter already set, since getAdapter is dereferenced; when loading is disabled the
     * end text is shown, and an item count of one or less switches the list to its empty state.
     */
    public void canLoadMore(boolean canLoadMore) {
        recycleView.canLoadMore(canLoadMore);
        if (!canLoadMore) {
            recycleView.setEnd("没有更多数据了");
        }
        if (getRecycleView().getAdapter().getItemCount() <= 1) {
            getRecycleView().setEmpty();
        }
    }

    /**
     * The refresh indicator is cleared before refresh runs; with a null listener it stays showing.
     */
    public void setLoadMoreListener(final RefreshListener loadMoreListener) {
        recycleView.setOnLoadMoreListener(loadMoreListener);
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (loadMoreListener != null) {
                    setRefreshing(false);
                    loadMoreListener.refresh();
                }
            }
        });
    }

    public RecyclerViewWithFooter getRecycleView() {
        return recycleView;
    }

    public void resetNormal() {
        getRecycleView().resetNormal();
    }
}
