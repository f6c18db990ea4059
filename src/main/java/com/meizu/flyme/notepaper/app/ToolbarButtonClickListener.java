/*
 * Passes a toolbar button's view id to the activity's handler, then updates the toolbar state
 * after the action has run.
 */
package com.meizu.flyme.notepaper.app;

import android.view.View;

/**
 * 按钮的点击事件监听
 */

class ToolbarButtonClickListener implements View.OnClickListener {
    final NoteEditActivity activity;

    ToolbarButtonClickListener(NoteEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onToolbarItemClick(view.getId());
        activity.updateToolbarState();
    }
}
