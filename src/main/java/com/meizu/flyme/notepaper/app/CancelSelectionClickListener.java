/*
 * Ends the multi-select action mode when the multi-choice bar's cancel item is tapped; finishing
 * it runs MultiSelectCallback.onDestroyActionMode, which restores the list layout.
 */
package com.meizu.flyme.notepaper.app;

import android.view.ActionMode;
import android.view.View;

class CancelSelectionClickListener implements View.OnClickListener {
    final MultiSelectCallback callback;
    final ActionMode mode;

    CancelSelectionClickListener(MultiSelectCallback callback, ActionMode mode) {
        this.callback = callback;
        this.mode = mode;
    }

    public void onClick(View view) {
        this.mode.finish();
    }
}
