/*
 * Finishes the plain remove path. A LoaderTask runs the fragment's DeleteCartExecutor for the cart
 * row at the listener's position. onLoadFinished reads the outcome from fragment fields, first the
 * mPostParseGet error flags and then deleteResponse, and does not read the delivered TaskExecutor.
 * On status "1" the row is dropped from the local database, the adapter list and the total, and an
 * emptied cart switches to the empty layout and wipes the piece and set calculation preferences.
 * While the fragment is added, each outcome ends in exactly one Snackbar.
 */
package com.zendabex.views;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.zendabex.comman.db.helpers.DBService;
import com.zendabex.comman.loaders.LoaderTask;
import com.zendabex.comman.loaders.TaskExecutor;
import com.zendabex.comman.utils.Snackbar;
import com.zendabex.comman.utils.Tags;

class CartDeleteLoaderCallbacks implements LoaderManager.LoaderCallbacks<TaskExecutor> {
    final RemoveConfirmListener confirmListener;
    final Bundle bundle;

    CartDeleteLoaderCallbacks(RemoveConfirmListener confirmListener, Bundle bundle) {
        this.confirmListener = confirmListener;
        this.bundle = bundle;
    }

    @Override
    public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
        // The bundle from RemoveConfirmListener carries productid and itemid. args holds the same
        // bundle, but the field is what reaches the executor, together with the row object read at
        // position.
        return new LoaderTask<>(confirmListener.removeListener.adapter.fragment.mainActivity, confirmListener.removeListener.adapter.fragment.new DeleteCartExecutor(confirmListener.removeListener.adapter.fragment.mainActivity, bundle, confirmListener.removeListener.adapter.items.get(confirmListener.removeListener.position)));
    }

    @Override
    public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
        // When the fragment is no longer added, nothing is done, so its views and getActivity(),
        // which can then be null, are never touched.
        if (confirmListener.removeListener.adapter.fragment.isAdded()) {
            // Destroying loader 0 stops this same result from being delivered again and frees the
            // id for the next remove.
            confirmListener.removeListener.adapter.fragment.getLoaderManager().destroyLoader(0);
            // The error flags take precedence: when either is set, deleteResponse is not inspected
            // at all.
            if (confirmListener.removeListener.adapter.fragment.mPostParseGet.isNetError) {
                Snackbar.with(confirmListener.removeListener.adapter.fragment.mainActivity).text(confirmListener.removeListener.adapter.fragment.mGetLanguage.getCheckinternet()).show(confirmListener.removeListener.adapter.fragment.mainActivity);
            } else if (confirmListener.removeListener.adapter.fragment.mPostParseGet.isOtherError) {
                Snackbar.with(confirmListener.removeListener.adapter.fragment.mainActivity).text(confirmListener.removeListener.adapter.fragment.mGetLanguage.getNotabletocommunicatewithserver()).show(confirmListener.removeListener.adapter.fragment.mainActivity);
            } else {
                if (confirmListener.removeListener.adapter.fragment.deleteResponse != null && confirmListener.removeListener.adapter.fragment.deleteResponse.getStatus() != null) {
                    if (confirmListener.removeListener.adapter.fragment.deleteResponse.getStatus().equalsIgnoreCase("1")) {
                        confirmListener.removeListener.adapter.items.get(confirmListener.removeListener.position).setIsInCart(false);
                        //Deleting in DB
                        new DBService().deleteSingleCartItem(confirmListener.removeListener.adapter.fragment.mainActivity,
                                confirmListener.removeListener.adapter.fragment.userResponse.getData().getUser().getQes_app_user_id(), Tags.SUPPLIER_ID,
                                confirmListener.removeListener.adapter.items.get(confirmListener.removeListener.position).getProductId(),
                                confirmListener.removeListener.adapter.items.get(confirmListener.removeListener.position).getItemId());

                        // The row is removed only after the DB delete has read its IDs. After the
                        // removal, position would point at the next row or past the end of the
                        // list.
                        confirmListener.removeListener.adapter.items.remove(confirmListener.removeListener.position);
                        // The redraw and the new total come only after the list has shrunk.
                        confirmListener.removeListener.adapter.fragment.mBaseAdapter.notifyDataSetChanged();
                        confirmListener.removeListener.adapter.fragment.updateTotal();
                        // PieceSetDisplay is re-run over mProductDetailVOList only while this
                        // global flag in Tags is true.
                        if (Tags.Listing_Varient_Product_DetailsPage) {

                            confirmListener.removeListener.adapter.fragment.PieceSetDisplay(confirmListener.removeListener.adapter.fragment.mProductDetailVOList);
                        }

                        // Size 0 means the last row was just removed. For example, a cart of one
                        // goes from size 1 to 0, and the empty layout then replaces the top bar.
                        if (confirmListener.removeListener.adapter.items.size() == 0) {
                            confirmListener.removeListener.adapter.fragment.emptyCartLayout.setVisibility(View.VISIBLE);
                            confirmListener.removeListener.adapter.fragment.mTextViewCartEmptyShopping.setVisibility(View.VISIBLE);
                            confirmListener.removeListener.adapter.fragment.mRelativeLayoutTop.setVisibility(View.GONE);

                            // Both preference files are cleared with apply(), which writes in the
                            // background, so no piece or set values outlive an empty cart.
                            confirmListener.removeListener.adapter.fragment.mSharedPreferencesPiece = confirmListener.removeListener.adapter.fragment.getActivity().getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_PIECE_CALCULATION, Context.MODE_PRIVATE);
                            confirmListener.removeListener.adapter.fragment.mEditorPiece = confirmListener.removeListener.adapter.fragment.mSharedPreferencesPiece.edit();
                            confirmListener.removeListener.adapter.fragment.mEditorPiece.clear();
                            confirmListener.removeListener.adapter.fragment.mEditorPiece.apply();


                            confirmListener.removeListener.adapter.fragment.mSharedPreferencesSets = confirmListener.removeListener.adapter.fragment.getActivity().getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_SET_CALCULATION, Context.MODE_PRIVATE);
                            confirmListener.removeListener.adapter.fragment.mEditorSets = confirmListener.removeListener.adapter.fragment.mSharedPreferencesSets.edit();
                            confirmListener.removeListener.adapter.fragment.mEditorSets.clear();
                            confirmListener.removeListener.adapter.fragment.mEditorSets.apply();


                        }


                        // The server's message is shown only after all local updates are done.
                        Snackbar.with(confirmListener.removeListener.adapter.fragment.mainActivity).text(confirmListener.removeListener.adapter.fragment.deleteResponse.getMsg()).show(confirmListener.removeListener.adapter.fragment.mainActivity);
                    } else {
                        // With any other status, the row stays in the cart and the reply's msg is
                        // shown as it is.
                        Snackbar.with(confirmListener.removeListener.adapter.fragment.mainActivity).text(confirmListener.removeListener.adapter.fragment.deleteResponse.getMsg()).show(confirmListener.removeListener.adapter.fragment.mainActivity);
                    }

                } else {
                    // With no reply at all, the connection message stands in for the reply's.
                    Snackbar.with(confirmListener.removeListener.adapter.fragment.mainActivity).text(confirmListener.removeListener.adapter.fragment.deleteResponse != null ? confirmListener.removeListener.adapter.fragment.deleteResponse.getMsg() : confirmListener.removeListener.adapter.fragment.mGetLanguage.getNotabletocommunicatewithserver()).show(confirmListener.removeListener.adapter.fragment.mainActivity);
                }
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<TaskExecutor> loader) {
    }
}
