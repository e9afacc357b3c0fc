/*
 * Handles the move-to-wishlist choice. It copies fields from the ProductDetailVO tagged on the
 * clicked view into a new ProductVO and makes that the only entry of selectedProducts. It then
 * starts loader 0 on the activity's LoaderManager with AddWishlistLoaderCallbacks.
 */
package com.zendabex.views;

import android.view.View;

import com.zendabex.comman.utils.SweetAlertDialogVerticle;
import com.zendabex.vos.ProductDetailVO;
import com.zendabex.vos.ProductVO;

class MoveToWishlistListener implements SweetAlertDialogVerticle.OnSweetClickListener {
    final RemoveItemClickListener removeListener;
    final View view;

    MoveToWishlistListener(RemoveItemClickListener removeListener, View view) {
        this.removeListener = removeListener;
        this.view = view;
    }

    @Override
    public void onClick(SweetAlertDialogVerticle sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
        //Move to wish list
        ((ProductDetailVO) view.getTag()).setIsInOrderList(true);

        //Insert orderlist
        ProductVO wishlistItem = new ProductVO();
        wishlistItem.setIsAvailable(true);
        wishlistItem.setProduct_id(((ProductDetailVO) view.getTag()).getProductId());
        wishlistItem.setSupplier_id(((ProductDetailVO) view.getTag()).getSupplierId());
        wishlistItem.setProductdetailtype(((ProductDetailVO) view.getTag()).getProductdetailtype());
        wishlistItem.setImage(((ProductDetailVO) view.getTag()).getImage());
        wishlistItem.setSku(((ProductDetailVO) view.getTag()).getSku());
        wishlistItem.setName(((ProductDetailVO) view.getTag()).getProduct_name());
        wishlistItem.setUpc(((ProductDetailVO) view.getTag()).getUpcNumber());
        // Clearing first leaves exactly one product selected.
        removeListener.adapter.fragment.selectedProducts.clear();
        removeListener.adapter.fragment.selectedProducts.add(wishlistItem);

        // restartLoader discards any existing loader 0 on this manager, so a new request always
        // runs.
        removeListener.adapter.fragment.mainActivity.getLoaderManager().restartLoader(0, null, new AddWishlistLoaderCallbacks(this, wishlistItem));
    }
}
