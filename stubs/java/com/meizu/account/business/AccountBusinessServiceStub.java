// Stand-in for the maker's account service binder glue (com.meizu.account.business): turns the
// binder that binding the account service gives into its AccountBusinessService.
package com.meizu.account.business;

import android.os.IBinder;

public class AccountBusinessServiceStub {
    public static final String DESCRIPTOR = "com.meizu.account.business.AccountBusinessService";

    public static AccountBusinessService asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        return (AccountBusinessService) binder.queryLocalInterface(DESCRIPTOR);
    }
}
