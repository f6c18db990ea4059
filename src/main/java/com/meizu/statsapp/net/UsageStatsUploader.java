/*
 * Forwards events to a UsageStatsProxy. a(Context) must run first to obtain the proxy, and each
 * later a(String, Map) passes the name and parameters to its onEvent.
 */
package com.meizu.statsapp.net;

import android.content.Context;

import com.meizu.statsapp.UsageStatsProxy;

import java.util.Map;

public class UsageStatsUploader implements com.meizu.gslb.e.e {
    private UsageStatsProxy proxy;

    @Override
    public void a(Context context) {
        proxy = UsageStatsProxy.getInstance(context, true);
    }

    @Override
    public void a(String domin, Map<String, String> params) {
        proxy.onEvent(domin, params);
    }
}
