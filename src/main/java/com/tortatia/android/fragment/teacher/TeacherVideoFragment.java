/*
 * Pages a teacher's videos into a refreshable list. The teacher id comes from the bundle in
 * onCreate, and onCreateView creates a TeacherDetailPresenter for this view, which delivers pages
 * through showVideoList and the more-pages flag through hasMore. pageId is advanced by onLoadMore
 * and reset by refresh, and showVideoList clears the adapter only when it is 0.
 */
package com.tortatia.android.fragment.teacher;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortatia.android.R;
import com.tortatia.android.adapter.VideoAdapter;
import com.tortatia.android.contract.TeacherDetailContract;
import com.tortatia.android.fragment.base.QinTongBaseFragment;
import com.tortatia.android.manager.TeacherManager;
import com.tortatia.android.model.VideoModel;
import com.tortatia.android.presenter.TeacherDetailPresenter;
import com.zero.commonLibrary.util.DeviceUtils;
import com.zero.commonLibrary.view.loadmore.CommonRefreshLayout;
import com.zero.commonLibrary.view.loadmore.DefaultEmptyItem;
import com.zero.commonLibrary.view.loadmore.RefreshListener;

import java.util.Arrays;

public class TeacherVideoFragment extends QinTongBaseFragment<TeacherManager> implements TeacherDetailContract.VideoView, RefreshListener {
    @BindView(R.id.refresh)
    CommonRefreshLayout refresh;
    private VideoAdapter adapter;
    private TeacherDetailPresenter presenter;
    private int teacherId;
    private boolean first = true;
    /**
     * Current page; 0 makes showVideoList replace the list instead of appending to it.
     */
    private int pageId = 0;

    @Override
    protected TeacherManager getManager() {
        return new TeacherManager(getActivity());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.teacherId = getBundle().getInt("teacher_id");
        this.adapter = new VideoAdapter(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycle_view, null);
        ButterKnife.bind(this, view);
        refresh.setAdapter(adapter);
        refresh.setLoadMoreListener(this);
        // Built after binding, so presenter stays null until the view is created.
        presenter = new TeacherDetailPresenter(this, manager, teacherId);
        return view;
    }

    @Override
    public void onLoadMore() {
        pageId++;
        presenter.getVideoList(pageId);
    }

    @Override
    public void refresh() {
        pageId = 0;
        // Load-more stays in whatever state hasMore last set.
        presenter.getVideoList(pageId);
    }

    @Override
    public void setPresenter(TeacherDetailContract.Presenter presenter) {
        // Requests the current pageId from the presenter passed in, not from the field.
        presenter.getVideoList(pageId);
    }

    @Override
    public void showVideoList(VideoModel[] models) {
        if (pageId == 0) {
            adapter.clearData();
        }
        if (models != null) {
            adapter.addData(Arrays.asList(models));
        }
        // For a null or empty page the empty-state item is set to 250 dp converted to pixels.
        if (models == null || models.length <= 0) {
            ((DefaultEmptyItem) refresh.getRecycleView().getmEmptyItem()).setHeight(DeviceUtils.dp2px(250));
        }
    }

    @Override
    public void hasMore(boolean isHasMore) {
        // Turns load-more on or off from the presenter's report.
        refresh.canLoadMore(isHasMore);
    }
}
