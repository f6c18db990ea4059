/*
 * Runnable that redraws one download row from a task snapshot. It can first snap the rich button
 * to its button face or its text face, then picks the button state and description text by
 * task.state. State 1 shows a wait label, 2 shows progress, 3 a paused label and 4 a network-error
 * label with an error button. A state-2 task that has reached its total size is handed to the
 * activity's adapter as completed instead of being drawn.
 */
package com.meizu.flyme.notepaper.app;

import android.view.View;

import com.meizu.cloud.download.core.DownloadTaskInfo;
import com.meizu.common.widget.CircularProgressButton;
import com.meizu.flyme.notepaper.download.FormatUtils;
import com.meizu.notes.R;

class DownloadProgressUpdater
    implements Runnable
{
    final DownloadManagerActivity activity;
    /**
     * When true, run first cancels the button's animations and sets alpha and visibility directly,
     * with no fade between the two faces.
     */
    final boolean animate;
    final DownloadViewHolder holder;
    final DownloadTaskInfo task;
    /**
     * Passed through to showText and setState, so the changes made in the switch animate only when
     * this is set.
     */
    final boolean showAnimation;

    DownloadProgressUpdater(DownloadManagerActivity activity, boolean animate, DownloadViewHolder holder, DownloadTaskInfo task, 
            boolean showAnimation)
    {
        this.activity = activity;
        this.animate = animate;
        this.holder = holder;
        this.task = task;
        this.showAnimation = showAnimation;
    }

    public void run()
    {
        // With animate set, running animations are cancelled and the row snaps straight to its
        // final look. State 1 shows the button and hides the text; every other state does the
        // reverse.
        if(animate)
        {
            holder.richButton.cancelAllAnimation();
            if(task.state == 1)
            {
                holder.richButton.getButton().setAlpha(1F);
                holder.richButton.getButton().setVisibility(View.VISIBLE);
                holder.richButton.getTextView().setAlpha(0F);
                holder.richButton.getTextView().setVisibility(View.GONE);
            } else
            {
                holder.richButton.getTextView().setAlpha(1F);
                holder.richButton.getTextView().setVisibility(View.VISIBLE);
                holder.richButton.getButton().setAlpha(0F);
                holder.richButton.getButton().setVisibility(View.GONE);
            }
        }
        // States outside 1 to 4 leave the description and the button state as they were, apart
        // from the optional snap above.
        switch(task.state)
        {
        case 2:
            // Completion is checked first, so the percentage below only divides when totalSize
            // exceeds downloadedSize; a total of 0 with 0 downloaded completes rather than
            // dividing by zero.
            if(task.downloadedSize >= task.totalSize)
            {
                activity.adapter.completeTask(task);
            } else
            {
                holder.richButton.showText(false, showAnimation);
                holder.richButton.getButton().setState(CircularProgressButton.State.PROGRESS, showAnimation, false);
                // Percentage is computed in float and truncated, e.g. 512 of 2048 bytes gives 25
                // and 999 of 1000 gives 99.
                holder.richButton.getButton().setProgress((int)(((float)task.downloadedSize * 100F) / (float)task.totalSize));
                // Description reads "downloaded/total  speed/S", with two spaces between the parts
                // and every size formatted by FormatUtils.
                holder.desc.setText(String.format("%s  %s", new Object[] {
                    (new StringBuilder()).append(FormatUtils.formatSize(task.downloadedSize)).append("/").append(FormatUtils.formatSize(task.totalSize)).toString(), (new StringBuilder()).append(FormatUtils.formatSize(task.speed)).append("/S").toString()
                }));
            }
            break;

        case 3:
            holder.richButton.showText(false, showAnimation);
            holder.richButton.getButton().setState(CircularProgressButton.State.IDLE, showAnimation, false);
            holder.desc.setText(String.format("%s  %s", new Object[] {
                (new StringBuilder()).append(FormatUtils.formatSize(task.downloadedSize)).append("/").append(FormatUtils.formatSize(task.totalSize)).toString(), activity.getString(R.string.paused)
            }));
            break;

        case 4:
            holder.richButton.showText(false, showAnimation);
            holder.richButton.getButton().setState(CircularProgressButton.State.ERROR, showAnimation, false);
            holder.desc.setText(String.format("%s  %s", new Object[] {
                (new StringBuilder()).append(FormatUtils.formatSize(task.downloadedSize)).append("/").append(FormatUtils.formatSize(task.totalSize)).toString(), activity.getString(R.string.network_error)
            }));
            break;

        // A waiting task shows the text face instead of the progress button, and the button's
        // state is not changed here.
        case 1:
            holder.richButton.showText(true, showAnimation);
            holder.desc.setText(String.format("%s  %s", new Object[] {
                (new StringBuilder()).append(FormatUtils.formatSize(task.downloadedSize)).append("/").append(FormatUtils.formatSize(task.totalSize)).toString(), activity.getString(R.string.roundbtn_update_wait)
            }));
            break;
        }
    }
}
