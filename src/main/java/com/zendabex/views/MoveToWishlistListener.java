package com.zendabex.views;

import android.view.View;

import com.zendabex.comman.utils.SweetAlertDialogVerticle;
import com.zendabex.vos.ProductDetailVO;
import com.zendabex.vos.ProductVO;

/**
 * Cancel-button handler of the remove dialog. It marks the tagged product as in the order list,
 * copies it into a ProductVO and starts the add-to-wishlist loader.
 */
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
        ProductVO mOrderList = new ProductVO();
        // The row view's tag must be a ProductDetailVO, because every field below is cast and
        // copied from it.
        mOrderList.setIsAvailable(true);
        mOrderList.setProduct_id(((ProductDetailVO) view.getTag()).getProductId());
        mOrderList.setSupplier_id(((ProductDetailVO) view.getTag()).getSupplierId());
        mOrderList.setProductdetailtype(((ProductDetailVO) view.getTag()).getProductdetailtype());
        mOrderList.setImage(((ProductDetailVO) view.getTag()).getImage());
        mOrderList.setSku(((ProductDetailVO) view.getTag()).getSku());
        mOrderList.setName(((ProductDetailVO) view.getTag()).getProduct_name());
        mOrderList.setUpc(((ProductDetailVO) view.getTag()).getUpcNumber());
        // selectedProducts is emptied first so that it holds only this one product.
        removeListener.adapter.fragment.selectedProducts.clear();
        removeListener.adapter.fragment.selectedProducts.add(mOrderList);

        // Loader id 0 on the activity's framework LoaderManager. restartLoader drops any loader
        // already using that id and starts a new one.
        removeListener.adapter.fragment.mainActivity.getLoaderManager().restartLoader(0, null, new AddWishlistLoaderCallbacks(this, mOrderList));
    }
}
