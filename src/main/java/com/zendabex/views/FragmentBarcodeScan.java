package com.zendabex.views;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.images.Size;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.zendabex.R;
import com.zendabex.comman.services.webservice.ProductDetailServiceNew;
import com.zendabex.comman.utils.AllURL;
import com.zendabex.comman.utils.Tags;
import com.zendabex.comman.utils.barcode.BarcodeGraphic;
import com.zendabex.comman.utils.barcode.BarcodeGraphicTracker;
import com.zendabex.comman.utils.barcode.BarcodeTrackerFactory;
import com.zendabex.comman.utils.barcode.GraphicOverlay;
import com.zendabex.comman.utils.listeners.BarcodeDetectListener;
import com.zendabex.comman.utils.ui.SingleCatlogProductAdapter;
import com.zendabex.vos.ProductDetailVO;
import com.zendabex.vos.SearchVO;
import com.zendabex.vos.ServerResponseVO;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Barcode scan screen. The camera feeds the Mobile Vision barcode detector, whose processor makes
 * one BarcodeGraphicTracker per barcode (drawn on the overlay). The first value found comes back
 * through barcodeHandler, is searched in the store, and the products found are listed below the
 * preview; then scanning is open for the next value.
 */
@SuppressWarnings("deprecation")
public class FragmentBarcodeScan extends Fragment implements BarcodeDetectListener {
    private static final int REQUEST_CAMERA_PERMISSION = 1;

    /**
     * The detector's processor. Detections handed to it reach the trackers as a camera frame's
     * detections would.
     */
    public MultiProcessor<Barcode> barcodeProcessor;

    private CameraSource cameraSource;
    private SurfaceView surfaceView;
    private GraphicOverlay<BarcodeGraphic> graphicOverlay;
    private TextView statusText;
    private ListView productList;
    private boolean surfaceReady;

    /**
     * Receives the value a tracker posts under "BARCODE_VALUE", on the main thread.
     */
    private final Handler barcodeHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            searchBarcode(msg.getData().getString("BARCODE_VALUE"));
            return true;
        }
    });

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_barcode_scan, container, false);
        surfaceView = view.findViewById(R.id.fragment_barcode_scan_surface_preview);
        graphicOverlay = view.findViewById(R.id.fragment_barcode_scan_graphic_overlay);
        statusText = view.findViewById(R.id.fragment_barcode_scan_textview_status);
        productList = view.findViewById(R.id.fragment_barcode_scan_listview_products);

        BarcodeDetector barcodeDetector = new BarcodeDetector.Builder(requireContext()).build();
        barcodeProcessor = new MultiProcessor.Builder<>(new BarcodeTrackerFactory(graphicOverlay, this, barcodeHandler)).build();
        barcodeDetector.setProcessor(barcodeProcessor);
        cameraSource = new CameraSource.Builder(requireContext(), barcodeDetector)
                .setFacing(CameraSource.CAMERA_FACING_BACK)
                .setRequestedPreviewSize(1600, 1024)
                .setRequestedFps(15.0f)
                .setAutoFocusEnabled(true)
                .build();

        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                surfaceReady = true;
                startCamera();
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                surfaceReady = false;
                cameraSource.stop();
            }
        });

        if (!hasCameraPermission()) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The trackers post only while no value is pending, so scanning starts open.
        BarcodeGraphicTracker.isDetected = false;
        startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        cameraSource.stop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the camera source also releases the detector and its processor.
        cameraSource.release();
        graphicOverlay.clear();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CAMERA_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        }
    }

    private boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Starts the camera preview once the surface exists and the camera may be used. Where no
     * camera can be opened the screen stays without a preview.
     */
    private void startCamera() {
        if (!surfaceReady || !isResumed() || !hasCameraPermission()) {
            return;
        }
        try {
            cameraSource.start(surfaceView.getHolder());
            Size size = cameraSource.getPreviewSize();
            // Frames reach the detector upright, so in portrait their width is the camera's height.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                graphicOverlay.setPreviewSize(size.getHeight(), size.getWidth());
            } else {
                graphicOverlay.setPreviewSize(size.getWidth(), size.getHeight());
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Searches the store for the value in the background and lists the products found.
     */
    private void searchBarcode(final String value) {
        final Activity activity = getActivity();
        if (activity == null || getView() == null) {
            return;
        }
        statusText.setText(getString(R.string.barcode_scan_searching, value));
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ServerResponseVO response = new ProductDetailServiceNew().getCategoryProductBarcode(activity,
                        AllURL.NEW_CRM1_URL + Tags.BarcodeSearchWebservice, "", Tags.SUPPLIER_ID, "", "", null,
                        "", "", "", "", "", "", "1", "20", value, false);
                barcodeHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showProducts(activity, value, response);
                    }
                });
            }
        }).start();
    }

    private void showProducts(Activity activity, String value, ServerResponseVO response) {
        if (getView() != null) {
            ArrayList<ProductDetailVO> products = new ArrayList<>();
            if (response.getData() instanceof SearchVO) {
                products = ((SearchVO) response.getData()).getProductDetailVOs();
            }
            productList.setAdapter(new SingleCatlogProductAdapter(activity, products, R.layout.row_catlog_product, false));
            if (products.isEmpty()) {
                statusText.setText(getString(R.string.barcode_scan_no_products, value));
            } else {
                statusText.setText(value);
            }
        }
        // Open for the next value.
        BarcodeGraphicTracker.isDetected = false;
    }
}
