/*
 * Decode signal that never cancels, ignores the cancel handle and returns true for every state
 * report.
 */
package com.meizu.cloud.painter.utils;

class EmptyDecodeSignal implements DecodeSignal {
    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public void setCancelHandle(Action handle) {
    }

    @Override
    public boolean onDecodeState(int state) {
        return true;
    }
}
