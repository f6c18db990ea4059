package com.meizu.flyme.notepaper.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;

/**
 * The launcher. The first launch goes to the guide, which writes first_launch=false; later ones go
 * to the note list through SplashNavigateTask.
 */
public class NoteSplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("first_launch", true)) {
            startActivity(new Intent(this, GuideActivity.class));
            finish();
            return;
        }
        new Handler().post(new SplashNavigateTask(this));
    }
}
