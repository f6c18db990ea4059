/*
 * Starts a password check through the bound account service, or shows a no-network dialog instead.
 * Callers chain setType, setTitle and setCallback before show, because the request code and title
 * are read later through this object by VerifyCallback and AccountServiceConnection. While the
 * service is bound, connection holds the live ServiceConnection, and those two classes clear it
 * after unbinding.
 */
package com.meizu.flyme.notepaper.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.Toast;

import com.meizu.notes.R;

public class AlertBuilder {
    Activity activity;
    int requestCode;
    String validateTitle;
    ListResetCallback callback;
    /**
     * Null when no binding is held; set in show and reset by the connection or the callback.
     */
    ServiceConnection connection = null;

    public AlertBuilder(Activity activity) {
        this.activity = activity;
    }

    public AlertBuilder setType(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public AlertBuilder setTitle(String validateTitle) {
        this.validateTitle = validateTitle;
        return this;
    }

    public AlertBuilder setCallback(ListResetCallback callback) {
        this.callback = callback;
        return this;
    }

    public void show() {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing active network, or one reported unavailable, takes the dialog path and never
        // binds the service.
        if (manager.getActiveNetworkInfo() == null || !manager.getActiveNetworkInfo().isAvailable()) {
            AlertDialog.Builder confirm = new AlertDialog.Builder(activity);
            confirm.setTitle(R.string.no_network);
            confirm.setMessage(R.string.no_network_msg);
            confirm.setPositiveButton(R.string.set_network, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    // If no activity handles the settings intent, the exception is caught and a
                    // toast is shown instead.
                    try {
                        activity.startActivity(intent);
                    } catch (Exception ex) {
                        Toast.makeText(activity, R.string.not_found_system_app, Toast.LENGTH_SHORT).show();
                    }
                }
            });
            confirm.setNegativeButton(android.R.string.cancel, null);
            // Any dismissal, by either button or otherwise, runs the callback's onReset.
            confirm.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (callback != null) {
                        callback.onReset();
                    }
                }
            });
            AlertDialog dialog = confirm.show();
            // getButton returns the button only after show, so the color is set after it.
            Button okButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            okButton.setTextColor(activity.getResources().getColorStateList(
                    R.color.mz_button_text_color_coral));
            return;
        }
        Intent intent = new Intent("com.meizu.account.service.MzAccountBusinessService");
        intent.putExtra("source", activity.getPackageName());
        intent.setPackage("com.meizu.account");
        // The connection is stored before bindService so the callbacks can find and unbind it.
        this.connection = new AccountServiceConnection(this);
        activity.bindService(intent, this.connection, Context.BIND_AUTO_CREATE);
    }
}
