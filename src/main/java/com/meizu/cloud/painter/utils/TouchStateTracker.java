/*
 * Turns raw touch events into press and release callbacks on a TouchListener, firing each only
 * when the pressed state actually changes.
 */
package com.meizu.cloud.painter.utils;

import android.view.MotionEvent;

public class TouchStateTracker {
    private TouchListener listener;
    private boolean pressed;

    public TouchStateTracker(TouchListener listener) {
        this.listener = listener;
    }

    /**
     * Repeated events of the same kind do nothing, so once a second finger has caused a release,
     * the later ACTION_UP fires no second onRelease.
     */
    private void dispatchPressed(boolean pressed, MotionEvent event) {
        if (pressed != this.pressed) {
            this.pressed = pressed;
            if (pressed) {
                listener.onPress(event);
            } else {
                listener.onRelease(event);
            }
        }
    }

    /**
     * Masking drops the pointer index bits so multi-touch actions match. A second pointer going
     * down counts as a release, and moves and unlisted actions leave the state unchanged.
     */
    public void handleEvent(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                dispatchPressed(true, event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_DOWN:
                dispatchPressed(false, event);
                break;
            case MotionEvent.ACTION_MOVE:
                break;
        }
    }

    public boolean isPressed() {
        return pressed;
    }
}
