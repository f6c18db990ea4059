/*
 * Tracks whether an active network is connected: it samples the state in onCreate and listens to
 * connectivity broadcasts until onDestroy. It calls the subclass's onConnectivityChanged only when
 * the cached flag flips, and isConnected returns that flag rather than querying again.
 */
package com.meizu.flyme.notepaper.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

public abstract class ConnectivityAbstractActivity extends NaviBarAppCompatActivity {

    boolean connected = false;
    ConnectivityManager connectivityManager;

    BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean available = isNetworkAvailable();
            // Broadcasts may repeat a state, so the callback fires only on a change; for example,
            // true then true again triggers nothing.
            if (connected != available) {
                connected = available;
                onConnectivityChanged();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // The first callback can only come from a later broadcast that differs from this sample.
        connected = isNetworkAvailable();
    }

    private boolean isNetworkAvailable() {
        if (connectivityManager == null) {
            connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(connectivityReceiver);
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * Package-private, so only subclasses in this package can implement it.
     */
    abstract void onConnectivityChanged();
}
