package com.zendabex.comman.utils.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A multi-line EditText whose keyboard still shows its IME action (e.g. Done) instead of a newline
 * key: a multi-line field sets IME_FLAG_NO_ENTER_ACTION, which is cleared here.
 */
public class ActionEditText extends AppCompatEditText {

    public ActionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        outAttrs.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
        return connection;
    }
}
