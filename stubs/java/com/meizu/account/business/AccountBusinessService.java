// Stand-in for the maker's account service interface (com.meizu.account.business): the business
// requests that the account app answers over IPC.
package com.meizu.account.business;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface AccountBusinessService extends IInterface {
    void requestBusiness(Bundle params, AccountBusinessCallback callback) throws RemoteException;
}
