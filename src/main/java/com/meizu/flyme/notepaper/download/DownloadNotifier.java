/*
 * Builds and posts the status-bar notifications for template downloads.
 * Downloader.refreshNotifications sorts tasks by state and calls showProgress, showPaused or
 * showResult, and calls cancelNotification when a group is empty. Each post reuses a fixed id, so
 * a new call replaces the earlier notification of the same kind. The constructor prepares two
 * intents once, one for the app's splash screen and one for the download manager screen. On
 * Android O and later it also registers the low-importance channel that builder() uses.
 */
package com.meizu.flyme.notepaper.download;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.meizu.cloud.download.core.DownloadTaskInfo;
import com.meizu.flyme.notepaper.app.DownloadManagerActivity;
import com.meizu.flyme.notepaper.template.TemplateData;
import com.meizu.flyme.notepaper.template.TemplateManager;
import com.meizu.notes.R;

import java.util.List;
import java.util.Locale;

/**
 * Posts download notifications under fixed ids. Id 101 is used for in-progress or paused downloads,
 * id 103 for completed results and id 104 for failed ones.
 */
public class DownloadNotifier {
    /**
     * Channel id shared by the channel created in the constructor and by every builder on Android
     * O and later.
     */
    static final String CHANNEL = "download";
    Context context;
    NotificationManager notificationManager;
    /**
     * Opens the app's splash activity as a launcher entry; used when a completed result is tapped.
     */
    Intent launchIntent;
    /**
     * Opens DownloadManagerActivity; used by the progress, paused and failed notifications.
     */
    Intent downloadIntent;

    DownloadNotifier(Context context) {
        this.context = context;
        notificationManager = (NotificationManager)this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        launchIntent = new Intent(Intent.ACTION_MAIN);
        launchIntent.setClassName(this.context.getPackageName(), "com.meizu.flyme.notepaper.app.NoteSplashActivity");
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);


