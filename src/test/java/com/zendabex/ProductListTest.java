/*
 * Exercises the product list that the app shows after startApp against the test store: row
 * binding, the tap that opens details, and the heart and cart icons. row binds a fresh row through
 * the list's adapter, and icon reads which drawable resource an ImageView shows, so the assertions
 * see what a user would see. Icon taps are checked in three places that must agree: the row's
 * icon, the local DBService tables, and the store's own answers through call. Taps on offline or
 * unbuyable products are checked to change nothing in any of them.
 */
package com.zendabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.zendabex.comman.db.helpers.DBService;
import com.zendabex.comman.services.webservice.FetchHomeScreenDataIntentService;
import com.zendabex.comman.utils.Tags;
import com.zendabex.views.FragmentCart;
import com.zendabex.views.FragmentProductDetails;
import com.zendabex.vos.ProductDetailVO;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The product list from the app's start: its rows, details, heart and cart icons. */
public class ProductListTest extends StoreTestBase {

    View row(int position) {
        // Passing null makes the adapter inflate a new row, so no state from an earlier binding
        // carries into the check.
        return productList().getAdapter().getView(position, null, productList());
    }

    static int icon(View row, int id) {
        // Reads the resource id the drawable was created from, for example ic_wish_list_red versus
        // ic_wish_list_grey.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void rowsShowTheStoresProductsWithTheUsersWishlist() throws Exception {
        // The guest for test-device is created at the store and given product 103 on its wishlist
        // before the app starts, so the list has to take the mark from the store.
        String user = call("guest_user", "device_id", "test-device").getJSONObject("user").getString("qes_app_user_id");
        call("add_to_wishlist", "user_id", user, "items", new JSONArray("[{\"product_id\": \"103\"}]"));
        ListAdapter adapter = startApp().getAdapter();
        // The store's catalogue holds six products.
        assertEquals(6, adapter.getCount());
        View apples = row(0);
        assertEquals("Green Apples 1 kg", text(apples, R.id.row_catlog_textview_name));
        assertEquals("SKU: FR-APL-1KG", text(apples, R.id.row_catlog_textview_price));
        assertEquals("3.99", text(apples, R.id.row_catlog_textview_item_each));
        TextView was = apples.findViewById(R.id.row_catlog_textview_item_price_main);
        // The regular price is shown struck through next to the lower each price.
        assertEquals("4.5", was.getText().toString());
        assertTrue((was.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("Fresh", text(apples, R.id.row_product_grid_textview_tag));
        assertEquals(R.drawable.ic_wish_list_grey, icon(apples, R.id.row_catlog_imageview_favorite));
        // Row 2 carries the wishlist mark set up above, and row 0 does not.
        assertEquals(R.drawable.ic_wish_list_red, icon(row(2), R.id.row_catlog_imageview_favorite));
    }

    @Test
    public void rowTapOpensThatProductsDetails() {
        startApp();
        // A tap on the row itself opens details. The wait includes the name being filled in,
        // because the details arrive after the fragment shows.
        row(2).performClick();
        waitFor(() -> front() instanceof FragmentProductDetails && front().getView() != null
                && text(front().getView(), R.id.fragment_product_details_textview_name).length() > 0);
        View details = front().getView();
        assertEquals("Cheddar Cheese 200 g", text(details, R.id.fragment_product_details_textview_name));
        assertEquals("DY-CHD-200", text(details, R.id.fragment_product_details_textview_sku));
        assertEquals("3.75", text(details, R.id.fragment_product_details_textview_price));
    }

    @Test
    public void heartAddsAndRemovesWishlistItems() throws Exception {
        startApp();
        DBService db = new DBService();
        View apples = row(0);
        // The heart turns red at once, before the store answers.
        apples.findViewById(R.id.row_catlog_imageview_favorite).performClick();
        assertEquals(R.drawable.ic_wish_list_red, icon(apples, R.id.row_catlog_imageview_favorite));
        // The local wishlist table grows to one entry, and the tap also starts the home-data
        // service.
        waitFor(() -> db.getOrderListCount(activity) == 1);
        assertEquals(FetchHomeScreenDataIntentService.class.getName(),
                shadowOf(activity).getNextStartedService().getComponent().getClassName());
        row(5).findViewById(R.id.row_catlog_imageview_favorite).performClick();
        waitFor(() -> db.getOrderListCount(activity) == 2);
        // The host starts the home-data service; its refresh brings the wishlist count up to date.
        Robolectric.buildService(FetchHomeScreenDataIntentService.class).create().startCommand(0, 1);
        waitFor(() -> text(R.id.main_textview_wishlist_count).equals("2"));
        // The store's own count matches the count shown.
        assertEquals(2, call("home_screen", "user_id", userId()).getInt("wishlist_count"));

        apples.findViewById(R.id.row_catlog_imageview_favorite).performClick();
        // A second tap on the same heart removes the item, on screen, in the local table and at
        // the store.
        assertEquals(R.drawable.ic_wish_list_grey, icon(apples, R.id.row_catlog_imageview_favorite));
        waitFor(() -> db.getOrderListCount(activity) == 1 && text(R.id.main_textview_wishlist_count).equals("1"));
        assertEquals(1, call("home_screen", "user_id", userId()).getInt("wishlist_count"));
    }

    @Test
    public void listOpenedAgainShowsTheStoresWishlistMarks() {
        startApp();
        row(0).findViewById(R.id.row_catlog_imageview_favorite).performClick();
        waitFor(() -> new DBService().getOrderListCount(activity) == 1);
        Object first = front();
        // Drawer entry 0 puts a new list fragment in front; once its list has loaded, the apples
        // row shows red again.
        openDrawerEntry(0);
        waitFor(() -> front() != first);
        waitForProductList();
        assertEquals(R.drawable.ic_wish_list_red, icon(row(0), R.id.row_catlog_imageview_favorite));
    }

    @Test
    public void cartIconAddsOpensDetailsOrOpensTheCart() throws Exception {
        startApp();
        View apples = row(0);
        // The first tap on a product not yet in the cart adds one unit and updates the count.
        apples.findViewById(R.id.row_catlog_imageview_cart).performClick();
        waitFor(() -> text(R.id.main_textview_cart_count).equals("1"));
        assertEquals(1, new DBService().getTotalCartCount(activity, Tags.SUPPLIER_ID, userId()));
        // Already in the cart: the cart opens and nothing more is sent to the store.
        apples.findViewById(R.id.row_catlog_imageview_cart).performClick();
        // Waits for the switch to the cart and for loader 0 to be cleared before asking the store.
        waitFor(() -> front() instanceof FragmentCart && activity.getLoaderManager().getLoader(0) == null);
        // The store holds one apples line with quantity 1, so the second tap sent nothing.
        JSONArray cart = call("getcart", "user_id", userId()).getJSONArray("items");
        assertEquals(1, cart.length());
        assertEquals("FR-APL-1KG", cart.getJSONObject(0).getString("sku"));
        assertEquals(1, cart.getJSONObject(0).getInt("qty"));

        // Back from the cart, the rebuilt list still has all six rows.
        activity.getSupportFragmentManager().popBackStackImmediate();
        waitForProductList();
        assertEquals(6, productList().getAdapter().getCount());
        row(3).findViewById(R.id.row_catlog_imageview_cart).performClick();
        // Row 3 is the shirt, which has size variants; its cart icon opens details for product 104
        // instead of adding.
        waitFor(() -> front() instanceof FragmentProductDetails);
        assertEquals("104", front().getArguments().getString(Tags.Product_id));
    }

    @Test
    public void iconsShowWhyNothingIsAdded() throws Exception {
        startApp();
        // Row 1 is out of stock.
        row(1).findViewById(R.id.row_catlog_imageview_cart).performClick();
        assertEquals("Sorry, this product is out of stock", ShadowToast.getTextOfLatestToast());
        ((ProductDetailVO) productList().getAdapter().getItem(0)).setEachPrice(0);
        // The adapter item is the bound object, so zeroing its price above changes this binding of
        // row 0.
        row(0).findViewById(R.id.row_catlog_imageview_cart).performClick();
        assertEquals("You cannot purchase this product", ShadowToast.getTextOfLatestToast());

        // With no network, every action on the bread row stops at the connectivity check.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        View bread = row(5);
        // An id of 0 means a tap on the row itself. Resetting the toast on each pass keeps a toast
        // left by the previous tap from satisfying the check.
        for (int id : new int[]{R.id.row_catlog_imageview_cart, R.id.row_catlog_imageview_favorite, 0}) {
            ShadowToast.reset();
            (id == 0 ? bread : bread.findViewById(id)).performClick();
            assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
        }
        // Nothing changed: the heart is still grey, the store's cart is empty and the list is
        // still in front.
        assertEquals(R.drawable.ic_wish_list_grey, icon(bread, R.id.row_catlog_imageview_favorite));
        assertEquals(0, call("getcart", "user_id", userId()).getJSONArray("items").length());
        assertTrue(front().getView().findViewById(R.id.fragment_product_listing_listview) != null);
    }
}
