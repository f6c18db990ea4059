/*
 * Toggles select-all. If not every item is checked, it checks all and enables delete. Otherwise it
 * unchecks all, disables delete and ends the action mode. The title then shows the new count.
 */
package com.meizu.flyme.notepaper.app;

import android.view.ActionMode;
import android.view.View;
import android.widget.TextView;

import com.meizu.notes.R;

class SelectAllClickListener implements View.OnClickListener {
    final MultiSelectCallback callback;
    final ActionMode mode;

    SelectAllClickListener(MultiSelectCallback callback, ActionMode mode) {
        this.callback = callback;
        this.mode = mode;
    }

    public void onClick(View view) {
        // Reused for the title: the full item count after selecting all, reset to 0 after
        // clearing.
        int checkedCount = callback.activity.noteAdapter.getItemCount();
        if (checkedCount != this.callback.activity.recyclerView.getCheckedItemCount()) {
            this.callback.activity.recyclerView.checkedAll();
            this.callback.activity.deleteMenuItem.setEnabled(true);
            if ((view instanceof TextView)) {
                ((TextView) view).setText(R.string.mz_action_bar_multi_choice_select_all_cancel);
            }
        }else {
            callback.activity.recyclerView.unCheckedAll();
            // Disabled before finish, because onDestroyActionMode sets activity.deleteMenuItem to
            // null.
            this.callback.activity.deleteMenuItem.setEnabled(false);
            if ((view instanceof TextView)) {
                ((TextView) view).setText(R.string.mz_action_bar_multi_choice_select_all);
            }
            this.mode.finish();
            checkedCount = 0;
        }
        String str = this.callback.activity.getResources().getString(R.string.mz_action_bar_multi_choice_title, Integer.valueOf(checkedCount));
        this.callback.activity.multiChoiceView.setTitle(str);
    }
}
