/*
 * Builds and shows the cart in a fixed order: onCreate makes the helpers and the row list once,
 * and onCreateView reads the language and user data, binds the views, wraps the list in the
 * adapter and starts getCartData. Each task runs off the UI thread through LoaderTask and returns
 * null, handing its reply back only through fields of the fragment (cartResponse, loadedItems,
 * wishlistResponse, deleteResponse). onLoadFinished then copies the loaded rows into the shown
 * list on the UI thread, recomputes the total and switches between the row and empty-cart views.
 * Checkout hands the computed total and row count to the payment page.
 */
package com.zendabex.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.zendabex.R;
import com.zendabex.comman.loaders.LoaderTask;
import com.zendabex.comman.loaders.TaskExecutor;
import com.zendabex.comman.services.gsonvo.GetLanguageData;
import com.zendabex.comman.services.gsonvo.GetLoginData;
import com.zendabex.comman.services.webservice.AddWishlistService;
import com.zendabex.comman.services.webservice.PostParseGet;
import com.zendabex.comman.services.webservice.StoreCall;
import com.zendabex.comman.utils.AllURL;
import com.zendabex.comman.utils.CommonHelper;
import com.zendabex.comman.utils.Snackbar;
import com.zendabex.comman.utils.Tags;
import com.zendabex.vos.ProductDetailVO;
import com.zendabex.vos.ProductVO;
import com.zendabex.vos.ServerResponseVO;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * The user's cart as the store returns it: one row per cart item with its remove button, the
 * total and the checkout button, or the empty-cart views. Removing a row and moving it to the
 * wishlist run through RemoveItemClickListener and the loader callbacks beside it, which use
 * loader id 0; loading the cart uses CART_LOADER_ID.
 */
public class FragmentCart extends NonCartFragment {

    /**
     * getCartData restarts this loader and onLoadFinished destroys it, so a finished load is not
     * kept and a later call always runs a fresh GetCartData.
     */
    static final int CART_LOADER_ID = 1;

    /**
     * Replaced by a new inflated root each time onCreateView runs.
     */
    public View fragmentView = null;
    CommonHelper mCommonHelper;
    GetLanguageData.GetLanguage mGetLanguage;
    /**
     * Only a placeholder until onCreateView loads the stored user; every task reads the user id
     * from it, so no task may start before onCreateView.
     */
    GetLoginData userResponse;
    /**
     * onLoadFinished checks its isNetError and isOtherError flags before it looks at cartResponse.
     */
    PostParseGet mPostParseGet;

    // Rows shown by mBaseAdapter; the adapter's items is this same list.
    ArrayList<ProductDetailVO> mProductDetailVOList;
    // The product the remove dialog moves to the wishlist, read by AddWishlistData.
    ArrayList<ProductVO> selectedProducts;
    /**
     * Each of these three replies is written by exactly one task's doInBackground and read
     * afterwards on the UI thread.
     */
    ServerResponseVO cartResponse;
    ServerResponseVO wishlistResponse;
    ServerResponseVO deleteResponse;
    // Filled by GetCartData off the UI thread, copied into mProductDetailVOList when it finishes.
    ArrayList<ProductDetailVO> loadedItems;
    /**
     * Set only by updateTotal and sent to checkout as "totalprice".
     */
    double totalPrice;

    SharedPreferences mSharedPreferencesPiece, mSharedPreferencesSets;
    SharedPreferences.Editor mEditorPiece, mEditorSets;

    ListView mListView;
    MyBaseAdapter mBaseAdapter;
    LinearLayout emptyCartLayout;
    TextView mTextViewCartEmptyShopping;
    RelativeLayout mRelativeLayoutTop;
    TextView mTextViewTotal;
    Button mButtonCheckout;

