/*
 * Shows chat messages as plain strings, binding each one straight into the item_chat_message row
 * with no click handling or other state.
 */
package com.tortatia.android.adapter;

import android.content.Context;

import com.tortatia.android.R;
import com.tortatia.android.adapter.base.QinTongBaseAdapter;
import com.tortatia.android.databinding.ItemChatMessageBinding;

public class ChatMessageAdapter extends QinTongBaseAdapter<ItemChatMessageBinding, String> {
    public ChatMessageAdapter(Context context) {
        super(context);
    }

    @Override
    public void setViewData(ItemChatMessageBinding binding, int position) {
        binding.setMsg(getItem(position));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chat_message;
    }
}
