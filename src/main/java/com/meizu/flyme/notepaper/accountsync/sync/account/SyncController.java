package com.meizu.flyme.notepaper.accountsync.sync.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.meizu.flyme.notepaper.accountsync.account.LoginActivity;
import com.meizu.flyme.notepaper.accountsync.account.ReloginCallback;
import com.meizu.flyme.notepaper.accountsync.sync.log.SyncLog;
import com.meizu.flyme.notepaper.app.NoteApplication;

/**
 * Signs the sync account in again when its credentials expired, and signs it out.
 */
public class SyncController {
    private static SyncController instance;

    private final Context context;
    private ReloginCallback pendingLogin;

    private SyncController(Context context) {
        this.context = context;
    }

    public static synchronized SyncController get(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new SyncController(context.getApplicationContext());
        }
        return instance;
    }

    /** Opens the sign-in screen; the callback hears its result. */
    public void login(Activity activity, ReloginCallback callback) {
        pendingLogin = callback;
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    /** Called by the sign-in screen when it ends, with the account name or null. */
    public void onLoginFinished(String userInfo) {
        ReloginCallback callback = pendingLogin;
        pendingLogin = null;
        if (userInfo != null) {
            // The encrypted group is on while an account is signed in (as AppInitRunnable sets it).
            NoteApplication.activeState = 1;
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .putBoolean("relogin", false).putString("account_name", userInfo).apply();
        }
        if (callback != null) {
            if (userInfo != null) {
                callback.onSuccess(userInfo);
            } else {
                callback.onError(-1);
            }
        }
    }

    public void logout() {
        SyncLog.info("SyncController", "logout");
        NoteApplication.activeState = 0;
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .remove("relogin").remove("account_name").apply();
        context.getSharedPreferences("profile", Context.MODE_PRIVATE).edit().clear().apply();
    }
}
