package com.meizu.flyme.notepaper.widget;

import android.view.View;

/**
 * The play button: plays a stopped or paused recording and pauses a playing one, through the
 * manager so that one recording plays at a time.
 */
class PlayClickListener implements View.OnClickListener {
    final RecordRelativeLayout layout;

    PlayClickListener(RecordRelativeLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (layout.getPlayState() == 1) {
            layout.recordPlayManager.pause(layout);
        } else {
            layout.recordPlayManager.play(layout);
        }
    }
}
