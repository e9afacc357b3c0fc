/*
 * Gives the multi-processor a new tracker for each newly detected barcode. Each tracker gets its
 * own graphic but shares the overlay, listener and handler passed to the constructor.
 */
package com.zendabex.comman.utils.barcode;

import android.os.Handler;

import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;
import com.zendabex.comman.utils.listeners.BarcodeDetectListener;

@SuppressWarnings("deprecation")
public class BarcodeTrackerFactory implements MultiProcessor.Factory<Barcode> {
    private GraphicOverlay<BarcodeGraphic> mGraphicOverlay;
    private BarcodeDetectListener listener;
    private Handler handler;

    public BarcodeTrackerFactory(GraphicOverlay<BarcodeGraphic> barcodeGraphicOverlay, BarcodeDetectListener listener, Handler handler) {
        mGraphicOverlay = barcodeGraphicOverlay;
        this.listener = listener;
        this.handler = handler;
    }


    @Override
    public Tracker<Barcode> create(Barcode barcode) {
        // A fresh graphic for each barcode lets several codes be drawn on the overlay at once.
        BarcodeGraphic graphic = new BarcodeGraphic(mGraphicOverlay);
        return new BarcodeGraphicTracker(mGraphicOverlay, graphic,listener,handler);
}
}
