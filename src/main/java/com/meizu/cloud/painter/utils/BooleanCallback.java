/*
 * Declares a callback that receives a single boolean value through onValueChanged.
 */
package com.meizu.cloud.painter.utils;

public interface BooleanCallback {
	void onValueChanged(boolean value);
}
