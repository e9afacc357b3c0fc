/*
 * Opens the remove dialog only after an internet check. Confirm removes the row and cancel moves
 * it to the wishlist, and each handler keeps this listener to reach the adapter and position.
 */
package com.zendabex.views;

import android.view.View;

import com.zendabex.comman.utils.Snackbar;
import com.zendabex.comman.utils.SweetAlertDialogVerticle;

/**
 * Handler for the remove action in a cart row.
 */
class RemoveItemClickListener implements View.OnClickListener {
    final FragmentCart.MyBaseAdapter adapter;
    /**
     * This index into adapter.items is fixed when the listener is built, and every later step
     * reads the row through it.
     */
    final int position;

    RemoveItemClickListener(FragmentCart.MyBaseAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Without a connection no dialog appears, and the check-internet Snackbar is shown
        // instead.
        if (adapter.fragment.mCommonHelper.check_Internet(adapter.fragment.getActivity())) {
            // The cancel button carries the move label, and the clicked view v goes along so the
            // move can read its tag.
            SweetAlertDialogVerticle mSweetAlertDialogVerticle = new SweetAlertDialogVerticle(adapter.fragment.mainActivity).setContentText(adapter.fragment.mGetLanguage.getRemoveormovetowishlist()).setCancelText(adapter.fragment.mGetLanguage.getMovetowishlist()).setConfirmText(adapter.fragment.mGetLanguage.getRemove()).showCancelButton(true).setConfirmClickListener(new RemoveConfirmListener(this)).setCancelClickListener(new MoveToWishlistListener(this, v));
            // Allow dismissing the dialog by touching outside of it
            mSweetAlertDialogVerticle.setCanceledOnTouchOutside(true);
            mSweetAlertDialogVerticle.show();
        } else {
            Snackbar.with(adapter.fragment.mainActivity).text(adapter.fragment.mGetLanguage.getCheckinternet()).show(adapter.fragment.mainActivity);
        }
    }
}
