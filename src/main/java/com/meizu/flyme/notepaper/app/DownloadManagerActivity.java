/*
 * Shows the downloader's active tasks in a list and keeps the visible rows in step with the
 * downloader's events. onCreate fills the adapter straight from Downloader when it is already
 * initialized, otherwise from a DownloadRefreshRunnable on a new thread, and the activity stays
 * registered as a listener until onDestroy. Downloader callbacks enter through onTaskUpdated,
 * onTaskAdded and onTaskRemoved; updates reach a row only through findHolder, which looks at
 * on-screen positions. All list and row changes are handed to runnables posted to the UI thread.
 * resumeTask, pauseTask and removeTask turn an adapter position back into a task and pass it to
 * Downloader.
 */
package com.meizu.flyme.notepaper.app;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;

import com.meizu.cloud.download.core.DownloadTaskInfo;
import com.meizu.cloud.download.core.DownloadTaskListener;
import com.meizu.flyme.notepaper.log.Logger;
import com.meizu.flyme.notepaper.download.Downloader;
import com.meizu.flyme.notepaper.util.MobEventUtil;
import com.meizu.notes.R;

import flyme.support.v7.widget.LinearLayoutManager;
import flyme.support.v7.widget.RecyclerView;

public class DownloadManagerActivity extends AppCompatActivity  implements DownloadTaskListener {
    /**
     * Page name passed to MobEventUtil in onPause and onResume.
     */
    static String pageName = "download";
    static String TAG = "DownloadManagerActivity";
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    DownloadListAdapter adapter;
    View emptyView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_manager);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(R.string.download_manager);
        actionBar.setDisplayHomeAsUpEnabled(true);
        emptyView = findViewById(R.id.empty_view);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DownloadListAdapter(this);
        recyclerView.setAdapter(adapter);
        // An initialized downloader can hand over its active tasks at once; otherwise the list is
        // filled from a background thread instead of onCreate.
        if(Downloader.getInstance(this).isInitialized()) {
            adapter.addItems(Downloader.getInstance(this).getActiveTasks());
        }else{
            new Thread(new DownloadRefreshRunnable(this)).start();
        }
        // Paired with removeListener in onDestroy, so callbacks stop reaching this activity once
        // it is destroyed.
        Downloader.getInstance(this).addListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        // Even after finish() the result still comes from the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Downloader.getInstance(this).removeListener(this);
    }

    public void onStateChanged(DownloadTaskInfo downloadTask) {
        // Events for rows that are not on screen are only logged, so a state 0, 5 or 6 event for
        // an off-screen task is dropped here. A finished (5) or removed (6) task leaves the list;
        // every other state refreshes the row and requests a layout.
        DownloadViewHolder target = findHolder(downloadTask.id);
        if(target != null) {
            switch (downloadTask.state) {
                case 0:
                    runOnUiThread(new DownloadAddTask(this, downloadTask));
                    break;
                case 5:
                case 6:
                    runOnUiThread(new DownloadTaskRunnable(this, downloadTask));
                    break;
                default:
                    // Unlike a progress tick, a state change also asks for a new layout (last
                    // argument true).
                    updateHolder(target, downloadTask, true, false, true);
                    break;
            }
        }else{
            Logger.d(TAG, "onStateChanged: target is null!");
        }
    }

    public void onProgress(DownloadTaskInfo downloadTask) {
        DownloadViewHolder target = findHolder(downloadTask.id);
        if(target != null){
            // Progress changes only the row's content, so no layout is requested.
            updateHolder(target, downloadTask, true, false, false);
        }else{
            Logger.d(TAG, "onProgress: target is null!");
        }
    }

    // Only visible rows have a holder to update
    DownloadViewHolder findHolder(int tag){
        // Both positions are -1 when nothing is laid out, so the scan is skipped. With first 3 and
        // last 7, only items 3 to 7 are compared by id, and the holder at the matching layout
        // position is returned.
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        if(first > -1 && last > -1){
            for(int i=first; i<=last; i++){
                DownloadTaskInfo temp = adapter.getItem(i);
                if(temp != null && temp.id == tag){
                    return (DownloadViewHolder) recyclerView.findViewHolderForLayoutPosition(i);
                }
            }
        }
        return null;
    }

    /**
     * With isRunOnNow false the updater is posted through runOnUiThread, which runs it at once if
     * already on the UI thread. Every caller here passes false.
     */
    void updateHolder(DownloadViewHolder target, DownloadTaskInfo task, boolean isResume, boolean isRunOnNow, boolean requestLayout){
        Runnable runnable = new DownloadProgressUpdater(this, requestLayout, target, task, isResume);
        if(isRunOnNow){
            runnable.run();
        }else{
            runOnUiThread(runnable);
        }
    }

    /**
     * Progress ticks arrive as updates in state 2; every other update is a change of state.
     */
    @Override
    public void onTaskUpdated(DownloadTaskInfo downloadTask) {
        if (downloadTask.state == 2) {
            onProgress(downloadTask);
        } else {
            onStateChanged(downloadTask);
        }
    }

    @Override
    public void onTaskAdded(DownloadTaskInfo downloadTask) {
        // Adding changes the adapter's contents, so it happens on the UI thread.
        runOnUiThread(new DownloadAddTask(this, downloadTask));
    }

    @Override
    public void onTaskRemoved(DownloadTaskInfo downloadTask) {
        // Removal is handled by the same runnable as the finished and removed states in
        // onStateChanged.
        runOnUiThread(new DownloadTaskRunnable(this, downloadTask));
    }

    public void resumeTask(int position){
        // A negative position is only logged, and a position with no item does nothing; the same
        // checks guard pauseTask and removeTask.
        if(position < 0){
            Logger.d(TAG, "resume task: " + position);
        }else{
            DownloadTaskInfo task = adapter.getItem(position);
            if(task != null){
                Downloader.getInstance(this).resumeTask(task);
            }
        }
    }

    public void pauseTask(int position){
        if(position < 0){
            Logger.d(TAG, "pause task: " + position);
        }else{
            DownloadTaskInfo task = adapter.getItem(position);
            if(task != null){
                Downloader.getInstance(this).pauseTask(task);
            }
        }
    }

    public void removeTask(int position){
        if(position < 0){
            Logger.d(TAG, "remove task: " + position);
        }else{
            DownloadTaskInfo task = adapter.getItem(position);
            if(task != null){
                Downloader.getInstance(this).removeTask(task);
            }
        }
    }

    /**
     * Zero items shows the empty view; one or more hides it.
     */
    void updateEmptyView(){
        if(adapter.getItemCount() == 0){
            emptyView.setVisibility(View.VISIBLE);
        }else{
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page name goes first when leaving the page and second when entering it, in onResume.
        MobEventUtil.recordEvent(pageName, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobEventUtil.recordEvent(null, pageName);
    }
}
