// Stand-in for the maker's account service callback (com.meizu.account.business): how the account
// app answers a business request.
package com.meizu.account.business;

import android.os.Bundle;

public abstract class AccountBusinessCallback {
    public abstract void onSuccess(Bundle result);

    public abstract void handleAccountNotLogin(Bundle message);

    public abstract void onError(String message);
}
