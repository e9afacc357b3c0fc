package com.zendabex.comman.utils.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The feedback form's suggestion field; callers read its text.
 */
public class ActionEditText extends AppCompatEditText {

    public ActionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
