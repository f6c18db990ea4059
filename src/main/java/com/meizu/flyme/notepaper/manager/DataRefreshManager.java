package com.meizu.flyme.notepaper.manager;

import android.database.DataSetObservable;

/**
 * Tells registered observers that the widget's note list was queried again.
 */
public class DataRefreshManager extends DataSetObservable {
    private static final DataRefreshManager INSTANCE = new DataRefreshManager();

    public static DataRefreshManager getInstance() {
        return INSTANCE;
    }
}
