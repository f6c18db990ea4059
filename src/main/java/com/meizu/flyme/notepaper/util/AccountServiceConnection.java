/*
 * Bridges AlertBuilder to the account service: once bound, it asks the service for the
 * validate_password business with this package name and the builder's title, and hands the reply
 * to a VerifyCallback.
 */
package com.meizu.flyme.notepaper.util;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.meizu.account.business.AccountBusinessService;
import com.meizu.account.business.AccountBusinessServiceStub;

class AccountServiceConnection implements ServiceConnection {
    final AlertBuilder owner;

    AccountServiceConnection(AlertBuilder owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // A null interface from asInterface means nothing is requested and the service stays
        // bound.
        AccountBusinessService manager = AccountBusinessServiceStub.asInterface(service);
        if (manager != null) {
            Bundle params = new Bundle();
            params.putString("BUSINESS_NAME", "validate_password");
            params.putString("PACKAGE_NAME", owner.activity.getPackageName());
            params.putString("Validate_Title", owner.validateTitle);
            try {
                manager.requestBusiness(params, new VerifyCallback(this));
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Clearing the shared field stops VerifyCallback from unbinding a connection the system
        // has already dropped.
        owner.connection = null;
    }
}
