/*
 * Opens the note editor with -1L in place of a note id, unlike NoteItemClickListener, which passes
 * the tapped row's id.
 */
package com.meizu.flyme.notepaper.app;

import android.view.View;

class CreateNoteClickListener implements View.OnClickListener {
    final NotePaperActivity activity;

    CreateNoteClickListener(NotePaperActivity nActivity) {
        activity = nActivity;
    }

    @Override
    public void onClick(View view) {
        activity.gotoNoteEditActivity(-1L);
    }
}
