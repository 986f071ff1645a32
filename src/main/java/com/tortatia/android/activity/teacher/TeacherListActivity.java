/*
 * Lists teachers page by page, starting at page 0, with pull-to-refresh and load-more. onCreate
 * requests page 0. onLoadMore raises pageNo before requesting, and refresh resets it to 0.
 * onSuccess replaces the adapter data for page 0 and appends for any later page. Each response's
 * hasMore flag turns load-more on or off.
 */
package com.tortatia.android.activity.teacher;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortatia.android.R;
import com.tortatia.android.activity.base.QinTongBaseActivity;
import com.tortatia.android.adapter.TeacherAdapter;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.manager.TeacherManager;
import com.tortatia.android.model.TeacherModel;
import com.tortatia.android.model.base.ApiResponse;
import com.zero.commonLibrary.view.loadmore.CommonRefreshLayout;
import com.zero.commonLibrary.view.loadmore.RefreshListener;

public class TeacherListActivity extends QinTongBaseActivity<TeacherManager> implements RefreshListener, SimpleCallback<ApiResponse<TeacherModel>> {

    @BindView(R.id.refresh)
    CommonRefreshLayout refresh;
    private TeacherAdapter adapter;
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
        setTitle("明星教师");
        adapter = new TeacherAdapter(this);
        refresh.setAdapter(adapter);
        refresh.setLoadMoreListener(this);

        manager.getTeacherList(pageNo, this);
    }

    @Override
    public void onLoadMore() {
        // Example: after page 0 has loaded, the first load-more requests page 1.
        pageNo = pageNo + 1;
        manager.getTeacherList(pageNo, this);
    }

    @Override
    public void refresh() {
        pageNo = 0;
        refresh.canLoadMore(true);
        manager.getTeacherList(pageNo, this);
    }

    @Override
    public void onSuccess(ApiResponse<TeacherModel> response) {
        // The null and empty checks skip the loop when no list comes back.
        if(response != null && response.getList() != null && response.getList().length > 0){
            TeacherModel[] models = response.getList();
            for(int i = 0, len = models.length; i < len; i ++){
                // Writes -1 into every model before it reaches the adapter.
                models[i].setLessonTimeMatchCount(-1);
            }
        }
        // Page 0 replaces the rows so that a refresh does not duplicate them.
        if(pageNo == 0){
            adapter.setData(response.getList());
        }else{
            adapter.addData(response.getList());
        }
        refresh.resetNormal();
        // A false hasMore disables load-more until refresh turns it back on.
        refresh.canLoadMore(response.isHasMore());
    }
}
