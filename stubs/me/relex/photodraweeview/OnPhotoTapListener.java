/*
 * Stand-in for me.relex.photodraweeview.OnPhotoTapListener (ongakuer PhotoDraweeView 1.x, not
 * served by any registry): told about a tap on the photo, with x and y as fractions (0..1) of the
 * displayed photo's width and height.
 */
package me.relex.photodraweeview;

import android.view.View;

public interface OnPhotoTapListener {
    void onPhotoTap(View view, float x, float y);
}
