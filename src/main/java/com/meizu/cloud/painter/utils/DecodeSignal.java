/*
 * Lets decodeSampled register a cancel action, report decode state and check for cancellation.
 */
package com.meizu.cloud.painter.utils;

public interface DecodeSignal {
    public abstract void setCancelHandle(Action handle);

    public abstract boolean onDecodeState(int state);

    public abstract boolean isCancelled();
}
