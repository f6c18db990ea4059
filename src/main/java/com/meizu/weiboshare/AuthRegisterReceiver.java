/*
 * Accepts an access token sent by broadcast and stores it with the current time as its sign-in
 * moment, so that later shares sent through WeiboSender see a fresh login.
 */
package com.meizu.weiboshare;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.meizu.weiboshare.config.AccessTokenPrefs;

public class AuthRegisterReceiver extends BroadcastReceiver {


    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Only this action is handled. The stored lifetime is not touched here, so the one last
        // saved by the login page, or else the seven-day default, still applies.
        if ("com.meizu.weiboshare.action.ON_RECEIVER_ACCESS_TOKEN".equals(action)) {
            String accessToken = intent.getStringExtra("access_token");
            Log.i("AuthRegisterReceiver", "accessToken received");
            AccessTokenPrefs.saveAccessToken(context, accessToken);
            // WeiboSender takes a token without a sign-in time as expired.
            AccessTokenPrefs.saveLong(context, " authorized_time", System.currentTimeMillis());
        }
    }
}
