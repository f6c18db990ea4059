/*
 * Restores app data from a directory named in the broadcast's "dirpath" extra. On a new thread it
 * copies one subdirectory into the app's external data directory and another into its private data
 * directory. Once the second copy succeeds, it kills its own process so the app restarts on the
 * restored files.
 */
package com.meizu.flyme.notepaper.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.text.TextUtils;

import com.meizu.flyme.notepaper.log.Logger;
import com.meizu.flyme.notepaper.util.FileCopyUtils;

import java.io.File;

public class UserExperienceReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        Logger.debug("UserExperienceReceiver", intent.toString());
        if (null != intent) {
            final String dirpath = intent.getStringExtra("dirpath");
            if (!TextUtils.isEmpty(dirpath)) {
                // The copies run off the main thread, where onReceive is called. Nothing is done
                // for a missing or empty path or for a directory that does not exist.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        boolean ret;
                        File file = new File(dirpath);
                        if (file.exists()) {
                            // Parent of the external files dir, which is the app's own directory
                            // on external storage.
                            final String destPath = context.getExternalFilesDir(null).getParent();
                            // The result of the external copy only affects logging; the internal
                            // copy runs either way.
                            ret = FileCopyUtils.copy(file.getPath() + "/sdcard_Android_data_com.meizu.notepaper", destPath);
                            if (ret) {
                                Logger.debug("UserExperienceReceiver", "Copy to /sdcard/Android/data/com.meizu.notepaper success!");
                            }
                            ret = FileCopyUtils.copy(file.getPath() + "/data_data_com.meizu.notepaper", "/data/data/" + context.getPackageName());
                            if (ret) {
                                // Killing the process stops the running app from carrying on with
                                // state loaded before the copy.
                                Process.killProcess(Process.myPid());
                                Logger.debug("UserExperienceReceiver", "Copy to /data/data/com.meizu.notepaper success!");
                            }
                        }
                    }
                }).start();

            }
        }
    }
}
