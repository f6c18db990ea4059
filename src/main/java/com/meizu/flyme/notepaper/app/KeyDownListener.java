/*
 * Sends key-down Enter to the activity's onEnterKey and key-down Delete to onDelKey, and each
 * one's return value decides whether the key is consumed. Every other key, and every key-up,
 * returns false.
 */
package com.meizu.flyme.notepaper.app;

import android.view.KeyEvent;
import android.view.View;

/**
 * 按下键盘时的监听事件
 */

class KeyDownListener implements View.OnKeyListener {
    final NoteEditActivity activity;

    KeyDownListener(NoteEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (((event.getAction() == KeyEvent.ACTION_DOWN)
                && (keyCode == KeyEvent.KEYCODE_ENTER))) {
            return activity.onEnterKey();

        } else if (((event.getAction() == KeyEvent.ACTION_DOWN)
                && (keyCode == KeyEvent.KEYCODE_DEL))) {
            return activity.onDelKey();
        }
        return false;
    }
}
