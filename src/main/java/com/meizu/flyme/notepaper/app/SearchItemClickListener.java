/*
 * Opens the clicked search result by passing the row id, not its position, to
 * SearchActivity.openNote.
 */
package com.meizu.flyme.notepaper.app;

import android.view.View;

import flyme.support.v7.widget.MzRecyclerView;
import flyme.support.v7.widget.RecyclerView;

class SearchItemClickListener implements MzRecyclerView.OnItemClickListener {
    final SearchActivity activity;

    SearchItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View view, int position, long id) {
        this.activity.openNote(id);
    }
}
