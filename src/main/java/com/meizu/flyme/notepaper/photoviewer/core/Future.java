/*
 * Handle to a result that can be cancelled or fetched.
 */
package com.meizu.flyme.notepaper.photoviewer.core;

public interface Future<T> {
    void cancel();
    T get();
}
