/*
 * Builds the stacked-button message dialog from the dialog_sweet_alert_verticle layout, with
 * chained setters and click routing like the side-by-side dialog. Unlike that dialog, setting the
 * cancel text does not show the cancel button. showCancelButton controls its visibility
 * separately, so callers that want a cancel button call both. Each click reads its listener field
 * at the moment of the click and hands it this dialog.
 */
package com.zendabex.comman.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.zendabex.R;

/**
 * A message dialog with its buttons stacked: confirm, and below it a cancel button shown by
 * showCancelButton(true).
 */
public class SweetAlertDialogVerticle extends Dialog {

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialogVerticle sweetAlertDialog);
    }

    private final TextView contentText;
    private final Button confirmButton;
    private final Button cancelButton;
    private OnSweetClickListener confirmClickListener;
    private OnSweetClickListener cancelClickListener;

    public SweetAlertDialogVerticle(Context context) {
        super(context);
        // A window feature can only be requested before setContentView inflates the layout, so the
        // title is removed first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_sweet_alert_verticle);
        contentText = findViewById(R.id.sweet_verticle_content_text);
        confirmButton = findViewById(R.id.sweet_verticle_confirm_button);
        cancelButton = findViewById(R.id.sweet_verticle_cancel_button);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the dialog itself and can close it with dismissWithAnimation.
                confirmClickListener.onClick(SweetAlertDialogVerticle.this);
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read when the click happens, so setting it later still
                // takes effect.
                cancelClickListener.onClick(SweetAlertDialogVerticle.this);
            }
        });
    }

    public SweetAlertDialogVerticle setContentText(String text) {
        contentText.setText(text);
        return this;
    }

    public SweetAlertDialogVerticle setConfirmText(String text) {
        confirmButton.setText(text);
        return this;
    }

    public SweetAlertDialogVerticle setCancelText(String text) {
        // Only the label changes here; the button stays hidden or shown as showCancelButton last
        // left it.
        cancelButton.setText(text);
        return this;
    }

    public SweetAlertDialogVerticle showCancelButton(boolean show) {
        // false uses GONE rather than INVISIBLE, so the hidden button takes no room in the layout.
        cancelButton.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public SweetAlertDialogVerticle setConfirmClickListener(OnSweetClickListener listener) {
        confirmClickListener = listener;
        return this;
    }

    public SweetAlertDialogVerticle setCancelClickListener(OnSweetClickListener listener) {
        cancelClickListener = listener;
        return this;
    }

    /**
     * Closes the dialog; the window's exit animation (from the dialog theme) plays.
     */
    public void dismissWithAnimation() {
        dismiss();
    }
}