    /**
     * Rows of the cart. The remove button of each row carries the row's ProductDetailVO as its tag
     * and a RemoveItemClickListener for the row's position.
     */
    public class MyBaseAdapter extends BaseAdapter {
        /**
         * Always the enclosing fragment.
         */
        FragmentCart fragment;
        ArrayList<ProductDetailVO> items;

        MyBaseAdapter(ArrayList<ProductDetailVO> items) {
            this.fragment = FragmentCart.this;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Rows have no ids of their own, so the position serves as the id.
            return position;
        }

        @Override
        public View getView(int position, View v, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled, so the holder is built only when a new view is inflated and
            // otherwise taken back from the view's tag.
            if (v == null) {
                v = mainActivity.getLayoutInflater().inflate(R.layout.row_cart, parent, false);
                holder = new ViewHolder();
                holder.nameText = v.findViewById(R.id.row_cart_textview_name);
                holder.skuText = v.findViewById(R.id.row_cart_textview_sku);
                holder.priceText = v.findViewById(R.id.row_cart_textview_price);
                holder.removeImage = v.findViewById(R.id.row_cart_imageview_remove);
                v.setTag(holder);
            } else {
                holder = (ViewHolder) v.getTag();
            }

            ProductDetailVO item = items.get(position);
            // The label comes from preferences on every bind and defaults to empty, so with no
            // label the bare sku shows; with a label "SKU: " and sku "AB12" the row shows "SKU:
            // AB12".
            String skuLabel = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY, Context.MODE_PRIVATE).getString("skuname", "");
            holder.nameText.setText(item.getProduct_name());
            holder.skuText.setText(skuLabel + item.getSku());
            // Shows the unit price and the quantity, not their product; the total is summed in
            // updateTotal.
            holder.priceText.setText(getString(R.string.cart_price_qty, formatPrice(item.getEachPrice()), item.getSelectedQuantity()));
            // Tag and listener are set on every bind because a recycled view would otherwise still
            // point at the item and position it showed before.
            holder.removeImage.setTag(item);
            holder.removeImage.setOnClickListener(new RemoveItemClickListener(this, position));
            return v;
        }
    }

    static class ViewHolder {
        TextView nameText, skuText, priceText;
        ImageView removeImage;
    }

    /**
     * Fetches the user's cart (Tags.GetAllCartWebservice) into cartResponse and loadedItems.
     */
    public class GetCartData extends TaskExecutor {

        protected GetCartData(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object doInBackground() {
            // Starting from an empty reply and list means that when the call throws, the fields
            // still get fresh empty values instead of keeping the previous load's.
            ServerResponseVO response = new ServerResponseVO();
            ArrayList<ProductDetailVO> items = new ArrayList<>();
            try {
                HashMap<String, String> request = new HashMap<>();
                request.put("user_id", userResponse.getData().getUser().getQes_app_user_id());
                JSONObject data = StoreCall.data(AllURL.NEW_CRM1_URL + Tags.GetAllCartWebservice, request);
                response = StoreCall.response(data);
                // optJSONArray gives null when "items" is absent or not an array, which leaves the
                // list empty.
                JSONArray array = data.optJSONArray("items");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        ProductDetailVO item = new ProductDetailVO();
                        item.setItemId(object.optString("item_id"));
                        item.setProductId(object.optString("productid"));
                        item.setProduct_name(object.optString("name"));
                        item.setSku(object.optString("sku"));
                        // A missing price becomes 0 and a missing quantity 1; missing text fields
                        // become empty strings through optString.
                        item.setEachPrice(object.optDouble("price", 0));
                        item.setSelectedQuantity(object.optInt("qty", 1));
                        item.setSmallImageUrl(object.optString("image"));
                        item.setIsInCart(true);
                        items.add(item);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Written on the loader's thread; onLoadFinished reads both only after this method
            // returns.
            cartResponse = response;
            loadedItems = items;
            return null;
        }
    }

    /**
     * Adds selectedProducts to the wishlist; the reply goes to wishlistResponse.
     */
    public class AddWishlistData extends TaskExecutor {

        protected AddWishlistData(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object doInBackground() {
            // Sends whatever selectedProducts holds at the moment the task runs.
            wishlistResponse = new AddWishlistService().addWishlist(mainActivity, selectedProducts,
                    userResponse.getData().getUser().getApp_user_email(),
                    userResponse.getData().getUser().getQes_app_user_id(), Tags.SUPPLIER_ID);
            return null;
        }
    }

    /**
     * Deletes one cart item at the store (Tags.DeleteCartWebservice) by the bundle's "productid"
     * and "itemid"; the reply goes to deleteResponse.
     */
    public class DeleteCartExecutor extends TaskExecutor {
        /**
         * Kept because doInBackground reads "productid" and "itemid" from it.
         */
        Bundle bundle;

        protected DeleteCartExecutor(Context context, Bundle bundle, ProductDetailVO item) {
            super(context, bundle);
            this.bundle = bundle;
        }

        @Override
        protected Object doInBackground() {
            ServerResponseVO response = new ServerResponseVO();
            try {
                HashMap<String, String> request = new HashMap<>();
                request.put("user_id", userResponse.getData().getUser().getQes_app_user_id());
                request.put("productid", bundle.getString("productid"));
                request.put("itemid", bundle.getString("itemid"));
                response = StoreCall.response(StoreCall.data(AllURL.NEW_CRM1_URL + Tags.DeleteCartWebservice, request));
            } catch (Exception e) {
                e.printStackTrace();
            }
            deleteResponse = response;
            return null;
        }
    }

    /**
     * Loads the cart and shows it when the load finishes.
     */
    public void getCartData() {
        // restartLoader replaces any loader already under this id, so a second call starts a new
        // load rather than reusing the old one.
        getLoaderManager().restartLoader(CART_LOADER_ID, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                return new LoaderTask<>(mainActivity, new GetCartData(mainActivity, null));
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                // The load can finish after the fragment has left its activity, and then nothing
                // here is touched.
                if (isAdded()) {
                    getLoaderManager().destroyLoader(CART_LOADER_ID);
                    // A network error wins over any other error, and only a status of "1" (any
                    // case) counts as success; any other status shows the server's message.
                    if (mPostParseGet.isNetError) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    } else if (mPostParseGet.isOtherError) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                    } else if (cartResponse.getStatus() != null && cartResponse.getStatus().equalsIgnoreCase("1")) {
                        // The list is refilled in place because the adapter holds this same list
                        // object; assigning a new list would leave the adapter showing the old
                        // rows.
                        mProductDetailVOList.clear();
                        mProductDetailVOList.addAll(loadedItems);
                        mBaseAdapter.notifyDataSetChanged();
                        updateTotal();
                        if (Tags.Listing_Varient_Product_DetailsPage) {
                            PieceSetDisplay(mProductDetailVOList);
                        }
                    } else {
                        Snackbar.with(mainActivity).text(cartResponse.getMsg()).show(mainActivity);
                    }
                    // Runs in every branch, so after a failed load the previous rows, or the empty
                    // views, stay visible.
                    showCartViews();
                }
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {
            }
        });
    }

    /**
     * Shows the rows with the total and checkout, or the empty-cart views when there are no rows.
     */
    void showCartViews() {
        // With no rows the empty-cart layout and text show and the top bar with total and checkout
        // is hidden; otherwise the reverse.
        if (mProductDetailVOList.size() == 0) {
            emptyCartLayout.setVisibility(View.VISIBLE);
            mTextViewCartEmptyShopping.setVisibility(View.VISIBLE);
            mRelativeLayoutTop.setVisibility(View.GONE);
        } else {
            emptyCartLayout.setVisibility(View.GONE);
            mTextViewCartEmptyShopping.setVisibility(View.GONE);
            mRelativeLayoutTop.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sums price x quantity of the rows into the total and shows the number of rows as the cart
     * count.
     */
    public void updateTotal() {
        // Reset first so repeated calls do not add onto the last total. For rows 12.5 x 2 and 3.0
        // x 1 the total is 28.0, shown as "28.00", while the cart count passed on is 2 rows, not 3
        // pieces.
        totalPrice = 0;
        for (ProductDetailVO item : mProductDetailVOList) {
            totalPrice += item.getEachPrice() * item.getSelectedQuantity();
        }
        mTextViewTotal.setText(formatPrice(totalPrice));
        mainActivity.updateCartCount(mProductDetailVOList.size());
    }

    /**
     * Stores the selected quantity of each item in the piece preferences, keyed by product id.
     */
    public void PieceSetDisplay(ArrayList<ProductDetailVO> items) {
        mSharedPreferencesPiece = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_PIECE_CALCULATION, Context.MODE_PRIVATE);
        mEditorPiece = mSharedPreferencesPiece.edit();
        // Clearing first drops entries of products no longer in the cart; apply writes the file
        // asynchronously.
        mEditorPiece.clear();
        for (ProductDetailVO item : items) {
            // Two rows with the same product id share one key, so the later row's quantity wins.
            mEditorPiece.putInt(item.getProductId(), item.getSelectedQuantity());
        }
        mEditorPiece.apply();
    }

    static String formatPrice(double price) {
        // Locale.US keeps "." as the decimal mark on every device; the value is rounded half up to
        // two places, so 3.456 gives "3.46".
        return String.format(Locale.US, "%.2f", price);
    }

    /**
     * Opens the store's checkout page for this user in FragmentPaymentWebview.
     */
    void openCheckout() {
        FragmentPaymentWebview fragment = new FragmentPaymentWebview();
        Bundle bundle = new Bundle();
        // The checkout address, with the user id as its query, travels under the order id key,
        // while the order number is left empty.
        bundle.putString(Tags.FINAL_ORDER_ID, AllURL.NEW_CRM1_URL + "checkout?user_id="
                + userResponse.getData().getUser().getQes_app_user_id());
        bundle.putString(Tags.FINAL_ORDER_NUMBER, "");
        // FragmentConfirmOrder reads these same "totalproducts" and "totalprice" keys.
        bundle.putString("totalproducts", String.valueOf(mProductDetailVOList.size()));
        bundle.putDouble("totalprice", totalPrice);
        fragment.setArguments(bundle);
        mainActivity.addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_PAYMENTWEBVIEW);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPostParseGet = new PostParseGet(mainActivity);
        mCommonHelper = new CommonHelper();
        mGetLanguage = new GetLanguageData.GetLanguage();
        userResponse = new GetLoginData();
        // Created once per fragment, so the rows survive a recreated view and the new adapter
        // wraps the same list.
        mProductDetailVOList = new ArrayList<>();
        selectedProducts = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_cart, container, false);
        // Replaces the placeholders from onCreate with the stored language and user data;
        // getCartData below depends on the user being loaded.
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
        userResponse = mPostParseGet.getUserDataObj(mainActivity);

        mListView = fragmentView.findViewById(R.id.fragment_cart_listview);
        emptyCartLayout = fragmentView.findViewById(R.id.fragment_cart_layout_empty);
        mTextViewCartEmptyShopping = fragmentView.findViewById(R.id.fragment_cart_textview_empty_shopping);
        mRelativeLayoutTop = fragmentView.findViewById(R.id.fragment_cart_relative_top);
        mTextViewTotal = fragmentView.findViewById(R.id.fragment_cart_textview_total);
        mButtonCheckout = fragmentView.findViewById(R.id.fragment_cart_button_checkout);

        mBaseAdapter = new MyBaseAdapter(mProductDetailVOList);
        mListView.setAdapter(mBaseAdapter);

        mButtonCheckout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCheckout();
            }
        });

        // The cart is fetched again each time the view is created.
        getCartData();
        return fragmentView;
    }
}
