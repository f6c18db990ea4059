/*
 * Builds its form in code and checks the name and password on submit. It then records the account
 * with the system account manager, in two preference files and with SyncController, whose pending
 * callback hears the result. Back sends a null result to SyncController, so the caller's callback
 * still gets an error before the screen closes.
 */
package com.meizu.flyme.notepaper.accountsync.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.meizu.account.business.AccountBusinessStandInService;
import com.meizu.flyme.notepaper.accountsync.sync.account.SyncController;
import com.meizu.notes.R;

/**
 * Stand-in for the maker's account sign-in screen, which is not rebuilt: signs in (the password must
 * equal the one set on this machine, system property "account.password") or, with the extra
 * "register", registers a local account, then keeps it as the sync account.
 */
public class LoginActivity extends Activity {
    EditText nameEdit;
    EditText passwordEdit;
    boolean register;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once per creation; the same flag picks the title, the button label and the password
        // rule in submit.
        register = getIntent().getBooleanExtra("register", false);
        setTitle(register ? R.string.account_register : R.string.account_login);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        nameEdit = new EditText(this);
        // The fields have ids so Android keeps their typed text when the activity is recreated,
        // for example on rotation.
        nameEdit.setId(R.id.account_name);
        nameEdit.setHint(R.string.account_name_hint);
        passwordEdit = new EditText(this);
        passwordEdit.setId(R.id.account_password);
        passwordEdit.setHint(R.string.account_password_hint);
        passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        Button submit = new Button(this);
        submit.setId(R.id.account_submit);
        submit.setText(register ? R.string.account_register : R.string.account_login);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        layout.addView(nameEdit);
        layout.addView(passwordEdit);
        layout.addView(submit);
        setContentView(layout);
    }

    void submit() {
        String name = nameEdit.getText().toString().trim();
        // The name is trimmed, but the password is compared exactly as typed, spaces included.
        String password = passwordEdit.getText().toString();
        // Registering takes any non-empty password. Signing in needs a match, and when the
        // property is unset getProperty returns null, so no password matches.
        boolean accepted = register ? !TextUtils.isEmpty(password)
                : password.equals(System.getProperty("account.password"));
        if (TextUtils.isEmpty(name) || !accepted) {
            Toast.makeText(this, R.string.account_login_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        // The account is added with no password and no extras; if one with this name and type
        // already exists, the call just returns false.
        AccountManager.get(this).addAccountExplicitly(new Account(name, AccountBusinessStandInService.ACCOUNT_TYPE), null, null);
        getSharedPreferences("profile", Context.MODE_PRIVATE).edit()
                .putString("nickname", name).putString("flyme", name).apply();
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString("account_name", name).apply();
        // The pending callback hears onSuccess with the name only after the account and the
        // preferences are written.
        SyncController.get(this).onLoginFinished(name);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        SyncController.get(this).onLoginFinished(null);
        super.onBackPressed();
    }
}
