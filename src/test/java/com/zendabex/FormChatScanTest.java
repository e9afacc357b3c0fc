/*
 * Covers three screens reached from the app's start: the inquiry form in a WebView, the chat
 * screen and the barcode scanner. The form test plays the WebView's part itself. It calls the
 * fragment's webViewClient with page URLs and posts the form over HTTP, because the test WebView
 * only records what it is asked to load. The scan test feeds hand-built barcode detections to the
 * fragment's processor and reads back the product list and status line that the processor fills.
 */
package com.zendabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;
import com.zendabex.views.FragmentBarcodeScan;
import com.zendabex.views.FragmentFormWebview;
import com.zendabex.views.FragmentProductListing;
import com.zendabex.vos.ProductDetailVO;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import zendesk.messaging.MessagingActivity;

public class FormChatScanTest extends StoreTestBase {

    @Test
    public void inquiryFormShowsTheStoresFormAndGoesBackAfterSubmit() throws Exception {
        startApp();
        openDrawerEntry(4);
        waitFor(() -> front() instanceof FragmentFormWebview);
        FragmentFormWebview form = (FragmentFormWebview) front();
        WebView webView = form.getView().findViewById(R.id.fragment_payment_webview_webview);
        String url = shadowOf(webView).getLastLoadedUrl();
        // Drawer entry 4 loads the store's inquiry_form page, and the toolbar stays hidden while
        // the form shows.
        assertEquals(store.baseUrl() + "inquiry_form", url);
        assertEquals(View.INVISIBLE, activity.toolbar.getVisibility());

        // The WebView's part: the form page finishes loading, then a submit ends on the page the store redirects to.
        form.webViewClient.onPageFinished(webView, url);
        // Gives the fragment's reaction to the finished form page a chance to run before the check
        // that the form is still shown.
        waitFor(() -> true);
        assertTrue(front() instanceof FragmentFormWebview);
        // The form posts to url + /submit. HttpURLConnection follows the store's redirect, so
        // getURL afterwards holds the final page.
        HttpURLConnection submit = (HttpURLConnection) new URL(url + "/submit").openConnection();
        submit.setDoOutput(true);
        try (OutputStream out = submit.getOutputStream()) {
            out.write("name=Ann&email=ann%40example.com&message=Hello".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, submit.getResponseCode());
        form.webViewClient.onPageFinished(webView, submit.getURL().toString());
        // Finishing on that final page takes the app back to the product list and shows the
        // toolbar again.
        waitFor(() -> front() instanceof FragmentProductListing);
        assertEquals(View.VISIBLE, activity.toolbar.getVisibility());
    }

    @Test
    public void chatOpensTheChatScreenWithTheConfiguredKey() {
        startApp();
        openDrawerEntry(5);
        // Drawer entry 5 starts MessagingActivity rather than a fragment, and the recorded intent
        // is replayed to build that activity.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessagingActivity.class.getName(), intent.getComponent().getClassName());
        Activity chat = Robolectric.buildActivity(MessagingActivity.class, intent).setup().get();
        assertEquals("Zendabex", chat.getTitle().toString());
        ViewGroup content = chat.findViewById(android.R.id.content);
        // The chat screen shows the configured account key in its first content view.
        assertEquals("Chat key: standin-chat-account-key", ((TextView) content.getChildAt(0)).getText().toString());
    }

    /**
     * Builds one detection result: a barcode whose raw and display values are both value, with
     * four corners forming a 190 × 70 rectangle. It is stored under id, and the detector is marked
     * operational.
     */
    private static Detector.Detections<Barcode> detections(int id, String value) {
        Barcode barcode = new Barcode();
        barcode.rawValue = value;
        barcode.displayValue = value;
        barcode.cornerPoints = new Point[]{new Point(10, 10), new Point(200, 10), new Point(200, 80), new Point(10, 80)};
        SparseArray<Barcode> items = new SparseArray<>();
        items.put(id, barcode);
        return new Detector.Detections<>(items, new Frame.Metadata(), true);
    }

    @Test
    public void scanSearchesTheStoreForEachValueFound() {
        startApp();
        activity.mImageViewSearch.performClick();
        waitFor(() -> front() instanceof FragmentBarcodeScan);
        FragmentBarcodeScan scan = (FragmentBarcodeScan) front();
        ListView found = scan.getView().findViewById(R.id.fragment_barcode_scan_listview_products);
        TextView status = scan.getView().findViewById(R.id.fragment_barcode_scan_textview_status);

        // Each detection starts a store search for its value. The list then holds one matching
        // product, and the status line shows the value.
        scan.barcodeProcessor.receiveDetections(detections(1, "012345000024"));
        waitFor(() -> found.getAdapter() != null);
        assertEquals(1, found.getAdapter().getCount());
        assertEquals("Whole Milk 1 L", ((ProductDetailVO) found.getAdapter().getItem(0)).getProduct_name());
        assertEquals("012345000024", status.getText().toString());

        // A second value replaces the list's contents rather than adding to it: there is still one
        // row, now the bread.
        scan.barcodeProcessor.receiveDetections(detections(2, "BK-SRD-1"));
        waitFor(() -> "BK-SRD-1".equals(status.getText().toString()));
        assertEquals(1, found.getAdapter().getCount());
        assertEquals("Sourdough Bread", ((ProductDetailVO) found.getAdapter().getItem(0)).getProduct_name());
    }
}
