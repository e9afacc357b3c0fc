package com.zendabex.comman.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A spinning progress indicator on a transparent dialog. theme is the dialog theme (0 for the
 * context's default); with cancelable false, back and outside touches do not close it.
 */
public class TransparentProgressDialog extends Dialog {

    public TransparentProgressDialog(Context context, int theme, boolean cancelable) {
        super(context, theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(new ProgressBar(context));
        setCancelable(cancelable);
    }
}
