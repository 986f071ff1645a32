package com.tortatia.android.dialog.SelectTime;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

/**
 * Row holder of SimpleTextAdapter: the row is a single TextView, which is also itemView.
 */
class ViewHolder extends RecyclerView.ViewHolder {
    TextView textView;

    ViewHolder(TextView itemView) {
        super(itemView);
        this.textView = itemView;
    }
}
