package com.meizu.flyme.notepaper.widget;

import android.view.KeyEvent;
import android.view.View;

/**
 * Key listener of a RichFrameLayout's hidden field: Delete hands the frame to the activity.
 */
class KeyEventListener implements View.OnKeyListener {
    final RichFrameLayout frame;

    KeyEventListener(RichFrameLayout frame) {
        this.frame = frame;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
            frame.notifyActivity();
            return true;
        }
        return false;
    }
}
