/*
 * Callback receiving one integer value when it is set.
 */
package com.meizu.cloud.painter.widget;

public interface SingleValueListener {
    void onValueSet(int value);
}
