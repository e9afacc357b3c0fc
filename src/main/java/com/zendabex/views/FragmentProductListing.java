/*
 * Shows a list of the store's products in a ListView. The first onCreateView creates an empty
 * products list and restarts loader 1, whose LoaderTask runs ProductListData. That task asks the
 * product search webservice for the signed-in user's products and appends them to the shared list.
 * onLoadFinished destroys the loader and sets an adapter over the list. A later onCreateView on
 * the same instance finds products non-null and sets the adapter at once without fetching.
 */
package com.zendabex.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.zendabex.R;
import com.zendabex.comman.loaders.LoaderTask;
import com.zendabex.comman.loaders.TaskExecutor;
import com.zendabex.comman.services.webservice.PostParseGet;
import com.zendabex.comman.services.webservice.ProductDetailServiceNew;
import com.zendabex.comman.utils.AllURL;
import com.zendabex.comman.utils.Tags;
import com.zendabex.comman.utils.ui.SingleCatlogProductAdapter;
import com.zendabex.vos.ProductDetailVO;
import com.zendabex.vos.ResponseVO;
import com.zendabex.vos.SearchVO;
import com.zendabex.vos.ServerResponseVO;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The store's products in a list. Each new list is loaded from the store, so its wishlist marks are
 * the store's at that moment, and the reply is kept in the local DB for the user. Coming back to
 * the screen shows the products it already holds.
 */
public class FragmentProductListing extends NonCartFragment {

    ListView listView;
    /**
     * Null until the first onCreateView; once it is non-null, a later onCreateView skips the
     * fetch.
     */
    ArrayList<ProductDetailVO> products;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = (ListView) inflater.inflate(R.layout.fragment_product_listing, container, false);
        // Also taken while a fetch started earlier is still running, in which case the adapter
        // gets the list as it stands then.
        if (products != null) {
            listView.setAdapter(new SingleCatlogProductAdapter(mainActivity, products, R.layout.row_catlog_product, false));
            return listView;
        }
        // Created before the loader starts, so the task has a list to append to and later views
        // see it as non-null.
        products = new ArrayList<>();
        getLoaderManager().restartLoader(1, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                return new LoaderTask<TaskExecutor>(mainActivity, new ProductListData(mainActivity, null));
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                // Loader 1 is used once and destroyed as soon as its result is in.
                getLoaderManager().destroyLoader(1);
                listView.setAdapter(new SingleCatlogProductAdapter(mainActivity, products, R.layout.row_catlog_product, false));
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {
            }
        });
        return listView;
    }

    class ProductListData extends TaskExecutor {

        ProductListData(Context context, Bundle params) {
            super(context, params);
        }

        @Override
        protected Object doInBackground() {
            // The user id from the stored user data keys both the response id and the filter
            // below.
            String userId = new PostParseGet(mainActivity).getUserDataObj(mainActivity).getData().getUser().getQes_app_user_id();
            ResponseVO responseVO = new ResponseVO();
            // e.g. the search tag plus "7" for user 7, so each user's reply gets its own id.
            responseVO.setResponseId(Tags.GetCategoryProductSearchWebservice + userId);
            // The store marks is_in_wishlist for the user named in the filter.
            JSONObject filter = null;
            // If put throws, the trace is printed, filter stays null and the request goes out with
            // a null filter.
            try {
                filter = new JSONObject().put("user_id", userId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Unlike the details call, this passes the filter and true as the first of the two
            // booleans.
            ServerResponseVO response = new ProductDetailServiceNew().getCategoryProduct(responseVO, mainActivity,
                    AllURL.NEW_CRM1_URL + Tags.GetCategoryProductSearchWebservice, "", Tags.SUPPLIER_ID, "", "", filter,
                    "", "", "", "", "", "", "1", "20", "", true, true);
            // A reply that is not a SearchVO adds nothing, and the adapter then shows an empty
            // list.
            if (response.getData() instanceof SearchVO) {
                products.addAll(((SearchVO) response.getData()).getProductDetailVOs());
            }
            return null;
        }
    }
}
