/*
 * Lists the lessons of one package, in progress or completed per the "is_processing" argument
 * (true when absent), and lets rows edit a lesson's requirement. onCreate takes the package id
 * from the serialized PackageModel under "package_model". getData fetches page pageNo for that
 * package with no login check. onSuccess replaces the rows on page 0 and appends on later pages.
 * onLoadMore and refresh change pageNo before refetching.
 */
package com.tortatia.android.fragment.lesson;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortatia.android.R;
import com.tortatia.android.adapter.PackageLessonAdapter;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.fragment.base.QinTongBaseFragment;
import com.tortatia.android.manager.PackageManager;
import com.tortatia.android.model.PackageLessonModel;
import com.tortatia.android.model.PackageModel;
import com.tortatia.android.model.base.ApiResponse;
import com.zero.commonLibrary.util.ToastUtils;
import com.zero.commonLibrary.view.loadmore.CommonRefreshLayout;
import com.zero.commonLibrary.view.loadmore.RefreshListener;

public class PackageLessonFragment extends QinTongBaseFragment<PackageManager> implements SimpleCallback<ApiResponse<PackageLessonModel>>,
        RefreshListener, PackageLessonAdapter.Callback {

    @BindView(R.id.refresh)
    CommonRefreshLayout refresh;
    private boolean processing;
    private PackageLessonAdapter adapter;
    private int pageNo = 0;
    private int packageId;

    @Override
    protected PackageManager getManager() {
        return new PackageManager(getActivity());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        processing = getBundle().getBoolean("is_processing", true);
        // Precondition: the arguments must hold a PackageModel under "package_model"; without it
        // this line throws.
        packageId = ((PackageModel) getBundle().getSerializable("package_model")).getPackageId();
        adapter = new PackageLessonAdapter(getActivity(), processing);
        adapter.setCallback(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycle_view, null);
        ButterKnife.bind(this, view);
        refresh.setAdapter(adapter);
        refresh.setLoadMoreListener(this);
        // Loads the page pageNo currently holds each time the view is created.
        getData();
        return view;
    }

    private void getData() {
        if (processing) {
            manager.getProcessLessonList(pageNo, packageId, this);
        } else {
            manager.getCompletedLessonList(pageNo, packageId, this);
        }
    }

    @Override
    public void onSuccess(ApiResponse<PackageLessonModel> response) {
        if (pageNo == 0) {
            // Page 0 swaps the whole data set through setData and then notifies the adapter
            // explicitly; later pages go through addData.
            adapter.setData(response.getList());
            adapter.notifyDataSetChanged();
        } else {
            adapter.addData(response.getList());
        }
        refresh.resetNormal();
        // Load-more remains enabled only while the server reports more pages.
        refresh.canLoadMore(response.isHasMore());
    }

    @Override
    public void onLoadMore() {
        // Advanced before fetching so the reply is appended rather than replacing the list.
        pageNo++;
        getData();
    }

    @Override
    public void refresh() {
        pageNo = 0;
        // Re-enabled because an earlier last page may have turned load-more off.
        refresh.canLoadMore(true);
        getData();
    }

    @Override
    public void updateRequires(int packageLessonId, String require) {
        // Sends the package-lesson id supplied by the adapter, not packageId; a toast is shown
        // only on success.
        manager.lessonRequire(packageLessonId, require, new SimpleCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                ToastUtils.show(getContext(), "更新要求成功！");
            }
        });
    }
}
