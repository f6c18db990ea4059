/*
 * Callback receiving an index and a value when a pair changes.
 */
package com.meizu.cloud.painter.widget;

public interface ChangePairListener {
    void onPairChanged(int index, int value);
}
