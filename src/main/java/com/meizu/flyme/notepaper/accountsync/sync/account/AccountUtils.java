package com.meizu.flyme.notepaper.accountsync.sync.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.meizu.account.business.AccountBusinessStandInService;

/**
 * The system account that notes sync with, or null when none is signed in.
 */
public class AccountUtils {

    public static Account getAccount(Context context) {
        Account[] accounts = AccountManager.get(context).getAccountsByType(AccountBusinessStandInService.ACCOUNT_TYPE);
        return accounts.length > 0 ? accounts[0] : null;
    }
}
