/*
 * Stand-in for me.relex.photodraweeview.PhotoDraweeView (ongakuer PhotoDraweeView 1.x on Fresco
 * 1.x, not served by any registry): a Fresco SimpleDraweeView that reports taps on the photo.
 * update(width, height) gives the image size; the photo is taken to be fitted to the centre of
 * the view, and a tap inside it reaches the OnPhotoTapListener with x/y relative to it (0..1).
 * Before update, the photo fills the view. A click without a touch position (performClick) counts
 * as a tap on the photo's centre. Pinch zoom and pan are not provided.
 */
package me.relex.photodraweeview;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.facebook.drawee.view.SimpleDraweeView;

public class PhotoDraweeView extends SimpleDraweeView {

    private OnPhotoTapListener photoTapListener;
    private int imageInfoWidth = -1;
    private int imageInfoHeight = -1;
    private boolean hasTouch;
    private float touchX;
    private float touchY;

    public PhotoDraweeView(Context context) {
        super(context);
        setClickable(true);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setClickable(true);
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.photoTapListener = listener;
    }

    /**
     * The size of the image now shown.
     */
    public void update(int imageInfoWidth, int imageInfoHeight) {
        this.imageInfoWidth = imageInfoWidth;
        this.imageInfoHeight = imageInfoHeight;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
            hasTouch = true;
            touchX = event.getX();
            touchY = event.getY();
        } else if (action == MotionEvent.ACTION_CANCEL) {
            hasTouch = false;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        boolean touched = hasTouch;
        hasTouch = false;
        if (photoTapListener == null) {
            return handled;
        }
        if (!touched) {
            photoTapListener.onPhotoTap(this, 0.5f, 0.5f);
            return true;
        }
        RectF photo = getDisplayRect();
        if (photo.width() > 0 && photo.height() > 0 && photo.contains(touchX, touchY)) {
            photoTapListener.onPhotoTap(this, (touchX - photo.left) / photo.width(),
                    (touchY - photo.top) / photo.height());
            return true;
        }
        return handled;
    }

    /**
     * Where the photo is drawn: the image fitted to the centre of the view's content area.
     */
    private RectF getDisplayRect() {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (imageInfoWidth <= 0 || imageInfoHeight <= 0 || width <= 0 || height <= 0) {
            return new RectF(left, top, left + Math.max(width, 0), top + Math.max(height, 0));
        }
        float scale = Math.min(width / imageInfoWidth, height / imageInfoHeight);
        float photoWidth = imageInfoWidth * scale;
        float photoHeight = imageInfoHeight * scale;
        float photoLeft = left + (width - photoWidth) / 2;
        float photoTop = top + (height - photoHeight) / 2;
        return new RectF(photoLeft, photoTop, photoLeft + photoWidth, photoTop + photoHeight);
    }
}
