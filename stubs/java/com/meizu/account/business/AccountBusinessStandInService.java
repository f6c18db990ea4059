// Stand-in for the maker's account app service (action com.meizu.account.service.MzAccountBusinessService):
// the account sign-in service is not rebuilt. It answers "validate_password" with the intent of
// the stand-in password screen, and "not logged in" while no account of this machine is signed in.
package com.meizu.account.business;

import android.accounts.AccountManager;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

public class AccountBusinessStandInService extends Service {
    public static final String ACCOUNT_TYPE = "com.meizu.account";

    private final Binder binder = new Binder();

    @Override
    public void onCreate() {
        super.onCreate();
        binder.attachInterface(new AccountBusinessService() {
            @Override
            public IBinder asBinder() {
                return binder;
            }

            @Override
            public void requestBusiness(Bundle params, AccountBusinessCallback callback) {
                if (!"validate_password".equals(params.getString("BUSINESS_NAME"))) {
                    callback.onError("unknown business " + params.getString("BUSINESS_NAME"));
                } else if (AccountManager.get(AccountBusinessStandInService.this).getAccountsByType(ACCOUNT_TYPE).length == 0) {
                    callback.handleAccountNotLogin(null);
                } else {
                    Bundle result = new Bundle();
                    result.putParcelable("intent_key", new Intent(AccountBusinessStandInService.this, ValidatePasswordActivity.class)
                            .putExtra("Validate_Title", params.getString("Validate_Title")));
                    callback.onSuccess(result);
                }
            }
        }, AccountBusinessServiceStub.DESCRIPTOR);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
