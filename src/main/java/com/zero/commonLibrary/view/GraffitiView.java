/*
 * Drawing layer over a Fresco picture. Touch strokes and strokes received from elsewhere are kept
 * as point lists in picture coordinates and painted onto a transparent bitmap, which onDraw lays
 * over the image. Touch drawing works only while graffitiStatus is 2: finger-down starts a Stroke,
 * each move adds a point and paints only the newest segment, and finger-up reports the whole
 * stroke to the GraffitiListener as JSON with type 1 or 2. paint, erase and doActionUndo change
 * the same list without reporting, while undo also sends type 3. When the size changes or strokes
 * are removed, redraw rebuilds the bitmap from the list, so the list holds the state.
 */
package com.zero.commonLibrary.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.gson.Gson;
import com.zero.commonLibrary.util.DeviceUtils;
import com.zero.commonLibrary.util.FilePathUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：曲谱图片上的涂鸦层。图片加载完成（setGraffitiStatus(2)）后可用手指画笔或橡皮擦涂写；
 * 每一笔结束时把点列表（按原图尺寸换算的坐标，JSON）交给 GraffitiListener 发给对方，
 * 对方的笔画通过 paint / erase / doActionUndo 画到本地
 */
public class GraffitiView extends CommonBaseImageView {

    /**
     * sendAction types: a paint stroke, an erase stroke, an undo.
     */
    private static final int ACTION_PAINT = 1;
    private static final int ACTION_ERASE = 2;
    private static final int ACTION_UNDO = 3;

    /**
     * Status once the picture is shown; only then can the user draw.
     */
    private static final int STATUS_READY = 2;

    /**
     * Every stroke in order, local and received; undo removes the last entry, and redraw rebuilds
     * the layer from this list.
     */
    private final List<Stroke> strokes = new ArrayList<>();
    private final Paint paintPen = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint erasePen = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Gson gson = new Gson();

    private GraffitiListener listener;
    private boolean isErase;
    /**
     * Compared with STATUS_READY in onTouchEvent; with any other value, touches go to the base
     * view.
     */
    private int graffitiStatus;
    /**
     * Read only through the getters and by saveGraffiti as the output size; a value of zero or
     * less falls back to the view size.
     */
    private int graffitiWidth, graffitiHeight;
    /**
     * Picture size in the coordinates shared with the other side; toPicture and toView scale
     * points by it.
     */
    private int origWidth, origHeight;

    /**
     * Transparent layer with all strokes, drawn over the picture.
     */
    private Bitmap layer;
    private Canvas layerCanvas;
    /**
     * Stroke in progress between ACTION_DOWN and ACTION_UP or ACTION_CANCEL; null at all other
     * times.
     */
    private Stroke current;

    public GraffitiView(Context context) {
        super(context);
        init();
    }

    public GraffitiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paintPen.setColor(Color.RED);
        paintPen.setStyle(Paint.Style.STROKE);
        paintPen.setStrokeJoin(Paint.Join.ROUND);
        paintPen.setStrokeCap(Paint.Cap.ROUND);
        paintPen.setStrokeWidth(DeviceUtils.dp2px(3));
        // Copies the red round pen, then widens it and sets CLEAR, so an erase stroke makes the
        // layer transparent again and the picture shows through.
        erasePen.set(paintPen);
        erasePen.setStrokeWidth(DeviceUtils.dp2px(20));
        erasePen.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void setListener(GraffitiListener listener) {
        this.listener = listener;
    }

    public void setIsErase(boolean isErase) {
        this.isErase = isErase;
    }

    public void setGraffitiStatus(int graffitiStatus) {
        this.graffitiStatus = graffitiStatus;
    }

    public int getGraffitiWidth() {
        return graffitiWidth;
    }

    public void setGraffitiWidth(int graffitiWidth) {
        this.graffitiWidth = graffitiWidth;
    }

