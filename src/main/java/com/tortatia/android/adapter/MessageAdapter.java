/*
 * Shows message rows, lets a long press delete a message after confirmation, and opens a message's
 * link on a normal tap. Deletion goes through a confirm dialog and then MessageManager.deleteMsg.
 * Only on success is the entry removed from the adapter's list and the list redrawn. The context
 * given to the constructor must be a QinTongBaseActivity, because the dialog is shown with its
 * support fragment manager.
 */
package com.tortatia.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.tortatia.android.R;
import com.tortatia.android.activity.base.QinTongBaseActivity;
import com.tortatia.android.adapter.base.QinTongBaseAdapter;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.clickEvent.UrlClick;
import com.tortatia.android.databinding.ItemMessageBinding;
import com.tortatia.android.manager.MessageManager;
import com.tortatia.android.model.MessageModel;
import com.tortatia.android.model.base.ApiResponse;
import com.zero.commonLibrary.dialog.NormalDialog;

public class MessageAdapter extends QinTongBaseAdapter<ItemMessageBinding, MessageModel> {

    public MessageAdapter(Context context) {
        super(context);
    }

    @Override
    public void setViewData(ItemMessageBinding binding, final int position) {
        binding.setMessage(getItem(position));
        binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                NormalDialog dialog = new NormalDialog();
                dialog.setLeftText("取消").setRightText("确定").setTitle("删除该消息？").setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the message id for deletion; the local list changes only in
                        // onSuccess, so a failed delete leaves the row in place.
                        new MessageManager(v.getContext()).deleteMsg(getItem(position).getMsgId(), new SimpleCallback<ApiResponse>() {
                            @Override
                            public void onSuccess(ApiResponse data) {
                                getDataList().remove(position);
                                notifyDataSetChanged();
                            }
                        });
                    }
                }).show(((QinTongBaseActivity)context).getSupportFragmentManager(), "dialog");
                // Returning true consumes the long press so the normal click listener does not
                // also fire.
                return true;
            }
        });

        // 右箭头
        binding.rightIcon.setVisibility(TextUtils.isEmpty(getItem(position).getOpenUrl()) ? View.GONE : View.VISIBLE);

        // 点击
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(getItem(position).getOpenUrl())) {
                    new UrlClick(context, getItem(position).getOpenUrl()).onClick(v);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_message;
    }
}
