/*
 * Callback contract; onAnimationDone is called by FinishAnimationListener when its animation ends
 * or is cancelled.
 */
package com.meizu.flyme.notepaper.photoviewer.ui;

public interface PhotoViewCallback {
    public void onPageChanged();
    public void setControlsVisible(boolean visible, int state);
    public void hideControls();
    public void refreshState();
    public void onAnimationDone();
}
