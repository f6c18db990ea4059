package com.meizu.flyme.notepaper.widget;

import android.view.View;

/**
 * A tap on the total time puts the keyboard at the recording's item.
 */
class TotalTimeClickListener implements View.OnClickListener {
    final RecordRelativeLayout layout;

    TotalTimeClickListener(RecordRelativeLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.notifyParentLayout();
    }
}
