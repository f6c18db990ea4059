/*
 * Handles the account service's reply to the password-validation request: success and
 * not-logged-in replies can carry an intent, which is started for a result under the builder's
 * request code. Each path then unbinds the service through the builder's shared connection field
 * and clears it, so a later reply doesn't unbind again.
 */
package com.meizu.flyme.notepaper.util;

import android.content.Intent;
import android.os.Bundle;

import com.meizu.account.business.AccountBusinessCallback;
import com.meizu.flyme.notepaper.log.Logger;

class VerifyCallback extends AccountBusinessCallback {
    final AccountServiceConnection connection;

    VerifyCallback(AccountServiceConnection connection) {
        this.connection = connection;
    }

    @Override
    public void onSuccess(Bundle callback) {
        Logger.info("VerifyRequest", "onSuccess");
        // Expects the intent under intent_key and starts it before unbinding.
        Intent intent = (Intent) callback.getParcelable("intent_key");
        connection.owner.activity.startActivityForResult(intent, connection.owner.requestCode);
        if (connection.owner.connection != null) {
            connection.owner.activity.unbindService(connection.owner.connection);
            connection.owner.connection = null;
        }
    }

    @Override
    public void handleAccountNotLogin(Bundle message) {
        Logger.info("VerifyRequest", "handleAccountNotLogin");
        // Without an intent, only the unbind happens.
        if (message != null && message.containsKey("intent_key")) {
            Intent intent = (Intent) message.getParcelable("intent_key");
            connection.owner.activity.startActivityForResult(intent, connection.owner.requestCode);
        }
        if (connection.owner.connection != null) {
            connection.owner.activity.unbindService(connection.owner.connection);
            connection.owner.connection = null;
        }
    }

    @Override
    public void onError(String callback) {
        // Errors only log and unbind; no activity is started.
        Logger.error("VerifyRequest", "onError:" + callback);
        if (connection.owner.connection != null) {
            connection.owner.activity.unbindService(connection.owner.connection);
            connection.owner.connection = null;
        }
    }
}
