/*
 * Empties the search box when its clear button is clicked; nothing happens while searchEdit is
 * null.
 */
package com.meizu.flyme.notepaper.app;

import android.view.View;

class SearchClearListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchClearListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.searchEdit != null) {
            this.activity.searchEdit.setText(null);
        }
    }
}
