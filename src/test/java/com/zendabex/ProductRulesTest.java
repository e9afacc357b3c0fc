/*
 * Checks the rules under the product list at two levels. ProductDetailServiceNew is called
 * directly to parse listing JSON and to fetch a listing with or without the cache. The list
 * adapter is bound row by row under each stored price mode. Binding reads settings stored
 * elsewhere: the price mode in shared preferences, the stored user's active status, the app
 * platform and static Tags switches. Each test therefore writes these first and turns the static
 * ones off again afterwards. Items fetched through products() are the adapter's own objects, so
 * changing them changes the next binding.
 */
package com.zendabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.zendabex.comman.services.webservice.ProductDetailServiceNew;
import com.zendabex.comman.utils.Tags;
import com.zendabex.comman.utils.ui.SingleCatlogProductAdapter;
import com.zendabex.vos.ProductDetailVO;
import com.zendabex.vos.ResponseVO;
import com.zendabex.vos.SearchVO;
import com.zendabex.vos.ServerResponseVO;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The rules the product list rests on: the listing parser, the list cache, price modes, stock and dates. */
public class ProductRulesTest extends StoreTestBase {

    final ProductDetailServiceNew service = new ProductDetailServiceNew();
    final Context context = RuntimeEnvironment.getApplication();

    ServerResponseVO parse(String json) throws Exception {
        // The JSON below uses single quotes, which org.json's JSONObject accepts.
        return service.parseCategoryProductListNew(context, new JSONObject(json));
    }

    static ArrayList<ProductDetailVO> products(ServerResponseVO response) {
        // Casts the response data to SearchVO; callers use it only where the parse produced a
        // list.
        return ((SearchVO) response.getData()).getProductDetailVOs();
    }

    @Test
    public void parserFallsBackOnMissingOrMistypedFields() throws Exception {
        // A numeric status is kept as text, and no data is built without details.
        ServerResponseVO none = parse("{'data': {'status': 0, 'msg': 'No products found'}}");
        assertEquals("0", none.getStatus());
        assertEquals("No products found", none.getMsg());
        assertNull(none.getData());
        // A status that is not a number leaves the status null, as does a body with no data at
        // all.
        assertNull(parse("{'data': {'status': 'yes', 'msg': 'm'}}").getStatus());
        assertNull(parse("{}").getStatus());
        // An item_list that is not an array drops the data but keeps the status.
        ServerResponseVO badList = parse("{'data': {'status': 1, 'msg': 'ok', 'details': {'item_list': 'none'}}}");
        assertEquals("1", badList.getStatus());
        assertNull(badList.getData());
        // One non-object entry among the items drops the whole list.
        assertNull(parse("{'data': {'status': 1, 'msg': 'ok', 'details': {'item_list': [{'name': 'A'}, 7]}}}").getData());

        // Text where numbers belong, such as total_count 'many' and price 'n/a', does not stop the
        // parse.
        ServerResponseVO ok = parse("{'data': {'status': 1, 'msg': 'ok', 'details': {'total_count': 'many', 'item_list': ["
                + "{'name': 'A', 'price': 'n/a', 'specialprice': '', 'is_in_wishlist': '1', 'product_tags': [{'title': 'T'}],"
                + " 'package_details': [{'sku': 'A-1', 'price': 2, 'specialprice': '', 'discount': ''}]},"
                + "{'name': 'B', 'price': 5, 'specialprice': 4, 'qty_increment': '2', 'expiration_date': '2027-01-01',"
                + " 'product_tags': [{'title': 'New', 'color_code': '#FFFFFF'}]}]}}}");
        ProductDetailVO a = products(ok).get(0), b = products(ok).get(1);
        assertEquals("A", a.getProduct_name());
        // Price 'n/a' and an empty special price both become 0.
        assertEquals(0, a.getEachPrice(), 0);
        assertEquals(0, a.getSpecialPrice(), 0);
        // A missing qty_increment defaults to "1", and missing dates default to empty strings.
        assertEquals("1", a.getQtyIncrement());
        assertEquals("", a.getExpiration_date());
        assertEquals("", a.getRestock_date());
        // is_in_wishlist '1' sets the wishlist mark, while B, which lacks the field, stays
        // unmarked.
        assertTrue(a.isInOrderList());
        // A's only tag lacks a colour code, and A ends up with no tag list, while B's coloured tag
        // is kept.
        assertNull(a.getProductTagVOS());
        assertEquals("A-1", a.getPackageList().get(0).getSku());
        // An empty package discount becomes 0.
        assertEquals(0, a.getPackageList().get(0).getDiscount(), 0);
        assertEquals(5, b.getEachPrice(), 0);
        assertEquals(4, b.getSpecialPrice(), 0);
        assertEquals("2", b.getQtyIncrement());
        assertEquals("2027-01-01", b.getExpiration_date());
        assertEquals("New", b.getProductTagVOS().get(0).getTitle());
        assertTrue(!b.isInOrderList());
    }

