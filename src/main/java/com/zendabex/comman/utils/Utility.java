package com.zendabex.comman.utils;

import android.content.Context;
import android.util.Log;

import java.text.DecimalFormat;

/**
 * Logging and price formatting helpers.
 */
public class Utility {
    private static final String TAG = "zendabex";

    public static void debugger(String message) {
        Log.d(TAG, message);
    }

    /**
     * The amount in the shown currency, formatted with pattern: amount times rate when a rate
     * (greater than 0) is set, the amount itself otherwise.
     */
    public static String getDecimalFormateForCheckout(Context context, double amount, double rate, String pattern) {
        double value = amount;
        if (rate > 0) {
            value = amount * rate;
        }
        return new DecimalFormat(pattern).format(value);
    }
}
