/*
 * Opens the editor for the tapped note by passing the recycler row's id to gotoNoteEditActivity.
 */
package com.meizu.flyme.notepaper.app;

import android.view.View;

import flyme.support.v7.widget.MzRecyclerView;
import flyme.support.v7.widget.RecyclerView;

class NoteItemClickListener implements MzRecyclerView.OnItemClickListener {
    final NotePaperActivity activity;

    NoteItemClickListener(NotePaperActivity nActivity) {
        activity = nActivity;
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position, long id) {
        activity.gotoNoteEditActivity(id);
    }
}
