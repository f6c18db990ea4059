/*
 * Callback that receives a Future once it completes.
 */
package com.meizu.flyme.notepaper.photoviewer.core;

public interface FutureCallback<T> {
    void onComplete(Future<T> future);
}
