/*
 * When the new group dialog is dismissed, clears the activity's dialog references and moves the
 * spinner back to the note's current group, which may be a group just created.
 */
package com.meizu.flyme.notepaper.app;

import android.content.DialogInterface;

class GroupDialogDismissListener implements DialogInterface.OnDismissListener {
    final GroupSelectListener owner;

    GroupDialogDismissListener(GroupSelectListener owner) {
        this.owner = owner;
    }

    public void onDismiss(DialogInterface dialog) {
        this.owner.activity.groupNameEdit = null;
        this.owner.activity.positiveButton = null;
        this.owner.activity.groupSpinner.setSelection(this.owner.activity.getGroupPosition());
    }
}
