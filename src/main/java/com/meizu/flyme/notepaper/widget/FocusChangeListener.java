package com.meizu.flyme.notepaper.widget;

import android.view.View;

/**
 * Shows a RichFrameLayout as selected while its hidden field has focus.
 */
class FocusChangeListener implements View.OnFocusChangeListener {
    final RichFrameLayout frame;

    FocusChangeListener(RichFrameLayout frame) {
        this.frame = frame;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        frame.setSelected(hasFocus);
    }
}
