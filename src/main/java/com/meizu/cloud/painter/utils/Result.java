/*
 * Declares a generic holder whose get method yields a value of type T.
 */
package com.meizu.cloud.painter.utils;

public interface Result<T> {
	T get();
}
