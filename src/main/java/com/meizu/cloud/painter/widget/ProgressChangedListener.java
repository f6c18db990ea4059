/*
 * Callback for a seek bar's progress during a drag and on release.
 */
package com.meizu.cloud.painter.widget;

public interface ProgressChangedListener {
    void onProgressChanged(CustomSeekBar customSeekBar, int progress);
    void onProgressReleased(CustomSeekBar customSeekBar, int progress);
}
