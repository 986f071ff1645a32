package com.zero.commonLibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

/**
 * 描述：单选行：子视图中只有一个处于选中（hover）状态，点击子视图选中它并通知 SelectListener。
 * 代码里动态添加子视图后需调用 resetListen
 */
public class SingleHoverLinearLayout extends LinearLayout {

    /**
     * -1 means no child is hovered.
     */
    private int hoverIndex = -1;
    private SelectListener selectListener;

    public SingleHoverLinearLayout(Context context) {
        super(context);
    }

    public SingleHoverLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        resetListen();
    }

    /**
     * Marks the child at index as selected (checked, for a compound button) and every other child
     * as not. Does not call the listener.
     */
    public void setHoverIndex(int index) {
        hoverIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(i == index);
            if (child instanceof CompoundButton) {
                ((CompoundButton) child).setChecked(i == index);
            }
        }
    }

    public int getHoverIndex() {
        return hoverIndex;
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Makes every current child select itself on click, then tell the listener.
     */
    public void resetListen() {
        for (int i = 0; i < getChildCount(); i++) {
            final int index = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setHoverIndex(index);
                    if (selectListener != null) {
                        selectListener.select(SingleHoverLinearLayout.this, index);
                    }
                }
            });
        }
        // Children added since the last call take the current hover state too.
        setHoverIndex(hoverIndex);
    }

    public interface SelectListener {
        void select(SingleHoverLinearLayout layout, int index);
    }
}
