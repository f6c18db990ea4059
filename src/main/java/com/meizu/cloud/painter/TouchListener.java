/*
 * Callbacks for the four phases of a touch gesture; none of them carries coordinates.
 */
package com.meizu.cloud.painter;

public interface TouchListener {
	
	public abstract void onTouchDown();
	public abstract void onTouchMove();
	public abstract void onTouchUp();
	public abstract void onTouchCancel();
}
