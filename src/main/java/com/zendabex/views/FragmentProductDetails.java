/*
 * Shows one product's name, SKU, price and image. onCreateView binds the four views, shows the SKU
 * argument at once, then restarts loader 2, whose LoaderTask runs ProductData. ProductData fetches
 * the product by the Product_id argument and writes the first match into the shared product field.
 * onLoadFinished destroys the loader and fills the views only if product was set, so an empty or
 * unexpected reply leaves the SKU argument showing and the other views as inflated.
 */
package com.zendabex.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.squareup.picasso.Picasso;
import com.zendabex.R;
import com.zendabex.comman.loaders.LoaderTask;
import com.zendabex.comman.loaders.TaskExecutor;
import com.zendabex.comman.services.webservice.ProductDetailServiceNew;
import com.zendabex.comman.utils.AllURL;
import com.zendabex.comman.utils.Tags;
import com.zendabex.vos.ProductDetailVO;
import com.zendabex.vos.ResponseVO;
import com.zendabex.vos.SearchVO;
import com.zendabex.vos.ServerResponseVO;

/**
 * The product of its arguments (Tags.Product_id, Tags.Sku_id), loaded by id from the store: name,
 * SKU, price and image.
 */
public class FragmentProductDetails extends NonCartFragment {

    TextView nameText, skuText, priceText;
    ImageView imageView;
    /**
     * Written by ProductData.doInBackground and read by onLoadFinished; stays null when the reply
     * is not a SearchVO or holds no products.
     */
    ProductDetailVO product;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_details, container, false);
        nameText = view.findViewById(R.id.fragment_product_details_textview_name);
        skuText = view.findViewById(R.id.fragment_product_details_textview_sku);
        priceText = view.findViewById(R.id.fragment_product_details_textview_price);
        imageView = view.findViewById(R.id.fragment_product_details_imageview);
        // The SKU from the arguments shows while loading and is replaced by the store's SKU once a
        // product arrives.
        skuText.setText(getArguments().getString(Tags.Sku_id));
        // restartLoader drops any existing loader with id 2 and starts a new one, so each new view
        // starts a new fetch instead of reusing an old result.
        getLoaderManager().restartLoader(2, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                return new LoaderTask<TaskExecutor>(mainActivity, new ProductData(mainActivity, getArguments()));
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                // The loader is used once: it is destroyed as soon as its result has been
                // delivered.
                getLoaderManager().destroyLoader(2);
                if (product != null) {
                    nameText.setText(product.getProduct_name());
                    skuText.setText(product.getSku());
                    priceText.setText(String.valueOf(product.getEachPrice()));
                    // Picasso shows bg_placeholder until the image from the product's URL loads
                    // into imageView.
                    Picasso.with(mainActivity).load(product.getImage()).placeholder(R.drawable.bg_placeholder).into(imageView);
                }
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {
            }
        });
        return view;
    }

    /**
     * Hands its result over through the outer product field rather than through its return value,
     * which is always null.
     */
    class ProductData extends TaskExecutor {

        final String productId;

        ProductData(Context context, Bundle params) {
            super(context, params);
            // Read once when the task is built, so the id stays fixed for the whole fetch.
            productId = params.getString(Tags.Product_id);
        }

        @Override
        protected Object doInBackground() {
            ResponseVO responseVO = new ResponseVO();
            // The response id is the webservice tag followed by the product id, e.g. the tag plus
            // "42" for product 42, so each product gets its own id.
            responseVO.setResponseId(Tags.ProductDetailsWebservice + productId);
            ServerResponseVO response = new ProductDetailServiceNew().getCategoryProduct(responseVO, mainActivity,
                    AllURL.NEW_CRM1_URL + Tags.ProductDetailsWebservice, "", Tags.SUPPLIER_ID, "", "", null,
                    "", "", "", "", "", productId, "1", "1", "", false, true);
            // A reply that is not a SearchVO, or one with an empty product list, leaves product
            // untouched; otherwise only the first product in the list is kept.
            if (response.getData() instanceof SearchVO && !((SearchVO) response.getData()).getProductDetailVOs().isEmpty()) {
                product = ((SearchVO) response.getData()).getProductDetailVOs().get(0);
            }
            return null;
        }
    }
}
