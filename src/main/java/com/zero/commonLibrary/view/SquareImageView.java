/*
 * Fresco image view that passes its width spec as the height spec in onMeasure, so its height
 * follows its width.
 */
package com.zero.commonLibrary.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 描述：正方形图片控件，高度等于宽度
 */
public class SquareImageView extends CommonBaseImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec twice gives the height the same mode and size as the width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
