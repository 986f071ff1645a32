/*
 * Static helpers that show images through Fresco, plus a lookup that takes already-decoded bitmaps
 * from Fresco's memory cache. displayImage resolves the url only to reject empty input. It then
 * sends web urls to a remote display path and anything else to a local one. Drawee views get a
 * Fresco controller, while plain ImageViews are set by URI or fetched with OkHttp. initialize must
 * run before the Fresco-based methods, since they use Fresco's static pipeline. getCacheBitmap
 * tries several sizes of one picture and hands the open result to the caller as a CacheBitmap.
 */
package com.zero.commonLibrary.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.DraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.zero.commonLibrary.R;
import com.zero.commonLibrary.log.Logger;
import com.zero.commonLibrary.util.StringUtils;
import com.zero.commonLibrary.view.CommonBaseImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ImageLoader {


    /**
     * Identifiers become the first path segment of a sized URL built by ImageUtils.getFullUrl(url,
     * identifier, size); this class uses only the width identifier.
     */
    public static final String REQ_PIC_IDENTIFIER_SQUARE = "square";
    public static final String REQ_PIC_IDENTIFIER_WIDTH = "width";
    /**
     * Sizes become the second path segment. getCacheBitmap searches 480, 320, 220, 160 and 120, so
     * 680 is never searched.
     */
    public static final int REQ_PIC_SIZE_480 = 480;
    public static final int REQ_PIC_SIZE_320 = 320;
    public static final int REQ_PIC_SIZE_120 = 120;
    public static final int REQ_PIC_SIZE_680 = 680;
    public static final int REQ_PIC_SIZE_220 = 220;
    public static final int REQ_PIC_SIZE_160 =160 ;

    private static final Logger LOG = Logger.getLogger(ImageLoader.class);

    private static int PLACE_HOLDER_ID = R.drawable.loading_image_bg;
    private static final int MAX_HEAP_SIZE = (int) Runtime.getRuntime().maxMemory();

    private static final int MAX_MEMORY_CACHE_SIZE = (int) (MAX_HEAP_SIZE * 0.5);

    public static final int REQ_PIC_MAX_HEIGHT = 1920;

    public static void initialize(Context context) {

        // Setup exceptions are logged and swallowed, so callers are not told that initialization
        // failed.
        try {
            Fresco.initialize(context);
        } catch (Exception e) {
            LOG.e("[Method:initialize]", e);
        }
    }

    public static void displayImage(CommonBaseImageView imageView, String url) {

        // fullUrl returns "" for null or empty input. The raw url, not the resolved one, chooses
        // the branch, so anything StringUtils.isUrl rejects is loaded as a local path.
        if (TextUtils.isEmpty(fullUrl(url))) {
            LOG.e("image url is empty.");
        } else {
            if (StringUtils.isUrl(url)) {
                displayHttpImage(imageView, url);
            } else {
                displayLocalImage(imageView, url);
            }
        }
    }

    /**
     * Same branching as the drawee overload, but the plain ImageView helpers run instead.
     */
    public static void displayImage(ImageView imageView, String url) {

        if (TextUtils.isEmpty(fullUrl(url))) {
            LOG.e("image url is empty.");
        } else {
            if (StringUtils.isUrl(url)) {
                displayHttpImage(imageView, url);
            } else {
                displayLocalImage(imageView, url);
            }
        }
    }

    /**
     * Relative paths are first resolved against the image server, and only a result that
     * StringUtils.isUrl accepts is prefetched. The image goes to the disk cache only.
     */
    public static void preLoadImage2Cache(String imageUrl, Context context) {
        String uri = fullUrl(imageUrl);
        if (StringUtils.isUrl(uri)) {
            Fresco.getImagePipeline().prefetchToDiskCache(ImageRequest.fromUri(Uri.parse(uri)), context);
        }
    }

    /**
     * Instance method, unlike the static helpers. It tries the sized variants from largest to
     * smallest and returns the first one already in the bitmap cache. For example, if only the 220
     * variant was displayed, the 480 and 320 lookups give null and the 220 holder is returned. If
     * none is cached, the result is null; otherwise the caller must close the holder.
     */
    public CacheBitmap getCacheBitmap(Context context, String imageUrl) {
        List<Integer> sizes = new ArrayList<>();
        sizes.add(REQ_PIC_SIZE_480);
        sizes.add(REQ_PIC_SIZE_320);
        sizes.add(REQ_PIC_SIZE_220);
        sizes.add(REQ_PIC_SIZE_160);
        sizes.add(REQ_PIC_SIZE_120);

        for (Integer size : sizes) {
            CacheBitmap cacheBitmap = getCacheBitmap(context, imageUrl, size);
            if (cacheBitmap != null) {
                return cacheBitmap;
            }
        }
        return null;
    }

    public CacheBitmap getCacheBitmap(Context context, String imageUrl, int size) {
        // An absolute http url gets no size segments, so every size looks up the same key.
        ImageRequest request = ImageRequest.fromUri(ImageUtils.getFullUrl(imageUrl, REQ_PIC_IDENTIFIER_WIDTH, size));

        // The lookup only checks the in-memory bitmap cache, which is why getResult can be read
        // straight away.
        DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchImageFromBitmapCache(request, context);

        CloseableReference<CloseableImage> imageReference = dataSource.getResult();

        // A cache miss or a non-bitmap image releases both handles before returning null, so
        // nothing stays open on this path.
        if (imageReference == null || !(imageReference.get() instanceof CloseableBitmap)) {
            dataSource.close();
            CloseableReference.closeSafely(imageReference);
            return null;
        }


        CloseableBitmap closeableBitmap = (CloseableBitmap) imageReference.get();

        Bitmap bitmap = closeableBitmap.getUnderlyingBitmap();

        if (bitmap == null) {
            dataSource.close();
            CloseableReference.closeSafely(imageReference);
            return null;
        } else {
            // The handles stay open and pass to the caller with the bitmap; closing them here
            // would release the bitmap being returned.
            return new CacheBitmap(dataSource, imageReference, bitmap);
        }
    }

    private static String fullUrl(String picUrl) {
        return ImageUtils.getFullUrl(picUrl);
    }

    private static void displayLocalImage(CommonBaseImageView imageView, String imageUri) {
        ImageRequest request =
                ImageRequestBuilder
                        .newBuilderWithSource(Uri.parse("file://" + imageUri))
                        .setAutoRotateEnabled(true)
                        .setLocalThumbnailPreviewsEnabled(true)
                        .setProgressiveRenderingEnabled(true)
                        .setResizeOptions(new ResizeOptions(200, 200))
                        .build();
        PipelineDraweeControllerBuilder builder =
                Fresco.newDraweeControllerBuilder()
                        .setUri("file://" + imageUri)
                        .setTapToRetryEnabled(true)
                        .setOldController(imageView.getController());
        imageView.setController(builder.setImageRequest(request).build());
    }

    private static void displayLocalImage(ImageView imageView, String imageUri) {
        imageView.setImageURI(Uri.parse(imageUri));
    }

    /**
     * 显示在线图片
     *
     * @param imageView
     * @param imageUri
     */
    private static void displayHttpImage(CommonBaseImageView imageView, String imageUri) {
        // The controller API exists only on DraweeView; anything else is logged and left unloaded.
        if (!(imageView instanceof DraweeView)) {
            LOG.e("display image view is only be a DraweeView ");
            return;
        }

        // Center-crop is applied to the hierarchy before the new controller is attached.
        applyCenterCrop(imageView);

        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(imageUri))
                .setProgressiveRenderingEnabled(true)
                .setAutoRotateEnabled(true)
                .build();

        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder()
                .setUri(imageUri)
                .setTapToRetryEnabled(true)
                .setOldController(imageView.getController());

        imageView.setController(builder.setImageRequest(request).build());
    }

    private static void displayHttpImage(final ImageView imageView, final String imageUrl) {


        OkHttpClient mOkHttpClient = new OkHttpClient();

        //创建一个Request
        final Request request = new Request.Builder()
                .url(imageUrl)
                .build();

        Call call = mOkHttpClient.newCall(request);

        // The callback runs off the main thread, which is why view work has to go through
        // imageView.post.
        call.enqueue(new Callback() {

            @Override
            public void onResponse(Call call, final Response response) throws IOException {

                byte[] bytes = response.body().bytes();
                BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

                imageView.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });

            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Failures are only logged; the view keeps whatever it showed before.
                LOG.e("[Method:displayHttpImage]", e);
            }
        });
    }

    /**
     * Only CommonBaseImageView is changed here; other drawee views keep their scale type. The
     * modified hierarchy is set back on the view.
     */
    private static void applyCenterCrop(DraweeView imageView) {

        if (imageView instanceof CommonBaseImageView) {
            GenericDraweeHierarchy hierarchy = ((CommonBaseImageView) imageView).getHierarchy();
            hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
            imageView.setHierarchy(hierarchy);
        }
    }
}
