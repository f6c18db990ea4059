/*
 * Callback for an index while it changes and when released.
 */
package com.meizu.cloud.painter.widget;

public interface IndexChangeListener {
    void onIndexChanged(int index);
    void onIndexReleased(int index);
}
