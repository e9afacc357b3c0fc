package com.zendabex.comman.utils.barcode;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * A view laid over the camera preview that draws a set of graphics. Graphics are added and
 * removed from the detector's thread, so the set is guarded and redraws are posted.
 * Coordinates of the camera frame are scaled to the view once the preview size is known.
 */
public class GraphicOverlay<T extends GraphicOverlay.Graphic> extends View {
    private final Object lock = new Object();
    private final Set<T> graphics = new HashSet<>();
    private int previewWidth;
    private int previewHeight;
    private float widthScaleFactor = 1.0f;
    private float heightScaleFactor = 1.0f;

    /**
     * Something drawn on the overlay, in camera frame coordinates.
     */
    public abstract static class Graphic {
        private final GraphicOverlay<?> overlay;

        public Graphic(GraphicOverlay<?> overlay) {
            this.overlay = overlay;
        }

        public abstract void draw(Canvas canvas);

        /**
         * A frame x coordinate in view pixels.
         */
        public float translateX(float x) {
            return x * overlay.widthScaleFactor;
        }

        /**
         * A frame y coordinate in view pixels.
         */
        public float translateY(float y) {
            return y * overlay.heightScaleFactor;
        }

        public void postInvalidate() {
            overlay.postInvalidate();
        }
    }

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clear() {
        synchronized (lock) {
            graphics.clear();
        }
        postInvalidate();
    }

    public void add(T graphic) {
        synchronized (lock) {
            graphics.add(graphic);
        }
        postInvalidate();
    }

    public void remove(T graphic) {
        synchronized (lock) {
            graphics.remove(graphic);
        }
        postInvalidate();
    }

    /**
     * The size of the camera frames the graphics' coordinates refer to.
     */
    public void setPreviewSize(int width, int height) {
        synchronized (lock) {
            previewWidth = width;
            previewHeight = height;
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (lock) {
            if (previewWidth != 0 && previewHeight != 0) {
                widthScaleFactor = (float) getWidth() / previewWidth;
                heightScaleFactor = (float) getHeight() / previewHeight;
            }
            for (T graphic : graphics) {
                graphic.draw(canvas);
            }
        }
    }
}
