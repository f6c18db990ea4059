/*
 * An EditText that lets a caller see key events before the input method does, through one settable
 * OnKeyPreImeListener. A listener that returns true consumes the event. Otherwise the default
 * EditText handling runs.
 */
package com.meizu.flyme.notepaper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

public class EditTextCloud extends EditText {
    /**
     * Null by default or after null is set, in which case every key goes straight to the default
     * handling.
     */
    private OnKeyPreImeListener keyPreImeListener;

    public EditTextCloud(Context context) {
        super(context);
    }

    public EditTextCloud(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextCloud(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyPreImeListener != null) {
            if (keyPreImeListener.onKeyPreIme(this, keyCode, event)) {
                return true;
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public void setOnKeyPreImeListener(OnKeyPreImeListener listener) {
        keyPreImeListener = listener;
    }

    public interface OnKeyPreImeListener {
        boolean onKeyPreIme(View view, int keyCode, KeyEvent event);
    }
}