    ServerResponseVO list(String keyword, boolean fromServer) {
        ResponseVO responseVO = new ResponseVO();
        responseVO.setResponseId(Tags.GetCategoryProductSearchWebservice);
        // Reads the search listing for keyword under Tags.SUPPLIER_ID; fromServer decides whether
        // the store is asked or the cache is read.
        return service.getCategoryProduct(responseVO, context, store.baseUrl() + Tags.GetCategoryProductSearchWebservice,
                "", Tags.SUPPLIER_ID, "", "", null, "", "", "", "", "", "", "1", "20", keyword, true, fromServer);
    }

    @Test
    public void listIsReadFromTheCacheUntilRefreshedFromTheStore() {
        // Set from the app's resources because this test does not start the app.
        Tags.SUPPLIER_ID = context.getString(R.string.seller_id);
        Tags.AUTHKEY = context.getString(R.string.auth_key);
        // With nothing cached yet, the first read still yields all six products.
        assertEquals(6, products(list("", false)).size());
        // A cache read ignores the keyword, and only the store filters the list down to one
        // product.
        assertEquals(6, products(list("cheese", false)).size());
        assertEquals(1, products(list("cheese", true)).size());
        // That answer from the store replaced the cache, which now holds only the cheese.
        assertEquals("Cheddar Cheese 200 g", products(list("", false)).get(0).getProduct_name());
        store.stop();
        // With the store stopped, the cache still answers, while a read from the server yields no
        // data.
        assertEquals(1, products(list("", false)).size());
        assertNull(list("", true).getData());
    }

    /** Binds the row of the position, into a recycled row if one is given, with the price mode stored as the start stores it. */
    View row(int position, String priceMode, View... recycled) {
        // The adapter reads the price mode from these preferences when it binds, so each call
        // stores the mode first.
        activity.getSharedPreferences("SHARED_PREFRENCE_WISHLIST_PRICE", 0).edit()
                .putString(Tags.TAG_WISHLIST_PRICE, priceMode).commit();
        return productList().getAdapter().getView(position, recycled.length > 0 ? recycled[0] : null, productList());
    }

    static String shown(View row, int id) {
        TextView text = row.findViewById(id);
        // Hidden fields read as "-", so visibility and text are checked in one string.
        return text.getVisibility() == View.VISIBLE ? text.getText().toString() : "-";
    }

    static String prices(View row) {
        // The discount text is read whatever its visibility, and the heart and cart contribute
        // their visibility codes.
        return shown(row, R.id.row_catlog_textview_item_each) + "|" + shown(row, R.id.row_catlog_textview_item_price_main)
                + "|" + ((TextView) row.findViewById(R.id.row_catlog_textview_item_each_cancel)).getText()
                + "|" + row.findViewById(R.id.row_catlog_imageview_favorite).getVisibility()
                + "|" + row.findViewById(R.id.row_catlog_imageview_cart).getVisibility();
    }