    public int getGraffitiHeight() {
        return graffitiHeight;
    }

    public void setGraffitiHeight(int graffitiHeight) {
        this.graffitiHeight = graffitiHeight;
    }

    public void setOrigWidth(int origWidth) {
        this.origWidth = origWidth;
    }

    public void setOrigHeight(int origHeight) {
        this.origHeight = origHeight;
    }

    /**
     * Removes every stroke.
     */
    public void cleanPath() {
        strokes.clear();
        // Clearing current also ends any stroke in progress, so its later MOVE and UP events are
        // ignored and nothing is sent.
        current = null;
        redraw();
    }

    /**
     * Removes the last stroke and tells the listener (ACTION_UNDO).
     */
    public void undo() {
        doActionUndo();
        if (listener != null) {
            // An undo is sent with an empty path, and it is sent even when the list had no stroke
            // to remove.
            listener.sendAction(ACTION_UNDO, "");
        }
    }

    /**
     * Removes the last stroke, e.g. on the other side's undo. Nothing is sent.
     */
    public void doActionUndo() {
        if (!strokes.isEmpty()) {
            strokes.remove(strokes.size() - 1);
            redraw();
        }
    }

    /**
     * Draws a paint stroke received from the other side (points in picture coordinates).
     */
    public void paint(List<PointF> path) {
        addStroke(path, false);
    }

    /**
     * Erases along a stroke received from the other side (points in picture coordinates).
     */
    public void erase(List<PointF> path) {
        addStroke(path, true);
    }

