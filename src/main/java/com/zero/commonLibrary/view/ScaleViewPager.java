/*
 * ViewPager that catches IllegalArgumentException from the base class's touch interception and
 * touch handling, and then reports the event as not handled, so the bad event is dropped.
 */
package com.zero.commonLibrary.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 描述：承载可缩放图片的 ViewPager。子视图双指缩放时 ViewPager 可能收到失效的触点索引，
 * 这里吞掉由此抛出的 IllegalArgumentException
 */
public class ScaleViewPager extends ViewPager {

    public ScaleViewPager(Context context) {
        super(context);
    }

    public ScaleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false means the pager does not take over the gesture, so the child keeps
            // receiving it.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // The event counts as not handled by the pager.
            return false;
        }
    }
}
