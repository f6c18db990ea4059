/*
 * Callback for a level while it changes and when released.
 */
package com.meizu.cloud.painter.widget;

public interface LevelChangeListener {
    void onLevelChanged(int level);
    void onLevelReleased(int level);
}
