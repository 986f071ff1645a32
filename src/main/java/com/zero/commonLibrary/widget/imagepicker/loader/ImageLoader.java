package com.zero.commonLibrary.widget.imagepicker.loader;

import android.app.Activity;

import com.zero.commonLibrary.view.CommonBaseImageView;

/**
 * How the picker draws a picture: set by the caller through ImagePicker.setImageLoader, used by
 * ImageGridActivity for every grid cell.
 */
public interface ImageLoader {

    /**
     * Shows the local picture at path in imageView; width and height are the cell size in pixels.
     */
    void displayImage(Activity activity, String path, CommonBaseImageView imageView, int width, int height);

    void clearMemoryCache();
}
