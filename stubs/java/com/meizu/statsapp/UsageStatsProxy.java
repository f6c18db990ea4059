// Stand-in for the maker's usage statistics SDK (com.meizu.statsapp.UsageStatsProxy): records page switches and events locally, in the log; nothing is sent.
package com.meizu.statsapp;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

public class UsageStatsProxy {
    private static final String TAG = "UsageStats";
    private static UsageStatsProxy instance;
    private boolean enabled = true;

    /** The one instance; the flag is the maker's own and nothing here depends on it. */
    public static synchronized UsageStatsProxy b(Context context, boolean flag) {
        if (instance == null) {
            instance = new UsageStatsProxy();
        }
        return instance;
    }

    /** Turns recording on or off. */
    public void a(boolean enabled) {
        this.enabled = enabled;
    }

    /** A page is entered. */
    public void a(String page) {
        record("page enter " + page);
    }

    /** A page is left. */
    public void b(String page) {
        record("page leave " + page);
    }

    public void a(String event, String label, String value) {
        record("event " + event + " label=" + label + " value=" + value);
    }

    public void a(String event, String label, HashMap<String, String> params) {
        record("event " + event + " label=" + label + " params=" + params);
    }

    private void record(String line) {
        if (enabled) {
            Log.i(TAG, line);
        }
    }
}
