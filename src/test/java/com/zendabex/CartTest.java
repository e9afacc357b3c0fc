/*
 * Exercises the cart from product list to order result. openCart adds chosen product rows one at a
 * time, waiting for the badge count after each add, then opens the cart from the drawer. The
 * remove icon's dialog has two buttons: one deletes the row, and the other moves it to the
 * wishlist. Checkout loads the store's payment page in a WebView, and pageResult plays the page's
 * role by passing a result page's body to the app's HTMLOUT bridge. The tests check the cart
 * total, the badge, the local database, shared preferences and the confirm screen.
 */
package com.zendabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.zendabex.comman.db.helpers.DBService;
import com.zendabex.comman.utils.AllURL;
import com.zendabex.comman.utils.Tags;
import com.zendabex.views.FragmentCart;
import com.zendabex.views.FragmentConfirmOrder;
import com.zendabex.views.FragmentPaymentWebview;
import com.zendabex.vos.ProductDetailVO;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The cart screen, its remove / move-to-wishlist dialog, checkout and the order result. */
public class CartTest extends StoreTestBase {

    /** Starts the app, adds the product-list rows at the given positions with their cart icons, opens the cart from the drawer. */
    ListView openCart(int... rows) {
        ListView products = startApp();
        for (int i = 0; i < rows.length; i++) {
            // Each add must show its count before the next tap, so rows 0 and 2 wait for "1" and
            // then "2".
            products.getAdapter().getView(rows[i], null, products).findViewById(R.id.row_catlog_imageview_cart).performClick();
            // count is a new local on every pass, which lets the lambda capture the value for that
            // pass.
            String count = String.valueOf(i + 1);
            waitFor(() -> text(R.id.main_textview_cart_count).equals(count));
        }
        openDrawerEntry(1);
        // A loaded cart shows either its header or its empty layout, so waiting for either covers
        // both filled and empty carts.
        waitFor(() -> front() instanceof FragmentCart && (shown(R.id.fragment_cart_relative_top) || shown(R.id.fragment_cart_layout_empty)));
        return (ListView) activity.findViewById(R.id.fragment_cart_listview);
    }

    boolean shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    String name(ListView cart, int row) {
        // The name is read from the adapter's data object, not from a row view.
        return ((ProductDetailVO) cart.getAdapter().getItem(row)).getProduct_name();
    }

