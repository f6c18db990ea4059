/*
 * Callback for a value while it changes and when released.
 */
package com.meizu.cloud.painter.widget;

public interface ValueChangeListener {
    void onValueChanged(int value);
    void onValueReleased(int value);
}
