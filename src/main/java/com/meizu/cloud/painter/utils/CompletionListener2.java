/*
 * Declares a generic callback that is handed a Result when onComplete fires.
 */
package com.meizu.cloud.painter.utils;

public interface CompletionListener2<T> {
	void onComplete(Result<T> result);
}
