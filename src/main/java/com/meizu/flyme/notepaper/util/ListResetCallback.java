package com.meizu.flyme.notepaper.util;

/**
 * Told when an AlertBuilder prompt is dismissed, so the list can return to its former choice.
 */
public interface ListResetCallback {
    void onReset();
}
