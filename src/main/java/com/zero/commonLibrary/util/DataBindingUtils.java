/*
 * Binding adapters that let layout XML attributes drive custom views. Image paths go to
 * ImageLoader, a hover index goes to SingleHoverLinearLayout, and text goes to ExpandableTextView.
 */
package com.zero.commonLibrary.util;

import android.annotation.SuppressLint;
import android.databinding.BindingAdapter;

import com.zero.commonLibrary.image.ImageLoader;
import com.zero.commonLibrary.view.CommonBaseImageView;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.zero.commonLibrary.view.SingleHoverLinearLayout;

/**
 * 描述：DataBinding 工具类，为DataBinding 的绑定提供适配方法
 */
public class DataBindingUtils {


    @SuppressLint("unchecked")
    @BindingAdapter(value = {"image"})
    public static void displayImage(CommonBaseImageView view, String path) {
        ImageLoader.displayImage(view, path);
    }

    /**
     * Takes over android:src on CommonBaseImageView, so a string path there is loaded through
     * ImageLoader just as the image attribute is.
     */
    @BindingAdapter(value = {"android:src"})
    public static void setImageUri(CommonBaseImageView view, String path) {
        ImageLoader.displayImage(view, path);
    }

    /**
     * Forwards the bound index unchanged to the layout.
     */
    @BindingAdapter(value = {"default_hover"})
    public static void setHoverIndex(SingleHoverLinearLayout layout, int index) {
        layout.setHoverIndex(index);
    }

    @BindingAdapter(value = {"extContentText"})
    public static void setExtContent(ExpandableTextView textView, String content) {
        textView.setText(content);
    }
}
