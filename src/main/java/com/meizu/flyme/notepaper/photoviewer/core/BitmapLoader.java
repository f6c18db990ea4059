/*
 * submit wraps a Job and its FutureCallback in a LoadFuture and hands it to TaskExecutor as both
 * the job and the completion listener. When run, LoadFuture keeps the executor's DecodeSignal and
 * gives itself to the wrapped job as that job's signal, so a cancel from either side shows through
 * isCancelled. On completion it passes itself to the callback, which reads the value through get.
 */
package com.meizu.flyme.notepaper.photoviewer.core;

import com.meizu.cloud.painter.utils.Action;
import com.meizu.cloud.painter.utils.CompletionListener2;
import com.meizu.cloud.painter.utils.DecodeSignal;
import com.meizu.cloud.painter.utils.Job;
import com.meizu.cloud.painter.utils.Result;
import com.meizu.cloud.painter.utils.TaskExecutor;

/**
 * The viewer's door to the painter's TaskExecutor. Jobs run on its pool; the returned Future can
 * also be cancelled, which the job sees through isCancelled and its cancel handle.
 */
public class BitmapLoader {
    private static BitmapLoader instance;

    /**
     * Created on first use under the class lock.
     */
    public static synchronized BitmapLoader getInstance() {
        if (instance == null)
            instance = new BitmapLoader();
        return instance;
    }

    public <T> Future<T> submit(Job<T> job, FutureCallback<T> callback) {
        LoadFuture<T> future = new LoadFuture<T>(job, callback);
        TaskExecutor.getInstance().submit(future, future);
        return future;
    }

    static class LoadFuture<T> implements Future<T>, Job<T>, DecodeSignal, CompletionListener2<T> {
        private final Job<T> job;
        private final FutureCallback<T> callback;
        private DecodeSignal signal;
        private Action cancelHandle;
        private volatile boolean cancelled;
        /**
         * Volatile, so the callback thread sees the value written on the worker.
         */
        private volatile T result;

        LoadFuture(Job<T> job, FutureCallback<T> callback) {
            this.job = job;
            this.callback = callback;
        }

        @Override
        public T run(DecodeSignal signal) {
            // Stored before the job starts, so onDecodeState and isCancelled forward to the
            // executor's signal.
            this.signal = signal;
            // If cancel came first, the job is skipped and get returns null.
            if (!cancelled)
                result = job.run(this);
            return result;
        }

        @Override
        public void onComplete(Result<T> r) {
            // The callback gets this future, not the Result, and reads the value through get.
            if (callback != null)
                callback.onComplete(this);
        }

        @Override
        public synchronized void cancel() {
            cancelled = true;
            if (cancelHandle != null)
                cancelHandle.perform();
        }

        @Override
        public T get() {
            return result;
        }

        @Override
        public synchronized void setCancelHandle(Action handle) {
            cancelHandle = handle;
        }

        @Override
        public boolean onDecodeState(int state) {
            return signal.onDecodeState(state);
        }

        @Override
        public boolean isCancelled() {
            return cancelled || signal.isCancelled();
        }
    }
}