    @Test
    public void priceModesShowPricesAndIcons() {
        startApp();
        int shown = View.VISIBLE, hidden = View.INVISIBLE;
        // Mode 0 hides both prices and both icons.
        assertEquals("-|-||" + hidden + "|" + hidden, prices(row(0, "0")));
        // Mode 1 shows the special price, the regular price and the discount: (4.5 − 3.99) / 4.5 =
        // 0.1133, so 11.33% off.
        assertEquals("3.99|4.5|11.33% off|" + shown + "|" + shown, prices(row(0, "1")));
        // Milk has no lower price, so only its each price shows.
        assertEquals("1.2|-||" + shown + "|" + shown, prices(row(1, "1")));
        // Mode 2 leaves the price fields visible but empty and hides only the cart icon.
        assertEquals("|||" + shown + "|" + hidden, prices(row(0, "2")));
        // Mode 3 matches mode 1 for an active user, except that milk's regular-price field stays
        // visible yet empty.
        assertEquals("3.99|4.5|11.33% off|" + shown + "|" + shown, prices(row(0, "3")));
        assertEquals("1.2|||" + shown + "|" + shown, prices(row(1, "3")));
        // Mode 4 shows the regular price and the discount without the each price.
        assertEquals("|4.5|11.33% off|" + shown + "|" + shown, prices(row(0, "4")));
        assertEquals("|1.2||" + shown + "|" + shown, prices(row(1, "4")));
        // A recycled row keeps none of its last product's prices, nor the strike-through.
        View recycled = row(1, "4", row(0, "1"));
        assertEquals("|1.2||" + shown + "|" + shown, prices(recycled));
        TextView main = recycled.findViewById(R.id.row_catlog_textview_item_price_main);
        assertEquals(0, main.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
        // A discount without a special price shows the each price alone.
        products().get(0).setSpecialPrice(0);
        assertEquals("4.5|-||" + shown + "|" + shown, prices(row(0, "1")));
        // Mode 3 hides prices and icons from a user whose active status is "2".
        String user = activity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_MYID, 0).getString(Tags.TAG_SHARED_PREFERENCE_MYID, "");
        activity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_MYID, 0).edit().putString(Tags.TAG_SHARED_PREFERENCE_MYID,
                user.replace("\"is_active\":\"1\"", "\"is_active\":\"2\"")).commit();
        // The adapter is created after the edit; row(0, "3") only serves to store mode 3 before
        // that adapter binds.
        SingleCatlogProductAdapter inactive = new SingleCatlogProductAdapter(activity, products(), R.layout.row_catlog_product, false);
        row(0, "3");
        assertEquals("-|-||" + hidden + "|" + hidden, prices(inactive.getView(0, null, productList())));
    }

    ArrayList<ProductDetailVO> products() {
        // A new list holding the adapter's items themselves, so setters called on them reach the
        // next binding.
        ArrayList<ProductDetailVO> products = new ArrayList<>();
        for (int i = 0; i < productList().getAdapter().getCount(); i++) {
            products.add((ProductDetailVO) productList().getAdapter().getItem(i));
        }
        return products;
    }

    @Test
    public void stockDecidesTheDateAndTheOutOfStockBadge() {
        startApp();
        View apples = row(0, "1");
        // An in-stock product shows its expiry month in red.
        assertEquals("Exp :-Mar 2027", text(apples, R.id.row_product_grid_textview_expiry_date));
        assertEquals(Color.RED, ((TextView) apples.findViewById(R.id.row_product_grid_textview_expiry_date)).getCurrentTextColor());
        View milk = row(1, "1");
        // Being out of stock, milk shows its restock month instead, along with the Out of stock
        // tag.
        assertEquals("Res :-Jan 2027", text(milk, R.id.row_product_grid_textview_expiry_date));
        assertEquals("Out of stock", text(milk, R.id.row_product_grid_textview_tag));
        // Row 3 has neither date.
        assertEquals("", text(row(3, "1"), R.id.row_product_grid_textview_expiry_date));

        ArrayList<ProductDetailVO> products = products();
        products.get(0).setStockStatus("0");
        // A zeroed restock date shows no date at all, even for a product that is out of stock.
        products.get(0).setRestock_date("0000-00-00");
        products.get(2).setStockStatus("0");
        products.get(5).setExpiration_date("0000-00-00");
        apples = row(0, "1");
        // With one tag present, the out-of-stock label goes into the second tag slot.
        assertEquals("Fresh|Out of stock|", text(apples, R.id.row_product_grid_textview_tag) + "|"
                + text(apples, R.id.row_product_grid_textview_tag2) + "|" + text(apples, R.id.row_product_grid_textview_expiry_date));
        View cheddar = row(2, "1");
        // With two tags already shown, the label moves to the separate out-of-stock badge.
        assertEquals("New|Organic|Out of stock", text(cheddar, R.id.row_product_grid_textview_tag) + "|"
                + text(cheddar, R.id.row_product_grid_textview_tag2) + "|" + text(cheddar, R.id.row_product_grid_textview_outofstock));
        assertEquals(View.VISIBLE, cheddar.findViewById(R.id.row_product_grid_textview_outofstock).getVisibility());
        // Recycled for the bread, whose one tag comes without a colour, the row shows that tag alone.
        products.get(5).getProductTagVOS().get(0).setColor_code(null);
        View bread = row(5, "1", cheddar);
        // The tag without a colour still shows, and the tag2 and badge text left over from cheddar
        // are cleared.
        assertEquals("Baked today||", text(bread, R.id.row_product_grid_textview_tag) + "|"
                + text(bread, R.id.row_product_grid_textview_tag2) + "|" + text(bread, R.id.row_product_grid_textview_outofstock));
        // A zeroed expiry date shows no date either.
        assertEquals("", text(row(5, "1"), R.id.row_product_grid_textview_expiry_date));
    }

    @Test
    public void ratingAndVariantsShowWhenTheSwitchesAskForThem() throws Exception {
        startApp();
        // The rating block stays hidden until the platform is set to Free.
        assertEquals(View.GONE, row(0, "1").findViewById(R.id.row_catlog_relative_star).getVisibility());
        activity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_PLATFORM, 0).edit().putString(Tags.PLATFORMKEY, "Free").commit();
        View apples = row(0, "1");
        assertEquals(View.VISIBLE, apples.findViewById(R.id.row_catlog_relative_star).getVisibility());
        // A rating of 4.3 from 3 reviews; row 2 has no rating and keeps the block hidden.
        assertEquals("4.3 (3)", text(apples, R.id.row_catlog_textview_start) + " " + text(apples, R.id.row_catlog_textview_total_rating));
        assertEquals(View.GONE, row(2, "1").findViewById(R.id.row_catlog_relative_star).getVisibility());

        // These static switches are shared by every test in the process, so the finally block
        // turns them off again.
        Tags.ShowWarient_Options = true;
        Tags.Spinner_Needed_ProductListingPage_EachRow = true;
        try {
            View shirt = row(3, "1");
            assertEquals("Size", text(shirt, R.id.row_catlog_textview_item_varient_name));
            Spinner variants = shirt.findViewById(R.id.spn_attribute);
            assertEquals(View.VISIBLE, variants.getVisibility());
            // The shirt's variant spinner lists three choices, while the apples row, which has no
            // variants, keeps its spinner invisible.
            assertEquals(3, variants.getAdapter().getCount());
            assertEquals(View.INVISIBLE, row(0, "1").findViewById(R.id.spn_attribute).getVisibility());
            // With the spinner on a row, the cart icon adds the row's chosen variant instead of
            // opening details: the shirt's spinner chooses Large, the hoodie's keeps its first.
            variants.setSelection(2);
            // The listener is called directly so that the row's handler receives position 2.
            variants.getOnItemSelectedListener().onItemSelected(variants, null, 2, 2);
            row(4, "1").findViewById(R.id.row_catlog_imageview_cart).performClick();
            // Each add waits for loader 0 to clear before the next tap.
            waitFor(() -> activity.getLoaderManager().getLoader(0) == null);
            shirt.findViewById(R.id.row_catlog_imageview_cart).performClick();
            waitFor(() -> activity.getLoaderManager().getLoader(0) == null);
            assertEquals("2", text(R.id.main_textview_cart_count));
            JSONArray cart = call("getcart", "user_id", userId()).getJSONArray("items");
            assertEquals("CL-HOD-RED", cart.getJSONObject(0).getString("sku"));
            // The store's cart holds the hoodie's first variant and the shirt's Large, in the
            // order they were tapped.
            assertEquals("CL-TSH-L", cart.getJSONObject(1).getString("sku"));
        } finally {
            Tags.ShowWarient_Options = false;
            Tags.Spinner_Needed_ProductListingPage_EachRow = false;
        }
    }
}
