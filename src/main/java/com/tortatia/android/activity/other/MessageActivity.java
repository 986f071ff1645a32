/*
 * Shows the user's messages as a paged, refreshable list and lets them clear all messages from a
 * header button. onCreate binds the views, installs the adapter, registers this activity as the
 * load-more listener and requests page 0. onLoadMore and refresh change the shared pageNo counter
 * before calling getData. onSuccess reads that same counter to decide whether to replace the list
 * or append to it. The header button asks for confirmation in a dialog, has the manager clear the
 * messages, and then reloads from page 0.
 */
package com.tortatia.android.activity.other;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortatia.android.R;
import com.tortatia.android.activity.base.QinTongBaseActivity;
import com.tortatia.android.adapter.MessageAdapter;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.manager.MessageManager;
import com.tortatia.android.model.MessageModel;
import com.tortatia.android.model.base.ApiResponse;
import com.zero.commonLibrary.dialog.NormalDialog;
import com.zero.commonLibrary.util.ToastUtils;
import com.zero.commonLibrary.view.loadmore.CommonRefreshLayout;
import com.zero.commonLibrary.view.loadmore.RefreshListener;

public class MessageActivity extends QinTongBaseActivity<MessageManager> implements SimpleCallback<ApiResponse<MessageModel>>, RefreshListener {


    @BindView(R.id.refresh)
    CommonRefreshLayout refresh;
    private MessageAdapter adapter;
    /**
     * Zero-based page index shared by the request methods and onSuccess; it must be updated before
     * getData so the response is handled as a first or a later page.
     */
    private int pageNo = 0;

    @Override
    public MessageManager getManager() {
        return new MessageManager(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_recycle_view);
        // Binding must follow setContentView so the refresh field is found; every later line in
        // onCreate uses it.
        ButterKnife.bind(this);
        setTitle("我的消息");
        TextView clear = new TextView(this);
        clear.setText("清空");
        setRightView(clear);
        adapter = new MessageAdapter(this);
        refresh.setLoadMoreListener(this);
        refresh.setAdapter(adapter);
        getData();
    }

    private void getData() {
        manager.getMessageList(pageNo, this);
    }

    @Override
    public void onLoadMore() {
        pageNo++;
        getData();
    }

    @Override
    public void refresh() {
        pageNo = 0;
        // Re-enables paging, because an earlier last page may have switched it off through
        // isHasMore being false.
        refresh.canLoadMore(true);
        getData();
    }

    @Override
    public void onSuccess(ApiResponse<MessageModel> response) {
        // Page 0 replaces the list: after refresh, pageNo is 0 and old rows are dropped; after one
        // onLoadMore, pageNo is 1 and the rows are appended.
        if (pageNo == 0) {
            adapter.clearData();
        }
        adapter.addData(response.getList());
        refresh.resetNormal();
        refresh.canLoadMore(response.isHasMore());
    }

    @Override
    public void onHeadRightViewClick() {
        super.onHeadRightViewClick();
        // A null or empty list shows a toast instead of the confirmation dialog.
        if (adapter.getDataList() == null || adapter.getDataList().size() <= 0) {
            ToastUtils.show(this, "已经没有消息！");
            return;
        }
        NormalDialog normalDialog = new NormalDialog();
        normalDialog.setLeftText("取消").setRightText("确定").setTitle("确定清空消息？").setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manager.cleanMsg(new SimpleCallback<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        // Reloading from page 0 makes onSuccess clear the adapter, so the emptied
                        // server list is reflected on screen.
                        refresh();
                    }
                });
            }
        }).show(getSupportFragmentManager(), "dialog");

    }
}
