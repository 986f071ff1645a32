package com.zero.commonLibrary.view.loadmore;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * RecyclerView whose adapter gets one extra last row: the footer (pull to load / loading / no
 * more data) or, in the empty state, the empty item. When the user scrolls to the footer while
 * more can be loaded, the listener's onLoadMore runs once, until resetNormal or canLoadMore.
 * getAdapter() returns the wrapping adapter, so its item count is the data count plus one.
 */
public class RecyclerViewWithFooter extends RecyclerView {

    static final int STATE_NORMAL = 0;
    static final int STATE_PULL_TO_LOAD = 1;
    static final int STATE_LOADING = 2;
    static final int STATE_END = 3;
    static final int STATE_EMPTY = 4;

    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;
    private static final int TYPE_EMPTY = Integer.MIN_VALUE + 2;

    private int state = STATE_NORMAL;
    private boolean canLoadMore;
    private RefreshListener loadMoreListener;
    private FootItem mFootItem = new DefaultFootItem();
    private EmptyItem mEmptyItem = new DefaultEmptyItem();
    private FooterAdapter footerAdapter;

    public RecyclerViewWithFooter(Context context) {
        super(context);
        init();
    }

    public RecyclerViewWithFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    checkLoadMore();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    checkLoadMore();
                }
            }
        });
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (footerAdapter != null) {
            footerAdapter.release();
        }
        footerAdapter = adapter == null ? null : new FooterAdapter(adapter);
        super.setAdapter(footerAdapter);
        applySpan();
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        applySpan();
    }

    /**
     * Turns loading more on or off; the footer shows "pull to load" or nothing.
     */
    public void canLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
        setState(canLoadMore ? STATE_PULL_TO_LOAD : STATE_NORMAL);
    }

    /**
     * Shows the end text in the footer and stops loading more.
     */
    public void setEnd(CharSequence end) {
        canLoadMore = false;
        mFootItem.endText = end;
        setState(STATE_END);
    }

    /**
     * Shows the empty item in place of the footer.
     */
    public void setEmpty() {
        setState(STATE_EMPTY);
    }

    /**
     * Leaves the loading, end and empty states: "pull to load" when more can be loaded, else
     * nothing.
     */
    public void resetNormal() {
        setState(canLoadMore ? STATE_PULL_TO_LOAD : STATE_NORMAL);
    }

    public void setOnLoadMoreListener(RefreshListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public EmptyItem getmEmptyItem() {
        return mEmptyItem;
    }

    private void setState(int newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        if (footerAdapter != null) {
            // The footer row's view type follows the state (footer or empty item).
            footerAdapter.notifyItemChanged(footerAdapter.getItemCount() - 1);
        }
    }

    /**
     * Asks for the next page when the footer row is on screen and more can be loaded.
     */
    private void checkLoadMore() {
        if (state != STATE_PULL_TO_LOAD || loadMoreListener == null || footerAdapter == null) {
            return;
        }
        LayoutManager manager = getLayoutManager();
        if (!(manager instanceof LinearLayoutManager)) {
            return;
        }
        int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        if (last == footerAdapter.getItemCount() - 1) {
            setState(STATE_LOADING);
            loadMoreListener.onLoadMore();
        }
    }

    /**
     * Lets the footer row fill a whole grid line.
     */
    private void applySpan() {
        if (!(getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        final GridLayoutManager grid = (GridLayoutManager) getLayoutManager();
        final GridLayoutManager.SpanSizeLookup previous = grid.getSpanSizeLookup();
        grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (footerAdapter != null && position == footerAdapter.getItemCount() - 1) {
                    return grid.getSpanCount();
                }
                return previous != null ? previous.getSpanSize(position) : 1;
            }
        });
    }

    private static class FooterHolder extends ViewHolder {
        FooterHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Wraps the caller's adapter and adds the footer row after its rows.
     */
    private class FooterAdapter extends Adapter<ViewHolder> {

        private final Adapter inner;
        private final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        };

        FooterAdapter(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(observer);
        }

        void release() {
            inner.unregisterAdapterDataObserver(observer);
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == inner.getItemCount()) {
                return state == STATE_EMPTY ? TYPE_EMPTY : TYPE_FOOTER;
            }
            return inner.getItemViewType(position);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                return new FooterHolder(mFootItem.onCreateView(parent));
            }
            if (viewType == TYPE_EMPTY) {
                return new FooterHolder(mEmptyItem.onCreateView(parent));
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (position == inner.getItemCount()) {
                if (state == STATE_EMPTY) {
                    mEmptyItem.onBindData(holder.itemView);
                } else {
                    mFootItem.onBindData(holder.itemView, state);
                }
                return;
            }
            inner.onBindViewHolder(holder, position);
        }
    }
}
