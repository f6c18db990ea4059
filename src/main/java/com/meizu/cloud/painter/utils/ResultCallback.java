/*
 * Callback that receives a status string, a file path and a MIME type.
 */
package com.meizu.cloud.painter.utils;

public interface ResultCallback {
    public abstract void onResult(String status, String filePath, String mime);
}
