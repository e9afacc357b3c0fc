package com.zendabex.comman.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

/**
 * A short message at the bottom of the screen: Snackbar.with(context).text(message).show(activity).
 * It is shown as a long Toast on the activity's UI thread, so it may be called from any thread.
 */
public class Snackbar {
    private final Context context;
    private String text;

    private Snackbar(Context context) {
        this.context = context;
    }

    public static Snackbar with(Context context) {
        return new Snackbar(context);
    }

    public Snackbar text(String text) {
        this.text = text;
        return this;
    }

    public void show(Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_LONG).show();
            }
        });
    }
}