        downloadIntent = new Intent();
        downloadIntent.setClass(this.context, DownloadManagerActivity.class);
        downloadIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Channels exist only from Android O on; older versions use the builder without a channel
        // id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL,
                    context.getString(R.string.download_manager), NotificationManager.IMPORTANCE_LOW));
        }
    }

    private Notification.Builder builder() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new Notification.Builder(context, CHANNEL) : new Notification.Builder(context);
    }

    public void showProgress(List<DownloadTaskInfo> tasks, int totalTask){
        Notification notification;
        String title;

        // Title shows the number downloading over the number of unfinished tasks. For example, two
        // running out of three gives "2/3" after the download label.
        title = String.format("%s   %s", context.getString(R.string.theme_download), String.format(Locale.US, "%d/%d", tasks.size(), totalTask));
        // With exactly one task in total, the template's name replaces the count, but only when
        // the template is found and has a name resource.
        if (totalTask == 1 & tasks.size() == 1) {
            TemplateData template = TemplateManager.getInstance().findTemplate(tasks.get(0).key);
            if (template != null && template.nameRes > 0) {
                title = String.format("%s   (%s)", context.getString(R.string.theme_download), context.getString(template.nameRes));
            }
        }
        long currentDownloaded = 0;
        long totalDownloaded = 0;
        long totalSpeed = 0;
        long totalLeftTime = 0;

        // Sizes, speeds and remaining times are summed over the downloading tasks only; paused
        // tasks add nothing.
        for (DownloadTaskInfo t: tasks) {
            currentDownloaded += t.downloadedSize;
            totalDownloaded += t.totalSize;
            totalSpeed += t.speed;
            totalLeftTime += t.remainingTime;
        }
        // Text holds the summed total size, the combined speed per second and the combined
        // remaining time, which formatDuration reads as milliseconds.
        String text = String.format("%s   %s   %s",
                FormatUtils.formatSize(totalDownloaded),
                FormatUtils.formatSize(totalSpeed) + "/S",
                FormatUtils.formatDuration(context, totalLeftTime));

        // Percent complete: 30 MB of 120 MB gives 25. A zero total gives 0 instead of dividing by
        // zero.
        notification = builder()
                .setSmallIcon(R.drawable.mz_stat_sys_downloading)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(PendingIntent.getActivity(context, 0, downloadIntent, PendingIntent.FLAG_IMMUTABLE))
                .setProgress(100, (int)(totalDownloaded > 0? 100 * currentDownloaded / totalDownloaded : 0), false)
                .setOngoing(true)
                .getNotification();

        // Shares the in-progress id with showPaused, so switching between running and waiting
        // replaces one notification with the other.
        notificationManager.notify(101, notification);
    }

    public void showPaused(List<DownloadTaskInfo> tasks, int totalTask){
        Notification notification;
        String title;

        // Nothing is downloading in this state, so the count always reads 0 over the number of
        // waiting tasks.
        title = String.format("%s   %s", context.getString(R.string.theme_download), String.format(Locale.US, "%d/%d", 0, totalTask));
        if (totalTask == 1 & tasks.size() == 1) {
            TemplateData template = TemplateManager.getInstance().findTemplate(tasks.get(0).key);
            if (template != null && template.nameRes > 0) {
                title = String.format("%s   (%s)", context.getString(R.string.theme_download), context.getString(template.nameRes));
            }
        }
        // Text is a fixed waiting message; no sizes and no progress bar are shown.
        String text = context.getString(R.string.theme_download_wait);

        notification = builder()
                .setSmallIcon(R.drawable.mz_stat_sys_downloading_pause)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(PendingIntent.getActivity(context, 0, downloadIntent, PendingIntent.FLAG_IMMUTABLE))
                .setOngoing(true)
                .getNotification();

        notificationManager.notify(101, notification);
    }

    public void showResult(List<DownloadTaskInfo> tasks, boolean completed) {
        int icon;
        Intent intent;
        String title;

        if (completed) {
            // The count is appended only for more than one task; a single result shows just the
            // label followed by spaces.
            title = String.format("%s   %s", context.getString(R.string.theme_download_complete), tasks.size() > 1 ? tasks.size() : "");
            // Tapping a completed result opens the app, while tapping a failure opens the download
            // manager screen.
            intent = launchIntent;
        } else {
            title = String.format("%s   %s", context.getString(R.string.theme_download_fail), tasks.size() > 1 ? tasks.size() : "");
            intent = downloadIntent;
        }
        StringBuilder sb = new StringBuilder();
        // Joins the names of known templates with ", ". Tasks without a found template or name
        // resource are left out, so the text can be empty.
        for (DownloadTaskInfo task: tasks) {
            TemplateData template = TemplateManager.getInstance().findTemplate(task.key);
            if (template != null && template.nameRes > 0) {
                if (sb.length() > 0) sb.append(", ");
                sb.append(context.getString(template.nameRes));
            }
        }
        String text = sb.toString();
        if (completed) {
            icon = R.drawable.mz_stat_sys_downloaded;
        } else {
            icon = R.drawable.mz_stat_sys_download_error;
        }

        Notification notification;
        // Not ongoing and auto-cancelled, so a tap or a swipe dismisses the result.
        notification = builder()
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE))
                .setOngoing(false)
                .setAutoCancel(true)
                .getNotification();

        // Completed results use id 103 and failed ones 104, so each replaces its own earlier one.
        notificationManager.notify(completed ? 103 : 104, notification);
    }

    public void cancelNotification(DownloadEvent event) {
        // Each of the three constants sets its own id in the switch below, overwriting this
        // starting value.
        int id = 103;
        switch (event) {
            case DOWNLOAD:
                id = 101;
                break;
            case COMPLETED:
                id = 103;
                break;
            case ERROR:
                id = 104;
                break;
        }
        notificationManager.cancel(id);
    }
}
