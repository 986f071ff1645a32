package com.zero.commonLibrary.widget.imagepicker.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Picture view of the picker's crop step. Only the crop-frame shape, Style, is used by callers
 * (through ImagePicker.setStyle).
 */
public class CropImageView extends AppCompatImageView {

    /**
     * Shape of the crop frame.
     */
    public enum Style {
        RECTANGLE
    }

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
