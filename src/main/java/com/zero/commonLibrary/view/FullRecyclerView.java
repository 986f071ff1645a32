/*
 * RecyclerView that measures its height against an AT_MOST limit of Integer.MAX_VALUE >> 2 instead
 * of the parent's spec. It therefore grows to fit all of its rows and can sit inside a scrolling
 * parent.
 */
package com.zero.commonLibrary.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 描述：展开全部行的 RecyclerView（高度包含所有行），用于嵌在 ScrollView 中
 */
public class FullRecyclerView extends RecyclerView {

    public FullRecyclerView(Context context) {
        super(context);
    }

    public FullRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The shift keeps the size within the 30 size bits of a MeasureSpec; Integer.MAX_VALUE
        // itself would spill into the two mode bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }
}
