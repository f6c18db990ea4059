// Stand-in for the maker's app-update SDK (com.meizu.update): there is no update server here, so
// every check reports code 1 (failed), from a worker thread as the SDK does.
package com.meizu.update.component;

import android.content.Context;

import com.meizu.update.c.a;

public class UpdateChecker {
    public static void checkUpdate(Context context, final a listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                listener.a(1, null);
            }
        }).start();
    }
}
