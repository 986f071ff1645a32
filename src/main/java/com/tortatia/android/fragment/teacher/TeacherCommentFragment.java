/*
 * Pages a teacher's comments into a refreshable list. onCreate reads the teacher id from the
 * fragment's bundle and builds the adapter. onCreateView binds the layout and creates a
 * TeacherDetailPresenter for this view, which calls back showCommentList and hasMore. pageId is
 * the shared paging cursor: refresh resets it to 0, onLoadMore advances it before each request,
 * and showCommentList reads it to decide whether to clear or append.
 */
package com.tortatia.android.fragment.teacher;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortatia.android.R;
import com.tortatia.android.adapter.CommentAdapter;
import com.tortatia.android.contract.TeacherDetailContract;
import com.tortatia.android.fragment.base.QinTongBaseFragment;
import com.tortatia.android.manager.TeacherManager;
import com.tortatia.android.model.CommentModel;
import com.tortatia.android.presenter.TeacherDetailPresenter;
import com.zero.commonLibrary.util.DeviceUtils;
import com.zero.commonLibrary.view.loadmore.CommonRefreshLayout;
import com.zero.commonLibrary.view.loadmore.DefaultEmptyItem;
import com.zero.commonLibrary.view.loadmore.RefreshListener;

import java.util.Arrays;

public class TeacherCommentFragment extends QinTongBaseFragment<TeacherManager> implements TeacherDetailContract.CommentView, RefreshListener {
    @BindView(R.id.refresh)
    CommonRefreshLayout refresh;
    private CommentAdapter adapter;
    private TeacherDetailPresenter presenter;
    private int teacherId;
    /**
     * Page requested most recently; 0 means the next result replaces the list rather than
     * extending it.
     */
    private int pageId = 0;

    @Override
    protected TeacherManager getManager() {
        return new TeacherManager(getActivity());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects an int under "teacher_id" in the arguments; it is read here because onCreateView
        // hands it to the presenter.
        this.teacherId = getBundle().getInt("teacher_id");
        this.adapter = new CommentAdapter(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycle_view, null);
        ButterKnife.bind(this, view);
        refresh.setAdapter(adapter);
        refresh.setLoadMoreListener(this);
        presenter = new TeacherDetailPresenter(this, manager, teacherId);
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh);
        swipeRefreshLayout.setRefreshing(false);
        return view;
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request, so after page 0 is shown the first load-more asks for
        // page 1.
        pageId++;
        presenter.getCommentList(pageId);
    }

    @Override
    public void refresh() {
        pageId = 0;
        // Re-enables load-more, since an earlier hasMore(false) may have switched it off.
        refresh.canLoadMore(true);
        presenter.getCommentList(pageId);
    }

    @Override
    public void setPresenter(TeacherDetailContract.Presenter presenter) {
        // Uses the presenter handed in rather than the field, and asks for whatever page pageId
        // currently holds.
        presenter.getCommentList(pageId);
    }

    @Override
    public void showCommentList(CommentModel[] models) {
        if (pageId == 0) {
            adapter.clearData();
        }
        refresh.getRecycleView().resetNormal();
        if (models != null) {
            adapter.addData(Arrays.asList(models));
        }
        // A null or empty page sets the empty-state item's height to 250 dp converted to pixels.
        if (models == null || models.length <= 0) {
            ((DefaultEmptyItem)refresh.getRecycleView().getmEmptyItem()).setHeight(DeviceUtils.dp2px(250));
        }
    }

    @Override
    public void hasMore(boolean isHasMore) {
        refresh.canLoadMore(isHasMore);
    }
}
