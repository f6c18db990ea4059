// Stand-in for the maker's download library (com.meizu.cloud.download): the Wi-Fi-only rule.
package com.meizu.cloud.download.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Downloads may run unless the boolean preference named at init is set and the active network is
 * not Wi-Fi. Watchers run on every connectivity change.
 */
public class NetworkStatusManager {
    private static Context context;
    private static String prefsName;
    private static String wifiOnlyKey;
    private static final List<Runnable> watchers = new CopyOnWriteArrayList<>();

    public static synchronized void init(Context ctx, String packageName, String wifiOnlyPreference) {
        if (context == ctx.getApplicationContext()) return;
        context = ctx.getApplicationContext();
        // The package's default preferences, where the settings screens keep wifi_only.
        prefsName = packageName + "_preferences";
        wifiOnlyKey = wifiOnlyPreference;
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                for (Runnable r : watchers) r.run();
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static void watch(Runnable watcher) {
        watchers.add(watcher);
    }

    public static boolean isDownloadAllowed() {
        if (context == null
                || !context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getBoolean(wifiOnlyKey, false)) {
            return true;
        }
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
