/*
 * Shows the signed-in sync account's profile: nickname and avatar from the "profile" preferences
 * and external cache, an account subtitle or an expired-session prompt, auto-sync and Wi-Fi-only
 * switches, the last sync time, and a logout menu. onCreate finishes at once when AccountUtils
 * finds no account, so the view fields are only set once an account exists. Both logout choices
 * remove the Android account and call SyncController.logout. The clean choice also zeroes the sync
 * anchors and wipes all stored notes on a background thread before finishing.
 */
package com.meizu.flyme.notepaper.accountsync.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.meizu.common.app.LoadingDialog;
import com.meizu.common.widget.Switch;
import com.meizu.flyme.notepaper.accountsync.sync.account.AccountUtils;
import com.meizu.flyme.notepaper.accountsync.sync.account.SyncController;
import com.meizu.flyme.notepaper.accountsync.sync.log.SyncLog;
import com.meizu.flyme.notepaper.data.DataManager;
import com.meizu.flyme.notepaper.log.Logger;
import com.meizu.flyme.notepaper.database.DatabaseContract;
import com.meizu.flyme.notepaper.util.MobEventUtil;
import com.meizu.flyme.notepaper.util.FileUtil;
import com.meizu.notes.R;

import android.support.v7.app.ActionBar;
import flyme.support.v7.app.AppCompatActivity;
import flyme.support.v7.app.ShowAtBottomAlertDialog;

import java.io.File;

public class ProfileActivity extends AppCompatActivity {

