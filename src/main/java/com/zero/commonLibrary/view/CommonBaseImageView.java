/*
 * Fresco SimpleDraweeView subclass that only passes both constructors through; GraffitiView and
 * SquareImageView build on it.
 */
package com.zero.commonLibrary.view;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 描述：图片控件基类，Fresco 的 SimpleDraweeView，由 ImageLoader 加载图片
 */
public class CommonBaseImageView extends SimpleDraweeView {

    public CommonBaseImageView(Context context) {
        super(context);
    }

    public CommonBaseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
