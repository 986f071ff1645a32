/*
 * FrameLayout that floats text messages from right to left across itself. Each floatMsg call adds
 * a new single-line white TextView at a random top margin in the upper half and measures it. It
 * then moves the text's translationX linearly from the view's width to minus the text's width over
 * FLOAT_DURATION, and removes the TextView when the animation ends. Each call gets its own view
 * and animator, so several messages can be on screen at once and may overlap.
 */
package com.zero.commonLibrary.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Random;

/**
 * 描述：弹幕层：每条消息从右向左飘过视频画面，飘出后移除
 */
public class FloatingView extends FrameLayout {

    /**
     * Time one message takes to cross the view.
     */
    private static final long FLOAT_DURATION = 6000;

    private final Random random = new Random();

    public FloatingView(Context context) {
        super(context);
    }

    public FloatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds the message as a line at a random height in the upper half and moves it across from
     * the right edge to beyond the left edge.
     */
    public void floatMsg(String msg) {
        final TextView textView = new TextView(getContext());
        textView.setText(msg);
        textView.setTextColor(Color.WHITE);
        textView.setShadowLayer(2, 1, 1, Color.BLACK);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setSingleLine(true);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        int range = getHeight() / 2;
        // nextInt needs a positive bound, so before layout, or with a height below 2 px, the
        // message goes at the top.
        params.topMargin = range > 0 ? random.nextInt(range) : 0;
        addView(textView, params);
        // The text is measured by hand because it is not laid out yet right after addView; its
        // width sets how far left it must travel to leave the view.
        textView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        ObjectAnimator animator = ObjectAnimator.ofFloat(textView, View.TRANSLATION_X,
                getWidth(), -textView.getMeasuredWidth());
        animator.setDuration(FLOAT_DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the view when the animation ends keeps finished messages from piling up
                // as children.
                removeView(textView);
            }
        });
        animator.start();
    }
}
