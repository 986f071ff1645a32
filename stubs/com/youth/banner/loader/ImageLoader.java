/*
 * Stand-in for com.youth.banner.loader.ImageLoader (youth5201314 banner 1.4.4-1.4.9, not served
 * by any registry): the app supplies it to Banner to make the page view for each image and to
 * load the image into it.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
