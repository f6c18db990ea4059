package com.meizu.flyme.notepaper.widget;

import android.view.View;

/**
 * The delete button of a recording in a RichFrameLayout: stops its playback and hands the item to
 * the editor to remove. (A RichRecordView sets its own listener, which asks first.)
 */
class DeleteClickListener implements View.OnClickListener {
    final RecordRelativeLayout layout;

    DeleteClickListener(RecordRelativeLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (layout.getPlayState() == 1 || layout.getPlayState() == 2) {
            layout.recordPlayManager.stop(layout);
        }
        if (layout.getParent() instanceof RichFrameLayout) {
            ((RichFrameLayout) layout.getParent()).notifyActivity();
        }
    }
}
