package com.meizu.flyme.notepaper.accountsync.account;

/**
 * The result of signing the sync account in again.
 */
public interface ReloginCallback {
    void onSuccess(String userInfo);

    void onError(int errorCode);
}
