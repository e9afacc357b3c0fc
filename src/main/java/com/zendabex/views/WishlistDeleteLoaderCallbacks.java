/*
 * Finishes the move-to-wishlist path after the product has been added to the wishlist. It runs the
 * same DeleteCartExecutor as a plain remove for the row at the original position and applies the
 * result to the cart. Errors come from mPostParseGet and the status from deleteResponse, as in
 * CartDeleteLoaderCallbacks. Here, though, success shows the earlier wishlistResponse message, and
 * neither PieceSetDisplay nor the piece and set preferences are touched. Every field is reached
 * through the chain from AddWishlistLoaderCallbacks to MoveToWishlistListener to
 * RemoveItemClickListener.
 */
package com.zendabex.views;

import android.os.Bundle;
import android.view.View;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.zendabex.comman.db.helpers.DBService;
import com.zendabex.comman.loaders.LoaderTask;
import com.zendabex.comman.loaders.TaskExecutor;
import com.zendabex.comman.utils.Snackbar;
import com.zendabex.comman.utils.Tags;

class WishlistDeleteLoaderCallbacks implements LoaderManager.LoaderCallbacks<TaskExecutor> {
    final AddWishlistLoaderCallbacks addCallbacks;
    final Bundle bundle;

    WishlistDeleteLoaderCallbacks(AddWishlistLoaderCallbacks addCallbacks, Bundle bundle) {
        this.addCallbacks = addCallbacks;
        this.bundle = bundle;
    }

    @Override
    public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
        // The bundle built in AddWishlistLoaderCallbacks holds the row's productid and itemid. The
        // row object itself is read again at position when the loader is created.
        return new LoaderTask<>(addCallbacks.moveListener.removeListener.adapter.fragment.mainActivity, addCallbacks.moveListener.removeListener.adapter.fragment.new DeleteCartExecutor(addCallbacks.moveListener.removeListener.adapter.fragment.mainActivity, bundle, addCallbacks.moveListener.removeListener.adapter.items.get(addCallbacks.moveListener.removeListener.position)));
    }

    @Override
    public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
        // If the fragment is detached by the time the delete ends, the wishlist add has already
        // happened, but the list and the local cart stay unchanged.
        if (addCallbacks.moveListener.removeListener.adapter.fragment.isAdded()) {
            // This destroys loader 0 on the fragment's manager. The activity's loader 0 was
            // already destroyed in the add step.
            addCallbacks.moveListener.removeListener.adapter.fragment.getLoaderManager().destroyLoader(0);
            // After either error, the product is on the wishlist but still in the cart.
            if (addCallbacks.moveListener.removeListener.adapter.fragment.mPostParseGet.isNetError) {
                Snackbar.with(addCallbacks.moveListener.removeListener.adapter.fragment.mainActivity).text(addCallbacks.moveListener.removeListener.adapter.fragment.mGetLanguage.getCheckinternet()).show(addCallbacks.moveListener.removeListener.adapter.fragment.mainActivity);
            } else if (addCallbacks.moveListener.removeListener.adapter.fragment.mPostParseGet.isOtherError) {
                Snackbar.with(addCallbacks.moveListener.removeListener.adapter.fragment.mainActivity).text(addCallbacks.moveListener.removeListener.adapter.fragment.mGetLanguage.getNotabletocommunicatewithserver()).show(addCallbacks.moveListener.removeListener.adapter.fragment.mainActivity);
            } else {
                if (addCallbacks.moveListener.removeListener.adapter.fragment.deleteResponse != null && addCallbacks.moveListener.removeListener.adapter.fragment.deleteResponse.getStatus() != null) {
                    if (addCallbacks.moveListener.removeListener.adapter.fragment.deleteResponse.getStatus().equalsIgnoreCase("1")) {
                        addCallbacks.moveListener.removeListener.adapter.items.get(addCallbacks.moveListener.removeListener.position).setIsInCart(false);

                        //Deleting the moved item from the cart in DB
                        new DBService().deleteSingleCartItem(addCallbacks.moveListener.removeListener.adapter.fragment.mainActivity,
                                addCallbacks.moveListener.removeListener.adapter.fragment.userResponse.getData().getUser().getQes_app_user_id(), Tags.SUPPLIER_ID,
                                addCallbacks.moveListener.removeListener.adapter.items.get(addCallbacks.moveListener.removeListener.position).getProductId(),
                                addCallbacks.moveListener.removeListener.adapter.items.get(addCallbacks.moveListener.removeListener.position).getItemId());

                        // The IDs for the DB delete were read above, and the row is removed only
                        // afterwards, so position still points at the right entry.
                        addCallbacks.moveListener.removeListener.adapter.items.remove(addCallbacks.moveListener.removeListener.position);
                        addCallbacks.moveListener.removeListener.adapter.fragment.mBaseAdapter.notifyDataSetChanged();
                        addCallbacks.moveListener.removeListener.adapter.fragment.updateTotal();
                        // Moving the last row leaves size 0 and shows the empty-cart layout, for
                        // example one row moved out of a cart of one.
                        if (addCallbacks.moveListener.removeListener.adapter.items.size() == 0) {
                            addCallbacks.moveListener.removeListener.adapter.fragment.emptyCartLayout.setVisibility(View.VISIBLE);
                            addCallbacks.moveListener.removeListener.adapter.fragment.mTextViewCartEmptyShopping.setVisibility(View.VISIBLE);
                            addCallbacks.moveListener.removeListener.adapter.fragment.mRelativeLayoutTop.setVisibility(View.GONE);
                        }
                        // Success shows wishlistResponse's message from the add step rather than
                        // deleteResponse's message.
                        Snackbar.with(addCallbacks.moveListener.removeListener.adapter.fragment.mainActivity).text(addCallbacks.moveListener.removeListener.adapter.fragment.wishlistResponse.getMsg()).show(addCallbacks.moveListener.removeListener.adapter.fragment.mainActivity);
                    } else {
                        // With any status other than "1", the row stays in the cart even though
                        // the add step succeeded, and the delete reply's msg is shown.
                        Snackbar.with(addCallbacks.moveListener.removeListener.adapter.fragment.mainActivity).text(addCallbacks.moveListener.removeListener.adapter.fragment.deleteResponse.getMsg()).show(addCallbacks.moveListener.removeListener.adapter.fragment.mainActivity);
                    }
                } else {
                    // With no reply at all, the connection message stands in for the reply's.
                    Snackbar.with(addCallbacks.moveListener.removeListener.adapter.fragment.mainActivity).text(addCallbacks.moveListener.removeListener.adapter.fragment.deleteResponse != null ? addCallbacks.moveListener.removeListener.adapter.fragment.deleteResponse.getMsg() : addCallbacks.moveListener.removeListener.adapter.fragment.mGetLanguage.getNotabletocommunicatewithserver()).show(addCallbacks.moveListener.removeListener.adapter.fragment.mainActivity);
                }
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<TaskExecutor> loader) {
    }
}
