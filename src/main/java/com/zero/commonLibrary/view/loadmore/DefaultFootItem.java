/*
 * Supplies the footer text and views for RecyclerViewWithFooter. onCreateView builds a centred
 * horizontal row with a 20 dp spinner as child 0 and a TextView as child 1. onBindData then uses
 * the footer state to choose which children show and which of the three FootItem texts appears.
 * The texts are read again on every bind, so changes made to them after construction show up on
 * the next bind.
 */
package com.zero.commonLibrary.view.loadmore;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zero.commonLibrary.util.DeviceUtils;

/**
 * Default footer: a line of text, with a small spinner while loading. In the normal state it
 * shows nothing and takes no height.
 */
class DefaultFootItem extends FootItem {

    DefaultFootItem() {
        // Default labels for pull to load, loading and no more data.
        pullToLoadText = "上拉加载更多";
        loadingText = "正在加载...";
        endText = "没有更多数据了";
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        Context context = parent.getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        // The row matches the list's width, so Gravity.CENTER centres the spinner and the text
        // across it.
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ProgressBar progressBar = new ProgressBar(context);
        int size = DeviceUtils.dp2px(20);
        LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(size, size);
        barParams.rightMargin = DeviceUtils.dp2px(8);
        layout.addView(progressBar, barParams);
        TextView textView = new TextView(context);
        layout.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    @Override
    public void onBindData(View view, int footerState) {
        LinearLayout layout = (LinearLayout) view;
        // Relies on the child order built in onCreateView: the spinner at index 0 and the text at
        // index 1.
        View progressBar = layout.getChildAt(0);
        TextView textView = (TextView) layout.getChildAt(1);
        // A RecyclerView row keeps its measured height even when GONE, so the normal state hides
        // the children and drops the padding to take no height.
        if (footerState == RecyclerViewWithFooter.STATE_NORMAL) {
            layout.setPadding(0, 0, 0, 0);
            progressBar.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
            return;
        }
        // Padding of 12 dp above and below is used only in the states that show something.
        int padding = DeviceUtils.dp2px(12);
        layout.setPadding(0, padding, 0, padding);
        textView.setVisibility(View.VISIBLE);
        // The spinner shows only while loading; the pull-to-load and end states show the text
        // alone.
        progressBar.setVisibility(footerState == RecyclerViewWithFooter.STATE_LOADING ? View.VISIBLE : View.GONE);
        if (footerState == RecyclerViewWithFooter.STATE_LOADING) {
            textView.setText(loadingText);
        } else if (footerState == RecyclerViewWithFooter.STATE_END) {
            textView.setText(endText);
        } else {
            // The pull-to-load state, and any state not handled above, shows pullToLoadText.
            textView.setText(pullToLoadText);
        }
    }
}
