/*
 * Callback for the encrypted group alert. On reset it moves the group spinner back to the position
 * of the note's current group.
 */
package com.meizu.flyme.notepaper.app;

import com.meizu.flyme.notepaper.util.ListResetCallback;

class GroupSelectResetCallback implements ListResetCallback {
    final GroupSelectListener owner;

    GroupSelectResetCallback(GroupSelectListener owner) {
        this.owner = owner;
    }

    @Override
    public void onReset() {
        this.owner.activity.groupSpinner.setSelection(this.owner.activity.getGroupPosition());
    }
}
