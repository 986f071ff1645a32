package com.zero.commonLibrary.widget.imagepicker.bean;

import java.io.Serializable;

/**
 * One picture offered by the picker: its local file path and its size in bytes. Serializable
 * because the chosen items travel back in an Intent extra.
 */
public class ImageItem implements Serializable {
    /**
     * Absolute path of the local file; callers may replace it (e.g. with a compressed copy).
     */
    public String path;
    /**
     * File size in bytes.
     */
    public long size;
}
