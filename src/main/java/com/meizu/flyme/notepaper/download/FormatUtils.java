/*
 * Turns byte counts and millisecond durations into short display strings for the download
 * notification. formatSize picks a unit from the size range. formatDuration shows the largest
 * nonzero unit, followed by the next smaller unit when that one is nonzero, using localized unit
 * suffixes from resources.
 */
package com.meizu.flyme.notepaper.download;

import android.content.Context;

import com.meizu.notes.R;

import java.util.Locale;

public class FormatUtils {

    public static String formatSize(double totalDownloaded) {
        String dlSizeString = "";
        // Below 1 KB the bytes are shown whole; zero or negative input gives "0B".
        if(totalDownloaded < 1024){
            dlSizeString = String.format(Locale.US, "%dB", (int)(totalDownloaded > 0 ? totalDownloaded : 0));
        }else if(totalDownloaded >= 1024 && totalDownloaded < 1024 * 1024){
            // Kilobytes are truncated, not rounded: 1536 bytes gives "1KB".
            dlSizeString = String.format(Locale.US, "%dKB", (int)(totalDownloaded / 1024));
        }else if(totalDownloaded >= 1024 * 1024 && totalDownloaded < 1024 * 1024 * 100){
            // From 1 MB to under 100 MB one decimal is kept, so 5,242,880 gives "5.0MB". From 100
            // MB up to 1 GB the value is rounded to whole megabytes.
            dlSizeString = String.format("%.1fMB", totalDownloaded / (1024 * 1024));
        }else if(totalDownloaded >= 1024 * 1024 * 100 && totalDownloaded < 1024 * 1024 * 1024){
            dlSizeString = String.format("%.0fMB", totalDownloaded / (1024 * 1024));
        }else if(totalDownloaded >= 1024 * 1024 * 1024 && totalDownloaded < (long)1024 * 1024 * 1024 * 10){
            // Gigabytes follow the same rule: one decimal below 10 GB, whole rounded numbers below
            // 100 GB, and a truncated integer from 100 GB up.
            dlSizeString = String.format("%.1fGB", totalDownloaded / (1024 * 1024 * 1024L));
        }else if(totalDownloaded >= (long)1024 * 1024 * 1024 * 10 && totalDownloaded < (long)1024 * 1024 * 1024 * 100){
            dlSizeString = String.format("%.0fGB", totalDownloaded / (1024 * 1024 * 1024L));
        }else {
            dlSizeString = String.format(Locale.US, "%dGB", (int)(totalDownloaded / (1024 * 1024 * 1024)));
        }
        return dlSizeString;
    }

    public static String formatDuration(Context context, long duration){
        String leftTimeString = "";
        // Input is milliseconds; anything under one second, or negative, prints as zero seconds.
        long totalLeftTime = duration / 1000;
        if(totalLeftTime <= 0){
            leftTimeString = "0" + context.getString(R.string.simplified_second);
        }else{
            // Splits the seconds into days, hours, minutes and seconds. 90,061,000 ms is 90,061 s,
            // which gives 1 day, 1 hour, 1 minute and 1 second, shown as only the day and hour
            // parts.
            long d = totalLeftTime / (3600 * 24);
            long h = (totalLeftTime - (3600 * 24) * d) / 3600;
            long m = (totalLeftTime - (3600 * 24) * d - 3600 * h) / 60;
            long s = totalLeftTime - (3600 * 24) * d - 3600 * h - 60 * m;

            if(d > 0){
                leftTimeString += d + context.getString(R.string.simplified_day);
                if(h > 0){
                    leftTimeString += h + context.getString(R.string.simplified_hour);
                }
            }else if(h > 0){
                leftTimeString += h + context.getString(R.string.simplified_hour);
                if(m > 0){
                    leftTimeString += m + context.getString(R.string.simplified_min);
                }
            }else if(m > 0){
                leftTimeString += m + context.getString(R.string.simplified_min);
                if(s > 0){
                    leftTimeString += s + context.getString(R.string.simplified_second);
                }
            }else{
                leftTimeString += s + context.getString(R.string.simplified_second);
            }
        }
        return leftTimeString;
    }
}
