/*
 * Keeps one process-wide download front end over AppDownloadManager. getInstance creates it with
 * the application context, and init must run before any task call. Each add, pause, resume,
 * remove, reset or lookup is passed on to the manager. The listener registered in the constructor
 * records in taskIds the keys of tasks added in this process, then calls refreshNotifications on
 * every add or update. That method groups those tasks by state and updates DownloadNotifier; tasks
 * whose keys are not in taskIds are left out of notifications and of getActiveTasks.
 */
package com.meizu.flyme.notepaper.download;

import android.content.Context;

import com.meizu.cloud.download.app.NetworkStatusManager;
import com.meizu.cloud.download.core.DownloadTaskInfo;
import com.meizu.cloud.download.core.DownloadTaskListener;
import com.meizu.cloud.download.core.DownloadTaskManager;
import com.meizu.flyme.notepaper.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class Downloader {
    /**
     * Single shared instance, created on the first getInstance call.
     */
    static Downloader instance;

    DownloadTaskManager manager;
    Context context;

    /**
     * Keys of tasks added while this instance is alive. It is null until init, which starts it
     * empty, so tasks left from earlier sessions are not tracked until they are added again.
     */
    ArrayList<String> taskIds;

    boolean initialized = false;
    private DownloadTaskListener listener = new DownloaderListener(this);
    DownloadNotifier notifier;

    private Downloader(Context context) {
        // Keeps the application context, so the singleton does not hold on to the Activity or
        // other context passed in.
        this.context = context.getApplicationContext();
        NetworkStatusManager.init(this.context, this.context.getPackageName(), "wifi_only");
        this.manager = new AppDownloadManager(this.context);
        this.manager.addListener(listener);
        // Allows up to four tasks to run at the same time.
        this.manager.setMaxRunningTasks(4);
        notifier = new DownloadNotifier(this.context);
    }

    public static Downloader getInstance(Context context){
        if(instance == null){
            instance = new Downloader(context);
        }
        return instance;
    }

    public void init() {
        if (initialized) return;
        // Asks the manager for its task list once before the instance is marked ready.
        manager.getTasks();

        taskIds = new ArrayList<>();
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Guards every task operation except getActiveTasks and the listener methods. Calling them
     * before init throws IllegalStateException.
     */
    private void checkInitialized(){
        if(!initialized){
            throw new IllegalStateException("Downloader must be init with mDownloadinfos before using");
        }
    }

    public void addListener(DownloadTaskListener listener) {
        manager.addListener(listener);
    }

    public void removeListener(DownloadTaskListener listener) {
        manager.removeListener(listener);
    }

    public void addTask(DownloadTaskInfo info){
        checkInitialized();
        manager.addTask(info);
    }

    public void pauseTask(DownloadTaskInfo info){
        checkInitialized();
        if (info != null) {
            // Only unfinished tasks are paused; a task whose downloaded size has reached its total
            // is left alone.
            if (info.downloadedSize < info.totalSize) {
                manager.pauseTask(info);
            }
        } else {
            Logger.w("Downloader", "pause: " + info);
        }
    }

    public void resumeTask(DownloadTaskInfo info){
        checkInitialized();
        // Resume and reset go by the manager's task id, so info without a positive id is only
        // logged.
        if (info != null && info.id > 0) {
            manager.resumeTask(info.id);
        } else {
            Logger.w("Downloader", "resume: " + info);
        }
    }

    public void removeTask(DownloadTaskInfo info){
        checkInitialized();
        if (info != null) {
            manager.removeTask(info, true);
            // Drops the key as well, so the task stops appearing in notifications and in
            // getActiveTasks. DownloaderListener.onTaskRemoved does not do this.
            taskIds.remove(info.key);
        } else {
            Logger.w("Downloader", "remove: " + info);
        }
    }

    public void resetTask(DownloadTaskInfo info){
        checkInitialized();
        if (info != null && info.id > 0) {
            manager.resetTask(info.id);
        } else {
            Logger.w("Downloader", "reset: " + info);
        }
    }

    public DownloadTaskInfo findTask(String id){
        checkInitialized();
        // Linear search of the manager's list by key. Returns null when no key matches or the list
        // is null.
        List<DownloadTaskInfo> list = manager.getTasks();
        if(list != null) {
            for (DownloadTaskInfo info : list) {
                if(info.key.equals(id)){
                    return info;
                }
            }
        }
        return null;
    }

    public List<DownloadTaskInfo> getActiveTasks() {
        List<DownloadTaskInfo> all = manager.getTasks();
        List<DownloadTaskInfo> info = null;
        // Returns null before init or when the manager has no list. Otherwise it returns a new
        // list of tracked tasks whose state is neither 5 (completed) nor 6.
        if (manager.getTasks() != null && taskIds != null) {
            info = new ArrayList<>();
            for (DownloadTaskInfo i : all) {
                if (i.state != 5 && i.state != 6 && taskIds.contains(i.key)) {
                    info.add(i);
                }
            }
        }
        return info;
    }

    void refreshNotifications() {
        List<DownloadTaskInfo> downloadingTasks = new ArrayList<>();
        List<DownloadTaskInfo> completedTasks = new ArrayList<>();
        List<DownloadTaskInfo> errorTasks = new ArrayList<>();
        List<DownloadTaskInfo> pausedTasks = new ArrayList<>();
        // Requires init to have run, since taskIds is read for each task.
        List<DownloadTaskInfo> tasks = manager.getTasks();

        // states: 2 downloading, 1 and 3 waiting, 4 failed, 5 completed
        for (DownloadTaskInfo t: tasks) {
           if (taskIds.contains(t.key)) {
               switch (t.state) {
                   case 2:
                       downloadingTasks.add(t);
                       break;
                   case 1:
                   case 3:
                       pausedTasks.add(t);
                       break;
                   case 5:
                       completedTasks.add(t);
                       break;
                   case 4:
                       errorTasks.add(t);
                       break;
               }
           }
        }
        // Downloading and waiting tasks share one notification. Any running task gives the
        // progress view, with the total of both groups as denominator; one running and two waiting
        // gives 1/3. Only waiting tasks give the paused view, and none cancels it.
        if (downloadingTasks.size() + pausedTasks.size() > 0) {
            if (downloadingTasks.size() > 0) {
                notifier.showProgress(downloadingTasks, downloadingTasks.size() + pausedTasks.size());
            } else {
                notifier.showPaused(pausedTasks, downloadingTasks.size() + pausedTasks.size());
            }
        } else {
            notifier.cancelNotification(DownloadEvent.DOWNLOAD);
        }
        // Unlike the other two groups, an empty completed group cancels nothing here.
        if (completedTasks.size() > 0) {
            notifier.showResult(completedTasks, true);
        }
        // Failures are reposted on each refresh while any remain, and the failure notification is
        // cancelled once none are left.
        if (errorTasks.size() > 0) {
            notifier.showResult(errorTasks, false);
        } else {
            notifier.cancelNotification(DownloadEvent.ERROR);
        }
    }
}
