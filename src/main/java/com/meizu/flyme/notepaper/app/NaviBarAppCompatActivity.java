/*
 * Base activity that only forwards onCreate to the support AppCompatActivity;
 * ConnectivityAbstractActivity builds on it.
 */
package com.meizu.flyme.notepaper.app;

import android.os.Bundle;
import android.support.annotation.Nullable;

import flyme.support.v7.app.AppCompatActivity;

public class NaviBarAppCompatActivity extends AppCompatActivity {

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
