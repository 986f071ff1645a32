/*
 * Shows one page of a photo viewer. The image at picUrl loads through Fresco into a zoomable
 * PhotoDraweeView, and taps are reported to an OnPhotoClick listener together with that URL.
 * setData and setListener may be called before the view exists; onCreateView then applies the
 * stored URL, while a later setData reloads the existing view directly. Both paths build the same
 * fit-center, auto-rotating, progressive request, pass the previous controller to the builder, and
 * attach sizeListener so zooming uses the real image size.
 */
package com.zero.commonLibrary.fragment;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.zero.commonLibrary.R;
import com.zero.commonLibrary.util.StringUtils;

import me.relex.photodraweeview.OnPhotoTapListener;
import me.relex.photodraweeview.PhotoDraweeView;

/**
 * 照片浏览的Item
 */
public class PhotoItemFragment extends Fragment {

    private PhotoDraweeView photoDraweeView;
    private String picUrl;
    private OnPhotoClick listener;
    /**
     * Passes the real image size to the view once the picture is set, so zoom and pan scale
     * against it.
     */
    private final BaseControllerListener<ImageInfo> sizeListener = new BaseControllerListener<ImageInfo>() {
        @Override
        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
            super.onFinalImageSet(id, imageInfo, animatable);
            // Image info can be null; in that case no size is passed to the view.
            if (imageInfo == null || photoDraweeView == null) {
                return;
            }
            photoDraweeView.update(imageInfo.getWidth(), imageInfo.getHeight());
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_item, null, false);
        photoDraweeView = view.findViewById(R.id.photo_item);
        // This tap handler is installed only if a listener already exists. When picUrl is
        // non-empty it is replaced below by one that checks the listener at tap time.
        if (listener != null) {
            photoDraweeView.setOnPhotoTapListener(new OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    listener.onPhotoClick(picUrl);
                }
            });
        }
        // When StringUtils.isEmpty reports the URL empty, no request is built and the view stays
        // blank until setData supplies one.
        if (!StringUtils.isEmpty(picUrl)) {
            //ScalingUtils调整图片缩放
            GenericDraweeHierarchy hierarchy = photoDraweeView.getHierarchy();
            hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
            photoDraweeView.setHierarchy(hierarchy);
            ImageRequest imageRequest = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(picUrl))
                    .setProgressiveRenderingEnabled(true)
                    .setAutoRotateEnabled(true)
                    .build();
            // The old controller is handed to the builder so Fresco can reuse it, and tap-to-retry
            // lets a failed load be retried by tapping the image.
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(picUrl)
                    .setTapToRetryEnabled(true)
                    .setOldController(photoDraweeView.getController())
                    .setImageRequest(imageRequest)
                    .setControllerListener(sizeListener)
                    .build();
            photoDraweeView.setController(controller);
            // Reads the listener when a tap happens, so a listener set after this point still
            // receives taps.
            photoDraweeView.setOnPhotoTapListener(new OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    if (listener != null) {
                        listener.onPhotoClick(picUrl);
                    }
                }
            });
        }
        return view;
    }

    public void setData(String picUrl) {
        this.picUrl = picUrl;
        // Before onCreateView the URL is only stored, and onCreateView loads it.
        if (photoDraweeView != null) {
            GenericDraweeHierarchy hierarchy = photoDraweeView.getHierarchy();
            hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
            photoDraweeView.setHierarchy(hierarchy);
            // Same request settings as in onCreateView, built for the new URL.
            ImageRequest imageRequest = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(this.picUrl))
                    .setProgressiveRenderingEnabled(true)
                    .setAutoRotateEnabled(true)
                    .build();
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(picUrl)
                    .setTapToRetryEnabled(true)
                    .setOldController(photoDraweeView.getController())
                    .setImageRequest(imageRequest)
                    .setControllerListener(sizeListener)
                    .build();
            photoDraweeView.setController(controller);
            photoDraweeView.setOnPhotoTapListener(new OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    if (listener != null) {
                        listener.onPhotoClick(picUrl);
                    }
                }
            });
        }
    }

    /**
     * If a URL has been loaded, the tap handler reads this field, so the new listener takes effect
     * at once. Otherwise, only a view created afterwards gets a tap handler.
     */
    public void setListener(OnPhotoClick listener) {
        this.listener = listener;
    }

    /**
     * Receives the URL of the photo that was tapped.
     */
    public interface OnPhotoClick {
        void onPhotoClick(String path);
    }
}
