/*
 * Records a new-note event, then opens the editor with -1L in place of a note id, the same call
 * CreateNoteClickListener makes.
 */
package com.meizu.flyme.notepaper.app;

import android.view.View;

import com.meizu.flyme.notepaper.util.MobEventUtil;

class NewNoteClickListener implements View.OnClickListener {
    final NotePaperActivity activity;

    NewNoteClickListener(NotePaperActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        MobEventUtil.recordEventWithValue("new_note", "note_list", (String) null);
        activity.gotoNoteEditActivity(-1L);
    }
}
