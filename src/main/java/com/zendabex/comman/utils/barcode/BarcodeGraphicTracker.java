/*
 * Follows one barcode across camera frames, keeping its graphic on the overlay while the barcode
 * is seen and removing it when the barcode is lost or tracking ends. The first value seen by any
 * tracker is posted to the handler under BARCODE_VALUE. After that, the static flag blocks further
 * posts.
 */
package com.zendabex.comman.utils.barcode;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;
import com.zendabex.comman.utils.Utility;
import com.zendabex.comman.utils.listeners.BarcodeDetectListener;

@SuppressWarnings("deprecation")
public class BarcodeGraphicTracker extends Tracker<Barcode> {
    private GraphicOverlay<BarcodeGraphic> mOverlay;
    private BarcodeGraphic mGraphic;
    private BarcodeDetectListener listener;

    /**
     * Static, so every tracker shares it, and nothing in this class sets it back to false.
     */
    public static boolean isDetected=false;

    private Handler handler;

    BarcodeGraphicTracker(GraphicOverlay<BarcodeGraphic> overlay, BarcodeGraphic graphic, BarcodeDetectListener listener, Handler handler) {
        mOverlay = overlay;
        mGraphic = graphic;
        this.listener = listener;
        this.handler = handler;
    }


    @Override
    public void onNewItem(int id, Barcode item) {
        mGraphic.setId(id);
    }


    @Override
    public void onUpdate(Detector.Detections<Barcode> detectionResults, Barcode item) {
        // Adding the graphic again on each update restores it after onMissing has removed it.
        mOverlay.add(mGraphic);
        mGraphic.updateItem(item);
        Utility.debugger(item.displayValue);
        // The message is handled on the handler's own thread, not on the detector thread that
        // calls onUpdate.
        if(!isDetected){
            Message msg = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("BARCODE_VALUE", item.displayValue);
            msg.setData(bundle);
            handler.sendMessage(msg);
            isDetected=true;
        }
    }


    @Override
    public void onMissing(Detector.Detections<Barcode> detectionResults) {
        mOverlay.remove(mGraphic);
    }


    @Override
    public void onDone() {
        mOverlay.remove(mGraphic);
    }
}
