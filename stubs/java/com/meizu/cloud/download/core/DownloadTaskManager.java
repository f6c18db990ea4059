// Stand-in for the maker's download library (com.meizu.cloud.download): the task list and scheduler.
package com.meizu.cloud.download.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meizu.cloud.download.app.NetworkStatusManager;
import com.meizu.cloud.download.util.Callback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Keeps the tasks (saved in the "download_tasks" preferences), runs up to the set number of
 * workers at once while the network is allowed, and reports each change to the listeners on the
 * main thread, where the screens may touch their views.
 */
public abstract class DownloadTaskManager {
    private final SharedPreferences store;
    private final List<DownloadTaskInfo> tasks = new ArrayList<>();
    private final List<DownloadTaskListener> listeners = new CopyOnWriteArrayList<>();
    private final TaskQueue queue = new TaskQueue(this);
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Callback<DownloadResult> done = new Callback<DownloadResult>() {
        @Override
        public void onResult(DownloadResult result) {
            finished(result);
        }
    };
    private int maxRunning = 1;
    private int nextId = 1;
    private boolean loaded;

    public DownloadTaskManager(Context context) {
        store = context.getSharedPreferences("download_tasks", Context.MODE_PRIVATE);
        NetworkStatusManager.watch(new Runnable() {
            @Override
            public void run() {
                schedule();
            }
        });
    }

    protected abstract DownloadWorker createWorker(TaskQueue queue, Callback<DownloadResult> listener, DownloadTaskInfo info);

    public void addListener(DownloadTaskListener listener) {
        listeners.add(listener);
    }

    public void removeListener(DownloadTaskListener listener) {
        listeners.remove(listener);
    }

    public void setMaxRunningTasks(int max) {
        maxRunning = max;
        schedule();
    }

    public synchronized List<DownloadTaskInfo> getTasks() {
        load();
        return new ArrayList<>(tasks);
    }

    /** A task for the same file replaces the earlier one. */
    public void addTask(DownloadTaskInfo info) {
        DownloadTaskInfo old = null;
        synchronized (this) {
            load();
            for (DownloadTaskInfo t : tasks) {
                if (t.savePath.equals(info.savePath)) old = t;
            }
            if (old != null) drop(old, 6);
            info.id = nextId++;
            info.state = 0;
            info.downloadedSize = 0;
            tasks.add(info);
        }
        if (old != null) notifyRemoved(old);
        main.post(() -> {
            for (DownloadTaskListener l : listeners) l.onTaskAdded(info);
        });
        setState(info, 1, 0);
        schedule();
    }

    public void pauseTask(DownloadTaskInfo info) {
        synchronized (this) {
            stopWorker(info);
        }
        setState(info, 3, 1, 2);
    }

    public void resumeTask(int id) {
        DownloadTaskInfo info = find(id);
        if (info != null && setState(info, 1, 3, 4)) schedule();
    }

    public void removeTask(DownloadTaskInfo info, boolean deleteFile) {
        synchronized (this) {
            drop(info, 6);
            if (deleteFile) new File(info.savePath).delete();
        }
        notifyRemoved(info);
        schedule();
    }

    /** Forgets the task and its files; the task reads as state 0 again. */
    public void resetTask(int id) {
        DownloadTaskInfo info = find(id);
        if (info == null) return;
        synchronized (this) {
            drop(info, 0);
            info.downloadedSize = 0;
            new File(info.savePath).delete();
        }
        notifyRemoved(info);
        schedule();
    }

    private void notifyRemoved(DownloadTaskInfo info) {
        main.post(() -> {
            for (DownloadTaskListener l : listeners) l.onTaskRemoved(info);
        });
    }

    /**
     * Not told once the task has left state, as a later update tells that; nor a running task at its
     * end, which its change to done tells, so a finished task leaves the screens' lists once.
     */
    void notifyUpdated(DownloadTaskInfo info, int state) {
        main.post(() -> {
            if (info.state != state || state == 2 && info.downloadedSize >= info.totalSize) return;
            for (DownloadTaskListener l : listeners) l.onTaskUpdated(info);
        });
    }

    private synchronized DownloadTaskInfo find(int id) {
        load();
        for (DownloadTaskInfo t : tasks) {
            if (t.id == id) return t;
        }
        return null;
    }

    private void drop(DownloadTaskInfo info, int state) {
        stopWorker(info);
        tasks.remove(info);
        info.state = state;
        DownloadWorker.partFile(info).delete();
        save();
    }

    /** The worker stays in the running set until it has ended, so its task gets no second one meanwhile. */
    private void stopWorker(DownloadTaskInfo info) {
        DownloadWorker worker = queue.running.get(info.id);
        if (worker != null) worker.stop();
    }

    /** Moves the task to state when it is in one of from; the change is saved and reported. */
    private boolean setState(DownloadTaskInfo info, int state, int... from) {
        synchronized (this) {
            boolean allowed = false;
            for (int f : from) allowed |= info.state == f;
            if (!allowed || !tasks.contains(info)) return false;
            info.state = state;
            info.speed = 0;
            save();
        }
        notifyUpdated(info, state);
        return true;
    }

    private void finished(DownloadResult result) {
        DownloadTaskInfo info = result.task;
        synchronized (this) {
            queue.running.remove(info.id);
            if (!tasks.contains(info)) DownloadWorker.partFile(info).delete();
        }
        // paused or removed meanwhile: that call has set the state; a stop of a task still running
        // means the network is not allowed: wait for it
        setState(info, result.success ? 5 : result.stopped ? 1 : 4, 2);
        schedule();
    }

    private void schedule() {
        List<DownloadTaskInfo> started = new ArrayList<>();
        synchronized (this) {
            load();
            if (!NetworkStatusManager.isDownloadAllowed()) return;
            for (DownloadTaskInfo t : tasks) {
                if (queue.running.size() >= maxRunning) break;
                if (t.state == 1 && !queue.running.containsKey(t.id)) {
                    t.state = 2;
                    DownloadWorker worker = createWorker(queue, done, t);
                    queue.running.put(t.id, worker);
                    started.add(t);
                    executor.execute(worker);
                }
            }
            if (!started.isEmpty()) save();
        }
        for (DownloadTaskInfo t : started) notifyUpdated(t, 2);
    }

    private void load() {
        if (loaded) return;
        loaded = true;
        List<DownloadTaskInfo> saved = new Gson().fromJson(store.getString("tasks", "[]"),
                new TypeToken<List<DownloadTaskInfo>>() {}.getType());
        for (DownloadTaskInfo t : saved) {
            // work cut off by the end of the process waits paused
            if (t.state == 1 || t.state == 2) t.state = 3;
            t.speed = 0;
            nextId = Math.max(nextId, t.id + 1);
            tasks.add(t);
        }
    }

    private void save() {
        store.edit().putString("tasks", new Gson().toJson(tasks)).apply();
    }
}
