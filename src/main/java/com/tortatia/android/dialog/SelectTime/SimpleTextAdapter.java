/*
 * RecyclerView adapter that shows a list of strings as centered, fixed-height text rows with
 * single selection, and reports a changed selection to a ClickCallback.
 */
package com.tortatia.android.dialog.SelectTime;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortatia.android.R;
import com.zero.commonLibrary.util.DeviceUtils;

import java.util.List;

class SimpleTextAdapter extends RecyclerView.Adapter<ViewHolder> {

    private List<String> list;
    private ClickCallback callback;
    /**
     * Index of the selected row, where -1 means none. setLastSelectPosition changes it without
     * redrawing, so callers refresh through setList or notifyDataSetChanged.
     */
    private int lastSelectPosition;
    private Context context;

    public SimpleTextAdapter(Context context, List<String> list, ClickCallback callback) {
        lastSelectPosition = -1;
        this.list = list;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are plain TextViews, full width and 40 dp high.
        TextView itemView = new TextView(context);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DeviceUtils.dp2px(40));
        itemView.setGravity(Gravity.CENTER);
        itemView.setLayoutParams(lp);
        itemView.setTextColor(context.getResources().getColor(R.color.normal_text));
        itemView.setBackgroundResource(R.drawable.select_time_dialog_item_bg);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.textView.setText(list.get(position));
        // Only the row at lastSelectPosition is drawn selected.
        holder.itemView.setSelected(lastSelectPosition == position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.itemView.setSelected(true);
                //上一次选择的item与当次选择的不为同一个，或者本身lastSelectPosition为-1(默认值)
                if (lastSelectPosition == -1 || lastSelectPosition != position) {
                    if (lastSelectPosition != -1) {// 不是-1，而是与当前项目不同时，去掉上一次的选择样式
                        notifyDataSetChanged();
                    }
                    if (callback != null) {
                        lastSelectPosition = position;
                        callback.callback(SimpleTextAdapter.this, position);
                    }
                }
                // Also records the position when there is no callback.
                lastSelectPosition = position;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public String getData(int position) {
        return list.get(position);
    }

    public int getLastSelectPosition() {
        return lastSelectPosition;
    }

    public void setLastSelectPosition(int lastSelectPosition) {
        this.lastSelectPosition = lastSelectPosition;
    }
}
