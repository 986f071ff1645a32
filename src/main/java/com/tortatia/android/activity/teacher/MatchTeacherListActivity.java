/*
 * Shows a paged list of teachers matched to an order being placed, then passes the chosen teacher
 * on to order confirmation. The order details and course setup arrive as serializable intent
 * extras. onCreate binds the view, builds the toolbar, reads those extras and requests the first
 * page through the manager, with this activity as the callback. onSuccess fills the adapter and
 * moves pageNo forward. Tapping a teacher row writes that teacher into the same order object and
 * forwards it to the confirmation screen.
 */
package com.tortatia.android.activity.teacher;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortatia.android.R;
import com.tortatia.android.activity.base.QinTongBaseActivity;
import com.tortatia.android.activity.order.ConfirmOrderActivity;
import com.tortatia.android.adapter.TeacherAdapter;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.info.PostOrderInfo;
import com.tortatia.android.manager.TeacherManager;
import com.tortatia.android.model.CourseInitModel;
import com.tortatia.android.model.TeacherModel;
import com.tortatia.android.model.base.ApiResponse;
import com.zero.commonLibrary.dialog.NoticeDialog;
import com.zero.commonLibrary.view.loadmore.CommonRefreshLayout;
import com.zero.commonLibrary.view.loadmore.RefreshListener;

import java.util.Arrays;

public class MatchTeacherListActivity extends QinTongBaseActivity<TeacherManager> implements SimpleCallback<ApiResponse<TeacherModel>>, RefreshListener, View.OnClickListener {

    @BindView(R.id.refresh)
    CommonRefreshLayout refresh;
    private CourseInitModel courseInitModel;
    private PostOrderInfo postOrderInfo;
    private TeacherAdapter adapter;
    /**
     * Next page to request, starting at 1. It advances only in onSuccess and only when the server
     * reports more data, so a load-more that never succeeds asks for the same page again.
     */
    private int pageNo = 1;

    @Override
    public TeacherManager getManager() {
        return new TeacherManager(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_recycle_view);
        // Binding has to come before initParameter, which calls into refresh.
        ButterKnife.bind(this);
        initToolbar();
        // initParameter must run before getData because the request sends the postOrderInfo read
        // from the intent.
        initParameter();
        getData();
    }

    private void getData() {
        manager.getMatchTeacherList(pageNo, postOrderInfo, this);
    }

    private void initParameter() {
        postOrderInfo = (PostOrderInfo)getIntent().getSerializableExtra("post_order_info");
        courseInitModel = (CourseInitModel)getIntent().getSerializableExtra("course_init_model");
        adapter = new TeacherAdapter(this);
        // The activity itself is the row click listener; onClick reads the TeacherModel from the
        // clicked view's tag.
        adapter.setItemClick(this);
        refresh.setAdapter(adapter);
        refresh.setLoadMoreListener(this);
    }

    private void initToolbar() {
        setTitle(getString(R.string.select_teacher));
        // Right-hand toolbar icon; a click on it reaches onHeadRightViewClick, which opens the
        // match notice.
        ImageView rightView = new ImageView(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rightView.setLayoutParams(layoutParams);
        rightView.setImageResource(R.drawable.ic_select_teacher_alarm);
        setRightView(rightView);
    }

    @Override
    public void onHeadRightViewClick() {
        super.onHeadRightViewClick();
        NoticeDialog dialog = new NoticeDialog();
        // The dialog body is the match notice carried by the course_init_model extra.
        dialog.setTitleText(getString(R.string.teacher_notice_title)).setTitleColor(getResources().getColor(R.color.blue))
                .setContentText(courseInitModel.getMatchNotice()).setContentColor(getResources().getColor(R.color.gray_text))
                .setBtnText(getString(R.string.sure)).setBtnColor(Color.WHITE)
                .show(getSupportFragmentManager(), "notice_dialog");
    }

    @Override
    public void onSuccess(ApiResponse<TeacherModel> response) {
        // Page 1 means either the first load or a pull-to-refresh, so old rows are dropped before
        // the new ones are appended.
        if(pageNo == 1){
            adapter.clearData();
        }
        adapter.addData(Arrays.asList(response.getList()));
        refresh.resetNormal();
        // Example: page 1 returns hasMore true, so pageNo becomes 2 and the next onLoadMore
        // fetches page 2. When hasMore is false, load-more stays off until refresh turns it back
        // on.
        if(response.isHasMore()){
            pageNo ++;
        }else{
            refresh.canLoadMore(false);
        }
    }

    @Override
    public void onLoadMore() {
        getData();
    }

    @Override
    public void refresh() {
        // Restarting at page 1 makes onSuccess clear the list instead of appending to it.
        pageNo = 1;
        refresh.canLoadMore(true);
        getData();
    }

    @Override
    public void onClick(View v) {
        TeacherModel teacherModel = (TeacherModel)v.getTag();
        postOrderInfo.setTeacherModel(teacherModel);
        // Reusing the incoming intent keeps its other extras, such as course_init_model, and only
        // changes the target. post_order_info is rewritten with the object that now carries the
        // teacher.
        Intent intent = getIntent();
        intent.setClass(this, ConfirmOrderActivity.class);
        intent.putExtra("post_order_info", postOrderInfo);
        startActivity(intent);
    }
}
