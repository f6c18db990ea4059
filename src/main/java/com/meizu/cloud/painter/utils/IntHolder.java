/*
 * Mutable holder for one int, read and written through value.
 */
package com.meizu.cloud.painter.utils;

class IntHolder {
    public IntHolder(int initValue) {
        value = initValue;
    }

    public int value;
}
