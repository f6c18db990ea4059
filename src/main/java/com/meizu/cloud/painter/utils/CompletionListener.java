/*
 * Callback with one no-argument completion method, onComplete.
 */
package com.meizu.cloud.painter.utils;

public interface CompletionListener {

    public abstract void onComplete();
}
