/*
 * Formats a count of seconds as mm:ss, or as hh:mm:ss from one hour up.
 */
package com.meizu.flyme.notepaper.util;

public class TimeFormatUtil {
    
    /**
     * For example, 3725 gives 01:02:05 and 125 gives 02:05.
     */
    public static String formatDuration(long v) {
        int duration = (int) v;
        int seconds = duration % 60;
        int minutes = (int) ((v / 60) % 60);
        int hours = duration / 3600;
        return (hours > 0) ? String.format("%02d:%02d:%02d", hours, minutes, seconds) :
                String.format("%02d:%02d", minutes, seconds);
    }

}
