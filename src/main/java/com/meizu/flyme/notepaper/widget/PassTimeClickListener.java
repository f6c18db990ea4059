package com.meizu.flyme.notepaper.widget;

import android.view.View;

/**
 * A tap on the elapsed time puts the keyboard at the recording's item.
 */
class PassTimeClickListener implements View.OnClickListener {
    final RecordRelativeLayout layout;

    PassTimeClickListener(RecordRelativeLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.notifyParentLayout();
    }
}
