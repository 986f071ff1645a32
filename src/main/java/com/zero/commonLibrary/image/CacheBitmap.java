/*
 * Bundles a bitmap taken from the image pipeline's bitmap cache with the data source and closeable
 * reference that keep it alive. The caller reads the bitmap while the holder is open and calls
 * close when finished, which releases both handles.
 */
package com.zero.commonLibrary.image;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.image.CloseableImage;

public class CacheBitmap {

    private DataSource<CloseableReference<CloseableImage>> dataSource;
    private CloseableReference<CloseableImage> imageReference;
    private Bitmap bitmap;

    public CacheBitmap(DataSource<CloseableReference<CloseableImage>> dataSource, CloseableReference<CloseableImage> imageReference, Bitmap bitmap) {
        this.dataSource = dataSource;
        this.bitmap = bitmap;
        this.imageReference = imageReference;
    }

    public DataSource<CloseableReference<CloseableImage>> getDataSource() {
        return dataSource;
    }


    public Bitmap getBitmap() {
        return bitmap;
    }

    public CloseableReference<CloseableImage> getImageReference() {
        return imageReference;
    }

    /**
     * Each handle is null-checked, so close also works on a holder built with missing handles.
     */
    public void close() {
        if (dataSource != null) {
            dataSource.close();
        }
        if (imageReference != null) {
            CloseableReference.closeSafely(imageReference);
        }
    }
}
