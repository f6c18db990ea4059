package com.meizu.flyme.notepaper.data;

import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * Process-wide data helpers: one background worker for file work, and the list-row cache.
 */
public class DataManager {
    private static final DataManager INSTANCE = new DataManager();

    private final Scheduler.Worker worker = Schedulers.io().createWorker();

    public static DataManager getInstance() {
        return INSTANCE;
    }

    public Scheduler.Worker getWorker() {
        return worker;
    }

    public void clearCache() {
        NoteItemCache.getInstance().clear();
    }
}
