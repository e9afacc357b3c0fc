package com.zendabex.comman.utils.listeners;

/**
 * Marks the screen that scans barcodes. The barcode trackers keep it but call nothing on it; a
 * value found reaches the screen through the Handler given to BarcodeTrackerFactory.
 */
public interface BarcodeDetectListener {
}
