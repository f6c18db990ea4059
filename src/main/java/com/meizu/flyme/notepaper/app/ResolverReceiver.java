/*
 * Rebuilds the chooser's filtered list of resolved activities and redraws it on each broadcast it
 * receives.
 */
package com.meizu.flyme.notepaper.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ResolverReceiver extends BroadcastReceiver {
    final ResolverActivity activity;
    final ResolverAdapter adapter;

    ResolverReceiver(ResolverActivity activity, ResolverAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null adapter makes the broadcast a no-op.
        if (this.adapter != null) {
            this.adapter.refresh();
        }
    }
}