    private ImageView avatarView;
    private TextView nicknameView;
    private TextView subTitleView;
    private Button reloginButton;
    private Switch wifiOnlySwitch;
    private Switch autoSyncSwitch;
    private Button logoutButton;
    /**
     * Progress dialog for deleteAllData; it is created on the UI thread, and later dismissed and
     * nulled on the UI thread.
     */
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_main);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.account_center);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }

        // With no account the screen closes before any view lookup; the final local is captured by
        // the auto-sync listener.
        final Account account = AccountUtils.getAccount(getApplicationContext());
        if (account == null) {
            SyncLog.warn("ProfileActivity", "account not exist");
            finish();
            return;
        }

        avatarView = (ImageView) findViewById(R.id.icon);
        nicknameView = (TextView) findViewById(R.id.nickname);
        subTitleView = (TextView) findViewById(R.id.subTitle);
        reloginButton = (Button) findViewById(R.id.relogin);
        autoSyncSwitch = (Switch) findViewById(R.id.switcher_autosync);
        wifiOnlySwitch = (Switch) findViewById(R.id.switch_wifionly);
        logoutButton = (Button) findViewById(R.id.logout);

        // Profile data lives in its own "profile" file, separate from the default preferences used
        // for sync settings.
        SharedPreferences preferences = getSharedPreferences("profile", MODE_PRIVATE);
        String nickname = preferences.getString("nickname", null);
        nicknameView.setText(nickname);
        // getAvatarFile returns null without external cache, so a null or absent file both show
        // the default drawable.
        File avatarFile = getAvatarFile(getApplicationContext());
        if (avatarFile != null && avatarFile.exists()) {
            avatarView.setImageURI(Uri.fromFile(avatarFile));
        } else {
            avatarView.setImageResource(R.drawable.avatar_default);
        }

        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // A true "relogin" flag means the session expired: the expired subtitle and relogin button
        // show, and the switch list is dimmed to 0.3 alpha with both switches disabled.
        boolean forceSyncLogin = defaultSharedPreferences.getBoolean("relogin", false);
        if (forceSyncLogin) {
            subTitleView.setText(R.string.account_expired);
            reloginButton.setVisibility(View.VISIBLE);
            reloginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SyncController syncController = SyncController.get(getApplicationContext());
                    // Only a non-empty userInfo restores the normal state used by the else branch;
                    // errors and empty results leave the screen dimmed.
                    syncController.login(ProfileActivity.this, new ReloginCallback() {
                        @Override
                        public void onSuccess(String userInfo) {
                            if (!TextUtils.isEmpty(userInfo)) {
                                subTitleView.setText(getAccountName());
                                reloginButton.setVisibility(View.GONE);
                                findViewById(R.id.switcher_list).setAlpha(1F);
                                autoSyncSwitch.setEnabled(true);
                                wifiOnlySwitch.setEnabled(true);
                            }
                        }

                        @Override
                        public void onError(int errorCode) {

                        }
                    });
                }
            });
            findViewById(R.id.switcher_list).setAlpha(0.3F);
            autoSyncSwitch.setEnabled(false);
            wifiOnlySwitch.setEnabled(false);
        } else {
            subTitleView.setText(getAccountName());
            reloginButton.setVisibility(View.GONE);
            findViewById(R.id.switcher_list).setAlpha(1F);
            autoSyncSwitch.setEnabled(true);
            wifiOnlySwitch.setEnabled(true);
        }

        // The switch mirrors the system per-account auto-sync setting for the notes authority, and
        // toggling writes it straight back, so this state lives in the sync framework.
        autoSyncSwitch.setChecked(ContentResolver.getSyncAutomatically(account, "com.meizu.notes.NotePaper"));
        autoSyncSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (account != null) {
                    ContentResolver.setSyncAutomatically(account, "com.meizu.notes.NotePaper", isChecked);
                    ContentResolver.getSyncAutomatically(account, "com.meizu.notes.NotePaper");
                }
            }
        });

        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        wifiOnlySwitch.setChecked(sharedPreferences.getBoolean("wifi_only", false));
        wifiOnlySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putBoolean("wifi_only", isChecked).apply();
            }
        });

        TextView summaryView = (TextView) findViewById(R.id.summary);
        // "note_anchor" serves as last sync time and is shown only when positive and
        // "account_name" matches this account; an anchor of 0, as after clearSyncAnchors, shows
        // the not-synced text.
        long lastSyncTime = sharedPreferences.getLong("note_anchor", 0);
        String syncAccountName = sharedPreferences.getString("account_name", "");
        if (lastSyncTime > 0 && syncAccountName.equals(account.name)) {
            summaryView.setText(getString(R.string.last_sync_time) + ": " + FileUtil.formatTime(this, lastSyncTime));
        } else {
            summaryView.setText(R.string.not_sync_yet);
        }

        logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Item index drives the switch below: 0 logs out and deletes, 1 logs out only, 2
                // cancels; the color array runs parallel, giving both logout items the warning
                // color.
                new ShowAtBottomAlertDialog.Builder(ProfileActivity.this)
                        .setItems(new String[]{
                                getString(R.string.logout_and_clean),
                                getString(R.string.logout_only),
                                getString(R.string.cancel)},
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        switch (which) {
                                            // Account removal runs first, then anchors are zeroed,
                                            // then deleteAllData, which calls finish() itself when
                                            // its thread ends.
                                            case 0:
                                                MobEventUtil.recordEventWithValue("Logout", "profile", "logout&delete");
                                                SyncLog.info("ProfileActivity", "logout and delete data");
                                                logoutAccount();
                                                clearSyncAnchors();
                                                deleteAllData();
                                                break;
                                            case 1:
                                                MobEventUtil.recordEventWithValue("Logout", "profile", "logoutonly");
                                                SyncLog.info("ProfileActivity", "logout only");
                                                logoutAccount();
                                                finish();
                                                break;
                                            case 2:
                                                MobEventUtil.recordEventWithValue("Logout", "profile", "cancel");
                                                break;
                                        }
                                    }
                                }, true,
                                new ColorStateList[]{getResources().getColorStateList(
                                        R.color.item_warning_color),
                                        getResources().getColorStateList(R.color.item_warning_color),
                                        getResources().getColorStateList(
                                                R.color.item_normal_color)})
                        .show();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Prefers the "flyme" entry over "phone" and appends the fixed mail domain to whichever is
     * non-empty; with both empty it returns null and the subtitle stays blank.
     */
    private String getAccountName() {
        SharedPreferences preferences = getSharedPreferences("profile", MODE_PRIVATE);
        String flyme = preferences.getString("flyme", null);
        if (!TextUtils.isEmpty(flyme)) {
            return flyme + "@flyme.cn";
        }
        String phone = preferences.getString("phone", null);
        if (!TextUtils.isEmpty(phone)) {
            return phone + "@flyme.cn";
        }
        return null;
    }

    private void deleteAllData() {
        // Not cancelable, so the user stays on screen until deletion ends.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);
        loadingDialog.setMessage(getString(R.string.deleting));
        loadingDialog.show();
        // Provider deletes and the storage walk run off the UI thread; finish() is posted back
        // with runOnUiThread after every step.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A null selection removes every row of each URI.
                getContentResolver().delete(DatabaseContract.NoteColumns.CONTENT_URI, null, null);
                getContentResolver().delete(DatabaseContract.TagUri.CONTENT_URI, null, null);
                getContentResolver().delete(DatabaseContract.AttachmentColumns.CONTENT_URI, null, null);

                // getExternalFilesDir can return null when storage is unavailable;
                // deleteRecursively then does nothing.
                File notesRoot = getExternalFilesDir(null);
                deleteRecursively(notesRoot);

                ImageLoader.getInstance().clearMemoryCache();
                DataManager.getInstance().clearCache();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                            loadingDialog = null;
                        }
                        finish();
                    }
                });
            }
        }).start();
    }

    /**
     * Depth-first: a directory's children are deleted before the directory, since File.delete
     * fails on a non-empty directory. Hidden entries are skipped with their contents, and a
     * directory that still holds one is left in place.
     */
    private void deleteRecursively(File file) {
        if (file == null || file.isHidden()) {
            return;
        }
        if (file.isFile()) {
            file.delete();
        } else if (file.isDirectory()) {
            File[] childFiles = file.listFiles();
            for (File childFile : childFiles) {
                deleteRecursively(childFile);
            }
            file.delete();
        }
    }

    /**
     * SyncController.logout runs even when no system account remains; removeAccount is given no
     * callback, so its result is not awaited.
     */
    private void logoutAccount() {
        Account account = AccountUtils.getAccount(this);
        if (account != null) {
            AccountManager accountManager = AccountManager.get(getApplicationContext());
            accountManager.removeAccount(account, null, null);
        }
        SyncController controller = SyncController.get(getApplicationContext());
        controller.logout();
    }

    /**
     * Each anchor uses its own editor and apply(), so the three asynchronous writes are
     * independent.
     */
    private void clearSyncAnchors() {
        PreferenceManager.getDefaultSharedPreferences(this).edit().putLong("note_anchor", 0).apply();
        PreferenceManager.getDefaultSharedPreferences(this).edit().putLong("tag_anchor", 0).apply();
        PreferenceManager.getDefaultSharedPreferences(this).edit().putLong("notefile_anchor", 0).apply();
    }

    /**
     * Places the avatar in the external cache directory, creating that directory if needed; it
     * logs and returns null when the directory is unavailable or can't be made. The file itself
     * may not exist.
     */
    private File getAvatarFile(Context context) {
        File avatarFile = null;

        File file = context.getExternalCacheDir();
        if (file == null) {
            Logger.error("ProfileActivity", "getExternalCacheDir: null");
        } else if (file.exists() || file.mkdirs() || (new File(file.getPath())).exists()) {
            avatarFile = new File(file, "avantar.png");
        } else {
            Logger.error("ProfileActivity", "getExternalCacheDir, mkdir fail");
        }

        return avatarFile;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume and onPause send mirrored events, with "profile" in the second argument here
        // and in the first there.
        MobEventUtil.recordEvent(null, "profile");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobEventUtil.recordEvent("profile", null);
    }
}
