/*
 * Holds the download tasks shown by DownloadManagerActivity and keeps the RecyclerView and the
 * activity's empty view in step with each add, state change and removal. Tasks are matched by id,
 * and addTask skips an id already listed. Clicks and long presses turn a row's adapter position
 * into a call back on the activity.
 */
package com.meizu.flyme.notepaper.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meizu.cloud.download.core.DownloadTaskInfo;
import com.meizu.flyme.notepaper.template.TemplateData;
import com.meizu.flyme.notepaper.template.TemplateManager;
import com.meizu.notes.R;

import java.util.ArrayList;
import java.util.List;

import flyme.support.v7.widget.RecyclerView;

/**
 * The download manager's rows. The control pauses a running task and resumes a paused or failed
 * one; a long press removes the task. Finished and removed tasks leave the list.
 */
class DownloadListAdapter extends RecyclerView.Adapter<DownloadViewHolder> {
    final DownloadManagerActivity activity;
    final List<DownloadTaskInfo> tasks = new ArrayList<>();

    DownloadListAdapter(DownloadManagerActivity activity) {
        this.activity = activity;
    }

    void addItems(List<DownloadTaskInfo> items) {
        // A null list leaves the list as it is and still refreshes the views, so setTasks(null)
        // ends with an empty list.
        if (items != null) tasks.addAll(items);
        notifyDataSetChanged();
        activity.updateEmptyView();
    }

    /** May be called from any thread. */
    void setTasks(final List<DownloadTaskInfo> items) {
        // Posted to the main thread because the list and the adapter notifications may change only
        // there; clearing and refilling happen together in one run.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tasks.clear();
                addItems(items);
            }
        });
    }

    DownloadTaskInfo getItem(int position) {
        // Out-of-range positions return null, including the -1 that getAdapterPosition gives for
        // an unbound holder.
        return position >= 0 && position < tasks.size() ? tasks.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    void addTask(DownloadTaskInfo task) {
        if (indexOf(task) < 0) {
            tasks.add(task);
            notifyItemInserted(tasks.size() - 1);
            activity.updateEmptyView();
        }
    }

    void updateTask(DownloadTaskInfo task) {
        int i = indexOf(task);
        if (i < 0) return;
        // State 0, or 5 and above, removes the row: state 5 at index 2 removes item 2 and notifies
        // its removal. Any other state redraws the row in place.
        if (task.state == 0 || task.state >= 5) {
            tasks.remove(i);
            notifyItemRemoved(i);
            activity.updateEmptyView();
        } else {
            notifyItemChanged(i);
        }
    }

    void completeTask(DownloadTaskInfo task) {
        int i = indexOf(task);
        if (i >= 0) {
            tasks.remove(i);
            notifyItemRemoved(i);
            activity.updateEmptyView();
        }
    }

    private int indexOf(DownloadTaskInfo task) {
        for (int i = 0; i < tasks.size(); i++) {
            // Compares ids, not references, so a task object from another source still finds its
            // row.
            if (tasks.get(i).id == task.id) return i;
        }
        return -1;
    }

    @Override
    public DownloadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final DownloadViewHolder holder = new DownloadViewHolder(
                LayoutInflater.from(activity).inflate(R.layout.item_download, parent, false));
        holder.richButton.getButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                DownloadTaskInfo task = getItem(position);
                // State 2 pauses the task, states 3 and 4 resume it, and any other state ignores
                // the click.
                if (task != null && task.state == 2) {
                    activity.pauseTask(position);
                } else if (task != null && (task.state == 3 || task.state == 4)) {
                    activity.resumeTask(position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The activity, not the adapter, removes the task, given the row's current
                // position.
                activity.removeTask(holder.getAdapterPosition());
                return true;
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(DownloadViewHolder holder, int position) {
        DownloadTaskInfo task = tasks.get(position);
        TemplateData template = TemplateManager.getInstance().findTemplate(task.key);
        // A template with a name resource shows that name; otherwise the raw key is the title.
        if (template != null && template.nameRes > 0) {
            holder.title.setText(template.nameRes);
        } else {
            holder.title.setText(task.key);
        }
        activity.updateHolder(holder, task, true, true, false);
    }
}
