package com.meizu.flyme.notepaper.app;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * Runs the search again when the listed notes change.
 */
class SearchObserver extends ContentObserver {
    final SearchActivity activity;

    SearchObserver(SearchActivity activity) {
        super(new Handler());
        this.activity = activity;
    }

    @Override
    public void onChange(boolean selfChange) {
        CharSequence query = activity.getQuery();
        if (query != null && query.length() > 0) {
            activity.filter.filter(query);
        }
    }
}