    /**
     * Saves the picture with its strokes as a PNG in the image folder. Null when it cannot be
     * written.
     */
    public File saveGraffiti() {
        // The bitmap takes this size while draw() renders the view at its own bounds, so a larger
        // bitmap leaves the extra area transparent and a smaller one crops.
        int width = graffitiWidth > 0 ? graffitiWidth : getWidth();
        int height = graffitiHeight > 0 ? graffitiHeight : getHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        try {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // draw renders the picture and then, through onDraw, the stroke layer on top of it.
            draw(new Canvas(bitmap));
            File file = new File(FilePathUtils.getImageFolder(), "graffiti_" + System.currentTimeMillis() + ".png");
            FileOutputStream fos = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            } finally {
                // The stream is closed and the bitmap freed even when compress throws; the
                // exception then reaches the outer catch and null is returned.
                fos.close();
                bitmap.recycle();
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before the picture is ready, touches go to the base view and nothing is drawn.
        if (graffitiStatus != STATUS_READY) {
            return super.onTouchEvent(event);
        }
        // Points are stored in picture coordinates and are mapped back to view coordinates for
        // painting.
        PointF point = toPicture(event.getX(), event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The new stroke goes into the list at once, so a redraw during the gesture keeps
                // it.
                current = new Stroke(isErase);
                strokes.add(current);
                current.points.add(point);
                // Returning true for DOWN keeps the following MOVE and UP events coming to this
                // view.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    current.points.add(point);
                    // Only the newest segment is painted, instead of the whole stroke on every
                    // move.
                    drawLastSegment(current);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (current != null) {
                    current.points.add(point);
                    drawLastSegment(current);
                    if (listener != null) {
                        // The whole point list is sent once per stroke, on finger-up: type 2 for
                        // erase and 1 for paint.
                        listener.sendAction(current.erase ? ACTION_ERASE : ACTION_PAINT, gson.toJson(current.points));
                    }
                    current = null;
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (current != null) {
                    // A cancelled gesture drops the partial stroke and rebuilds the layer, because
                    // parts of the stroke were already painted; nothing is sent.
                    strokes.remove(current);
                    current = null;
                    redraw();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The layer must match the view size, so it is recreated and every stroke is redrawn with
        // the new scale.
        redraw();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (layer != null) {
            // The layer is drawn at the view origin at its own size, over the picture drawn by
            // super.
            canvas.drawBitmap(layer, 0, 0, null);
        }
    }

    private void addStroke(List<PointF> path, boolean erase) {
        if (path == null || path.isEmpty()) {
            return;
        }
        Stroke stroke = new Stroke(erase);
        stroke.points.addAll(path);
        strokes.add(stroke);
        // Before layout there is no layer; the stroke stays in the list and is painted by the
        // redraw from onSizeChanged.
        if (ensureLayer()) {
            drawStroke(stroke);
        }
        invalidate();
    }

    /**
     * Draws every stroke again on a fresh layer of the view's size.
     */
    private void redraw() {
        // A layer of the wrong size is recycled, so ensureLayer creates one that matches the view.
        if (layer != null && (layer.getWidth() != getWidth() || layer.getHeight() != getHeight())) {
            layer.recycle();
            layer = null;
        }
        if (ensureLayer()) {
            // CLEAR mode wipes all earlier pixels, so removed strokes disappear before the rest
            // are drawn again.
            layerCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            for (Stroke stroke : strokes) {
                drawStroke(stroke);
            }
        }
        invalidate();
    }

    private boolean ensureLayer() {
        // Creates the layer lazily; returns false while the view has no size, and callers then
        // skip painting.
        if (layer == null && getWidth() > 0 && getHeight() > 0) {
            layer = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            layerCanvas = new Canvas(layer);
        }
        return layer != null;
    }

    private void drawStroke(Stroke stroke) {
        Paint pen = stroke.erase ? erasePen : paintPen;
        PointF last = null;
        for (PointF p : stroke.points) {
            PointF v = toView(p);
            if (last == null) {
                // The first point is drawn as a dot, so a one-point stroke still shows; each later
                // point is joined to the previous one by a line.
                layerCanvas.drawPoint(v.x, v.y, pen);
            } else {
                layerCanvas.drawLine(last.x, last.y, v.x, v.y, pen);
            }
            last = v;
        }
    }

    private void drawLastSegment(Stroke stroke) {
        int size = stroke.points.size();
        // A segment needs two points, so the first point of a touch stroke is painted only with
        // the first move.
        if (size < 2 || !ensureLayer()) {
            return;
        }
        PointF a = toView(stroke.points.get(size - 2));
        PointF b = toView(stroke.points.get(size - 1));
        layerCanvas.drawLine(a.x, a.y, b.x, b.y, stroke.erase ? erasePen : paintPen);
        invalidate();
    }

    /**
     * View coordinates to picture coordinates (the original picture size shared with the other
     * side). Without both sizes the view coordinates are kept.
     */
    private PointF toPicture(float x, float y) {
        // Example: a picture 1000 px wide in a 500 px view gives sx = 2, so a touch at x = 100 is
        // stored as 200, and toView maps it back with 0.5.
        float sx = origWidth > 0 && getWidth() > 0 ? origWidth * 1f / getWidth() : 1f;
        float sy = origHeight > 0 && getHeight() > 0 ? origHeight * 1f / getHeight() : 1f;
        return new PointF(x * sx, y * sy);
    }

    private PointF toView(PointF p) {
        float sx = origWidth > 0 && getWidth() > 0 ? getWidth() * 1f / origWidth : 1f;
        float sy = origHeight > 0 && getHeight() > 0 ? getHeight() * 1f / origHeight : 1f;
        return new PointF(p.x * sx, p.y * sy);
    }

    /**
     * One stroke: pen or eraser, with its points in picture coordinates.
     */
    private static class Stroke {
        final boolean erase;
        final List<PointF> points = new ArrayList<>();

        Stroke(boolean erase) {
            this.erase = erase;
        }
    }

    /**
     * Receives each finished local stroke and each local undo, for sending to the other side.
     */
    public interface GraffitiListener {
        /**
         * type 1 paint, 2 erase (path = JSON list of points in picture coordinates), 3 undo.
         */
        void sendAction(int type, String path);
    }
}
