/*
 * Builds a message dialog from the dialog_sweet_alert layout and sends each of its two buttons to
 * a listener the caller sets. The setters return the dialog, so a caller can chain text, listeners
 * and show(). Each button looks up its listener only when it is clicked, so listeners may be set
 * before or after the dialog is shown. Clicking never closes the dialog by itself; the listener
 * decides whether to call dismissWithAnimation.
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
 * A message dialog with a confirm button and, once a cancel text is set, a cancel button beside
 * it.
 */
public class SweetAlertDialog extends Dialog {

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }

    private final TextView contentText;
    private final Button confirmButton;
    /**
     * setCancelText is what makes this button visible, and nothing here hides it again.
     */
    private final Button cancelButton;
    private OnSweetClickListener confirmClickListener;
    private OnSweetClickListener cancelClickListener;

    public SweetAlertDialog(Context context) {
        super(context);
        // A window feature has to be requested before setContentView inflates the layout, so the
        // title is removed first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_sweet_alert);
        contentText = findViewById(R.id.sweet_alert_content_text);
        confirmButton = findViewById(R.id.sweet_alert_confirm_button);
        cancelButton = findViewById(R.id.sweet_alert_cancel_button);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog passes itself, so a listener can close it without keeping its own
                // reference.
                confirmClickListener.onClick(SweetAlertDialog.this);
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, so a listener set after construction is still
                // the one called.
                cancelClickListener.onClick(SweetAlertDialog.this);
            }
        });
    }

    public SweetAlertDialog setContentText(String text) {
        contentText.setText(text);
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        confirmButton.setText(text);
        return this;
    }

    /**
     * Sets the cancel button's text and shows the button.
     */
    public SweetAlertDialog setCancelText(String text) {
        cancelButton.setText(text);
        cancelButton.setVisibility(View.VISIBLE);
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        confirmClickListener = listener;
        return this;
    }

    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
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
