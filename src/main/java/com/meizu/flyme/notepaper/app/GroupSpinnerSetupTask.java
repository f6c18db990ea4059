/*
 * Loads the groups, binds them to the spinner through a TagSpinnerAdapter and selects the note's
 * group without animation. The selection listener is attached only after that first selection.
 */
package com.meizu.flyme.notepaper.app;

class GroupSpinnerSetupTask implements Runnable {
    final NoteEditActivity activity;

    GroupSpinnerSetupTask(NoteEditActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.loadGroups();
        TagSpinnerAdapter adapter = new TagSpinnerAdapter(this.activity, this.activity, this.activity.groups);
        this.activity.groupSpinner.setAdapter(adapter);
        this.activity.groupSpinner.setSelection(this.activity.getGroupPosition(), false);
        this.activity.groupSpinner.setOnItemSelectedListener(this.activity.groupSelectListener);
    }
}
