/*
 * Handles the Remove choice. It dismisses the dialog, packs the row's productid and itemid into a
 * Bundle, and restarts the fragment's loader 0 with CartDeleteLoaderCallbacks.
 */
package com.zendabex.views;

import android.os.Bundle;

import com.zendabex.comman.utils.SweetAlertDialogVerticle;

class RemoveConfirmListener implements SweetAlertDialogVerticle.OnSweetClickListener {
    final RemoveItemClickListener removeListener;

    RemoveConfirmListener(RemoveItemClickListener removeListener) {
        this.removeListener = removeListener;
    }

    @Override
    public void onClick(SweetAlertDialogVerticle sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        Bundle bundle = new Bundle();
        // Both IDs are read from the row at position, which the delete later removes.
        bundle.putString("productid", removeListener.adapter.items.get(removeListener.position).getProductId());
        bundle.putString("itemid", removeListener.adapter.items.get(removeListener.position).getItemId());
        removeListener.adapter.fragment.getLoaderManager().restartLoader(0, bundle, new CartDeleteLoaderCallbacks(this, bundle));
    }
}
