package com.zendabex.comman.utils.barcode;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.google.android.gms.vision.barcode.Barcode;

/**
 * Draws one tracked barcode on the overlay: its bounding box and its value.
 */
@SuppressWarnings("deprecation")
public class BarcodeGraphic extends GraphicOverlay.Graphic {
    private final Paint rectPaint;
    private final Paint textPaint;
    // The tracker's id for this barcode.
    private int id;
    // Written by the detector's thread, read when the overlay draws.
    private volatile Barcode barcode;

    BarcodeGraphic(GraphicOverlay<BarcodeGraphic> overlay) {
        super(overlay);
        rectPaint = new Paint();
        rectPaint.setColor(Color.GREEN);
        rectPaint.setStyle(Paint.Style.STROKE);
        rectPaint.setStrokeWidth(4.0f);
        textPaint = new Paint();
        textPaint.setColor(Color.GREEN);
        textPaint.setTextSize(36.0f);
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Keeps the latest detection of this barcode and asks the overlay to redraw.
     */
    public void updateItem(Barcode barcode) {
        this.barcode = barcode;
        postInvalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        Barcode current = barcode;
        // The box comes from the corner points; a barcode without them has no place to draw.
        if (current == null || current.cornerPoints == null) {
            return;
        }
        RectF rect = new RectF(current.getBoundingBox());
        rect.left = translateX(rect.left);
        rect.top = translateY(rect.top);
        rect.right = translateX(rect.right);
        rect.bottom = translateY(rect.bottom);
        canvas.drawRect(rect, rectPaint);
        canvas.drawText(current.displayValue, rect.left, rect.bottom, textPaint);
    }
}
