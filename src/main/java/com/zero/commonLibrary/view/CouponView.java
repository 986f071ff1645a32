/*
 * LinearLayout that draws a column of white circles centred on its left and right edges, so the
 * inner half of each circle shows as a notch along both sides.
 */
package com.zero.commonLibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zero.commonLibrary.util.DeviceUtils;

/**
 * 描述：优惠券票根样式的背景：在背景色上沿左右两边打出一排半圆缺口（白色）
 */
public class CouponView extends LinearLayout {

    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius = DeviceUtils.dp2px(4);
    private final float gap = DeviceUtils.dp2px(4);

    public CouponView(Context context) {
        super(context);
        init();
    }

    public CouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        holePaint.setColor(Color.WHITE);
        holePaint.setStyle(Paint.Style.FILL);
        // LinearLayout skips onDraw by default; without this, no holes are drawn.
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float step = radius * 2 + gap;
        // Each hole takes step = 2·radius + gap, and one extra gap is kept for the end. For
        // example, with a radius and gap of 4 px, step is 12, and a 100 px height fits (100 − 4) /
        // 12 = 8 holes.
        int count = (int) ((getHeight() - gap) / step);
        if (count <= 0) {
            return;
        }
        // The holes are centred vertically, with the leftover space split top and bottom.
        float top = (getHeight() - count * step + gap) / 2 + radius;
        for (int i = 0; i < count; i++) {
            float y = top + i * step;
            // The centre sits on x = 0 and on x = width, so only half of each circle falls inside
            // the view.
            canvas.drawCircle(0, y, radius, holePaint);
            canvas.drawCircle(getWidth(), y, radius, holePaint);
        }
    }
}