    /** Taps the row's remove icon and one of the dialog's buttons, then waits for the toast. */
    void removeDialog(ListView cart, int row, int button, String toast) {
        // Clearing earlier toasts means a repeated message, such as "Item not found in cart"
        // twice, must come from this tap.
        ShadowToast.reset();
        cart.getAdapter().getView(row, null, cart).findViewById(R.id.row_cart_imageview_remove).performClick();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    static String fetch(String url) throws Exception {
        // A plain GET. For a 4xx or 5xx status, HttpURLConnection throws from getInputStream
        // instead of returning the body.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Does the page's part: fetches the result page and hands its body to the "HTMLOUT" bridge from a background thread. */
    void pageResult(String url) throws Exception {
        String body = fetch(url);
        WebView webView = activity.findViewById(R.id.fragment_payment_webview_webview);
        FragmentPaymentWebview.WebAppInterface bridge = (FragmentPaymentWebview.WebAppInterface) shadowOf(webView).getJavascriptInterface("HTMLOUT");
        Thread thread = new Thread(() -> bridge.processHTML(body));
        thread.start();
        // join makes sure processHTML has returned before the wait for the confirm screen starts.
        thread.join();
        waitFor(() -> front() instanceof FragmentConfirmOrder);
    }

    @Test
    public void cartShowsRowsAndTotal() {
        ListView cart = openCart(0, 2);
        assertEquals(2, cart.getAdapter().getCount());
        assertEquals("Green Apples 1 kg", name(cart, 0));
        assertEquals("Cheddar Cheese 200 g", name(cart, 1));
        // The total is the sum of the two rows' prices: 3.99 + 3.75 = 7.74. Removing either row
        // leaves the other row's price as the total.
        assertEquals("7.74", text(R.id.fragment_cart_textview_total));
        assertEquals("2", text(R.id.main_textview_cart_count));
        assertFalse(shown(R.id.fragment_cart_layout_empty));
    }

    @Test
    public void removeConfirmDeletesTheRow() {
        ListView cart = openCart(0, 2);
        removeDialog(cart, 0, R.id.sweet_verticle_confirm_button, "Item removed from cart");
        assertEquals(1, cart.getAdapter().getCount());
        assertEquals("Cheddar Cheese 200 g", name(cart, 0));
        assertEquals("3.75", text(R.id.fragment_cart_textview_total));
        // The row is removed from the local cart table, not only from the adapter.
        assertEquals(1, new DBService().getTotalCartCount(activity, Tags.SUPPLIER_ID, userId()));
    }

    @Test
    public void otherButtonMovesTheRowToTheWishlist() {
        ListView cart = openCart(0, 2);
        // The wishlist count is read first, so the check is relative to whatever the list already
        // held.
        int wishlist = new DBService().getOrderListCount(activity);
        removeDialog(cart, 1, R.id.sweet_verticle_cancel_button, "Product added to wishlist");
        assertEquals(1, cart.getAdapter().getCount());
        assertEquals("Green Apples 1 kg", name(cart, 0));
        assertEquals("3.99", text(R.id.fragment_cart_textview_total));
        assertEquals(wishlist + 1, new DBService().getOrderListCount(activity));
    }

    @Test
    public void checkoutPlacesTheOrder() throws Exception {
        openCart(0, 2);
        activity.findViewById(R.id.fragment_cart_button_checkout).performClick();
        waitFor(() -> front() instanceof FragmentPaymentWebview);
        String page = shadowOf((WebView) activity.findViewById(R.id.fragment_payment_webview_webview)).getLastLoadedUrl();
        // The payment page is the store's checkout address carrying this user's id.
        assertEquals(store.baseUrl() + "checkout?user_id=" + userId(), page);
        // Replacing "checkout?" with "checkout/place?" fetches the page that places the order and
        // returns its result.
        pageResult(page.replace("checkout?", "checkout/place?"));
        assertEquals("Your order is confirmed", text(R.id.fragment_confirm_order_textview_title));
        assertEquals("Order number: 100001", text(R.id.fragment_confirm_order_textview_order_number));
        assertEquals("Total price: 7.74", text(R.id.fragment_confirm_order_textview_total_price));
        // The ordered items leave the local cart: the count starts again from the next add.
        assertEquals("0", text(R.id.main_textview_cart_count));
        activity.onBackPressed();
        waitForProductList();
        // After the order the count must come back as 1, not 3, and the local cart must agree.
        productList().getAdapter().getView(0, null, productList()).findViewById(R.id.row_catlog_imageview_cart).performClick();
        waitFor(() -> text(R.id.main_textview_cart_count).equals("1"));
        assertEquals(1, new DBService().getTotalCartCount(activity, Tags.SUPPLIER_ID, userId()));
    }

    @Test
    public void backOnThePaymentPageCancelsTheOrder() {
        openCart(0);
        activity.findViewById(R.id.fragment_cart_button_checkout).performClick();
        waitFor(() -> front() instanceof FragmentPaymentWebview);
        activity.onBackPressed();
        // Back on the payment page first asks for confirmation; confirming aborts the transaction.
        ShadowDialog.getLatestDialog().findViewById(R.id.sweet_alert_confirm_button).performClick();
        waitFor(() -> front() instanceof FragmentConfirmOrder);
        assertEquals("Do you want to abort this transaction?", text(R.id.fragment_confirm_order_textview_title));
        assertEquals("Your transaction was cancelled", text(R.id.fragment_confirm_order_textview_msg));
        // Back on the result ends the order flow: the product list alone is shown again.
        activity.onBackPressed();
        waitForProductList();
        // Only one fragment remains in the manager, the product list.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void errorFlagsComeBeforeTheResponse() {
        ListView cart = openCart(0);
        // The base URL is pointed at a path the store does not serve, which produces the
        // server-error toast while the row stays.
        AllURL.NEW_CRM1_URL = store.baseUrl() + "gone/";
        removeDialog(cart, 0, R.id.sweet_verticle_confirm_button, "Not able to communicate with the server");
        assertEquals(1, cart.getAdapter().getCount());
        // With the store stopped the request cannot connect at all, which shows the connection
        // toast instead, and the row and total stay unchanged.
        store.stop();
        removeDialog(cart, 0, R.id.sweet_verticle_confirm_button, "Please check your internet connection");
        assertEquals(1, cart.getAdapter().getCount());
        assertEquals("3.99", text(R.id.fragment_cart_textview_total));
    }

    @Test
    public void statusOtherThanOneKeepsTheRowOrCancels() throws Exception {
        ListView cart = openCart(0);
        // The order is placed elsewhere, so the store's cart no longer has the row.
        fetch(store.baseUrl() + "checkout/place?user_id=" + userId());
        removeDialog(cart, 0, R.id.sweet_verticle_confirm_button, "Item not found in cart");
        assertEquals(1, cart.getAdapter().getCount());
        // Moving to the wishlist gets the same refusal, and the row again stays.
        removeDialog(cart, 0, R.id.sweet_verticle_cancel_button, "Item not found in cart");
        assertEquals(1, cart.getAdapter().getCount());

        activity.findViewById(R.id.fragment_cart_button_checkout).performClick();
        waitFor(() -> front() instanceof FragmentPaymentWebview);
        // The cancel result page leads to the confirm screen with a cancelled title and message.
        pageResult(store.baseUrl() + "checkout/cancel?user_id=" + userId());
        assertEquals("Transaction cancelled", text(R.id.fragment_confirm_order_textview_title));
        assertEquals("Your transaction was cancelled", text(R.id.fragment_confirm_order_textview_msg));
    }

    @Test
    public void lastRowGoingShowsTheEmptyCart() {
        // The flag is static, so the finally block resets it to keep other tests from seeing it
        // set.
        Tags.Listing_Varient_Product_DetailsPage = true;
        try {
            ListView cart = openCart(0);
            String product = ((ProductDetailVO) cart.getAdapter().getItem(0)).getProductId();
            // Adding one item records 1 under the product id in the piece preferences. The set
            // preference is written by hand so that both files hold an entry to clear.
            assertEquals(1, activity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_PIECE_CALCULATION, Context.MODE_PRIVATE).getInt(product, 0));
            activity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_SET_CALCULATION, Context.MODE_PRIVATE).edit().putInt(product, 1).commit();
            removeDialog(cart, 0, R.id.sweet_verticle_confirm_button, "Item removed from cart");
            assertEquals(0, cart.getAdapter().getCount());
            assertTrue(shown(R.id.fragment_cart_layout_empty) && shown(R.id.fragment_cart_textview_empty_shopping));
            assertFalse(shown(R.id.fragment_cart_relative_top));
            assertEquals("0", text(R.id.main_textview_cart_count));
            // Removing the last row empties both preference files entirely, not just this
            // product's key.
            assertTrue(activity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_PIECE_CALCULATION, Context.MODE_PRIVATE).getAll().isEmpty());
            assertTrue(activity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_SET_CALCULATION, Context.MODE_PRIVATE).getAll().isEmpty());
        } finally {
            Tags.Listing_Varient_Product_DetailsPage = false;
        }
    }
}
