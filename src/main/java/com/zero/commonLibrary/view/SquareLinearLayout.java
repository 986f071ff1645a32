/*
 * LinearLayout that measures its height with the width's MeasureSpec, so it comes out square when
 * the width is fixed.
 */
package com.zero.commonLibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 描述：正方形 LinearLayout，高度等于宽度
 */
public class SquareLinearLayout extends LinearLayout {

    public SquareLinearLayout(Context context) {
        super(context);
    }

    public SquareLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec from the parent is ignored, and the width spec is used for both axes.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
