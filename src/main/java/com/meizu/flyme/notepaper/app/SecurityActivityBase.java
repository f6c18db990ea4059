/*
 * Base for activities that need a security step: a subclass calls initSecurity, which marks the
 * application's dialog as shown and then synchronously calls the subclass's onSecurityReady hook.
 */
package com.meizu.flyme.notepaper.app;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

public abstract class SecurityActivityBase extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    void initSecurity() {
        PreferenceManager.getDefaultSharedPreferences(this);
        ((NoteApplication) getApplication()).setDialogShown(true);
        onSecurityReady();
    }

    abstract void onSecurityReady();
}
