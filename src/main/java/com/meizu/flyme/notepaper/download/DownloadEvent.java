/*
 * Selects which download notification cancelNotification removes: progress, completed or failed.
 */
package com.meizu.flyme.notepaper.download;

public enum DownloadEvent {
        DOWNLOAD,
        COMPLETED,
        ERROR
    }
