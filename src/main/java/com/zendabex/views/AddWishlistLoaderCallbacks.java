/*
 * Runs the add-to-wishlist step of a move. A loader on the activity's framework LoaderManager runs
 * the fragment's AddWishlistData. When wishlistResponse has a status of "1", the product is saved
 * to the local order list and the cart delete is started through WishlistDeleteLoaderCallbacks on
 * the fragment's androidx LoaderManager. Results are read from fragment fields, and the data
 * argument is not used.
 */
package com.zendabex.views;

import android.app.LoaderManager;
import android.content.Loader;
import android.os.Bundle;

import com.zendabex.comman.db.helpers.DBService;
import com.zendabex.comman.loaders.LoaderTaskAndroid;
import com.zendabex.comman.loaders.TaskExecutor;
import com.zendabex.vos.ProductVO;

class AddWishlistLoaderCallbacks implements LoaderManager.LoaderCallbacks<TaskExecutor> {
    final MoveToWishlistListener moveListener;
    final ProductVO product;

    AddWishlistLoaderCallbacks(MoveToWishlistListener moveListener, ProductVO product) {
        this.moveListener = moveListener;
        this.product = product;
    }

    @Override
    public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
        return new LoaderTaskAndroid<>(moveListener.removeListener.adapter.fragment.mainActivity, moveListener.removeListener.adapter.fragment.new AddWishlistData(moveListener.removeListener.adapter.fragment.mainActivity, null));
    }

    @Override
    public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
        try {
            // Destroying loader 0 at once keeps this result from being delivered again.
            moveListener.removeListener.adapter.fragment.mainActivity.getLoaderManager().destroyLoader(0);
            // A null response, a null status or any status other than "1" (compared ignoring case)
            // leaves the cart as it is and shows no message.
            if (moveListener.removeListener.adapter.fragment.wishlistResponse != null && moveListener.removeListener.adapter.fragment.wishlistResponse.getStatus() != null && moveListener.removeListener.adapter.fragment.wishlistResponse.getStatus().equalsIgnoreCase("1")) {
                // Saving the selected product in the local order list
                new DBService().insertSingleOrderItem(moveListener.removeListener.adapter.fragment.mainActivity, product
                        , moveListener.removeListener.adapter.fragment.userResponse.getData().getUser().getQes_app_user_id());

                // Removing from cart
                Bundle bundle = new Bundle();
                // The IDs come from the cart row at the listener's position, not from product, so
                // the delete targets the row that was tapped.
                bundle.putString("productid", moveListener.removeListener.adapter.items.get(moveListener.removeListener.position).getProductId());
                bundle.putString("itemid", moveListener.removeListener.adapter.items.get(moveListener.removeListener.position).getItemId());
                moveListener.removeListener.adapter.fragment.getLoaderManager().restartLoader(0, bundle, new WishlistDeleteLoaderCallbacks(this, bundle));
            }

        } catch (Exception e) {
            // An exception here, such as missing user data, is printed and can stop the cart
            // delete from starting.
            e.printStackTrace();
        }
    }

    @Override
    public void onLoaderReset(Loader<TaskExecutor> loader) {
    }
}
