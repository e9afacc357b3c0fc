package com.zendabex.comman.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Connection, e-mail and keyboard checks, and the add-to-wishlist / add-to-cart events.
 */
public class CommonHelper {

    /**
     * True when the device has a connected active network.
     */
    public boolean check_Internet(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Hides the soft keyboard from the activity's focused view (or its window).
     */
    public void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * There is no analytics service here; the event is logged.
     */
    public void logAddedToWishlistEvent(Context context, String sku, String contentType, String currency, double price) {
        Utility.debugger("event added_to_wishlist sku=" + sku + " content_type=" + contentType + " currency=" + currency + " price=" + price);
    }

    /**
     * There is no analytics service here; the event is logged.
     */
    public void logAddedToCartEvent(Context context, String sku, String contentType, String currency, double price) {
        Utility.debugger("event added_to_cart sku=" + sku + " content_type=" + contentType + " currency=" + currency + " price=" + price);
    }
}
