/*
 * Defines a no-argument callback that runs some action through perform and returns nothing.
 */
package com.meizu.cloud.painter.utils;

public interface Action {
	void perform();
}
